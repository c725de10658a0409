/*
 * Android broadcast receiver whose onReceive work is done by a managed .NET type. The static block
 * registers the class with the Mono runtime, and the one callback is passed unchanged to a native
 * method bound there.
 */
package briromex;

public class AudioPlayerBroadcastReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("Plugin.MediaManager.Audio.AudioPlayerBroadcastReceiver, Plugin.MediaManager", AudioPlayerBroadcastReceiver.class, __md_methods);
	}


	public AudioPlayerBroadcastReceiver ()
	{
		super ();
		if (getClass () == AudioPlayerBroadcastReceiver.class)
			mono.android.TypeManager.Activate ("Plugin.MediaManager.Audio.AudioPlayerBroadcastReceiver, Plugin.MediaManager", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Passes context and intent straight to the native handler with no checks of its own.
	 */
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so instances that never receive a reference allocate
		// nothing.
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
