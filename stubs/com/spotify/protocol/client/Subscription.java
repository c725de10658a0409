// Stand-in for the Spotify App Remote SDK (it talks to another app; not served here): only the
// event callback type that the project's peers implement.
package com.spotify.protocol.client;

public class Subscription
{
	public interface EventCallback<T>
	{
		void onEvent (T data);
	}
}
