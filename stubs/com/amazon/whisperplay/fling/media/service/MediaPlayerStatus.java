// Stand-in for the Amazon Fling SDK (a device service; not served here): a player status, which the
// project's peers only pass on.
package com.amazon.whisperplay.fling.media.service;

public class MediaPlayerStatus
{
}
