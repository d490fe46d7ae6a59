// Stand-in for AndEngine: an object of a TMX object group.
package org.anddev.andengine.entity.layer.tiled.tmx;

/**
 * Unlike AndEngine's TMXObject, this keeps no name, type or properties.
 */
public class TMXObject {
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;

	public TMXObject(final int pX, final int pY, final int pWidth, final int pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getX() {
		return mX;
	}

	public int getY() {
		return mY;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
