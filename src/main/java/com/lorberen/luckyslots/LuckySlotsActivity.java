package com.lorberen.luckyslots;

import android.app.Activity;
import android.os.Bundle;

import com.lorberen.luckyslots.Layers.BonusView;
import com.lorberen.luckyslots.Layers.MainMenuLayer;
import com.lorberen.luckyslots.common.Global;
import com.lorberen.luckyslots.common.SharedPref;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * The start: attaches the engine to a surface view and runs the main menu, then the daily bonus
 * once a calendar day.
 */
public class LuckySlotsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		SharedPref.init(this);
		Global.G_RY = CCDirector.sharedDirector().winSize().height / 640.0f;

		CCScene scene = CCScene.node();
		MainMenuLayer menu = new MainMenuLayer();
		scene.addChild(menu);
		CCDirector.sharedDirector().runWithScene(scene);
		if (!BonusView.today().equals(SharedPref.getStringValue("bonus_date", ""))) {
			menu.DailyBonus(null);
		}
	}
}
