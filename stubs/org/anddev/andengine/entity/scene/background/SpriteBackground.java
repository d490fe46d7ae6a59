// Stand-in for AndEngine: a scene background made of a sprite.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	/**
	 * The sprite is dropped here, unlike AndEngine, which draws it behind the scene.
	 */
	public SpriteBackground(final Sprite pSprite) {
	}
}
