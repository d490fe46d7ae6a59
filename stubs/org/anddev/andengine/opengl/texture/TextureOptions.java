// Stand-in for AndEngine: how a texture is filtered; nothing is drawn here.
package org.anddev.andengine.opengl.texture;

public enum TextureOptions {
	DEFAULT, BILINEAR_PREMULTIPLYALPHA, REPEATING_NEAREST
}
