// Stand-in for the Spotify App Remote SDK (it talks to another app; not served here): only the
// connection listener type that the project's peers implement.
package com.spotify.android.appremote.api;

public interface Connector
{
	interface ConnectionListener
	{
		void onConnected (SpotifyAppRemote remote);
		void onFailure (Throwable error);
	}
}
