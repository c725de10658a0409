/*
 * Pairs a Java object with a managed peer on construction and exposes no native methods, which is
 * why its registration string is empty. Objects passed to monodroidAddReference stay strongly held
 * until monodroidClearReferences empties the list.
 */
package torreno;

public class HybridExoPlayer
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("REALShufflePlayer.Forms.Droid.HybridPlayer.HybridExoPlayer, REAL_Shuffle_Player_Forms.Android", HybridExoPlayer.class, __md_methods);
	}

	public HybridExoPlayer ()
	{
		super ();
		if (getClass () == HybridExoPlayer.class)
			mono.android.TypeManager.Activate ("REALShufflePlayer.Forms.Droid.HybridPlayer.HybridExoPlayer, REAL_Shuffle_Player_Forms.Android", "", this, new java.lang.Object[] {  });
	}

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
