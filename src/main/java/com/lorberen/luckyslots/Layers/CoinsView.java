/*
 * Shows the stored coin count over a dimmed backdrop and returns to the menu that opened it. The
 * count is read once, when the screen is built, so a later change shows only in a newly built
 * screen. close pops this scene and then has the parent menu reread its stored values.
 */
package com.lorberen.luckyslots.Layers;

import com.lorberen.luckyslots.common.SharedPref;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

/**
 * The Buy Coins screen, pushed over the main menu: it shows the stored coins, and closing it pops
 * back to the menu and refreshes it. There is no purchase.
 */
public class CoinsView extends CCLayer {
	/**
	 * The menu that opened this screen; close refreshes it.
	 */
	MainMenuLayer parent;
	CCLabel lblCoins;
	CCMenuItem btnClose;

	public CoinsView(MainMenuLayer parent, int viewId) {
		this.parent = parent;
		CGSize winSize = CCDirector.sharedDirector().winSize();
		CCSprite overLay = CCSprite.sprite("feature_overlay@2x.png");
		overLay.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		addChild(overLay, 0);
		CCSprite alert = CCSprite.sprite("alertview@2x.png");
		alert.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		addChild(alert, 1);

		lblCoins = CCLabel.makeLabel(String.format("%d", SharedPref.getIntValue("coins", 0)), "Helvetica", 20);
		lblCoins.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		addChild(lblCoins, 2);

		// The menu sits at the origin, so the item's position counts from the window's corner: 80%
		// across and 80% up.
		btnClose = CCMenuItemImage.item("buttonClose@2x.png", "buttonClose@2x.png", this, "close");
		btnClose.setPosition(winSize.width * 0.8f, winSize.height * 0.8f);
		CCMenu menu = CCMenu.menu(btnClose);
		menu.setPosition(0, 0);
		addChild(menu, 3);
	}

	public void close(Object sender) {
		// Popping first makes the menu's scene the running one again before it refreshes.
		CCDirector.sharedDirector().popScene();
		parent.updateCoins(0);
	}
}
