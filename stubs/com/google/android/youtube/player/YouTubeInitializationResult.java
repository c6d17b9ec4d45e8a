// Stand-in for the YouTube player (the YouTube app's player service is not part of this project):
// the reason a player could not start; the stand-in always starts, so it names none.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
