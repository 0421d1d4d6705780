// Stand-in for the cocos2d-android engine's CCMenuItemSprite: a menu item with a normal and a
// selected image.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemSprite extends CCMenuItem {
	private CCNode normalImage, selectedImage;

	protected CCMenuItemSprite(CCNode normal, CCNode selected, Object target, String selector) {
		super(target, selector);
		normalImage = normal;
		selectedImage = selected;
	}

	public void setNormalImage(CCNode image) {
		normalImage = image;
	}

	public CCNode getNormalImage() {
		return normalImage;
	}

	public void setSelectedImage(CCNode image) {
		selectedImage = image;
	}
}
