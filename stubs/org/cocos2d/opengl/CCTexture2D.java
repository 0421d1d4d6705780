// Stand-in for the cocos2d-android engine's CCTexture2D: it keeps the image file's name and pixel
// size and uploads nothing.
package org.cocos2d.opengl;

public class CCTexture2D {
	public final String name;
	public final int width, height;

	public CCTexture2D(String name, int width, int height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}
}
