// Stand-in for AndEngine: an item of a menu scene.
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();
}
