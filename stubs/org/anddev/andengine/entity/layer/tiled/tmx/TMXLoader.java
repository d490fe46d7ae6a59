// Stand-in for AndEngine: reads a TMX map from the assets (tile size, tile layers, object groups).
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.content.Context;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class TMXLoader {
	public interface ITMXTilePropertiesListener {
	}

	/**
	 * The context, texture manager, options and listener are ignored here; AndEngine's loader uses
	 * them to load tileset textures and report tile properties.
	 */
	public TMXLoader(final Context pContext, final TextureManager pTextureManager, final TextureOptions pTextureOptions, final ITMXTilePropertiesListener pListener) {
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		final TMXParser parser = new TMXParser();
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, parser);
		} catch (final Exception e) {
			throw new TMXLoadException(e);
		}
		return parser.mMap;
	}

	private static class TMXParser extends DefaultHandler {
		TMXTiledMap mMap;

		@Override
		public void startElement(final String pUri, final String pLocalName, final String pName, final Attributes pAttributes) {
			// Only tile size, layer sizes and object rectangles are read; unlike AndEngine,
			// tilesets, tile data and properties are skipped.
			if (pName.equals("map")) {
				mMap = new TMXTiledMap(number(pAttributes, "tilewidth"), number(pAttributes, "tileheight"));
			} else if (pName.equals("layer")) {
				mMap.getTMXLayers().add(new TMXLayer(number(pAttributes, "width") * mMap.getTileWidth(), number(pAttributes, "height") * mMap.getTileHeight()));
			} else if (pName.equals("objectgroup")) {
				mMap.getTMXObjectGroups().add(new TMXObjectGroup(pAttributes.getValue("name")));
			} else if (pName.equals("object")) {
				final int groups = mMap.getTMXObjectGroups().size();
				mMap.getTMXObjectGroups().get(groups - 1).getTMXObjects().add(new TMXObject(number(pAttributes, "x"), number(pAttributes, "y"), number(pAttributes, "width"), number(pAttributes, "height")));
			}
		}

		private static int number(final Attributes pAttributes, final String pName) {
			return Integer.parseInt(pAttributes.getValue(pName));
		}
	}
}
