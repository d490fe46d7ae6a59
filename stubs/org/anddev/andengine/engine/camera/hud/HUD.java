// Stand-in for AndEngine: the heads-up display, a scene on the camera that gets touches first.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
	public HUD() {
		super(null);
	}
}
