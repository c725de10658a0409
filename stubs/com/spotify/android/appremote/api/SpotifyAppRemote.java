// Stand-in for the Spotify App Remote SDK (it talks to another app; not served here): the connected
// remote, which the project's peers only pass on.
package com.spotify.android.appremote.api;

public class SpotifyAppRemote
{
}
