// Stand-in for AndEngine: a TMX map could not be read.
package org.anddev.andengine.entity.layer.tiled.tmx.util.exception;

public class TMXLoadException extends Exception {
	public TMXLoadException(final Throwable pCause) {
		super(pCause);
	}
}
