// Stand-in for AndEngine: the base of all that a scene holds; it draws nothing.
package org.anddev.andengine.entity;

import java.util.ArrayList;

public class Entity {
	protected float mX;
	protected float mY;
	private float mRotation;
	private boolean mVisible = true;
	private Object mUserData;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void attachChild(final Entity pEntity) {
		mChildren.add(pEntity);
	}

	public void detachChildren() {
		mChildren.clear();
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public Object getUserData() {
		return mUserData;
	}

	public void setUserData(final Object pUserData) {
		mUserData = pUserData;
	}

	/**
	 * Unlike AndEngine's Entity, this stub does not keep the alpha, so it is lost.
	 */
	public void setAlpha(final float pAlpha) {
		// Nothing is drawn here.
	}

	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < mChildren.size(); i++) {
			mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
