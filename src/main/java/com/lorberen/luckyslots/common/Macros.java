package com.lorberen.luckyslots.common;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

/**
 * Screen changes shared by the layers.
 */
public class Macros {
	/** Runs a new scene holding next in place of the running one, which holds current. */
	public static void REPLACE_LAYER(CCLayer current, CCLayer next) {
		CCScene scene = CCScene.node();
		scene.addChild(next);
		CCDirector.sharedDirector().replaceScene(scene);
	}
}
