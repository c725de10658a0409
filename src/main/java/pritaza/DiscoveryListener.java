/*
 * Receives discovery callbacks for remote media players and relays each of the three events
 * (failure, player found, player lost) to a native method bound to a managed type. Registration in
 * the static block runs once, at class initialization, so the native bindings exist before the
 * constructor activates the managed peer. refList lets the runtime keep Java objects reachable
 * through this peer until it clears them.
 */
package pritaza;

public class DiscoveryListener
	implements
		mono.android.IGCUserPeer,
		com.amazon.whisperplay.fling.media.controller.DiscoveryController.IDiscoveryListener
{
	public static final String __md_methods;
	static {
		// Three entries, one per listener callback, each pairing the native method's JNI signature
		// with its handler and invoker type.
		__md_methods = 
			"n_discoveryFailure:()V:GetDiscoveryFailureHandler:Com.Amazon.Whisperplay.Fling.Media.Controller.DiscoveryController/IDiscoveryListenerInvoker, AmazonFlingBinding\n" +
			"n_playerDiscovered:(Lcom/amazon/whisperplay/fling/media/controller/RemoteMediaPlayer;)V:GetPlayerDiscovered_Lcom_amazon_whisperplay_fling_media_controller_RemoteMediaPlayer_Handler:Com.Amazon.Whisperplay.Fling.Media.Controller.DiscoveryController/IDiscoveryListenerInvoker, AmazonFlingBinding\n" +
			"n_playerLost:(Lcom/amazon/whisperplay/fling/media/controller/RemoteMediaPlayer;)V:GetPlayerLost_Lcom_amazon_whisperplay_fling_media_controller_RemoteMediaPlayer_Handler:Com.Amazon.Whisperplay.Fling.Media.Controller.DiscoveryController/IDiscoveryListenerInvoker, AmazonFlingBinding\n" +
			"";
		mono.android.Runtime.register ("REALShufflePlayer.Forms.Droid.Models.DiscoveryListener, REAL_Shuffle_Player_Forms.Android", DiscoveryListener.class, __md_methods);
	}


	public DiscoveryListener ()
	{
		super ();
		if (getClass () == DiscoveryListener.class)
			mono.android.TypeManager.Activate ("REALShufflePlayer.Forms.Droid.Models.DiscoveryListener, REAL_Shuffle_Player_Forms.Android", "", this, new java.lang.Object[] {  });
	}


	public void discoveryFailure ()
	{
		// The callback takes no arguments, so a failure carries no detail beyond the call itself.
		n_discoveryFailure ();
	}

	private native void n_discoveryFailure ();


	public void playerDiscovered (com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer player)
	{
		// The player object is passed through unchanged, and playerLost below follows the same
		// pattern.
		n_playerDiscovered (player);
	}

	private native void n_playerDiscovered (com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer player);


	public void playerLost (com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer player)
	{
		n_playerLost (player);
	}

	private native void n_playerLost (com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer player);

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
