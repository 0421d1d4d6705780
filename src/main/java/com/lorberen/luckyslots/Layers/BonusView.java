package com.lorberen.luckyslots.Layers;

import com.lorberen.luckyslots.common.Macros;
import com.lorberen.luckyslots.common.SharedPref;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

/**
 * The daily bonus: a prize of 100 to 500 coins, in steps of 100, added to the stored coins, with
 * today stored under "bonus_date" so that the start shows it once a day.
 */
public class BonusView extends CCLayer {
	int prize;
	CCLabel lblPrize;
	CCMenuItem btnClose;

	public BonusView() {
		prize = ((int) (Math.random() * 5) + 1) * 100;
		SharedPref.putValue("coins", SharedPref.getIntValue("coins", 0) + prize);
		SharedPref.putValue("bonus_date", today());

		CGSize winSize = CCDirector.sharedDirector().winSize();
		CCSprite alert = CCSprite.sprite("alertview@2x.png");
		alert.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		addChild(alert, 0);
		lblPrize = CCLabel.makeLabel(String.format("Daily Bonus: %d coins", prize), "Helvetica", 20);
		lblPrize.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		addChild(lblPrize, 1);

		btnClose = CCMenuItemImage.item("buttonClose@2x.png", "buttonClose@2x.png", this, "close");
		btnClose.setPosition(winSize.width * 0.8f, winSize.height * 0.8f);
		CCMenu menu = CCMenu.menu(btnClose);
		menu.setPosition(0, 0);
		addChild(menu, 2);
	}

	/** Today's calendar date, as stored under "bonus_date". */
	public static String today() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	public void close(Object sender) {
		Macros.REPLACE_LAYER(this, new MainMenuLayer());
	}
}
