// Stand-in for the Amazon Fling SDK (a device service; not served here): only the status listener
// type that the project's peers implement.
package com.amazon.whisperplay.fling.media.service;

public interface CustomMediaPlayer
{
	interface StatusListener
	{
		void onStatusChange (MediaPlayerStatus status, long position);
	}
}
