// Stand-in for the cocos2d-android engine's CCMenu: a layer holding its items as children; it routes
// no touches, a test taps an item with activate().
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items) {
			menu.addChild(item);
		}
		return menu;
	}
}
