// Stand-in for AndEngine: an animated sprite, which the game only declares.
package org.anddev.andengine.entity.sprite;

public class AnimatedSprite {
}
