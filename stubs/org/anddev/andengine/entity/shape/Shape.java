// Stand-in for AndEngine: an entity with a size, which can be touched and can collide.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Shape extends Entity {
	private final float mWidth;
	private final float mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		// Nothing is drawn here.
	}

	/**
	 * Only the unrotated rectangle is tested here, so rotation and scale are ignored, unlike
	 * AndEngine, which tests the shape's transformed corners.
	 */
	public boolean contains(final float pX, final float pY) {
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** The two rectangles, each turned about its centre, overlap (compared by the boxes around them). */
	public boolean collidesWith(final Shape pOther) {
		return Math.abs(mX + mWidth / 2 - pOther.mX - pOther.mWidth / 2) < halfExtent(true) + pOther.halfExtent(true)
				&& Math.abs(mY + mHeight / 2 - pOther.mY - pOther.mHeight / 2) < halfExtent(false) + pOther.halfExtent(false);
	}

	private float halfExtent(final boolean pHorizontal) {
		final double angle = Math.toRadians(getRotation());
		final double cos = Math.abs(Math.cos(angle)) / 2, sin = Math.abs(Math.sin(angle)) / 2;
		return (float) (pHorizontal ? mWidth * cos + mHeight * sin : mWidth * sin + mHeight * cos);
	}
}
