/*
 * Runs as a MediaServiceBase subclass whose onStartCommand is answered by a managed peer. The type
 * and that one native method are registered when the class loads. Construction activates the
 * managed instance only for this exact class.
 */
package torreno;

public class HybridPlayerService
	extends crc64ef8b66e166c17e87.MediaServiceBase
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onStartCommand:(Landroid/content/Intent;II)I:GetOnStartCommand_Landroid_content_Intent_IIHandler\n" +
			"";
		mono.android.Runtime.register ("REALShufflePlayer.Forms.Droid.HybridPlayer.HybridPlayerService, REAL_Shuffle_Player_Forms.Android", HybridPlayerService.class, __md_methods);
	}

	public HybridPlayerService ()
	{
		super ();
		if (getClass () == HybridPlayerService.class)
			mono.android.TypeManager.Activate ("REALShufflePlayer.Forms.Droid.HybridPlayer.HybridPlayerService, REAL_Shuffle_Player_Forms.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Android calls this on each start request, with flags in p1 and the start id in p2. The int
	 * the managed handler returns goes back unchanged as the service's start mode.
	 */
	public int onStartCommand (android.content.Intent p0, int p1, int p2)
	{
		return n_onStartCommand (p0, p1, p2);
	}

	private native int n_onStartCommand (android.content.Intent p0, int p1, int p2);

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
