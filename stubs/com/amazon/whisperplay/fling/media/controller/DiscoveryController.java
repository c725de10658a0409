// Stand-in for the Amazon Fling SDK (a device service; not served here): only the listener type
// that the project's peers implement.
package com.amazon.whisperplay.fling.media.controller;

public class DiscoveryController
{
	public interface IDiscoveryListener
	{
		void playerDiscovered (RemoteMediaPlayer player);
		void playerLost (RemoteMediaPlayer player);
		void discoveryFailure ();
	}
}
