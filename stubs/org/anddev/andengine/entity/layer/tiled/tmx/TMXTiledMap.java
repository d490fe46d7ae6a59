// Stand-in for AndEngine: a TMX map, with its tile size, layers and object groups.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

/**
 * Unlike AndEngine's map, this keeps no tilesets, properties or size in tiles.
 */
public class TMXTiledMap {
	private final int mTileWidth;
	private final int mTileHeight;
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

	public TMXTiledMap(final int pTileWidth, final int pTileHeight) {
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
	}

	public int getTileWidth() {
		return mTileWidth;
	}

	public int getTileHeight() {
		return mTileHeight;
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return mTMXLayers;
	}

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return mTMXObjectGroups;
	}
}
