// Stand-in for the cocos2d-android engine's CCMenuItemImage: a CCMenuItemSprite made from two image
// files of the app's assets.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItemSprite {
	private CCMenuItemImage(CCNode normal, CCNode selected, Object target, String selector) {
		super(normal, selected, target, selector);
	}

	public static CCMenuItemImage item(String normal, String selected) {
		return item(normal, selected, null, null);
	}

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		return new CCMenuItemImage(CCSprite.sprite(normal), CCSprite.sprite(selected), target, selector);
	}
}
