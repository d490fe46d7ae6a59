// Stand-in for AndEngine: makes sounds from the assets; the game only sets where they are.
package org.anddev.andengine.audio.sound;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
