// Stand-in for the Spotify App Remote SDK (it talks to another app; not served here): the JSON
// mapper that its protocol client is given.
package com.spotify.protocol.mappers;

public interface JsonMapper
{
	String toJson (Object object);
	JsonArray toJsonArray (String json);
}
