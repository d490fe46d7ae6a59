// Stand-in for AndEngine: a piece of music; nothing is played here.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mLooping;

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}
}
