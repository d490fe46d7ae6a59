// Stand-in for AndEngine: how a text is aligned.
package org.anddev.andengine.util;

public enum HorizontalAlign {
	/**
	 * There is no RIGHT here, unlike AndEngine.
	 */
	LEFT, CENTER
}
