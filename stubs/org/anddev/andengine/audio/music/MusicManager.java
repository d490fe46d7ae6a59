// Stand-in for AndEngine: the engine's music manager; nothing is played here, so it holds nothing.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
