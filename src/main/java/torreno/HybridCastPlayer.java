/*
 * Passes ExoPlayer cast-session availability callbacks into a managed peer object. The static
 * block registers the type and its two native methods with the Mono runtime. The no-argument
 * constructor then activates the matching managed instance, and each listener method forwards
 * straight to its native counterpart.
 */
package torreno;

public class HybridCastPlayer
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry reads: native name, JNI signature, handler getter, then invoker type and
		// assembly, one entry per line.
		__md_methods = 
			"n_onCastSessionAvailable:()V:GetOnCastSessionAvailableHandler:Com.Google.Android.Exoplayer2.Ext.Cast.ISessionAvailabilityListenerInvoker, ExoPlayer.Ext.Cast\n" +
			"n_onCastSessionUnavailable:()V:GetOnCastSessionUnavailableHandler:Com.Google.Android.Exoplayer2.Ext.Cast.ISessionAvailabilityListenerInvoker, ExoPlayer.Ext.Cast\n" +
			"";
		mono.android.Runtime.register ("REALShufflePlayer.Forms.Droid.HybridPlayer.HybridCastPlayer, REAL_Shuffle_Player_Forms.Android", HybridCastPlayer.class, __md_methods);
	}

	public HybridCastPlayer ()
	{
		super ();
		// Activation runs only when this exact class is constructed, leaving a Java subclass to
		// activate its own managed type.
		if (getClass () == HybridCastPlayer.class)
			mono.android.TypeManager.Activate ("REALShufflePlayer.Forms.Droid.HybridPlayer.HybridCastPlayer, REAL_Shuffle_Player_Forms.Android", "", this, new java.lang.Object[] {  });
	}


	public void onCastSessionAvailable ()
	{
		n_onCastSessionAvailable ();
	}

	private native void n_onCastSessionAvailable ();


	public void onCastSessionUnavailable ()
	{
		n_onCastSessionUnavailable ();
	}

	private native void n_onCastSessionUnavailable ();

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
