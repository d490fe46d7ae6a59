// Stand-in for AndEngine: a tile layer of a TMX map, as large as its tiles.
package org.anddev.andengine.entity.layer.tiled.tmx;

import org.anddev.andengine.entity.shape.Shape;

public class TMXLayer extends Shape {
	public TMXLayer(final float pWidth, final float pHeight) {
		super(0, 0, pWidth, pHeight);
	}
}
