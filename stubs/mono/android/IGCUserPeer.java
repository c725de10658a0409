// Stand-in for the Mono for Android runtime (not served here): the interface that every generated
// peer implements so that the managed peer can keep Java objects reachable.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
