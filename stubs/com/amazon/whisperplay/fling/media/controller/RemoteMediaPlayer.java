// Stand-in for the Amazon Fling SDK (a device service; not served here): a remote player, which the
// project's peers only pass on.
package com.amazon.whisperplay.fling.media.controller;

public interface RemoteMediaPlayer
{
}
