// Stand-in for AndEngine: a scene, with update handlers, touch areas and a child scene.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Shape> mTouchAreas = new ArrayList<Shape>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	public Scene() {
		super(0, 0);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerTouchArea(final Shape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setBackground(final SpriteBackground pBackground) {
		// Nothing is drawn here.
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	public boolean hasChildScene() {
		return mChildScene != null;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mChildScene == null || !mChildSceneModalUpdate) {
			for (int i = 0; i < mUpdateHandlers.size(); i++) {
				mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
			}
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Takes a touch at a point of the camera: the child scene first, then the touch areas, then the listener. */
	public boolean onSceneTouchEvent(final Camera pCamera, final TouchEvent pCameraTouchEvent) {
		if (mChildScene != null && (mChildScene.onSceneTouchEvent(pCamera, pCameraTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		final TouchEvent touch = toSceneTouchEvent(pCamera, pCameraTouchEvent);
		for (int i = 0; i < mTouchAreas.size(); i++) {
			final Shape area = mTouchAreas.get(i);
			// The area gets the touch only as an offset from its x and y; AndEngine's scene
			// converts the point through the area's rotation and scale as well.
			if (area.contains(touch.getX(), touch.getY()) && area.onAreaTouched(touch, touch.getX() - area.getX(), touch.getY() - area.getY())) {
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, touch);
	}

	protected TouchEvent toSceneTouchEvent(final Camera pCamera, final TouchEvent pCameraTouchEvent) {
		return new TouchEvent(pCameraTouchEvent.getAction(), pCamera.toSceneX(pCameraTouchEvent.getX()), pCamera.toSceneY(pCameraTouchEvent.getY()));
	}
}
