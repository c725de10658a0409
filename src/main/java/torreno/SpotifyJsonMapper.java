/*
 * Supplies the Spotify protocol library with a JsonMapper whose conversions are done by a managed
 * peer. Both interface methods forward their argument to a registered native method and return its
 * result untouched. The static registration must run at class load, before any mapper call can
 * reach the native methods.
 */
package torreno;

public class SpotifyJsonMapper
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.spotify.protocol.mappers.JsonMapper
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_toJson:(Ljava/lang/Object;)Ljava/lang/String;:GetToJson_Ljava_lang_Object_Handler:Com.Spotify.Protocol.Mappers.IJsonMapperInvoker, SpotifyAppRemoteAndroidBinding\n" +
			"n_toJsonArray:(Ljava/lang/String;)Lcom/spotify/protocol/mappers/JsonArray;:GetToJsonArray_Ljava_lang_String_Handler:Com.Spotify.Protocol.Mappers.IJsonMapperInvoker, SpotifyAppRemoteAndroidBinding\n" +
			"";
		mono.android.Runtime.register ("REALShufflePlayer.Forms.Droid.HybridPlayer.SpotifyJsonMapper, REAL_Shuffle_Player_Forms.Android", SpotifyJsonMapper.class, __md_methods);
	}

	public SpotifyJsonMapper ()
	{
		super ();
		if (getClass () == SpotifyJsonMapper.class)
			mono.android.TypeManager.Activate ("REALShufflePlayer.Forms.Droid.HybridPlayer.SpotifyJsonMapper, REAL_Shuffle_Player_Forms.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The JSON text for p0 comes entirely from the managed handler, and this method adds no null
	 * or type checks of its own.
	 */
	public java.lang.String toJson (java.lang.Object p0)
	{
		return n_toJson (p0);
	}

	private native java.lang.String n_toJson (java.lang.Object p0);


	/**
	 * The JSON string p0 is parsed on the managed side, and the resulting JsonArray is returned as
	 * is to the calling library code.
	 */
	public com.spotify.protocol.mappers.JsonArray toJsonArray (java.lang.String p0)
	{
		return n_toJsonArray (p0);
	}

	private native com.spotify.protocol.mappers.JsonArray n_toJsonArray (java.lang.String p0);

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
