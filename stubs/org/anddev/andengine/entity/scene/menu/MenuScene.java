// Stand-in for AndEngine: a menu scene, which the game only names.
package org.anddev.andengine.entity.scene.menu;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/**
 * No items or listener are kept here, unlike AndEngine's menu scene.
 */
public class MenuScene extends Scene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
