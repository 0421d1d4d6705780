// Stand-in for the cocos2d-android engine's CCSprite: it opens its image from the app's assets for
// the texture's size, and keeps the texture and opacity; it draws nothing.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	private CCTexture2D texture;
	private int opacity = 255;

	protected CCSprite() {
		anchorPoint = CGPoint.ccp(0.5f, 0.5f);
	}

	/** Fails, as the engine does, when the assets hold no such image. */
	public static CCSprite sprite(String file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().context.getAssets().open(file)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("no image " + file, e);
		}
		CCSprite sprite = new CCSprite();
		sprite.texture = new CCTexture2D(file, options.outWidth, options.outHeight);
		sprite.contentSize = CGSize.make(options.outWidth, options.outHeight);
		return sprite;
	}

	public void setTexture(CCTexture2D texture) {
		this.texture = texture;
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}

	public int getOpacity() {
		return opacity;
	}
}
