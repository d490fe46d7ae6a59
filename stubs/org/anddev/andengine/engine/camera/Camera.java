// Stand-in for AndEngine: the camera, which can chase an entity within bounds and carries the HUD.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.shape.Shape;

public class Camera {
	private final float mWidth;
	private final float mHeight;
	private float mCenterX;
	private float mCenterY;
	protected float mZoomFactor = 1;
	private HUD mHUD;
	private Shape mChaseEntity;
	private boolean mBoundsEnabled;
	private float mBoundsMinX, mBoundsMaxX, mBoundsMinY, mBoundsMaxY;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
		mCenterX = pX + pWidth / 2;
		mCenterY = pY + pHeight / 2;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}

	public void setChaseEntity(final Shape pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	public void setBounds(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
		mBoundsMinX = pMinX;
		mBoundsMaxX = pMaxX;
		mBoundsMinY = pMinY;
		mBoundsMaxY = pMaxY;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}

	/**
	 * Unlike AndEngine's Camera, whose update also updates its HUD, this stub never updates mHUD;
	 * only the chase entity and the bounds move the center.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		if (mChaseEntity != null) {
			mCenterX = mChaseEntity.getX() + mChaseEntity.getWidth() / 2;
			mCenterY = mChaseEntity.getY() + mChaseEntity.getHeight() / 2;
		}
		if (mBoundsEnabled) {
			final float halfWidth = mWidth / mZoomFactor / 2, halfHeight = mHeight / mZoomFactor / 2;
			mCenterX = Math.max(mBoundsMinX + halfWidth, Math.min(mBoundsMaxX - halfWidth, mCenterX));
			mCenterY = Math.max(mBoundsMinY + halfHeight, Math.min(mBoundsMaxY - halfHeight, mCenterY));
		}
	}

	/** The scene's x shown at the camera's x. */
	public float toSceneX(final float pCameraX) {
		return mCenterX + (pCameraX - mWidth / 2) / mZoomFactor;
	}

	/** The scene's y shown at the camera's y. */
	public float toSceneY(final float pCameraY) {
		return mCenterY + (pCameraY - mHeight / 2) / mZoomFactor;
	}
}
