// Stand-in for the cocos2d-android engine's CGRect, with only what the project calls.
package org.cocos2d.types;

public class CGRect {
	public final CGPoint origin;
	public final CGSize size;

	private CGRect(CGPoint origin, CGSize size) {
		this.origin = origin;
		this.size = size;
	}

	public static CGRect make(float x, float y, float width, float height) {
		return new CGRect(CGPoint.ccp(x, y), CGSize.make(width, height));
	}

	public static float width(CGRect rect) {
		return rect.size.width;
	}

	public static float height(CGRect rect) {
		return rect.size.height;
	}
}
