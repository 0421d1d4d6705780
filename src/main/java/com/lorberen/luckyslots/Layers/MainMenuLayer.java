/*
 * Builds and runs the lobby screen of a slot game with cocos2d. It shows a top bar with coins, XP,
 * level and rotating hints, a bottom bar of buttons, a hidden settings dialog, falling decorative
 * coins and a three-page scroller of twelve game tiles. The constructor builds every node first
 * (creatUI), then refreshes values and unlocks tiles (viewWillAppear), then seeds defaults and
 * starts timers (init), because the later steps write into labels and buttons the earlier ones
 * create. Persistent state goes through SharedPref keys such as coins, exp, sound, notif and
 * public, and the level, next-level XP and progress-bar image are derived from exp with level =
 * floor((25 + sqrt(100 * exp + 625)) / 50). changeLbl runs every 2 seconds and handleDropCoins
 * every 0.1 seconds; gameengine stops the coin timer before it stores the chosen game and swaps in
 * a GameLayer.
 */
package com.lorberen.luckyslots.Layers;

import android.app.Notification;
import android.util.Log;

import com.lorberen.luckyslots.common.Global;
import com.lorberen.luckyslots.common.Macros;
import com.lorberen.luckyslots.common.SharedPref;
import com.social.Google.GoogleSocial;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class MainMenuLayer extends CCLayer {
	/*coin Moving*/
	int [] moveCoinBy = new int [9];
	/**
	 * Holds the nine falling coin sprites in creation order; sprite i moves down by moveCoinBy[i]
	 * pixels per tick, so the list and the array must line up index for index.
	 */
	ArrayList<CCSprite> m_arrMoveCoin;
	CCLabel displayCoins,optionXP,optionLvl;
	 /*OverLay*/ CCSprite m_sprOverLay;
	 /*Top Bar*/CCMenuItem btnCoin,btnHome; CCSprite m_sprMenuTop; CCSprite m_sprLogo; CCMenuItemToggle m_btnSound; CCLabel lblAlert1,lblAlert2,lblAlert3; int lblCounter; boolean defaultMessages ;CCSprite showLevel;
	 /*Botton Bar*/CCColorLayer m_LayerBottomBar;
	 private CCColorLayer m_LayerBottomBar1;
	 //array to hold title icons on sliding menu
	 ArrayList<CCMenuItem> m_arrGameButton;
	 /**
	  * Twelve tiles, four per page; their order in m_arrGameButton decides each tile's page, slot
	  * and unlock threshold.
	  */
	 CCMenuItem game1,game2,game3,game4,game5,game6,game7,game8,game9,game10,game11,game12;
	 
	//Move Right and Left buttons
	 CCMenuItem btnMoveLeft,btnMoveRight;
	// Scroller
	/**<CCColorLayer, holder to scrolling option. */
	CCColorLayer viewScroll ;
	/**<float, Start X position of first item in scroller. */
	float 	scrollFirstPosX;
	 CCSprite image;

	/**
	 * Index of the visible tile page, 0 to 2; moveLeft and moveRight change it and manageSlide
	 * reads it to show or hide the arrows.
	 */
	int moveSlides;

	CCColorLayer viewFBNotLoggedIn,viewFBLoggedIn;
	CCLabel lblDisplayName/**<Contains the string for Name*/, lblDisplayLevel/**<Contains the string for level.*/;
	CCLabel lblDisplayNameNOT/**<Contains the string for Name*/, lblDisplayLevelNOT/**<Contains the string for level.*/;
	boolean bSound,bNotif,bPublic;
	CCColorLayer viewFacebook;
	CCMenuItemToggle switchSound,switchNotif,switchPublic;
	CCSprite moveCoin1;
	CCSprite moveCoin2;
	CCSprite moveCoin3;
	CCSprite moveCoin4;
	CCSprite moveCoin5;
	CCSprite moveCoin6;
	CCSprite moveCoin7;
	CCSprite moveCoin8;
	CCSprite moveCoin9;
	CCColorLayer viewSettings;
	int holdCounter;
	int row1Position,row2Position,row3Position,row4Position, row5Position;

	int winPosition, moveRow1Counter, moveRow1Amount,moveRow2Counter, moveRow2Amount,moveRow3Counter, moveRow3Amount,moveRow4Counter, moveRow4Amount,moveRow5Counter, moveRow5Amount, linesToSpin,betAmount,totalWinAmount ;
	int  coinsAdd;
	String cheatInfo,addWinStatus;	
	CGSize winSize;
	int chestWin;
	String endNudgeStatus,chestWinStatus;
	String cheatStatus;
	String nudgeStatus,autoSpinStatus,nudgeLastTime;
	int nudgeCounter,prizeShuffleCounter;
	String holdStatus;
	String showWinStatus; String winFlashStatus,advertStatus,loadAdStatus;
	int showWinItemsCounter,showWinItems, wonCounter, currentWinCoins;
	String spinSafe,holdPressed1, holdPressed2, holdPressed3, holdPressed4, holdPressed5;String won; 
	String holdStatus1,holdStatus2,holdStatus3,holdStatus4,holdStatus5;
	String finished1,finished2,finished3,finished4,finished5;String play;
	public MainMenuLayer (){
		setIsTouchEnabled(true);
		// Drops the director's cached data before this layer loads its own textures.
		CCDirector.sharedDirector().purgeCachedData();
		//creates UI
		creatUI(); 
		// viewWillAppear runs before init, so on a first launch it finds no stored coins and
		// leaves the labels alone; init then writes the 300-coin default.
		viewWillAppear(); 
		init();
		
	}
	
    

/**
 * Seeds first-launch defaults, fills the labels, resets the hint cycle and starts both timers.
 * sortLevelBar runs before the first-run check, so on a fresh install it reads exp as 0 and shows
 * level_1 with 50 XP to the next level.
 */
void init() {
	winSize = CCDirector.sharedDirector().winSize();
	moveSlides = 0;prizeShuffleCounter = 0;showWinItemsCounter = 1;sortLevelBar();
	//Hide settings panel
	viewSettings.setPosition(winSize.width*2.0f, winSize.height);

	//Initizize the Basic Setting
	if(SharedPref.getStringValue("id1", null) == null){						
		// No id1 value is treated as a first launch: the wallet starts at 300 coins, with 20
		// lines, bet option 1 and every switch on.
		SharedPref.putValue("bet", 200);
		SharedPref.putValue("won", 0);
		SharedPref.putValue("coins", 300);
		SharedPref.putValue("sound", true);
		SharedPref.putValue("optionLines", 20);	
		SharedPref.putValue("optionBet", 1);
		SharedPref.putValue("exp", 0);
		SharedPref.putValue("notif", true);
		SharedPref.putValue("public", true);
		SharedPref.putValue("username", "Guest");
		//Update display stat
		displayCoins.setString("300");
		// id1 is written only after all defaults, so this branch keeps running until it is set.
		SharedPref.putValue("id1", new Date().toString());
	}else{
		int  defCoins = SharedPref.getIntValue("coins", 0);
		this.displayCoins.setString(String.format("%d",defCoins));
		
	}
	
	SharedPref.getBooleanValue("notif", false);
	SharedPref.getBooleanValue("public", false);
	// Toggle index 0 shows sound_on and index 1 shows sound_off, matching the order the images are
	// passed in creatTopBar.
	if(SharedPref.getBooleanValue("sound", false) == true){
		m_btnSound.setSelectedIndex(0);
	}
	else{
		m_btnSound.setSelectedIndex(1);
	}
	
    int defExp = SharedPref.getIntValue("exp", 0);

    if (optionXP != null) {
        optionXP.setString(String.format("%d", defExp));
    } else {
        Log.e("MainMenuLayer", "optionXP is null, cannot set string.");
    }

    if (optionLvl != null) {
        optionLvl.setString(returnLevel(defExp));
    } else {
        Log.e("MainMenuLayer", "optionLvl is null, cannot set string.");
    }

    if (lblDisplayLevel != null) {
        lblDisplayLevel.setString(String.format("Level %s", returnLevel(defExp)));
    } else {
        Log.e("MainMenuLayer", "lblDisplayLevel is null, cannot set string.");
    }

    if (lblDisplayLevelNOT != null) {
        lblDisplayLevelNOT.setString(String.format("Level %s", returnLevel(defExp)));
    } else {
        Log.e("MainMenuLayer", "lblDisplayLevelNOT is null, cannot set string.");
    }
	
	// With the first-launch defaults these load as 20 and 1.
	linesToSpin = SharedPref.getIntValue("optionLines", 0);
	betAmount = SharedPref.getIntValue("optionBet", 0);
	
	row1Position = 20;
	row2Position = 20;
	row3Position = 20;
	row4Position = 20;
	row5Position = 20;
	lblAlert1.setString("Welcome!");
	lblAlert2.setString("Tap Spin to Play");
	lblAlert1.setOpacity(255);
	// Only lblAlert1 is visible at start; the three labels sit on the same spot, and changeLbl
	// shows one at a time through opacity.
	lblAlert2.setOpacity(0);
	lblAlert3.setOpacity(0);
	defaultMessages = true;
	// moveSlides was reset to 0 above, so this hides the left arrow on the first page.
	this.manageSlide();
	// Counter 0 makes the first changeLbl tick show the welcome label again before a tip appears.
	lblCounter = 0;
	schedule("changeLbl",2.0f);
	schedule("handleDropCoins", 0.1f);
   }

/**
 * creatBasicUI sets winSize, which creatSettingUI and creatScrollUI use for layout, so it has to
 * run first; draw order comes from the z values, not from this call order.
 */
void creatUI(){
	this.creatBasicUI();

	this.creatSettingUI();

	this.creatScrollUI();
}

void creatBasicUI(){

	
	winSize = CCDirector.sharedDirector().winSize();
	////Add Overlay
	m_sprOverLay = CCSprite.sprite("feature_overlay@2x.png");
    m_sprOverLay.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
	// z 0 puts the overlay behind every other node of this layer.
	this.addChild(m_sprOverLay, 0);
	btnMoveLeft = CCMenuItemImage.item("move_left@2x.png", "move_left@2x.png", this, "moveLeft");
	btnMoveRight = CCMenuItemImage.item("move_right@2x.png", "move_right@2x.png", this, "moveRight");
	//Positions are set as ratios of the screen size to fit different devices.
	btnMoveLeft.setPosition(winSize.width*0.05f, winSize.height*0.5f);
	btnMoveRight.setPosition(winSize.width*0.95f, winSize.height*0.5f);
	CCMenu menuMove = CCMenu.menu(btnMoveLeft,btnMoveRight);
	menuMove.setPosition(0, 0);
	// z 4 draws the arrows above the tile scroller, which sits at z 3.
	addChild(menuMove,4);
	this.creatMoveCoin();
	this.creatTopBar();
	this.creatBottomBar();
}


void creatMoveCoin(){
	// List order must match moveCoinBy, since handleDropCoins pairs them by index.
	m_arrMoveCoin =  new ArrayList<CCSprite>(9);
	moveCoin1 = CCSprite.sprite("move_coin@2x.png");
	moveCoin2 = CCSprite.sprite("move_coin@2x.png");
	moveCoin3 = CCSprite.sprite("move_coin@2x.png");
	moveCoin4 = CCSprite.sprite("move_coin@2x.png");
	moveCoin5 = CCSprite.sprite("move_coin@2x.png");
	moveCoin6 = CCSprite.sprite("move_coin@2x.png");
	moveCoin7 = CCSprite.sprite("move_coin@2x.png");
	moveCoin8 = CCSprite.sprite("move_coin@2x.png");
	moveCoin9 = CCSprite.sprite("move_coin@2x.png");
	
	moveCoin1.setScale(1.0f);
	moveCoin2.setScale(1.0f);moveCoin3.setScale(0.5f);moveCoin4.setScale(0.5f);
	moveCoin5.setScale(0.5f);moveCoin6.setScale(0.5f);moveCoin7.setScale(0.5f);
	moveCoin8.setScale(0.56f);moveCoin9.setScale(0.56f);
		
	// Start heights step down from 110% to 30% of the screen, so the coins are spread out rather
	// than falling together, and the first starts above the top edge.
	moveCoin1.setPosition(winSize.width*0.3f, winSize.height*1.1f);
	moveCoin2.setPosition(winSize.width*0.82f, winSize.height*1.0f);
	moveCoin3.setPosition(winSize.width*0.2f, winSize.height*0.9f);
	moveCoin4.setPosition(winSize.width*0.45f, winSize.height*0.8f);
	moveCoin5.setPosition(winSize.width*0.63f, winSize.height*0.7f);
	moveCoin6.setPosition(winSize.width*0.7f, winSize.height*0.6f);
	moveCoin7.setPosition(winSize.width*0.92f, winSize.height*0.5f);
	moveCoin8.setPosition(winSize.width*0.1f, winSize.height*0.4f);
	moveCoin9.setPosition(winSize.width*0.55f, winSize.height*0.3f);
	this.addChild(moveCoin1, 1);
	m_arrMoveCoin.add(moveCoin1);
	this.addChild(moveCoin2, 1);
	m_arrMoveCoin.add(moveCoin2);
	this.addChild(moveCoin3, 1);
	m_arrMoveCoin.add(moveCoin3);
	this.addChild(moveCoin4, 1);
	m_arrMoveCoin.add(moveCoin4);
	this.addChild(moveCoin5, 1);
	m_arrMoveCoin.add(moveCoin5);
	this.addChild(moveCoin6, 1);
	m_arrMoveCoin.add(moveCoin6);
	this.addChild(moveCoin7, 1);
	m_arrMoveCoin.add(moveCoin7);
	this.addChild(moveCoin8, 1);
	m_arrMoveCoin.add(moveCoin8);
	this.addChild(moveCoin9, 1);
	m_arrMoveCoin.add(moveCoin9);
	
	//To Move coin by Some Rate.
	for (int i = 0; i < moveCoinBy.length; i++) {
		// giveRandom(4) returns 1 to 4, so each coin falls 11, 21, 31 or 41 pixels per tick.
		moveCoinBy[i] = (giveRandom(4)*10)+1;
	}
}
void creatBottomBar(){

	// The bar spans the full width and the bottom 15% of the screen; its children are placed in
	// its own coordinates.
	m_LayerBottomBar = CCColorLayer.node(ccColor4B.ccc4(166,166,166,255), CCDirector.sharedDirector().winSize().width, CCDirector.sharedDirector().winSize().height*0.15f);
	m_LayerBottomBar.setPosition(0, 0);
	///calculating the center position of layer.
	float  y1 =  CGRect.height(m_LayerBottomBar.getBoundingBox())/2;
	CCMenuItem btnBuy = CCMenuItemImage.item("menu_botton_buycoins@2x.png", "menu_botton_buycoins@2x.png", this, "coinsView");
	btnBuy.setPosition(winSize.width*0.2f, y1);
	m_LayerBottomBar.addChild(btnBuy, 2);
    CCLabel lblInfo = CCLabel.makeLabel("Buy", "Helvetica", 15);
	// Two-word captions are stacked at 120% and 80% of the bar's centre height. On a 480-high
	// screen the bar is 72 high, so y1 = 36 and the two words sit at 43.2 and 28.8.
	lblInfo.setPosition(winSize.width*0.21f, y1*1.20f);
	m_LayerBottomBar.addChild(lblInfo, 3);
    
	lblInfo = CCLabel.makeLabel("Coins", "Helvetica", 15);
	lblInfo.setPosition(winSize.width*0.20f, y1*0.80f);
	m_LayerBottomBar.addChild(lblInfo, 3);
	
	 
	CCMenuItem  btnMoreGames = CCMenuItemImage.item("menu_botton_moregames@2x.png", "menu_botton_moregames@2x.png", this, "moreGamesView");
	btnMoreGames.setPosition(winSize.width*0.80f, y1);
	m_LayerBottomBar.addChild(btnMoreGames, 2);
	lblInfo = CCLabel.makeLabel("More", "Helvetica", 15);
	lblInfo.setPosition(winSize.width*0.85f, y1*1.20f);
	m_LayerBottomBar.addChild(lblInfo, 3);
	lblInfo = CCLabel.makeLabel("Games", "Helvetica", 15);
	lblInfo.setPosition(winSize.width*0.85f, y1*0.80f);
	m_LayerBottomBar.addChild(lblInfo, 3);
	
	CCMenuItem btnSetting  = CCMenuItemImage.item("menu_bottom_settings@2x.png", "menu_bottom_settings@2x.png", this, "showSettings");
	btnSetting.setPosition(winSize.width*0.888f, y1);
	m_LayerBottomBar.addChild(btnSetting, 2);
	
	//Craete Menu
	CCMenu cMenu = CCMenu.menu(btnBuy,btnMoreGames,btnSetting);
	// The menu sits at the origin so its items' positions are read in the bar's coordinate space.
	cMenu.setPosition(0, 0);
	m_LayerBottomBar.addChild(cMenu, 2);
	m_LayerBottomBar.setIsTouchEnabled(true);
	this.addChild(m_LayerBottomBar, 2);
}

void creatBottomBar1(){
	}

void creatFacebookLayer(){
}


void creatTopBar(){
	m_sprMenuTop = CCSprite.sprite("menu_top@2x.png");
	// A left-centre anchor at x 0 pins the bar to the left edge, with its middle at 97% of the
	// screen height.
	m_sprMenuTop.setAnchorPoint(0.0f, 0.5f);
	m_sprMenuTop.setPosition(0, winSize.height*0.97f);
	
	
	// Half the bar's height; every child of the bar uses it as its vertical centre.
	float y = CGRect.height(m_sprMenuTop.getBoundingBox())/2;
	 
	m_sprLogo= CCSprite.sprite("logo@2x.png");
	m_sprLogo.setPosition(winSize.width*0.5f, y);
	m_sprMenuTop.addChild(m_sprLogo,0);
	//Show alerts up in Top

    lblAlert1 = CCLabel.makeLabel("Some Example Test", "Helvetica", 15);
	// The three alert labels overlap exactly, and changeLbl decides which one is visible.
	lblAlert1.setPosition(winSize.width*0.5f, y);
	m_sprMenuTop.addChild(lblAlert1, 1);
	lblAlert2 = CCLabel.makeLabel("Some Example Test", "Helvetica", 15);
	lblAlert2.setPosition(winSize.width*0.5f, y);
	m_sprMenuTop.addChild(lblAlert2, 1);
	lblAlert3 = CCLabel.makeLabel("Some Example Test", "Helvetica", 15);
	lblAlert3.setPosition(winSize.width*0.5f, y);
	m_sprMenuTop.addChild(lblAlert3, 1);
	
	showLevel = CCSprite.sprite("level_0@2x.png");
	showLevel.setPosition(winSize.width*0.8f, y);
	m_sprMenuTop.addChild(showLevel, 1);
	
	optionLvl = CCLabel.makeLabel("33", "Helvetica", 15);
	optionLvl.setPosition(winSize.width*0.72f, y);
	m_sprMenuTop.addChild(optionLvl, 2);
	
	optionXP = CCLabel.makeLabel("0", "Helvetica", 15);
	optionXP.setPosition(winSize.width*0.85f, y);
	m_sprMenuTop.addChild(optionXP, 2);
	
	CCSprite coinDisplay= CCSprite.sprite("coin@2x.png");
	coinDisplay.setScaleX(Global.G_RY);
	coinDisplay.setPosition(winSize.width*0.11f, y);
	m_sprMenuTop.addChild(coinDisplay,2);
	btnCoin = CCMenuItemImage.item("coin_behind@2x.png", "coin_behind@2x.png", this, "coinsView");
	btnCoin.setAnchorPoint(0.0f, 0.5f);
	btnCoin.setScaleX(Global.G_RY);
	// Left-anchored at the coin icon's x, so the tappable strip extends right, under the coin
	// count.
	btnCoin.setPosition(coinDisplay.getPosition().x, y);
	displayCoins = CCLabel.makeLabel("0", "Helvetica", 15);
	displayCoins.setPosition(winSize.width*0.2f, y);
	m_sprMenuTop.addChild(displayCoins, 2);
	
	m_btnSound = CCMenuItemToggle.item(this, "sound",
			CCMenuItemImage.item("sound_on@2x.png", "sound_on@2x.png"),
			CCMenuItemImage.item("sound_off@2x.png", "sound_off@2x.png"));
	m_btnSound.setPosition(winSize.width*0.95f, y);
	m_btnSound.setScaleX(Global.G_RY);
	btnHome = CCMenuItemImage.item("home@2x.png", "home@2x.png");
	btnHome.setPosition(winSize.width*0.05f, y);	
	btnHome.setScaleX(Global.G_RY);
	
	CCMenu cMenuTop = CCMenu.menu(btnCoin,m_btnSound,btnHome);
	cMenuTop.setPosition(0, 0);
	m_sprMenuTop.addChild(cMenuTop, 1);
	
   this.addChild(m_sprMenuTop, 2);
}



void creatSettingUI(){
	// Transparent full-screen holder for the dialog. It is shown by moving it to (0, 0) and hidden
	// by moving it two screen widths to the right, not by changing visibility.
	viewSettings = CCColorLayer.node(ccColor4B.ccc4(0, 0,0,0), CCDirector.sharedDirector().winSize().width, CCDirector.sharedDirector().winSize().height);
	viewSettings.setPosition(0, 0);
	CCSprite bgLay = CCSprite.sprite("feature_overlay@2x.png");
    bgLay.setPosition(winSize.width / 2.0f, winSize.height / 2.0f);
	bgLay.setOpacity(200);
	viewSettings.addChild(bgLay,0);
	
	CCSprite alertBg= CCSprite.sprite("alertview@2x.png");
	alertBg.setPosition(winSize.width*0.5f, winSize.height*0.50f);
	viewSettings.addChild(alertBg,1);
	CGRect alertBox = alertBg.getBoundingBox();
	CCMenuItem   buttonClose = CCMenuItemImage.item("buttonClose@2x.png", "buttonClose@2x.png", this, "hideSettings");
	// Places the close button near the dialog's top-right corner: the dialog centre plus 49% of
	// its width and 48% of its height.
	buttonClose.setPosition(winSize.width*0.5f + CGRect.width(alertBox)*0.49f, winSize.height*0.50f  + CGRect.height(alertBox)*0.48f);
	CCMenu menuClose = CCMenu.menu(buttonClose);
	menuClose.setPosition(0, 0);
	viewSettings.addChild(menuClose,2);
	CCLabel lblSound = CCLabel.makeLabel("Sound", "Helvetica", 20);
	CCLabel lblNotif = CCLabel.makeLabel("Notifications", "Helvetica", 20);
	CCLabel lblPublic = CCLabel.makeLabel("Public profile", "Helvetica", 20);
	lblSound.setAnchorPoint(0.0f, 0.5f);
	lblNotif.setAnchorPoint(0.0f, 0.5f);
	lblPublic.setAnchorPoint(0.0f, 0.5f);
	// Positions are local to alertBg, so the rows sit at 77%, 50% and 23% of the dialog height.
	lblSound.setPosition(CGRect.width(alertBox)*0.2f, CGRect.height(alertBox)*0.77f);
	lblNotif.setPosition(CGRect.width(alertBox)*0.2f, CGRect.height(alertBox)*0.5f);
	lblPublic.setPosition(CGRect.width(alertBox)*0.2f, CGRect.height(alertBox)*0.23f);
	alertBg.addChild(lblSound,2);
	alertBg.addChild(lblNotif,2);
	alertBg.addChild(lblPublic,2);
	// Index 0 is switch_on and 1 is switch_off, as changePublic sets them.
	switchSound = creatSwitch(CGRect.width(alertBox)*0.8f, CGRect.height(alertBox)*0.77f);
	switchNotif = creatSwitch(CGRect.width(alertBox)*0.8f, CGRect.height(alertBox)*0.5f);
	switchPublic = creatSwitch(CGRect.width(alertBox)*0.8f, CGRect.height(alertBox)*0.23f);
	CCMenu menuSwitch = CCMenu.menu(switchSound,switchNotif,switchPublic);
	menuSwitch.setPosition(0, 0);
	alertBg.addChild(menuSwitch,2);
    
	// z 4 draws the dialog over the scroller and the bars.
	this.addChild(viewSettings,4);
	//Hide it on sliding for first time;
	viewSettings.setPosition(winSize.width*2.0f, winSize.height);
}

/**
 * Every switch built here calls changePublic, whichever row it sits in.
 */
CCMenuItemToggle creatSwitch(float x, float y){
	CCMenuItemToggle item = CCMenuItemToggle.item(this, "changePublic",
			CCMenuItemImage.item("switch_on@2x.png", "switch_on@2x.png"),
			CCMenuItemImage.item("switch_off@2x.png", "switch_off@2x.png"));
	item.setPosition(x, y);
	return item;
}

void creatScrollUI(){
	// Tile width is measured from a temporary game1 sprite and used as the spacing for all twelve
	// tiles.
	float width = CGRect.width(CCSprite.sprite("game1@2x.png").getBoundingBox());
	// First tile centre, chosen so four tiles are centred on screen: their centres land at centre
	// -1.5, -0.5, +0.5 and +1.5 tile widths.
	scrollFirstPosX = (winSize.width/2) - (width * 1.5f);
	// Three screen widths wide, one screen per page of four tiles.
	viewScroll = CCColorLayer.node(ccColor4B.ccc4(255, 255,255,0), winSize.width*3.0f, winSize.height);
    game1 = CCMenuItemImage.item("game1@2x.png", "game1@2x.png", this, "GameClassic20");
	game2 = CCMenuItemImage.item("game2@2x.png", "game2@2x.png", this, "GameHorse20");
	game3 = CCMenuItemImage.item("game3_locked@2x.png", "game3_locked@2x.png", this, "GameMega20");
	game4 = CCMenuItemImage.item("game4_locked@2x.png", "game4_locked@2x.png", this, "GameClassic30");
	game5 = CCMenuItemImage.item("game5_locked@2x.png", "game5_locked@2x.png", this, "GameHorse30");
	game6 = CCMenuItemImage.item("game6_locked@2x.png", "game6_locked@2x.png", this, "GameGem30");
	game7 = CCMenuItemImage.item("game7_locked@2x.png", "game7_locked@2x.png", this, "GameMega30");
	game8 = CCMenuItemImage.item("game8_locked@2x.png", "game8_locked@2x.png", this, "GameBingo30");
	game9 = CCMenuItemImage.item("game9_locked@2x.png", "game9_locked@2x.png", this, "GameZoo30");
	game10 = CCMenuItemImage.item("game10_locked@2x.png", "game10_locked@2x.png", this, "GameKings30");
	game11 = CCMenuItemImage.item("game11_locked@2x.png", "game11_locked@2x.png", this, "GameSports30");
	game12 = CCMenuItemImage.item("game12_locked@2x.png", "game12_locked@2x.png", this, "GameSnacks30");
	
	m_arrGameButton = new ArrayList<CCMenuItem>();
	m_arrGameButton.add(game1);
	m_arrGameButton.add(game2);
	m_arrGameButton.add(game3);
	m_arrGameButton.add(game4);
	m_arrGameButton.add(game5);
	m_arrGameButton.add(game6);
	m_arrGameButton.add(game7);
	m_arrGameButton.add(game8);
	m_arrGameButton.add(game9);
	m_arrGameButton.add(game10);
	m_arrGameButton.add(game11);
	m_arrGameButton.add(game12);

	//four buttons per page, one page per screen width
	for(int i = 0; i < m_arrGameButton.size();i++)
	{
		// i/4 is integer division, giving the page, and i%4 gives the slot. With a 960-wide screen
		// and 200-wide tiles, scrollFirstPosX is 180, so tile 5 (page 1, slot 1) goes to 960 + 200
		// + 180 = 1340.
		m_arrGameButton.get(i).setPosition(winSize.width * (i/4)+(i%4) *width + scrollFirstPosX, winSize.height * 0.5f);
	}

	CCMenu menu = CCMenu.menu(game1,game2,game3,game4,game5,game6,game7,game8,game9,game10,game11,game12);
		menu.setPosition(0, 0);	   		
		// Paging moves viewScroll, and the menu moves with it as its child.
		viewScroll.addChild(menu);
		viewScroll.setPosition(0, 0);
		addChild(viewScroll,3);
	}

void registerFacebook(){
	
}



/**
 * Resets the shuffle counter and swaps this layer for the bonus screen.
 */
public void DailyBonus(Notification notif) {
	prizeShuffleCounter=0;
	pushLoadPrize();	
	}


/**
 * Refreshes the top-bar numbers from SharedPref; the float parameter suits a scheduler callback
 * and is not read.
 */
public void updateCoins(float dt)
{
	int  defCoins = SharedPref.getIntValue("coins", 0);
	this.displayCoins.setString(String.format("%d", defCoins));
	int defExp  = SharedPref.getIntValue("exp", 0);
	
	this.optionXP.setString(String.format("%d",defExp));
	this.optionLvl.setString(returnLevel(defExp));
	// The Facebook panel that holds these four labels is not created.
	if (this.lblDisplayName != null) {
		this.lblDisplayName.setString(SharedPref.getStringValue("username", ""));
		this.lblDisplayLevel.setString(String.format("Level %s",returnLevel(defExp)));
		this.lblDisplayNameNOT.setString(SharedPref.getStringValue("username", ""));
		this.lblDisplayLevelNOT.setString(String.format("Level %s",returnLevel(defExp)));
	}
	// Also re-derives tile unlocks, so a level gained since the last refresh enables new tiles.
	viewWillAppear();
}

/**
 * Refreshes the coin, XP and level labels and re-derives which tiles are enabled from the stored
 * exp. The labels update only when the stored coin count is non-zero, so a balance of exactly 0
 * leaves the old text. This needs m_arrGameButton, so it must run after creatScrollUI.
 */
void viewWillAppear(){
	prizeShuffleCounter=0;
	int  defCoins = SharedPref.getIntValue("coins", 0);
	if(defCoins != 0){
		if (displayCoins != null) {
			displayCoins.setString(String.format("%d", defCoins));
		} else {
			Log.e("MainMenuLayer", "displayCoins is null, cannot set string.");
		}
		
		int defExp  = SharedPref.getIntValue("exp", 0);
		if (optionXP != null) {
			optionXP.setString(String.format("%d", defExp));
		} else {
			Log.e("MainMenuLayer", "optionXP is null, cannot set string.");
		}

		if (optionLvl != null) {
			optionLvl.setString(returnLevel(defExp));
		} else {
			Log.e("MainMenuLayer", "optionLvl is null, cannot set string.");
		}

		if (lblDisplayLevel != null) {
			lblDisplayLevel.setString(String.format("Level %s", returnLevel(defExp)));
		} else {
			Log.e("MainMenuLayer", "lblDisplayLevel is null, cannot set string.");
		}

		if (lblDisplayLevelNOT != null) {
			lblDisplayLevelNOT.setString(String.format("Level %s", returnLevel(defExp)));
		} else {
			Log.e("MainMenuLayer", "lblDisplayLevelNOT is null, cannot set string.");
		}
	}
	SharedPref.getStringValue("FBid", null);
	SharedPref.getStringValue("a", "").contentEquals("called");
	String adRelease;
	// returnLevel builds a plain integer string with %d, so it parses directly.
	int level = Integer.valueOf(returnLevel(SharedPref.getIntValue("exp", 0)));

	//unlock the game buttons according to the current level of user.
	for(int i = 0; i < m_arrGameButton.size();i++) {

		boolean isUnlocked = false;
		// CCMenuItemImage is a subclass of CCMenuItemSprite, so the cast holds for the tiles built
		// in creatScrollUI; setNormalImage below needs that type.
		CCMenuItemSprite item = (CCMenuItemSprite) m_arrGameButton.get(i);
		//setting items initially disabled
		item.setIsEnabled(false);

		// Thresholds sit one below the levels isLevelUnlocked announces; for example, level 3
		// enables index 2 and level 15 enables index 7. Indexes 0 and 1 are always open.
		switch (i) {
			case 0:
			case 1:
				isUnlocked = true;
				break;
			case 2:
				if (level > 2) {
					isUnlocked = true;
				}
				break;
			case 3:
				if (level > 4) {
					isUnlocked = true;
				}
				break;
			case 4:
				if (level > 6) {
					isUnlocked = true;
				}
				break;
			case 5:
				if (level > 8) {
					isUnlocked = true;
				}
				break;
			case 6:
				if (level > 10) {
					isUnlocked = true;
				}
				break;
			case 7:
				if (level > 14) {
					isUnlocked = true;
				}
				break;
			case 8:
				if (level > 19) {
					isUnlocked = true;
				}
				break;
			case 9:
				if (level > 23) {
					isUnlocked = true;
				}
				break;
			case 10:
				if (level > 27) {
					isUnlocked = true;
				}
				break;
			case 11:
				if (level > 31) {
					isUnlocked = true;
				}
				break;
			default:
		}

		String imageName = "" ;
		if(isUnlocked)
		{
			// Index i maps to the file game(i+1), matching creatScrollUI; Locale.US keeps the
			// digits ASCII.
			imageName = String.format(Locale.US, "game%d@2x.png", i+1);
			item.setIsEnabled(true);
		}
		else
		{
			imageName = String.format(Locale.US, "game%d_locked@2x.png", i+1);
		}
		CCSprite defaultSprite = CCSprite.sprite(imageName);

		// Using the same sprite for normal and selected gives the tile no pressed look.
		item.setNormalImage(defaultSprite);
		item.setSelectedImage(defaultSprite);
		// These promo keys are set to DONE on each pass of the loop; the stored adrelease suffix
		// picks one more key to mark.
		SharedPref.putValue("alertpromo", "DONE");
		SharedPref.putValue("alertpromo0", "DONE");
		adRelease = SharedPref.getStringValue("adrelease", "");
		if (!SharedPref.getStringValue(String.format("alertpromo%s",adRelease), "").contentEquals("DONE")) {
			SharedPref.putValue(String.format("alertpromo%s",adRelease), "DONE");
			
		}
	}
}



////Button Click Events 
// hide the facebook view like button pressed
 public void hideFacebook(Object sender){
	viewFacebook.setPosition(winSize.width*2.0f, winSize.height);
	Log.i("closebutton", "Clicked");
 }
 public void registerWithFacebook(Object sender){
	 registerFacebook();
	 Log.i("facebookbutton", "Clicked");
}
 public void friendsView(Object sender){
 }
 public void showLeaderboard(Object sender){
 }
 public void showProfile(Object sender){
 }
public void moreGamesView(Object sender){
}
public void downloadCancel(Object sender){
}
public void downloadNow(Object sender){
}

/**
 * pushScene keeps this scene on the director's stack, so the lobby can be returned to with its
 * state as it was.
 */
public void coinsView(Object viewid) {
	CCScene scene = CCScene.node();
	CoinsView layer = new CoinsView(this,0);
	scene.addChild(layer);
	CCDirector.sharedDirector().pushScene(scene);
}
/**
 * Adding a screen width shifts the strip right, showing the previous page. manageSlide hides the
 * arrow at each end, which keeps moveSlides within 0 to 2.
 */
public void moveLeft(Object sender){
	--moveSlides;
	viewScroll.setPosition(CGPoint.ccpAdd(viewScroll.getPosition(), CGPoint.ccp(winSize.width, 0.0f)));
	this.manageSlide();
}
/**
 * After n moves right the strip sits at x = -n * width; page 2 on a 960-wide screen is at -1920.
 */
public void moveRight(Object sender){
	++moveSlides;
	viewScroll.setPosition(CGPoint.ccpSub(viewScroll.getPosition(), CGPoint.ccp(winSize.width, 0.0f)));
	this.manageSlide();
}

/**
 * Returns the two digits after the point of the level score, the progress to the next level in
 * hundredths. For exp 24 the score is 1.60 and the result is "60"; Locale.US makes '.' the
 * separator the split looks for.
 */
public String returnExp(int defExp){
	float score = ((float) Math.sqrt((defExp * 100) + 625) + 25.0f) / 50.0f;
	
	String scoreText =String.format(Locale.US, "%.2f", score);
	String parts[] = scoreText.split("\\."); 
	
	
	return parts[1];
}

/**
 * Sets the progress-bar texture of showLevel and the next-level text of lblAlert3 from the stored
 * exp, so it needs both nodes from creatTopBar.
 */
void sortLevelBar(){
	//LEvel Bar
	int exp = SharedPref.getIntValue("exp", 0);
	//level = (25 + sqrt((experience * 100) + 625)) / 50
	float score = ((25 + (float)Math.sqrt((exp * 100) + 625)) / 50.0f);
	// Example: exp 24 gives sqrt(3025) = 55 and (25 + 55) / 50 = 1.60, so fraction = 60 and the bar
	// image is level_7. If no '.' is found, fraction stays 0.
	String scoreText =String.format(Locale.US, "%.2f", score);
	int fraction =0;
	for (int i = 0; i < scoreText.length(); i++) {
		char c = scoreText.charAt(i);
		if(c == '.'){
			// Everything after the '.' is taken, which is two digits because of %.2f.
			fraction = Integer.valueOf(scoreText.substring(i + 1));
			break;
		}
		
		}
	
	String imageName = "" ;
	//pick the progress bar image from the fractional part of the level.
	if(fraction < 10){imageName = "level_1@2x.png";}
	else if(fraction < 20){imageName = "level_2@2x.png";}
	else if(fraction < 30){imageName = "level_3@2x.png";}
	else if(fraction < 40){imageName = "level_4@2x.png";}
	else if(fraction < 50){imageName = "level_5@2x.png";}
	else if(fraction < 60){imageName = "level_6@2x.png";}
	else if(fraction < 70){imageName = "level_7@2x.png";}
	else if(fraction < 80){imageName = "level_8@2x.png";}
	else if(fraction < 90){imageName = "level_9@2x.png";}
	else{imageName = "level_full@2x.png";}
	// The sprite is built only to borrow its texture for showLevel.
	image = CCSprite.sprite(imageName);
	showLevel.setTexture(image.getTexture());
	// Uses the score after rounding to two places, so 1.996 reads as 2.00 and gives nextLevel 3.
	int nextLevel = (int)Math.floor(Float.valueOf(String.format(Locale.US, "%.2f", score))) + 1;
	int allotxp = nextLevel * 25;
	// This works out to 25 * nextLevel * (nextLevel - 1) - exp, the XP where level nextLevel starts
	// minus current XP. For exp 24, nextLevel = 2 and 50 - 24 = 26.
	int xpToLevel = (nextLevel * allotxp) - allotxp - exp;
	lblAlert3.setString(String.format("%d XP for Next Level", xpToLevel));
	
}
/**
 * Level L starts at exp 25 * L * (L - 1). For example, exp 0 gives (25 + 25) / 50 = 1, exp 50
 * gives (75 + 25) / 50 = 2, and exp 150 gives level 3.
 */
public String returnLevel(int defExp){
	//(25 + sqrt((experience  * 100) + 625))/50;
	return String.format("%d",(int) Math.floor(((float) Math.sqrt((defExp * 100) + 625) + 25.0f) / 50.0f));
}
/**
 * Returns 1 to i by taking a value from 0 to 9999 modulo i and adding one. i must be positive, or
 * the modulo throws ArithmeticException.
 */
int giveRandom(int i){
	return ((int)(Math.random() * 10000) % i)+1;
}
/**
 * giveRandom(3) picks one of three coin textures; the final else covers the value 3.
 */
String randomCoinImg(){
	String s = "move_coin@2x.png";
	int i = giveRandom(3);
	if(i == 1)
	{
		s = "move_coin_left@2x.png";
	}
	else if (i == 2){
		s = "move_coin_right@2x.png";
	}
	else {
		s = "move_coin@2x.png";
	}
	return s;
}
/**
 * 0 and 2 are the two ends of the three-page strip; any other value shows both arrows.
 */
public void manageSlide(){
	if(moveSlides == 0){
		//first page: hide left arrow
		this.btnMoveLeft.setIsEnabled(false);
		this.btnMoveLeft.setVisible(false);
		this.btnMoveRight.setIsEnabled(true);
		this.btnMoveRight.setVisible(true);
	}else if (moveSlides == 2){
		//last page: hide right arrow
		this.btnMoveLeft.setIsEnabled(true);
		this.btnMoveLeft.setVisible(true);
		this.btnMoveRight.setIsEnabled(false);
		this.btnMoveRight.setVisible(false);
		
	}else{
		this.btnMoveLeft.setIsEnabled(true);
		this.btnMoveLeft.setVisible(true);
		this.btnMoveRight.setIsEnabled(true);
		this.btnMoveRight.setVisible(true);
	}
}

/**
 * Cycles lblCounter from 0 to 1 to 2 and back on each 2-second tick. It shows the welcome label,
 * then a random tip, then the XP-to-next-level text set by sortLevelBar.
 */
public void changeLbl(float dt){
	//0 = Welcome Logo
	if (lblCounter == 0) {
		lblCounter = 1;
		lblAlert1.setOpacity(255);
		lblAlert2.setOpacity(0);
		lblAlert3.setOpacity(0);
	}else if(lblCounter == 1) {
		ArrayList<String> arr = new ArrayList<String>(5);
		arr.add("Tap Spin to Play");
		arr.add("3 'Bonus' for Bonus Game");
		arr.add("Wild plays anything!");
		arr.add("Bet More, Win More!");
		arr.add("Play more Lines and win more!");
		// Math.random() * 100 gives 0 to 99, and modulo 5 picks a tip index from 0 to 4.
		int r = ((int)(Math.random() * 100) % arr.size());
		// When defaultMessages is false, lblAlert2 keeps its previous text.
		if (defaultMessages) {
			lblAlert2.setString(arr.get(r));
		}
		lblAlert1.setOpacity(0);
		lblAlert2.setOpacity(255);
		lblAlert3.setOpacity(0);
		
		lblCounter = 2;
	}
	else if (lblCounter == 2) {
		lblCounter = 0;
		lblAlert1.setOpacity(0);
		lblAlert2.setOpacity(0);
		lblAlert3.setOpacity(255);
	}
}


/*
 * scheduled: moves the falling coins down and respawns them above the screen
 */
public void  handleDropCoins(float dt){
	// A coin respawns once its y drops below -1% of the screen height.
	int bottomBoundary = (int)(-winSize.height*0.01f);
	// The bound is moveCoinBy's length of nine, so m_arrMoveCoin must hold at least nine sprites.
	for (int i = 0; i < moveCoinBy.length; i++) {
		CCSprite sp = m_arrMoveCoin.get(i);
		if (sp.getPosition().y < bottomBoundary) {
			moveCoinBy[i] = (giveRandom(4)*10)+1;
			// Respawned coins get a random opacity from 1 to 255.
			int opacity = giveRandom(255);
			sp.setOpacity(opacity);
			// Respawn height is 5 to 75 pixels above the top edge, in steps of 5.
			int randomCoinSet = giveRandom(15)*5;
			sp.setPosition(sp.getPosition().x, winSize.height+randomCoinSet);
			CCSprite moveCoin = CCSprite.sprite(randomCoinImg());
			sp.cleanup();
			sp.setTexture(moveCoin.getTexture());
			
		}
		   // Runs every tick, respawned or not. A coin with speed 21 at 0.1 s per tick falls 210
		   // pixels a second.
		   sp.setPosition(sp.getPosition().x, sp.getPosition().y - moveCoinBy[i]);
		
	}
}


//Settings View //
public void hideSettings(Object sender){
	Log.i("closebutton", "clicked");
	viewSettings.setPosition(winSize.width*2.0f, winSize.height);
}

/**
 * Loads each switch from its stored flag before sliding the panel in, so the dialog matches the
 * stored values each time it opens.
 */
public void showSettings(Object sender){
	switchNotif.setSelectedIndex(SharedPref.getBooleanValue("notif", false) ? 0 : 1);
	switchPublic.setSelectedIndex(SharedPref.getBooleanValue("public", false) ? 0 : 1);
	switchSound.setSelectedIndex(SharedPref.getBooleanValue("sound", false) ? 0 : 1);
	viewSettings.setPosition(0, 0);
}

/**
 * Does not look at which switch was tapped: each call inverts all three stored flags (public,
 * notif and sound) and sets both sound toggles to match.
 */
public void changePublic(Object sender){
	if (SharedPref.getBooleanValue("public", false)) {
		SharedPref.putValue("public", false);
		switchPublic.setSelectedIndex(1);
	}else{
		SharedPref.putValue("public", true);
		switchPublic.setSelectedIndex(0);
	}
	if (SharedPref.getBooleanValue("notif", false)) {
		SharedPref.putValue("notif", false);
		switchNotif.setSelectedIndex(1);
	}else{
		SharedPref.putValue("notif", true);
		switchNotif.setSelectedIndex(0);
	}
	if (SharedPref.getBooleanValue("sound", false)) {
		SharedPref.putValue("sound", false);
		switchSound.setSelectedIndex(1);
		m_btnSound.setSelectedIndex(1);
	}else{
		SharedPref.putValue("sound", true);
		switchSound.setSelectedIndex(0);
		m_btnSound.setSelectedIndex(0);
	}
}

/**
 * Sets the toggle index from the new stored value, so the icon follows the preference.
 */
public void sound(Object sender){
	if (SharedPref.getBooleanValue("sound", false)) {
		SharedPref.putValue("sound", false);
		m_btnSound.setSelectedIndex(1);
	}else{
		SharedPref.putValue("sound", true);
		m_btnSound.setSelectedIndex(0);
	}
	
}



/**
 * Each Game handler passes a game id and a line count, as text, to gameengine; creatScrollUI
 * decides which tile calls which handler.
 */
public void GameMega20(Object sender){
	gameengine("mega","20");
}

public void GameMega30(Object sender){
	gameengine("mega","30");
}

public void GameClassic20(Object sender){
	gameengine("slot","20");
}

public void GameClassic30(Object sender){
	gameengine("slot","30");
}

public void GameGem30(Object sender){
	gameengine("gems","30");
}

public void GameHorse20(Object sender){
	gameengine("horse","20");
}

public void GameHorse30(Object sender){
	gameengine("horse","30");
}

public void GameBingo30(Object sender){
	gameengine("bingo","30");
}
public void GameSports30(Object sender){
	gameengine("sports","30");
}
public void GameSnacks30(Object sender){
	gameengine("snacks","30");
}
public void GameKings30(Object sender){
	gameengine("kings","30");
}
public void GameZoo30(Object sender){
	gameengine("zoo","30");
}
/**
 * Stores the choice for the game screen. ("slot", "20") writes game_name "slot (20)", game_lines
 * 20 and game_id "slot"; line must be numeric, or Integer.valueOf throws NumberFormatException.
 */
public void gameengine(String game, String line){
	//go to Game

	SharedPref.putValue("game_name", String.format("%s (%s)", game, line));
	SharedPref.putValue("game_lines", Integer.valueOf(line));
	SharedPref.putValue("game_id", game);

	// The coin timer is stopped before this layer is replaced.
	unschedule("handleDropCoins");
	Macros.REPLACE_LAYER(this, new GameLayer());
	GoogleSocial.showAd();
}


void pushLoadPrize() {
	Macros.REPLACE_LAYER(this, new BonusView());
}


/**
 * Static lookup that returns an unlock message at levels 3, 5, 7, 9, 11, 15, 20, 24, 28 and 32 and
 * "NO" at every other level. These are the levels at which viewWillAppear enables tiles 3 to 12;
 * only level 3 reports 20 lines.
 */
public static String isLevelUnlocked(int level){
	String info = "NO";
	if (level == 3) {
		info = "Unlocked New Level! (20 Lines)";
		}else if (level == 5) {
			info = "Unlocked New Level! (30 Lines)";
		}else if (level == 7) {
			info = "Unlocked New Level! (30 Lines)";
		}else if (level == 9) {
			info = "Unlocked New Level! (30 Lines)";
		}else if (level == 11) {
			info = "Unlocked New Level! (30 Lines)";
		}else if (level == 15) {
			info = "Unlocked New Level! (30 Lines)";
		}else if (level == 20) {
			info = "Unlocked New Level! (30 Lines)";
		}else if (level == 24) {
			info = "Unlocked New Level! (30 Lines)";
		}else if (level == 28) {
			info = "Unlocked New Level! (30 Lines)";
		}else if (level == 32) {
			info = "Unlocked New Level! (30 Lines)";
		}
	return info;
}
}
