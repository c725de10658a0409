/*
 * File filter whose accept decision is made entirely by a native method bound to a managed type,
 * so it can be given to any java.io.File listing call that takes a FileFilter.
 */
package pritaza;

public class RootFileFilter
	implements
		mono.android.IGCUserPeer,
		java.io.FileFilter
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_accept:(Ljava/io/File;)Z:GetAccept_Ljava_io_File_Handler:Java.IO.IFileFilterInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("REALShufflePlayer.Forms.Droid.Models.RootFileFilter, REAL_Shuffle_Player_Forms.Android", RootFileFilter.class, __md_methods);
	}


	public RootFileFilter ()
	{
		super ();
		if (getClass () == RootFileFilter.class)
			mono.android.TypeManager.Activate ("REALShufflePlayer.Forms.Droid.Models.RootFileFilter, REAL_Shuffle_Player_Forms.Android", "", this, new java.lang.Object[] {  });
	}


	public boolean accept (java.io.File file)
	{
		// The boolean result comes straight from the native side, and a null file is passed on
		// without a check.
		return n_accept (file);
	}

	private native boolean n_accept (java.io.File file);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the same list for later use rather than dropping it.
		if (refList != null)
			refList.clear ();
	}
}
