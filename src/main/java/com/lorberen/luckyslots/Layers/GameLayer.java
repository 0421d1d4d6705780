/*
 * Shows the name stored under "game_name" on a backdrop, with a home button at the top left that
 * swaps in a newly built main menu.
 */
package com.lorberen.luckyslots.Layers;

import com.lorberen.luckyslots.common.Macros;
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
 * The screen of the game chosen on the main menu: its stored name and a home button.
 */
public class GameLayer extends CCLayer {
	CCLabel lblGameName;
	CCMenuItem btnHome;

	public GameLayer() {
		CGSize winSize = CCDirector.sharedDirector().winSize();
		CCSprite overLay = CCSprite.sprite("feature_overlay@2x.png");
		overLay.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		addChild(overLay, 0);

		// An empty label when nothing is stored; the menu stores a name such as "slot (20)" before
		// this screen opens.
		lblGameName = CCLabel.makeLabel(SharedPref.getStringValue("game_name", ""), "Helvetica", 20);
		lblGameName.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		addChild(lblGameName, 1);

		btnHome = CCMenuItemImage.item("home@2x.png", "home@2x.png", this, "home");
		btnHome.setPosition(winSize.width * 0.05f, winSize.height * 0.95f);
		CCMenu menu = CCMenu.menu(btnHome);
		menu.setPosition(0, 0);
		addChild(menu, 2);
	}

	public void home(Object sender) {
		// A new menu rather than the earlier one, so coins, level and unlocked games are read
		// again from storage.
		Macros.REPLACE_LAYER(this, new MainMenuLayer());
	}
}
