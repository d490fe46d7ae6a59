// Stand-in for AndEngine: a region cut into tiles, which the game only declares.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion {
}
