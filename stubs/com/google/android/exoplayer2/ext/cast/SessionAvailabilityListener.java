// Stand-in for the ExoPlayer cast extension (not served here): the listener type that the
// project's peers implement.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener
{
	void onCastSessionAvailable ();
	void onCastSessionUnavailable ();
}
