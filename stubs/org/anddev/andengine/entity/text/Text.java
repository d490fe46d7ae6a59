// Stand-in for AndEngine: a line of text.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends Shape {
	protected String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		// The size stays zero here, unlike AndEngine, which measures the text.
		super(pX, pY, 0, 0);
		mText = pText;
	}

	public String getText() {
		return mText;
	}
}
