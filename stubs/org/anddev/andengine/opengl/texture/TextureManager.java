// Stand-in for AndEngine: the texture atlases the engine has loaded.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Collections;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final ArrayList<BitmapTextureAtlas> mTextures = new ArrayList<BitmapTextureAtlas>();

	public void loadTextures(final BitmapTextureAtlas... pTextures) {
		Collections.addAll(mTextures, pTextures);
	}
}
