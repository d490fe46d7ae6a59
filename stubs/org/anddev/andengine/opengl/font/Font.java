// Stand-in for AndEngine: a font, from a Typeface.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(final Typeface pTypeface, final float pSize, final int pColor) {
		mTypeface = pTypeface;
		mSize = pSize;
		mColor = pColor;
	}
}
