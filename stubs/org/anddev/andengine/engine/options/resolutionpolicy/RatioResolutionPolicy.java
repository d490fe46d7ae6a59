// Stand-in for AndEngine: keeps the surface at the camera's ratio; nothing is drawn here, so it only names it.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
