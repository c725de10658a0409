// Stand-in for the Spotify App Remote SDK (it talks to another app; not served here): a parsed JSON
// array, which the project's peers only pass on.
package com.spotify.protocol.mappers;

public interface JsonArray
{
}
