/*
 * Supplies Cast framework options by passing both OptionsProvider methods to native
 * implementations in a managed type. The class is registered with the Mono runtime when it is
 * first initialized, before any instance exists. Each constructed instance of exactly this class
 * is then activated as a managed peer.
 */
package pritaza;

public class CastOptionsProvider
	implements
		mono.android.IGCUserPeer,
		com.google.android.gms.cast.framework.OptionsProvider
{
	public static final String __md_methods;
	static {
		// Each newline-terminated entry names a native method, its JNI signature, the handler to
		// bind and the invoker type that supplies it.
		__md_methods = 
			"n_getAdditionalSessionProviders:(Landroid/content/Context;)Ljava/util/List;:GetGetAdditionalSessionProviders_Landroid_content_Context_Handler:Android.Gms.Cast.Framework.IOptionsProviderInvoker, Xamarin.GooglePlayServices.Cast.Framework\n" +
			"n_getCastOptions:(Landroid/content/Context;)Lcom/google/android/gms/cast/framework/CastOptions;:GetGetCastOptions_Landroid_content_Context_Handler:Android.Gms.Cast.Framework.IOptionsProviderInvoker, Xamarin.GooglePlayServices.Cast.Framework\n" +
			"";
		mono.android.Runtime.register ("REALShufflePlayer.Forms.Droid.Models.CastOptionsProvider, REAL_Shuffle_Player_Forms.Android", CastOptionsProvider.class, __md_methods);
	}


	public CastOptionsProvider ()
	{
		super ();
		// Only the exact class triggers activation here, so instances of a subclass skip this
		// call.
		if (getClass () == CastOptionsProvider.class)
			mono.android.TypeManager.Activate ("REALShufflePlayer.Forms.Droid.Models.CastOptionsProvider, REAL_Shuffle_Player_Forms.Android", "", this, new java.lang.Object[] {  });
	}


	public java.util.List getAdditionalSessionProviders (android.content.Context context)
	{
		// Returns whatever list the native side produces, as is and unchecked.
		return n_getAdditionalSessionProviders (context);
	}

	private native java.util.List n_getAdditionalSessionProviders (android.content.Context context);


	public com.google.android.gms.cast.framework.CastOptions getCastOptions (android.content.Context context)
	{
		return n_getCastOptions (context);
	}

	private native com.google.android.gms.cast.framework.CastOptions n_getCastOptions (android.content.Context context);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
