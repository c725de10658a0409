/*
 * Relays status changes from an Amazon Fling custom media player to a managed peer through the
 * single registered native method onStatusChange. Either constructor activates the managed
 * instance when this exact class is built, and the reference list keeps Java objects alive for the
 * managed side.
 */
package torreno;

public class HybridFlingPlayer
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.amazon.whisperplay.fling.media.service.CustomMediaPlayer.StatusListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onStatusChange:(Lcom/amazon/whisperplay/fling/media/service/MediaPlayerStatus;J)V:GetOnStatusChange_Lcom_amazon_whisperplay_fling_media_service_MediaPlayerStatus_JHandler:Com.Amazon.Whisperplay.Fling.Media.Service.ICustomMediaPlayerStatusListenerInvoker, AmazonFlingBinding\n" +
			"";
		mono.android.Runtime.register ("REALShufflePlayer.Forms.Droid.HybridPlayer.HybridFlingPlayer, REAL_Shuffle_Player_Forms.Android", HybridFlingPlayer.class, __md_methods);
	}

	public HybridFlingPlayer ()
	{
		super ();
		if (getClass () == HybridFlingPlayer.class)
			mono.android.TypeManager.Activate ("REALShufflePlayer.Forms.Droid.HybridPlayer.HybridFlingPlayer, REAL_Shuffle_Player_Forms.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The remote player p0 is the single activation argument, and the signature string names the
	 * managed type it maps to, so the matching one-argument managed constructor is selected.
	 */
	public HybridFlingPlayer (com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer p0)
	{
		super ();
		if (getClass () == HybridFlingPlayer.class)
			mono.android.TypeManager.Activate ("REALShufflePlayer.Forms.Droid.HybridPlayer.HybridFlingPlayer, REAL_Shuffle_Player_Forms.Android", "Com.Amazon.Whisperplay.Fling.Media.Controller.IRemoteMediaPlayer, AmazonFlingBinding", this, new java.lang.Object[] { p0 });
	}


	public void onStatusChange (com.amazon.whisperplay.fling.media.service.MediaPlayerStatus p0, long p1)
	{
		n_onStatusChange (p0, p1);
	}

	/**
	 * The J in the registered JNI signature is the long code, matching p1, after the
	 * MediaPlayerStatus object type.
	 */
	private native void n_onStatusChange (com.amazon.whisperplay.fling.media.service.MediaPlayerStatus p0, long p1);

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
