/*
 * An Android service whose onBind is answered by its managed peer. The static block registers the
 * n_onBind native with the runtime, onBind forwards to it, and the runtime sends the call to the
 * peer that TypeManager builds from this instance's recorded activation.
 */
package crc64ef8b66e166c17e87;

public class MediaServiceBase
	extends android.app.Service
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("Plugin.MediaManager.MediaServiceBase, Plugin.MediaManager", MediaServiceBase.class, __md_methods);
	}

	public MediaServiceBase ()
	{
		super ();
		// Only an exact MediaServiceBase records an activation here, so a subclass instance is not
		// activated under this type's name and needs its own activation before its first call.
		if (getClass () == MediaServiceBase.class)
			mono.android.TypeManager.Activate ("Plugin.MediaManager.MediaServiceBase, Plugin.MediaManager", "", this, new java.lang.Object[] {  });
	}


	public android.os.IBinder onBind (android.content.Intent p0)
	{
		return n_onBind (p0);
	}

	private native android.os.IBinder n_onBind (android.content.Intent p0);

	/**
	 * Holds strong references for the managed side until they are cleared; it is created lazily on
	 * the first add, so clearing before any add does nothing.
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
