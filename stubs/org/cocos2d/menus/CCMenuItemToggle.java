// Stand-in for the cocos2d-android engine's CCMenuItemToggle: its items are its children, and a tap
// moves to the next one before the selector is called.
package org.cocos2d.menus;

public class CCMenuItemToggle extends CCMenuItem {
	private int selectedIndex;

	private CCMenuItemToggle(Object target, String selector) {
		super(target, selector);
	}

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		CCMenuItemToggle toggle = new CCMenuItemToggle(target, selector);
		for (CCMenuItem item : items) {
			toggle.addChild(item);
		}
		return toggle;
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	@Override
	public void activate() {
		if (isEnabled()) {
			selectedIndex = (selectedIndex + 1) % getChildren().size();
		}
		super.activate();
	}
}
