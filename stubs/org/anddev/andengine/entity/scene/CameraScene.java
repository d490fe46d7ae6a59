// Stand-in for AndEngine: a scene laid out on the camera itself rather than on the map.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;

public class CameraScene extends Scene {
	public CameraScene(final Camera pCamera) {
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		// Nothing is drawn here.
	}

	@Override
	protected TouchEvent toSceneTouchEvent(final Camera pCamera, final TouchEvent pCameraTouchEvent) {
		return pCameraTouchEvent;
	}
}
