/*
 * Starts the real activity under Robolectric and drives the screens it runs by tapping menu items
 * with activate, which calls each item's target method directly. Values go into storage before a
 * launch through store, and the running layer is read back from the director's scene stack. Time
 * passes by idling the main looper, where the director's frame loop ticks the running scene's
 * timers. Each test checks labels, image file names, positions and stored values against expected
 * numbers.
 */
package com.lorberen.luckyslots.Layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorberen.luckyslots.LuckySlotsActivity;
import com.lorberen.luckyslots.common.SharedPref;

import java.time.Duration;
import java.util.Arrays;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Each job of the app, driven from the start as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuLayerTest {

	/** Stores a value before the app starts, as an earlier launch would have. */
	static void store(String key, Object value) {
		// The activity opens the preferences only later, but a value stored before launch needs
		// them open already; both open the same file, so the launch reads it.
		SharedPref.init(RuntimeEnvironment.getApplication());
		if (value instanceof Integer) {
			// Integers use the int overload; any other type is cast to String, so anything but an
			// Integer or String throws ClassCastException.
			SharedPref.putValue(key, (Integer) value);
		} else {
			SharedPref.putValue(key, (String) value);
		}
	}

	static CCNode launch() {
		// setup runs onCreate, which builds the menu's scene and may put the daily bonus on top.
		Robolectric.buildActivity(LuckySlotsActivity.class).setup();
		return running();
	}

	/** Starts the app after today's bonus was taken, so the main menu shows. */
	static MainMenuLayer launchMenu() {
		// With today's date already stored, the activity skips the bonus, so the running layer is
		// the menu.
		store("bonus_date", BonusView.today());
		return (MainMenuLayer) launch();
	}

	static CCNode running() {
		// Each screen's layer is the first child of its scene, so this returns whichever screen is
		// showing.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	static void idle(long millis) {
		// Runs the main-looper tasks due within millis, including the director's frames every 16
		// ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String image(CCNode node) {
		return ((CCSprite) node).getTexture().name;
	}

	static String image(CCMenuItem item) {
		return image(((CCMenuItemSprite) item).getNormalImage());
	}

	static String toggleImage(CCMenuItemToggle toggle) {
		// A toggle's shown image is that of its selected child.
		return image((CCMenuItem) toggle.getChildren().get(toggle.getSelectedIndex()));
	}

	/** Item i of the first menu in holder. */
	static CCMenuItem menuItem(CCNode holder, int i) {
		for (CCNode child : holder.getChildren()) {
			if (child instanceof CCMenu) {
				return (CCMenuItem) child.getChildren().get(i);
			}
		}
		throw new AssertionError("no menu");
	}

	@Test
	public void startShowsTheMainMenuWithFirstLaunchDefaults() {
		MainMenuLayer layer = launchMenu();
		assertTrue(layer.getChildren().contains(layer.m_LayerBottomBar));
		assertEquals("300", layer.displayCoins.getString());
		assertEquals("0", layer.optionXP.getString());
		assertEquals("1", layer.optionLvl.getString());
		// The first launch writes 300 coins and sound on to storage, not only to the labels.
		assertEquals(300, SharedPref.getIntValue("coins", 0));
		assertTrue(SharedPref.getBooleanValue("sound", false));
		assertEquals("sound_on@2x.png", toggleImage(layer.m_btnSound));
	}

	@Test
	public void laterLaunchShowsStoredLevelAndOpensGamesAboveTheirThresholds() {
		store("id1", "earlier");
		store("coins", 1234);
		store("exp", 160);
		MainMenuLayer layer = launchMenu();
		assertEquals("1234", layer.displayCoins.getString());
		assertEquals("160", layer.optionXP.getString());
		assertEquals("3", layer.optionLvl.getString());
		assertEquals("level_1@2x.png", image(layer.showLevel));
		// Traced: 160 XP is level 3, since level n starts at 25·n·(n−1) XP: 50 for 2, 150 for 3,
		// 300 for 4, leaving 300 − 160 = 140.
		assertEquals("140 XP for Next Level", layer.lblAlert3.getString());
		for (int i = 0; i < 12; i++) {
			CCMenuItem game = layer.m_arrGameButton.get(i);
			assertEquals("game " + (i + 1), i < 3, game.isEnabled());
			// Games 1 to 3 are open at level 3 and show their plain image; the rest are disabled
			// and show the locked one.
			assertEquals(String.format(i < 3 ? "game%d@2x.png" : "game%d_locked@2x.png", i + 1), image(game));
		}
	}

	@Test
	public void levelRulesAndUnlockAnnouncementsAgree() {
		MainMenuLayer layer = launchMenu();
		// 49 and 50 sit on either side of level 2's threshold, and 150 is exactly level 3's.
		assertEquals("1", layer.returnLevel(49));
		assertEquals("2", layer.returnLevel(50));
		assertEquals("3", layer.returnLevel(150));
		assertEquals("60", layer.returnExp(24));
		SharedPref.putValue("exp", 24);
		// With 24 XP the bar shows 50 − 24 = 26 to go.
		layer.sortLevelBar();
		assertEquals("level_7@2x.png", image(layer.showLevel));
		assertEquals("26 XP for Next Level", layer.lblAlert3.getString());

		// Each level announced is the level at which one more game opens.
		int open = 2;
		for (int level = 2; level <= 33; level++) {
			// Exactly the XP at which the level starts, so each pass puts the menu one level
			// higher.
			SharedPref.putValue("exp", 25 * level * (level - 1));
			// viewWillAppear is what re-enables the game buttons from the stored XP here.
			layer.viewWillAppear();
			int nowOpen = 0;
			for (CCMenuItem game : layer.m_arrGameButton) {
				nowOpen += game.isEnabled() ? 1 : 0;
			}
			// A level must be announced exactly when more games are open than at the level before;
			// open starts at 2 as the count that level 2 is compared against.
			assertEquals("level " + level, nowOpen > open, !MainMenuLayer.isLevelUnlocked(level).equals("NO"));
			open = nowOpen;
		}
		// By level 33 all 12 games are open.
		assertEquals(12, open);
	}

	@Test
	@Config(qualifiers = "+de")
	public void startWorksWhereTheDecimalSeparatorIsAComma() {
		// 24 XP gives level-bar values that a comma decimal separator must not change: the same
		// image and text as in the default locale.
		store("exp", 24);
		MainMenuLayer layer = launchMenu();
		assertEquals("level_7@2x.png", image(layer.showLevel));
		assertEquals("26 XP for Next Level", layer.lblAlert3.getString());
		assertEquals("60", layer.returnExp(24));
	}

	@Test
	@Config(qualifiers = "+fa")
	public void startFindsTheGameImagesWhereDigitsAreNotLatin() {
		MainMenuLayer layer = launchMenu();
		// Image names keep Latin digits even where the locale formats numbers with other digits.
		assertEquals("game1@2x.png", image(layer.m_arrGameButton.get(0)));
		assertEquals("game12_locked@2x.png", image(layer.m_arrGameButton.get(11)));
	}

	@Test
	public void arrowsPageThroughThreePagesAndHideAtEachEnd() {
		MainMenuLayer layer = launchMenu();
		assertFalse(layer.btnMoveLeft.getVisible());
		layer.btnMoveRight.activate();
		layer.btnMoveRight.activate();
		// Two taps reach the third page at −960; a third tap at the end leaves it there.
		assertEquals(-960f, layer.viewScroll.getPosition().x, 0.01f);
		assertFalse(layer.btnMoveRight.getVisible());
		layer.btnMoveRight.activate();
		assertEquals(-960f, layer.viewScroll.getPosition().x, 0.01f);
		layer.btnMoveLeft.activate();
		// One step back from the last page shows both arrows.
		assertTrue(layer.btnMoveLeft.getVisible() && layer.btnMoveRight.getVisible());
		layer.btnMoveLeft.activate();
		assertEquals(0f, layer.viewScroll.getPosition().x, 0.01f);
		assertFalse(layer.btnMoveLeft.getVisible());
	}

	@Test
	public void topBarAlertsCycleEveryTwoSeconds() {
		MainMenuLayer layer = launchMenu();
		// The extra 100 ms lets the first two-second alert timer fire inside the wait despite the
		// frame step; later waits of 2000 ms keep the same phase.
		idle(2100);
		assertEquals(255, layer.lblAlert1.getOpacity());
		idle(2000);
		assertEquals(0, layer.lblAlert1.getOpacity());
		assertEquals(255, layer.lblAlert2.getOpacity());
		assertTrue(Arrays.asList("Tap Spin to Play", "3 'Bonus' for Bonus Game", "Wild plays anything!",
				"Bet More, Win More!", "Play more Lines and win more!").contains(layer.lblAlert2.getString()));
		idle(2000);
		assertEquals(0, layer.lblAlert2.getOpacity());
		assertEquals(255, layer.lblAlert3.getOpacity());
		// At 0 XP the next level starts at 50.
		assertEquals("50 XP for Next Level", layer.lblAlert3.getString());
	}

	@Test
	public void coinsFallEveryTenthOfASecondAndComeBackAboveTheTop() {
		MainMenuLayer layer = launchMenu();
		CCSprite coin = layer.m_arrMoveCoin.get(0);
		float start = coin.getPosition().y;
		// 120 ms covers one 0.1 s fall step but not two.
		idle(120);
		assertEquals(start - layer.moveCoinBy[0], coin.getPosition().y, 0.01f);
		boolean cameBack = false;
		for (int step = 0; step < 60; step++) {
			float before = coin.getPosition().y;
			idle(100);
			if (coin.getPosition().y > before) {
				// A coin rises only when it is sent back up after falling below 0; 60 steps of 100
				// ms give it six seconds to get there.
				assertTrue(before < 0);
				cameBack = true;
			}
		}
		assertTrue(cameBack);
	}

	@Test
	public void soundButtonFlipsTheStoredFlagAndItsImage() {
		MainMenuLayer layer = launchMenu();
		layer.m_btnSound.activate();
		assertFalse(SharedPref.getBooleanValue("sound", true));
		assertEquals("sound_off@2x.png", toggleImage(layer.m_btnSound));
		layer.m_btnSound.activate();
		assertTrue(SharedPref.getBooleanValue("sound", false));
		assertEquals("sound_on@2x.png", toggleImage(layer.m_btnSound));
	}

	@Test
	public void settingsPanelShowsTheStoredFlagsAndItsSwitchesFlipThem() {
		MainMenuLayer layer = launchMenu();
		layer.m_btnSound.activate();
		// Item 2 of the bottom bar opens the settings panel at x 0; the sound switch shows off
		// because of the earlier tap on the sound button.
		menuItem(layer.m_LayerBottomBar, 2).activate();
		assertEquals(0f, layer.viewSettings.getPosition().x, 0.01f);
		assertEquals("switch_off@2x.png", toggleImage(layer.switchSound));
		assertEquals("switch_on@2x.png", toggleImage(layer.switchNotif));
		assertEquals("switch_on@2x.png", toggleImage(layer.switchPublic));

		// One tap on the notifications switch turns both notif and public off, and afterwards
		// sound reads as on in storage and on both sound images.
		layer.switchNotif.activate();
		assertFalse(SharedPref.getBooleanValue("notif", true));
		assertFalse(SharedPref.getBooleanValue("public", true));
		assertTrue(SharedPref.getBooleanValue("sound", false));
		assertEquals("switch_off@2x.png", toggleImage(layer.switchNotif));
		assertEquals("switch_off@2x.png", toggleImage(layer.switchPublic));
		assertEquals("switch_on@2x.png", toggleImage(layer.switchSound));
		assertEquals("sound_on@2x.png", toggleImage(layer.m_btnSound));

		// The panel's first item closes it by moving it to x 960.
		menuItem(layer.viewSettings, 0).activate();
		assertEquals(960f, layer.viewSettings.getPosition().x, 0.01f);
	}

	@Test
	public void gameButtonOpensItsGameAndHomeComesBack() {
		MainMenuLayer layer = launchMenu();
		// Game 3 is locked at 0 XP, and a disabled item's activate does nothing, so the menu stays
		// running.
		layer.game3.activate();
		assertSame(layer, running());

		float coinY = layer.m_arrMoveCoin.get(0).getPosition().y;
		// Game 1 stores its id and 20 lines, opens the game screen and logs the ad call.
		layer.game1.activate();
		assertEquals("slot (20)", ((GameLayer) running()).lblGameName.getString());
		assertEquals(20, SharedPref.getIntValue("game_lines", 0));
		assertEquals("slot", SharedPref.getStringValue("game_id", ""));
		assertFalse(ShadowLog.getLogsForTag("GoogleSocial").isEmpty());
		// The menu's scene was replaced, and the frame loop ticks only the running scene, so its
		// coins stay where they were.
		idle(1000);
		assertEquals(coinY, layer.m_arrMoveCoin.get(0).getPosition().y, 0.01f);

		// Stored while the game screen is open, so only the menu that home builds sees 150 XP and
		// opens game 3.
		SharedPref.putValue("exp", 150);
		((GameLayer) running()).btnHome.activate();
		MainMenuLayer menu = (MainMenuLayer) running();
		assertEquals("300", menu.displayCoins.getString());
		menu.game3.activate();
		assertEquals("mega (20)", ((GameLayer) running()).lblGameName.getString());
	}

	@Test
	public void buyCoinsShowsTheCoinsAndClosingRefreshesTheMenu() {
		MainMenuLayer layer = launchMenu();
		layer.btnCoin.activate();
		CoinsView coins = (CoinsView) running();
		assertEquals("300", coins.lblCoins.getString());
		// Changes made while the coins screen is open must appear on the menu after close.
		SharedPref.putValue("coins", 999);
		SharedPref.putValue("exp", 150);
		coins.btnClose.activate();
		assertSame(layer, running());
		assertEquals("999", layer.displayCoins.getString());
		assertEquals("150", layer.optionXP.getString());
		assertTrue(layer.game3.isEnabled());

		// Item 0 of the bottom bar opens the same screen, which reads the new count.
		menuItem(layer.m_LayerBottomBar, 0).activate();
		assertEquals("999", ((CoinsView) running()).lblCoins.getString());
	}

	@Test
	public void dailyBonusPaysOnceADay() {
		BonusView bonus = (BonusView) launch();
		// The prize is a multiple of 100 from 100 to 500, added to the first launch's 300.
		assertTrue(bonus.prize % 100 == 0 && bonus.prize >= 100 && bonus.prize <= 500);
		assertEquals(300 + bonus.prize, SharedPref.getIntValue("coins", 0));
		assertTrue(bonus.lblPrize.getString().contains(String.valueOf(bonus.prize)));
		bonus.btnClose.activate();
		assertEquals(String.valueOf(300 + bonus.prize), ((MainMenuLayer) running()).displayCoins.getString());

		// A second launch on the same day finds today stored and shows the menu.
		assertTrue(launch() instanceof MainMenuLayer);
		// Any stored date other than today's brings the bonus back, and its prize adds to the
		// earlier total.
		SharedPref.putValue("bonus_date", "2000-01-01");
		BonusView again = (BonusView) launch();
		assertEquals(300 + bonus.prize + again.prize, SharedPref.getIntValue("coins", 0));
	}
}
