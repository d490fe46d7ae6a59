// Stand-in for AndEngine: a camera that zooms.
package org.anddev.andengine.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setZoomFactor(final float pZoomFactor) {
		mZoomFactor = pZoomFactor;
	}
}
