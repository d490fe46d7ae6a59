// Stand-in for AndEngine: makes fonts from the assets.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final BitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		// The atlas and the anti-alias flag are ignored here, while AndEngine draws the glyphs
		// onto the atlas.
		return new Font(Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath), pSize, pColor);
	}
}
