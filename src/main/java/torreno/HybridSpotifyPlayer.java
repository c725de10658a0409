/*
 * Receives Spotify App Remote connection results and subscription events and hands each one to a
 * managed peer. It registers three native methods spread over two listener interfaces, so one
 * object can serve both as the connector's listener and as the subscription's callback. As in the
 * sibling bridge classes, construction activates the managed instance, and refList pins referenced
 * Java objects.
 */
package torreno;

public class HybridSpotifyPlayer
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.spotify.android.appremote.api.Connector.ConnectionListener,
		com.spotify.protocol.client.Subscription.EventCallback
{
/** @hide */
	public static final String __md_methods;
	static {
		// onConnected and onFailure come from Connector.ConnectionListener and onEvent from
		// Subscription.EventCallback. The slash in the last invoker name marks a nested managed
		// type.
		__md_methods = 
			"n_onConnected:(Lcom/spotify/android/appremote/api/SpotifyAppRemote;)V:GetOnConnected_Lcom_spotify_android_appremote_api_SpotifyAppRemote_Handler:Com.Spotify.Android.Appremote.Api.IConnectorConnectionListenerInvoker, SpotifyAppRemoteAndroidBinding\n" +
			"n_onFailure:(Ljava/lang/Throwable;)V:GetOnFailure_Ljava_lang_Throwable_Handler:Com.Spotify.Android.Appremote.Api.IConnectorConnectionListenerInvoker, SpotifyAppRemoteAndroidBinding\n" +
			"n_onEvent:(Ljava/lang/Object;)V:GetOnEvent_Ljava_lang_Object_Handler:Com.Spotify.Protocol.Client.Subscription/IEventCallbackInvoker, SpotifyAppRemoteAndroidBinding\n" +
			"";
		mono.android.Runtime.register ("REALShufflePlayer.Forms.Droid.HybridPlayer.HybridSpotifyPlayer, REAL_Shuffle_Player_Forms.Android", HybridSpotifyPlayer.class, __md_methods);
	}

	public HybridSpotifyPlayer ()
	{
		super ();
		if (getClass () == HybridSpotifyPlayer.class)
			mono.android.TypeManager.Activate ("REALShufflePlayer.Forms.Droid.HybridPlayer.HybridSpotifyPlayer, REAL_Shuffle_Player_Forms.Android", "", this, new java.lang.Object[] {  });
	}


	public void onConnected (com.spotify.android.appremote.api.SpotifyAppRemote p0)
	{
		n_onConnected (p0);
	}

	private native void n_onConnected (com.spotify.android.appremote.api.SpotifyAppRemote p0);


	public void onFailure (java.lang.Throwable p0)
	{
		n_onFailure (p0);
	}

	private native void n_onFailure (java.lang.Throwable p0);


	public void onEvent (java.lang.Object p0)
	{
		n_onEvent (p0);
	}

	private native void n_onEvent (java.lang.Object p0);

	/**
	 * The list is created on the first add and is emptied by clearing but never reset to null, so
	 * it stays allocated after its first use.
	 */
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
