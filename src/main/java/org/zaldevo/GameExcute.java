/*
 * Plays one level of a drop-and-explode game on a Box2D world. The constructor loads sprite frames
 * and shape files, creates the world, and calls initGame; initGame adds the walls and calls
 * loadLevel, which places the level through setSpriteInfo and addNormalSprite and then schedules
 * updateWindow every frame and testEnd every second. Touch-began wakes the figures, touch-moved
 * steers the preview sprite, and touch-ended creates the object for the current shot and advances
 * _shootedNum. updateWindow steps the physics, copies each body's pose to its sprite, and reacts
 * to tags set on bodies, such as explosions, wood breaks and joint removal. Bodies are found by
 * scanning the world for the SpriteInfo tag stored as user data, and releaseGame empties the world
 * so initGame can run again.
 */
package org.zaldevo;

import android.app.Activity;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.daldero.R;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * The game's cocos2d layer. It owns the Box2D world and builds one level from
 * Global.g_nTodoGameLevel on top of it, recording the sprites it adds in m_spriteArray. Each touch
 * release drops one object, chosen by the current level and by how many shots are already used.
 * It builds the jointed figures (body, legs, arms and head) in blue, red and yellow, joins tagged
 * bodies into carts, advances the figures' animations and drifts clouds across the screen;
 * getX/getY convert 640x480 screen coordinates to layer coordinates. Fields have package access,
 * so other classes in org.zaldevo can read and change them directly.
 */
public class GameExcute extends CCLayer{

	// 定义成全局变量
	private static GameExcute _sharedGameLayer = null;

	/**
	 * Activity taken from the director in the constructor; it is passed to StartScene and
	 * VictoryScene when this layer leaves the game.
	 */
	Activity parent;

	boolean _bGameDone , _bGameOver;
	/**
	 * Only levels 5, 12 and 18 assign this flag, and only to true. loadLevel never clears it, so a
	 * value left from earlier use of this layer carries into the other levels.
	 * A sickle is spawned on touch-down only while this is true; ccTouchesBegan clears it right
	 * after spawning one.
	 */
	boolean _bIsCollided;
	/**
	 * Window size read once in the constructor. getX, getY and every layout position derive from
	 * it, so it has to be set before createButtons and initGame run.
	 */
	CGSize m_winSize;
	/**
	 * Preview of the next object, drawn near the top of the screen. loadLevel creates it,
	 * ccTouchesEnded swaps its frame to show what the next release will drop, and updateWindow
	 * hides it once no shots remain.
	 */
	CCSprite _spriteBullet;
	/**
	 * The explosion and wood-break sprites are single reusable animation sprites. They rest at
	 * (0,0) while idle, and explosionTimer or woodDestroyAnimation moves them to the event point
	 * and steps their frames.
	 */
	CCSprite _spriteLevel1Back, _spriteExplodeDisplay, _spriteWoodDestroy;
	/**
	 * _displayIndex and _displayWoodBreakIndex count frames for explosionTimer and
	 * woodDestroyAnimation. Each returns to 0 when its animation unschedules itself, so the next
	 * event starts from frame 1.
	 */
	int _displayIndex , _displayBackIndex , _displayWoodBreakIndex;
	/**
	 * Installed as the world's contact listener in the constructor, so it sees every collision the
	 * world reports during world.step in updateWindow.
	 */
	MyListener m_pContactListener;
	/**
	 * Rewritten at the end of every updateWindow call from Global.g_score for the current level,
	 * so score changes made elsewhere show up within one frame.
	 */
	CCLabel lblScore;
	CCLabel lblLevel;

	/**
	 * Shows the "break all head" hint only while _displayInterval is in its display window, and is
	 * blanked when the level completes.
	 */
	CCLabel incompleteLabel;
	/**
	 * complete and _completeMenu are created only by levelCompleteThread and removed by
	 * releaseGame, so both stay null until the first completion.
	 */
	CCSprite complete;
	/**
	 * Holds the stop, retry, music and sound items built in createButtons; releaseGame does not
	 * remove it, so it survives a retry.
	 */
	CCMenu MainMenu;
	CCMenu _completeMenu;
	/**
	 * Counts cloudMoving calls from 0 to 9 and then wraps; a cloud spawns only on counts 0, 1 and
	 * 2.
	 */
	int _cloudIndex;
	/**
	 * Set by every case of loadLevel; it stays 0 until a level is loaded.
	 * Shots allowed; a touch fires only while _bulletNum > _shootedNum.
	 */
	int _bulletNum;
	/**
	 * Objects already used in this level. initGame resets it to 0, ccTouchesEnded adds one for
	 * each release outside the sickle phases, and updateWindow adds one when it handles a COLLIDE
	 * body.
	 */
	int _shootedNum;
	/**
	 * Not assigned in this class. addNormalSprite divides these by PTM_RATIO and uses the result
	 * as the initial linear velocity of every body it creates.
	 */
	int m_nMomentX;
	int m_nMomentY;
	/**
	 * Static body at the world origin, made in the constructor with no user data, so each tag scan
	 * skips it.
	 */
	Body holdMouse;
	/**
	 * Set to null by initGame and releaseGame.
	 */
	MouseJoint _mouseJoint;
	/**
	 * Last touch-move location in GL coordinates, with the origin at the bottom left.
	 */
	CGPoint _mouseMove;
	Vector2 _mouseWorld;

	/**
	 * _bulletPoint is set to bottom centre by initGame. _explodePoint and _woodDestroyPoint record
	 * where the last explosion or wood break happened, and the two animation timers read them
	 * every frame.
	 */
	CGPoint _bulletPoint;
	CGPoint _explodePoint;
	CGPoint _woodDestroyPoint;

	/**
	 * Counts updateWindow calls and wraps to 0 after 1000. The incomplete hint is shown while the
	 * count is above 700 and below 950.
	 */
	int _displayInterval;

	/**
	 * Horizontal velocities, plus or minus 5 metres per second, for the moving springs of level 7.
	 * loadLevel starts them at 5, and updateWindow flips the sign when a spring passes its bound.
	 */
	int _springDirect1 , _springDirect2 ,_springDirect3 , _springDirect4 ;
	/**
	 * _fireBullet is true from a touch-down that still has a shot until touch-up, and
	 * ccTouchesMoved moves the preview only while it holds. _levelComplete keeps updateWindow and
	 * testEnd from scheduling levelCompleteThread more than once.
	 */
	boolean _fireBullet ,_levelComplete;

	/**
	 * world, m_winSize, lblLevel and lblScore are all used by loadLevel without null checks, so
	 * each must be set before it is called.
	 * Every body searched and every joint created by the joint methods lives in this world.
	 */
	World world;

	/**
	 * Background of the current level at z 0. Each loadLevel call creates a new one and records it
	 * in m_spriteArray so releaseGame can remove it.
	 */
	CCSprite BGSprite;
	/**
	 * Each toggle shows index 0 for on and 1 for off. The click handlers read this index to decide
	 * what to switch.
	 */
	CCMenuItemToggle _musicToggle, _soundToggle;

	/**
	 * Starts null, and loadLevel adds to it without a check, so it must be assigned before
	 * loadLevel runs; the background and bullet sprites loadLevel adds as children are both
	 * recorded here. Vector locks each call, but not a whole iteration.
	 */
	Vector<CCSprite> m_spriteArray = null;

	/**
	 * Builds the permanent parts of the layer: menus, labels, the physics world, and the frame and
	 * shape caches. It then calls initGame to build the current level.
	 */
	public GameExcute() {
		// Every new instance replaces the shared reference, so sharedGameLayer returns the most
		// recently built layer.
		_sharedGameLayer = this;
		parent = CCDirector.sharedDirector().getActivity();

		// Touch input must be enabled for the three ccTouches handlers to receive events.
		this.setIsTouchEnabled(true);

		// Read before createButtons, because the button positions are fractions of this size.
		m_winSize = CCDirector.sharedDirector().winSize();
		
		createButtons();

		// The labels are built at a fixed font size and then scaled by half the global scale
		// factors, the same as the buttons, so the HUD grows with the screen. Level sits at one
		// tenth of the width, score at 6/20.
		lblLevel = CCLabel.makeLabel("0", CGSize.make(480, 50), CCLabel.TextAlignment.CENTER, "Marker Felt", 25);
		lblLevel.setColor(ccColor3B.ccc3(255, 255, 255));
		lblLevel.setScaleX(Global.scaled_width / 2);
		lblLevel.setScaleY(Global.scaled_height / 2);
		lblLevel.setPosition(Global.g_screenWidth / 10, Global.g_screenHeight / 17);
		this.addChild(lblLevel, 10);

		lblScore = CCLabel.makeLabel("00000", CGSize.make(480, 50), CCLabel.TextAlignment.CENTER, "Marker Felt", 25);
		lblScore.setColor(ccColor3B.ccc3(255, 255, 255));
		lblScore.setScaleX(Global.scaled_width / 2);
		lblScore.setScaleY(Global.scaled_height / 2);
		lblScore.setPosition(Global.g_screenWidth * 6 / 20, Global.g_screenHeight / 17);
		this.addChild(lblScore, 10);

		// Starts empty. updateWindow fills it with the hint text, and levelCompleteThread clears
		// it.
		incompleteLabel = CCLabel.makeLabel("", CGSize.make(1000, 50), CCLabel.TextAlignment.CENTER, "Georgia-BoldItalic", 30);
		incompleteLabel.setColor(ccColor3B.ccc3(255, 0, 255));
		incompleteLabel.setScaleX(Global.scaled_width / 2);
		incompleteLabel.setScaleY(Global.scaled_height / 2);
		incompleteLabel.setPosition(m_winSize.width / 2, m_winSize.height / 2);
		this.addChild(incompleteLabel, 10);		

		Vector2 gravity = new Vector2();
		// Gravity is weaker when the screen is narrower than 512 pixels: -15 instead of -20.
		if (Global.g_screenWidth < 512)
			gravity.set(0, -15);
		else
			gravity.set(0, -20);
		// Sleeping lets bodies at rest drop out of the solver. addNormalSprite calls
		// setAwake(true) on shapes it builds itself, so those start active.
		boolean doSleep = true;
		this.world = new World(gravity, doSleep);
		this.m_pContactListener = new MyListener();
		this.world.setContactListener(m_pContactListener);
		// Continuous physics is switched off for the world as a whole. loadLevel still marks each
		// tagged body as a bullet.
		this.world.setContinuousPhysics(false);

		// One static body with default settings, positioned at the origin.
		BodyDef groundBodyDef = new BodyDef();
		groundBodyDef.position.set(0, 0);
		this.holdMouse = world.createBody(groundBodyDef);

		// Must exist before initGame, because initGame and loadLevel add sprites to it without
		// checking.
		m_spriteArray = new Vector<CCSprite>();

		// The frame files must be in the cache before any setDisplayFrame or spriteFrameByName
		// call by name, as in the touch handlers and the two animation timers. onExit clears this
		// cache again.
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("bodyBlue.plist");
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("bodyRed.plist");
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("bodyYellow.plist");
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("dummyExplode.plist");
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("woodDestroy.plist");
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("bullet.plist");
				
		// The shape files must be loaded before addNormalSprite asks for anchor points and
		// fixtures by shape name.
		GB2ShapeCache.sharedShapeCache().addShapesWithFile("bodyBluePart.plist");
		GB2ShapeCache.sharedShapeCache().addShapesWithFile("bodyPart.plist");
		GB2ShapeCache.sharedShapeCache().addShapesWithFile("other.plist");
		GB2ShapeCache.sharedShapeCache().addShapesWithFile("sunduk.plist");

		// Runs last, because it needs m_winSize, m_spriteArray, the world and both caches ready.
		initGame();
	}

	/**
	 * Returns the layer most recently built, or null if none has been built.
	 */
	public static GameExcute sharedGameLayer() {
		return _sharedGameLayer;
	}

	/**
	 * Builds one playable level on top of the parts made by the constructor. It is called from the
	 * constructor, from onRetryClick and from onLevelCompleteClick, in the latter two cases after
	 * releaseGame has emptied the world.
	 */
	public void initGame() {
		// Created with the first explosion frame and parked at the origin at z 1; explosionTimer
		// moves it and changes its frame.
		_spriteExplodeDisplay = CCSprite.sprite("dummyExplode0001.png",true);
		_spriteExplodeDisplay.setScaleX(Global.scaled_width / 2);
		_spriteExplodeDisplay.setScaleY(Global.scaled_height / 2);
		_spriteExplodeDisplay.setPosition(0, 0);
		addChild(_spriteExplodeDisplay, 1);
		m_spriteArray.add(_spriteExplodeDisplay);

		_spriteWoodDestroy = CCSprite.sprite("woodBreak0001.png",true);
		_spriteWoodDestroy.setScaleX(Global.scaled_width / 2);
		_spriteWoodDestroy.setScaleY(Global.scaled_height / 2);
		_spriteWoodDestroy.setPosition(0, 0);
		addChild(_spriteWoodDestroy, 1);
		m_spriteArray.add(_spriteWoodDestroy);

		// The strip along the bottom of the screen is drawn at z 8, above the level objects at z 3
		// but below the HUD at z 10.
		CCSprite spriteBellowBack = CCSprite.sprite("bellowBack@2x.png");

		spriteBellowBack.setScaleX(Global.scaled_width / 1.5f);
		spriteBellowBack.setScaleY(Global.scaled_height / 1.5f);
		// The centre y of half the height minus 12*scaled_height puts the strip's lower edge 12
		// scaled pixels below the screen. With a height of 100 and a scale of 1, the centre is at
		// 38 and the edge at -12.
		spriteBellowBack.setPosition(m_winSize.width / 2, spriteBellowBack.getBoundingBox().size.height / 2 - 12 * Global.scaled_height);
		addChild(spriteBellowBack, 8);
		m_spriteArray.add(spriteBellowBack);
		
		// Static boundary walls enclosing the play area
		setSpriteInfo(GameSpriteTag.TOP, m_winSize.width / 2, 40 * Global.scaled_height + m_winSize.height, 0, 0, TemplateType.tt_blankHorizontal, 1, 1);
		// The floor wall is placed from the strip's height, 23 scaled pixels lower on screens up
		// to 512 wide and 20 lower on wider ones, so it lines up with the drawn strip.
		if (m_winSize.width <= 512)
			setSpriteInfo(GameSpriteTag.BOTTOM, m_winSize.width / 2, spriteBellowBack.getBoundingBox().size.height - 23 * Global.scaled_height, 0, 0, TemplateType.tt_blankHorizontal, 1, 1);
		else
			setSpriteInfo(GameSpriteTag.BOTTOM, m_winSize.width / 2, spriteBellowBack.getBoundingBox().size.height - 20 * Global.scaled_height, 0, 0, TemplateType.tt_blankHorizontal, 1, 1);

		// The LEFT-tagged wall sits 30 pixels past the right edge and the RIGHT-tagged wall 30
		// pixels before the left edge. Both stay off screen while keeping objects inside.
		setSpriteInfo(GameSpriteTag.LEFT, m_winSize.width + 30, m_winSize.height / 2, 0, 0, TemplateType.tt_blankVertical, 1, 1);
		setSpriteInfo(GameSpriteTag.RIGHT, -30, m_winSize.height / 2, 0, 0, TemplateType.tt_blankVertical, 1, 1);
		// Shot and completion state is reset here, not in loadLevel, so a retry or the next level
		// starts from no shots.
		_fireBullet = false;
		_bulletPoint = new CGPoint();
		_bulletPoint.set(m_winSize.width / 2, 0);
		_shootedNum = 0;
		_displayInterval = 0;
		_levelComplete = false;
		_mouseJoint = null;
		// The level being built starts from a score of 0; levels are 1-based, so level 1 uses
		// g_score[0].
		Global.g_score[Global.g_nTodoGameLevel - 1] = 0;
		// Runs after the walls and shot counters exist, because loadLevel reads _shootedNum
		// through later handlers and adds the level's bodies next to the walls.
		loadLevel();
	}


    /**
     * Builds the level chosen by Global.g_nTodoGameLevel. It sets the shot count and preview
     * sprite, adds the background, places static, dynamic and kinematic objects in 640x480 design
     * coordinates through getX and getY, and adds the figures. It then turns the figure parts
     * static and starts the update schedules. It expects world, m_spriteArray and the labels to
     * exist.
     */
    public void loadLevel() {
        // Level 10 is skipped on narrow screens
        if (Global.g_nTodoGameLevel == 10 && Global.g_screenWidth < 512) {
            // Moving the level number here also changes which level the HUD shows and which score
            // slot is read. initGame has already zeroed the slot of level 10, not 11.
            Global.g_nTodoGameLevel++;
        }

        // Each case sets _bulletNum, which bounds the touch handlers, and creates _spriteBullet,
        // which the code after the switch scales, positions and adds.
        switch (Global.g_nTodoGameLevel) {
            case 1:
                // Level 1 has two shots, and ccTouchesEnded drops a missile for each. No clouds
                // are scheduled here or in level 10.
                _bulletNum = 2;
                _spriteBullet = CCSprite.sprite("missile.png");
                BGSprite = CCSprite.sprite("level1Scene.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);

                // Design coordinates run from the top left. On a 640x480 window getX(320) is 320
                // and getY(370) is 480 - 370 = 110; on a 1280x960 window the pad lands at (640,
                // 220).
                setSpriteInfo(GameSpriteTag.PAD, getX(320), getY(370), 0, 0, TemplateType.tt_pad, 1, 1);

                // The figure's six parts are placed around design point (320, 300), and the
                // limited joints hold them together.
                jointBlueBody1(320, 300);
                break;

            case 2:
                _bulletNum = 9;

                _spriteBullet = CCSprite.sprite("sunduk.png");
                BGSprite = CCSprite.sprite("level2Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                // cloudMoving runs once a second while this layer's scheduler runs; releaseGame
                // stops it with unscheduleAllSelectors.
                schedule("cloudMoving", 1.0f);

                // The last two arguments scale the sprite and its physics shape on top of the
                // global scale. bDynamic 1 makes these props dynamic, so they fall when hit.
                setSpriteInfo(GameSpriteTag.WOOD, getX(80), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(130), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(260), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(310), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(370), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(420), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(530), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(580), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);

                // The large wooden pads rest on the row of props above, and the blue figures start
                // on top of them.
                setSpriteInfo(GameSpriteTag.WOOD, getX(198), getY(303), 0, 1, TemplateType.tt_woodLargePad, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(477), getY(303), 0, 1, TemplateType.tt_woodLargePad, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.WOOD, getX(117), getY(224), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(203), getY(224), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(290), getY(224), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(380), getY(224), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(467), getY(224), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(553), getY(224), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.WOOD, getX(160), getY(153), 0, 1, TemplateType.tt_woodPad, 1, 1);
                setSpriteInfo(GameSpriteTag.WOOD, getX(335), getY(153), 0, 1, TemplateType.tt_woodMidPad, 1, 1);
                setSpriteInfo(GameSpriteTag.WOOD, getX(510), getY(153), 0, 1, TemplateType.tt_woodPad, 1, 1);

                // Each of the four blue builders uses its own tag set, BODY_BLUE_ANIMATION to
                // BODY_BLUE_ANIMATION3 with matching limbs, so each tag scan picks up only its own
                // parts.
                jointBlueBody1(195, 384);
                jointBlueBody2(480, 384);
                jointBlueBody3(510, 225);
                jointBlueBody4(160, 225);

                break;

            case 3:
                // Level 3 has two shots. ccTouchesEnded drops a sunduk for shot indexes 0 to 2, so
                // both shots are sunduks.
                _bulletNum = 2;
                _spriteBullet = CCSprite.sprite("sunduk.png");
                BGSprite = CCSprite.sprite("mainBackground.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(Global.g_screenWidth / 2, Global.g_screenHeight / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(140), getY(170), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(520), getY(170), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                // A rotation of 90 stands the pans upright. bDynamic 0 makes them static.
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(280), getY(63), 90, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(360), getY(63), 90, 0, TemplateType.tt_steelpan, 1, 1);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(320), getY(290), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(320), getY(315), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                // The springs at design x -20 and 660 are centred just outside the screen, so only
                // part of each shows.
                setSpriteInfo(GameSpriteTag.SPRING1, getX(-20), getY(425), 0, 0, TemplateType.tt_spring, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING1, getX(150), getY(425), 0, 0, TemplateType.tt_spring, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING1, getX(320), getY(425), 0, 0, TemplateType.tt_spring, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING1, getX(490), getY(425), 0, 0, TemplateType.tt_spring, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING1, getX(660), getY(425), 0, 0, TemplateType.tt_spring, 1.0f, 1.0f);

                // One figure of each colour. Their parts start static until the first touch-down,
                // as set by the scan after the switch.
                jointBlueBody1(320, 220);
                jointRedBody(140, 100);
                jointYellowBody(520, 100);
                break;

            case 4:
                // Level 4 drops a missile on each of its five releases, since _shootedNum is at
                // most 4 there.
                _bulletNum = 5;
                _spriteBullet = CCSprite.sprite("missile.png");
                BGSprite = CCSprite.sprite("level4Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(70), getY(370), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(70), getY(240), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(70), getY(110), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                // The seven barrels are stacked 50 design pixels apart and are dynamic, so they
                // settle under gravity from the first step.
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(410), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(360), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(310), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(260), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(210), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(160), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(110), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(150), getY(370), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(150), getY(280), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(150), getY(180), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(580), getY(135), 0, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(460), getY(150), 10, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(350), getY(195), 30, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(430), getY(430), -60, 0, TemplateType.tt_steelpan, 1, 1);

                // ADDSPEEDER1 to ADDSPEEDER9 become sensor fixtures in addNormalSprite. They
                // report contacts but do not push bodies.
                setSpriteInfo(GameSpriteTag.ADDSPEEDER9, getX(210), getY(400), 45, 0, TemplateType.tt_addspeeder, 1, 1);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(480), getY(340), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                jointBlueBody1(470, 270);
                jointRedBody(550, 65);
                jointYellowBody(600, 385);

                break;

            case 5:
                _bulletNum = 5;
                // Enables the first sickle. Level 5 has no case in ccTouchesEnded and never counts
                // a release, so its shots are used only through COLLIDE events in updateWindow.
                _bIsCollided = true;
                _spriteBullet = CCSprite.sprite("sickle.png");
                BGSprite = CCSprite.sprite("level5Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                // Two rows of static pads, the upper row from right to left and the lower row from
                // left to right.
                setSpriteInfo(GameSpriteTag.PAD, getX(30), getY(150), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(160), getY(140), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(290), getY(130), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(420), getY(125), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(570), getY(280), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(440), getY(275), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(310), getY(270), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(180), getY(265), 0, 0, TemplateType.tt_pad, 1, 1);

                jointBlueBody1(500, 380);
                jointRedBody(310, 200);
                jointYellowBody(50, 80);

                break;

            case 6:
                _bulletNum = 8;
                _spriteBullet = CCSprite.sprite("bochka.png");
                BGSprite = CCSprite.sprite("level6Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                // bDynamic 2 makes each bar kinematic, and addNormalSprite gives kinematic bodies
                // a constant spin of -4.363323 rad/s, about 250 degrees a second clockwise. The
                // gears are dynamic and turn with their bar.
                setSpriteInfo(GameSpriteTag.KINEMATIC1, getX(75), getY(170), 0, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR1A, getX(75), getY(225), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR1B, getX(75), getY(85), 0, 1, TemplateType.tt_smallgear, 1, 1);

                setSpriteInfo(GameSpriteTag.KINEMATIC2, getX(210), getY(190), 30, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR2A, getX(210), getY(275), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR2B, getX(210), getY(105), 0, 1, TemplateType.tt_smallgear, 1, 1);

                setSpriteInfo(GameSpriteTag.KINEMATIC3, getX(320), getY(350), -30, 2, TemplateType.tt_kinematic, 1, 1);
                // Gears 3A and 3B start at the same point as bar 3. The joint anchors in
                // jointKineticAndWheel pull them 48 design pixels along the bar's local y axis on
                // either side.
                setSpriteInfo(GameSpriteTag.SMALLGEAR3A, getX(320), getY(350), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR3B, getX(320), getY(350), 0, 1, TemplateType.tt_smallgear, 1, 1);

                setSpriteInfo(GameSpriteTag.KINEMATIC4, getX(410), getY(170), 90, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR4A, getX(410), getY(150), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR4B, getX(410), getY(150), 0, 1, TemplateType.tt_smallgear, 1, 1);

                setSpriteInfo(GameSpriteTag.KINEMATIC5, getX(560), getY(160), 140, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR5A, getX(560), getY(160), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR5B, getX(560), getY(160), 0, 1, TemplateType.tt_smallgear, 1, 1);

                // Must run after all the carts' parts exist, because it finds bars and gears by
                // scanning tags.
                jointKineticAndWheel();

                setSpriteInfo(GameSpriteTag.ADDSPEEDER1, getX(20), getY(415), 45, 0, TemplateType.tt_addspeeder, 1, 1);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER3, getX(620), getY(415), 135, 0, TemplateType.tt_addspeeder, 1, 1);

                jointRedBody(170, 380);

                jointYellowBody(500, 380);
                break;

            case 7:
                // 22 shots alternate between dropping a control bomb on even indexes and
                // detonating on odd ones, which gives 11 drops and 11 detonations.
                _bulletNum = 22;
                _spriteBullet = CCSprite.sprite("controlBomb.png");
                BGSprite = CCSprite.sprite("level7Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                // All three springs start moving right at 5 metres per second.
                _springDirect1 = 5;
                _springDirect2 = 5;
                _springDirect3 = 5;
                _springDirect4 = 5;

                // Created dynamic, but updateWindow switches these to kinematic on every frame of
                // level 7 and drives them sideways.
                setSpriteInfo(GameSpriteTag.SPRING1, getX(30), getY(120), -10, 1, TemplateType.tt_spring, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING2, getX(400), getY(140), -10, 1, TemplateType.tt_spring, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING3, getX(150), getY(250), -10, 1, TemplateType.tt_spring, 1.0f, 1.0f);

                jointRedBody(440, 380);

                jointYellowBody(210, 380);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(150), getY(390), 60, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(270), getY(390), -60, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(380), getY(390), 60, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(500), getY(390), -60, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(20), getY(410), -45, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(620), getY(410), 45, 0, TemplateType.tt_steelpan, 1, 1);
                break;

            case 8:
                _bulletNum = 8;
                _spriteBullet = CCSprite.sprite("missile.png");
                BGSprite = CCSprite.sprite("level8Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(320), getY(100), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(200), getY(100), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(440), getY(100), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(70), getY(100), 0, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(570), getY(100), 0, 0, TemplateType.tt_steelpan, 1, 1);

                // Two columns of five chests, each 42 design pixels above the next, so each rests
                // on the one below.
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(250), getY(420), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(250), getY(378), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(250), getY(336), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(250), getY(292), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(250), getY(250), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(380), getY(420), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(380), getY(378), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(380), getY(336), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(380), getY(292), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(380), getY(250), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER4, getX(40), getY(415), 90, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER5, getX(600), getY(415), 90, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(50), getY(240), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(600), getY(320), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                jointBlueBody1(600, 250);
                jointRedBody(170, 385);
                jointYellowBody(50, 170);

                break;

            case 9:
                _bulletNum = 8;
                _spriteBullet = CCSprite.sprite("bochka.png");
                BGSprite = CCSprite.sprite("level2Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(320), getY(130), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(220), getY(180), 45, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(425), getY(180), -45, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(110), getY(220), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(530), getY(220), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(-5), getY(195), -20, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(645), getY(195), 20, 0, TemplateType.tt_steelpan, 1, 1);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(320), getY(200), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(320), getY(270), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(150), getY(270), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(500), getY(270), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER1, getX(20), getY(415), 45, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER3, getX(620), getY(415), 135, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER2, getX(20), getY(160), -45, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER6, getX(620), getY(160), -135, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);

                // A second ADDSPEEDER3 body shares its tag with the one at (620, 415). Tag scans
                // that keep the last match pick only one of them.
                setSpriteInfo(GameSpriteTag.ADDSPEEDER3, getX(380), getY(415), 135, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                jointBlueBody1(500, 385);
                jointRedBody(320, 385);
                jointYellowBody(100, 385);

                break;

            case 10:
                // Level 10 has three shots, each dropping a sunduk. loadLevel skips this level on
                // screens narrower than 512.
                _bulletNum = 3;
                _spriteBullet = CCSprite.sprite("sunduk.png");
                BGSprite = CCSprite.sprite("level1Scene.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);

                // The toothed wheels are kinematic. Their shape comes from the named shape cache
                // branch, and the kinematic velocity case gives them the -4.363323 rad/s spin.
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(50), getY(380), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(90), getY(370), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(130), getY(380), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(170), getY(380), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(210), getY(370), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(250), getY(380), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(290), getY(380), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(350), getY(370), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(400), getY(390), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(440), getY(380), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(500), getY(360), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(550), getY(370), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(600), getY(360), 90, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER4, getX(620), getY(300), 90, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PAD, getX(480), getY(240), 0, 0, TemplateType.tt_pad, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PAD, getX(340), getY(240), 0, 0, TemplateType.tt_pad, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PAD, getX(205), getY(260), 0, 0, TemplateType.tt_pad, 1.0f, 1.0f);

                // ADDSPEEDER7 rotated 180 degrees. As a sensor it only reports overlap.
                setSpriteInfo(GameSpriteTag.ADDSPEEDER7, getX(500), getY(200), 180, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER7, getX(620), getY(150), 180, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER7, getX(260), getY(220), 180, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PAD, getX(570), getY(50), 10, 0, TemplateType.tt_pad, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PAD, getX(435), getY(70), 5, 0, TemplateType.tt_pad, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PAD, getX(300), getY(90), 10, 0, TemplateType.tt_pad, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PAD, getX(170), getY(120), 10, 0, TemplateType.tt_pad, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER2, getX(20), getY(260), -45, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);

                jointRedBody(195, 190);

                jointYellowBody(340, 170);
                break;

            case 11:
                // Level 11 mixes objects by shot index: missiles, then two blue figures dropped by
                // the player, then pots, then sunduks.
                _bulletNum = 12;
                _spriteBullet = CCSprite.sprite("missile.png");
                BGSprite = CCSprite.sprite("level11Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(70), getY(120), 90, 0, TemplateType.tt_pinwood, 1, 1);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(150), getY(180), 0, 0, TemplateType.tt_pinwood, 1, 1);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(270), getY(220), -45, 0, TemplateType.tt_pinwood, 1, 1);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(370), getY(220), 45, 0, TemplateType.tt_pinwood, 1, 1);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(490), getY(180), 0, 0, TemplateType.tt_pinwood, 1, 1);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(570), getY(120), 90, 0, TemplateType.tt_pinwood, 1, 1);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(180), getY(240), 0, 0, TemplateType.tt_pinwood, 1, 1);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(460), getY(240), 0, 0, TemplateType.tt_pinwood, 1, 1);

                jointRedBody(150, 380);

                jointYellowBody(470, 380);
                break;

            case 12:
                _bulletNum = 6;
                // Enables the sickle, but the touch handlers treat level 12 as a sickle level only
                // from _shootedNum 3. The first three shots are pots dropped by ccTouchesEnded.
                _bIsCollided = true;
                _spriteBullet = CCSprite.sprite("pot0001.png");
                BGSprite = CCSprite.sprite("level7Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(100), getY(80), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(205), getY(130), -45, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(240), getY(240), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(530), getY(80), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(430), getY(130), 45, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(390), getY(240), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(60), getY(380), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(580), getY(380), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(315), getY(210), 0, 0, TemplateType.tt_pinwood, 1, 1);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(315), getY(250), 0, 0, TemplateType.tt_pinwood, 1, 1);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(315), getY(290), 0, 0, TemplateType.tt_pinwood, 1, 1);

                jointRedBody(60, 310);

                jointYellowBody(580, 310);
                break;

            case 13:
                _bulletNum = 6;
                _spriteBullet = CCSprite.sprite("pot0001.png");
                BGSprite = CCSprite.sprite("level6Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                // Each blue figure is built 60 design pixels below its bar, so the figure stands
                // under it.
                setSpriteInfo(GameSpriteTag.BAR, getX(100), getY(315), 0, 0, TemplateType.tt_bar, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BAR, getX(330), getY(385), 0, 0, TemplateType.tt_bar, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BAR, getX(530), getY(315), 0, 0, TemplateType.tt_bar, 1.0f, 1.0f);

                jointBlueBody1(100, 255);
                jointBlueBody2(330, 325);
                jointBlueBody3(530, 255);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(330), getY(230), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                jointRedBody(330, 160);
                break;

            case 14:
                _bulletNum = 8;
                _spriteBullet = CCSprite.sprite("bochka.png");
                BGSprite = CCSprite.sprite("level4Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                // A static spring placed near the top right.
                setSpriteInfo(GameSpriteTag.SPRING7, getX(605), getY(375), 60, 0, TemplateType.tt_spring, 1.0f, 1.0f);
                jointBlueBody1(180, 380);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(370), getY(300), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                jointRedBody(370, 230);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(180), getY(200), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                jointYellowBody(180, 130);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(50), getY(80), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(170), getY(70), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(290), getY(70), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(410), getY(70), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                break;

            case 15:
                _bulletNum = 8;
                _spriteBullet = CCSprite.sprite("pot0001.png");
                BGSprite = CCSprite.sprite("level15Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                // In this level the kinematic-tagged bars are dynamic (bDynamic 1). Each hangs
                // from a static anchor through addConnect and carries a stone at its lower end.
                setSpriteInfo(GameSpriteTag.KINEMATIC1, getX(130), getY(170), 20, 1, TemplateType.tt_kinematic, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STONE, getX(130), getY(95), 20, 1, TemplateType.tt_stone, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ANCHOR, getX(145), getY(220), 20, 0, TemplateType.tt_anchor, 1.0f, 1.0f);
                // Joins the bar at local (0, 35) design pixels to the stone at (0, -21). At scale
                // 1 and 32 pixels per meter, 35 px becomes about 1.09 m.
                addConnect(GameSpriteTag.KINEMATIC1, GameSpriteTag.STONE, 0, 35, 0, -21);
                // The static anchor is the joint's body A at its own centre, and the bar hangs
                // from its local (0, -35), which makes a pendulum.
                addConnect(GameSpriteTag.ANCHOR, GameSpriteTag.KINEMATIC1, 0, 0, 0, -35);

                setSpriteInfo(GameSpriteTag.KINEMATIC2, getX(500), getY(205), 20, 1, TemplateType.tt_kinematic, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STONE1, getX(520), getY(130), 20, 1, TemplateType.tt_stone, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ANCHOR1, getX(490), getY(255), 20, 0, TemplateType.tt_anchor, 1.0f, 1.0f);
                addConnect(GameSpriteTag.KINEMATIC2, GameSpriteTag.STONE1, 0, 35, 0, -16);
                addConnect(GameSpriteTag.ANCHOR1, GameSpriteTag.KINEMATIC2, 0, 0, 0, -35);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(320), getY(120), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(320), getY(250), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(70), getY(135), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(570), getY(170), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                jointRedBody(150, 380);

                jointYellowBody(450, 380);
                break;

            case 16:
                // Level 16 gives two shots, both pots dropped onto a row of static pans at design
                // y 250.
                _bulletNum = 2;
                _spriteBullet = CCSprite.sprite("pot0001.png");
                BGSprite = CCSprite.sprite("level6Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(-20), getY(250), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(110), getY(250), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(240), getY(250), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(400), getY(250), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(530), getY(250), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(660), getY(250), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(550), getY(400), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(100), getY(400), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                jointRedBody(450, 380);

                jointYellowBody(170, 380);
                break;

            case 17:
                _bulletNum = 12;
                _spriteBullet = CCSprite.sprite("controlBomb.png");
                BGSprite = CCSprite.sprite("level6Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                // Level 17 builds three carts. jointKineticAndWheel skips carts 4 and 5 for this
                // level.
                setSpriteInfo(GameSpriteTag.KINEMATIC1, getX(85), getY(340), 0, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR1A, getX(85), getY(425), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR1B, getX(85), getY(250), 0, 1, TemplateType.tt_smallgear, 1, 1);

                // Cart 2 is drawn at 1.2 scale, and jointKineticAndWheel widens its anchors to
                // match: 35 * 1.2 = 42 and 13 * 1.2 = 15.6, used as 42 and 15.5.
                setSpriteInfo(GameSpriteTag.KINEMATIC2, getX(280), getY(310), 30, 2, TemplateType.tt_kinematic, 1.2f, 1.2f);
                setSpriteInfo(GameSpriteTag.SMALLGEAR2A, getX(280), getY(395), 0, 1, TemplateType.tt_smallgear, 1.2f, 1.2f);
                setSpriteInfo(GameSpriteTag.SMALLGEAR2B, getX(280), getY(225), 0, 1, TemplateType.tt_smallgear, 1.2f, 1.2f);

                setSpriteInfo(GameSpriteTag.KINEMATIC3, getX(500), getY(200), -30, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR3A, getX(500), getY(200), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR3B, getX(500), getY(200), 0, 1, TemplateType.tt_smallgear, 1, 1);

                jointKineticAndWheel();

                setSpriteInfo(GameSpriteTag.PAD, getX(300), getY(160), -30, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(185), getY(110), -10, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(60), getY(95), 0, 0, TemplateType.tt_pad, 1, 1);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER7, getX(200), getY(410), 180, 0, TemplateType.tt_addspeeder, 1, 1);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER3, getX(20), getY(410), 135, 0, TemplateType.tt_addspeeder, 1, 1);

                jointRedBody(400, 380);

                jointYellowBody(500, 380);
                break;

            case 18:
                _bulletNum = 10;
                // Level 18 is a sickle level while _shootedNum is below 5. Later releases drop
                // pots.
                _bIsCollided = true;
                _spriteBullet = CCSprite.sprite("sickle.png");
                BGSprite = CCSprite.sprite("level4Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                // The spring bars differ only in x scale, which stretches both the sprite and the
                // physics box since both are scaled by fscaleX.
                setSpriteInfo(GameSpriteTag.SPRING10, getX(100), getY(155), 0, 0, TemplateType.tt_spring, 1.6f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING10, getX(535), getY(155), 0, 0, TemplateType.tt_spring, 1.6f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING10, getX(100), getY(300), 0, 0, TemplateType.tt_spring, 1.7f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING10, getX(315), getY(300), 0, 0, TemplateType.tt_spring, 1.4f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING10, getX(540), getY(300), 0, 0, TemplateType.tt_spring, 1.7f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING10, getX(215), getY(300), -80, 0, TemplateType.tt_spring, 2.2f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING10, getX(415), getY(300), 80, 0, TemplateType.tt_spring, 2.2f, 1.0f);

                // Six figures, each using a different tag set, so each joint builder scans out
                // only its own parts.
                jointRedBody(160, 380);

                jointBlueBody4(530, 230);

                jointBlueBody3(105, 230);

                jointYellowBody(320, 380);

                jointBlueBody1(310, 230);

                jointBlueBody2(480, 380);
                break;

            case 19:
                _bulletNum = 15;
                // The first five releases place speeder sensors where the finger lifts. After that
                // they drop barrels.
                _spriteBullet = CCSprite.sprite("addSpeeder.png");
                BGSprite = CCSprite.sprite("level19.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                // Pads with per-object scales. The sprite and its box shape grow by the same
                // factors.
                setSpriteInfo(GameSpriteTag.PAD, getX(59), getY(80), 0, 0, TemplateType.tt_pad, 0.9f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(170), getY(80), 0, 0, TemplateType.tt_pad, 0.9f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(285), getY(80), 0, 0, TemplateType.tt_pad, 0.9f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(400), getY(80), 0, 0, TemplateType.tt_pad, 0.9f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(490), getY(65), 20, 0, TemplateType.tt_pad, 0.7f, 0.7f);
                setSpriteInfo(GameSpriteTag.PAD, getX(220), getY(170), -20, 0, TemplateType.tt_pad, 0.7f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(340), getY(190), 0, 0, TemplateType.tt_pad, 1.3f, 1.3f);
                setSpriteInfo(GameSpriteTag.PAD, getX(530), getY(180), 0, 0, TemplateType.tt_pad, 1.8f, 1.8f);

                setSpriteInfo(GameSpriteTag.PAD, getX(75), getY(210), -30, 0, TemplateType.tt_pad, 1.5f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(45), getY(270), 5, 0, TemplateType.tt_pad, 1.5f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(250), getY(275), -5, 0, TemplateType.tt_pad, 1.7f, 1.0f);
                setSpriteInfo(GameSpriteTag.PAD, getX(395), getY(280), 15, 0, TemplateType.tt_pad, 0.7f, 0.7f);
                setSpriteInfo(GameSpriteTag.PAD, getX(420), getY(430), -25, 0, TemplateType.tt_pad, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PAD, getX(605), getY(400), 45, 0, TemplateType.tt_pad, 1.5f, 0.9f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER8, getX(30), getY(50), 0, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER7, getX(620), getY(140), 180, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER3, getX(220), getY(145), 135, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);

                // Level 19 builds only carts 1 and 2, and jointKineticAndWheel joins only those
                // two here.
                setSpriteInfo(GameSpriteTag.KINEMATIC1, getX(70), getY(380), 0, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR1A, getX(35), getY(375), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR1B, getX(105), getY(400), 0, 1, TemplateType.tt_smallgear, 1, 1);

                setSpriteInfo(GameSpriteTag.KINEMATIC2, getX(200), getY(380), 30, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR2A, getX(167), getY(375), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR2B, getX(235), getY(400), 0, 1, TemplateType.tt_smallgear, 1, 1);

                jointKineticAndWheel();

                jointRedBody(320, 385);
                break;

            case 20:
                // Level 20 has 32 shots. updateWindow skips its joint-count check for this level,
                // so only testEnd can end it.
                _bulletNum = 32;
                _spriteBullet = CCSprite.sprite("missile.png");
                BGSprite = CCSprite.sprite("level6Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(120), getY(45), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(70), getY(125), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(120), getY(200), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(180), getY(155), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(220), getY(125), 75, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(285), getY(125), -75, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(255), getY(145), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(335), getY(125), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(370), getY(100), -80, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(415), getY(100), 80, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(450), getY(125), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(550), getY(40), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(495), getY(120), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(520), getY(120), 0, 0, TemplateType.tt_pinwood, 0.5f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(555), getY(200), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(50), getY(420), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(50), getY(380), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(50), getY(340), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(50), getY(300), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(50), getY(260), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(225), getY(420), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(225), getY(380), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(225), getY(340), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(225), getY(300), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(225), getY(260), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(400), getY(420), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(400), getY(380), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(400), getY(340), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(400), getY(300), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(400), getY(260), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(485), getY(420), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(485), getY(380), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(485), getY(340), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(485), getY(300), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(485), getY(260), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(320), getY(240), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);

                jointBlueBody1(150, 380);
                jointRedBody(590, 130);
                jointYellowBody(110, 130);
                break;

        }

        // The preview is scaled like the level objects and placed getY(10), which is 10 design
        // pixels below the top edge, at the centre.
        _spriteBullet.setScaleX(Global.scaled_width);
        _spriteBullet.setScaleY(Global.scaled_height);
        _spriteBullet.setPosition(m_winSize.width / 2, getY(10));
        addChild(_spriteBullet, 10);
        m_spriteArray.add(_spriteBullet);

        // Runs after every body of the level exists, so it reaches all figure parts including
        // those built early in a case.
        Iterator<Body> arrayBody = world.getBodies();

        // Character body parts become static; every tagged body gets continuous collision
        while (arrayBody.hasNext()) {
            Body b = arrayBody.next();

            if (b.getUserData() != null) {
                SpriteInfo myActor = (SpriteInfo) b.getUserData();

                // The ordinal range relies on TemplateType listing every figure part template,
                // from tt_bodyBlue_animation to tt_headYellow, next to each other. The parts stay
                // static until ccTouchesBegan makes them dynamic.
                if (myActor.m_templateType.ordinal() >= TemplateType.tt_bodyBlue_animation.ordinal()
                        && myActor.m_templateType.ordinal() <= TemplateType.tt_headYellow.ordinal()) {
                    b.setType(BodyDef.BodyType.StaticBody);
                }

                // Each tagged body is marked as a bullet, so it gets continuous collision even
                // though the world has continuous physics off.
                b.setBullet(true);
            }
        }

        lblLevel.setString("LEVEL " + String.valueOf(Global.g_nTodoGameLevel));
        // The score comes from the slot of the level being loaded, the one MyListener scores into:
        // level 3 shows g_score[2].
        lblScore.setString("SCORE " + String.valueOf(Global.g_score[Global.g_nTodoGameLevel - 1]));

        // updateWindow is scheduled without an interval, so it runs every frame; testEnd runs once
        // a second.
        schedule("updateWindow");
        schedule("testEnd", 1.0f);


    }


	/**
	 * Joins the last body found with tag1 to the last found with tag2 through a revolute joint.
	 * The offsets are in design pixels, scaled and converted to metres relative to each body's
	 * centre.
	 */
	public void addConnect(GameSpriteTag tag1, GameSpriteTag tag2, float roffx1, float roffy1, float roffx2, float roffy2){
		Body body1_S = null;
		Body body2_D = null;


		Iterator<Body>	arrayBody	=	world.getBodies();
		while (arrayBody.hasNext()) {
			Body b = arrayBody.next();
			if (b.getUserData() != null) {
				SpriteInfo	myActor	=	(SpriteInfo) b.getUserData();
				// Later matches overwrite earlier ones. The else means a body is never taken for
				// both tags, even when tag1 equals tag2.
				if( myActor.m_nTagName == tag1 ){
					body1_S = b;
				}
				else if(myActor.m_nTagName == tag2){
					body2_D = b;
				}
			}
		}
		
		RevoluteJointDef jointDef  = new RevoluteJointDef();
		jointDef.bodyA = body1_S;
		jointDef.bodyB = body2_D;
		// Example at scale 1 and 32 pixels per meter: roffy1 35 gives a local anchor 1.09375 m
		// along body A's own y axis.
		jointDef.localAnchorA.set(Global.scaled_width *roffx1 / Global.PTM_RATIO , Global.scaled_height * roffy1 /Global.PTM_RATIO);
		jointDef.localAnchorB.set(Global.scaled_width *roffx2 / Global.PTM_RATIO  , Global.scaled_height * roffy2 / Global.PTM_RATIO );
		world.createJoint(jointDef);
	}
	
	/**
	 * On touch-down while shots remain, marks a shot in progress, turns the figures dynamic, and
	 * in the sickle phases spawns a sickle under the finger.
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		// For integers this equals _bulletNum > _shootedNum. With 2 shots, touches count after 0
		// or 1 shots and not after 2.
		if (_bulletNum - 1 >= _shootedNum) {
			_fireBullet		=	true;	
			
			Iterator<Body> arrayBody = world.getBodies();
			while (arrayBody.hasNext()) {
				Body b = arrayBody.next();
				if (b.getUserData() != null) {
					SpriteInfo myActor = (SpriteInfo) b.getUserData();
					// The scan returns as soon as a MISSILE or POT body exists. Figure parts
					// visited later in that same scan keep their type, and no sickle is spawned.
					if ((myActor.m_nTagName == GameSpriteTag.MISSILE)||myActor.m_nTagName == GameSpriteTag.POT) {
							return true;
					} 
					else if(myActor.m_templateType.ordinal() >=TemplateType.tt_bodyBlue_animation.ordinal() 
							&&  myActor.m_templateType.ordinal() <=TemplateType.tt_headYellow.ordinal()){
						// The first touch-down with shots left releases the figures that loadLevel
						// made static, letting them fall.
						b.setType(BodyDef.BodyType.DynamicBody);
					}
				}
			}
			
			// && binds tighter than ||, so the test is level 5 at any count, level 12 from 3
			// shots, or level 18 below 5 shots. This is the same rule ccTouchesEnded uses to leave
			// a release uncounted.
			if(Global.g_nTodoGameLevel == 5||Global.g_nTodoGameLevel == 12&&_shootedNum>=3
					||Global.g_nTodoGameLevel == 18&&_shootedNum<5){
				if (_bIsCollided){
					// The sickle is static (bDynamic 0) and starts at the touch's x near the top.
					// ccTouchesMoved then carries it with the finger.
					setSpriteInfo(GameSpriteTag.SICKLE, location.x, getY(10), 0f, 0, TemplateType.tt_sickle, 1f, 1f);
					// Only one sickle per collision. updateWindow sets the flag again when it
					// handles a COLLIDE body.
					_bIsCollided = false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Moves whatever the player is aiming while a touch that began with shots left is held.
	 * Nothing moves after the last shot or before touch-down.
	 */
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		CGPoint location	=	 CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		_mouseMove			= location;
		if(_fireBullet&&_bulletNum>_shootedNum&&_spriteBullet!=null){
			
			// Same sickle-phase test as ccTouchesBegan. Each tagged SICKLE body is moved to the
			// finger with angle 0 and the preview is hidden, so the body itself acts as the
			// cursor.
			if(Global.g_nTodoGameLevel == 5||Global.g_nTodoGameLevel == 12&&_shootedNum>=3
					||Global.g_nTodoGameLevel == 18&&_shootedNum<5){
				Vector2	position = new Vector2();
				// Screen pixels become world metres by dividing by PTM_RATIO, the inverse of the
				// sprite sync in updateWindow.
				position.set(location.x/Global.PTM_RATIO, location.y/Global.PTM_RATIO);
				Iterator<Body> arrayBody = world.getBodies();
				while (arrayBody.hasNext()) {
					Body b = arrayBody.next();
					if (b.getUserData() != null) {
						SpriteInfo myActor = (SpriteInfo) b.getUserData();
						if (myActor.m_nTagName == GameSpriteTag.SICKLE) {
								b.setTransform(position,0);
								_spriteBullet.setVisible(false);
						}
					}
				}
			}
			else if(Global.g_nTodoGameLevel ==14&&(_shootedNum ==1||_shootedNum==4)){
				_spriteBullet.setPosition(location);
			}
			else if(Global.g_nTodoGameLevel ==19&&_shootedNum<5){
				_spriteBullet.setPosition(location);
			}
			else{
				// Droppable objects keep a fixed height 20 design pixels below the top and follow
				// the finger only horizontally.
				_spriteBullet.setPosition(location.x, getY(20));
			}
		}
		return true;
	}
	
	/**
	 * On touch-up, creates the object for the current level and shot index at the finger's x, or
	 * at the finger itself for placed objects. It updates the preview frame and counts the shot
	 * unless it is a sickle phase.
	 */
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// Cleared first, so ccTouchesMoved stops steering even when this handler returns early.
		_fireBullet		=	false;
		CGPoint	location  = CCDirector.sharedDirector().convertToGL( CGPoint.ccp( event.getX(),event.getY()));

		// A MISSILE or POT still in the world blocks the release without using a shot.
		Iterator<Body> arrayBody = world.getBodies();
		while (arrayBody.hasNext()) {
			Body b = arrayBody.next();
			if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo) b.getUserData();
				if (myActor.m_nTagName == GameSpriteTag.MISSILE) {
					return true;
				} else if (myActor.m_nTagName == GameSpriteTag.POT) {
					return true;
				} else {
					// In level 14, if any other tagged body exists and the preview's box overlaps
					// the left two thirds of the screen, the release is ignored. On a 640-wide
					// window that region spans x 0 to about 427.
					if (Global.g_nTodoGameLevel == 14) {
						// The box is built from the preview's position minus half its bounding
						// size, which assumes a centred anchor.
						CGRect bulletRect = CGRect.make(_spriteBullet.getPosition().x
								- _spriteBullet.getBoundingBox().size.width / 2f,
								_spriteBullet.getPosition().y
										- _spriteBullet.getBoundingBox().size.height / 2f,
								_spriteBullet.getBoundingBox().size.width,
								_spriteBullet.getBoundingBox().size.height);
						CGRect objectRect = CGRect.make(0, 0, m_winSize.width / 1.5f, m_winSize.height);
						if (CGRect.intersects(bulletRect, objectRect)) {
							return true;
						}
					}
				}
			}
		}
		
		// Level 14 keeps the raw touch position, because its springs are placed there exactly.
		if(Global.g_nTodoGameLevel == 14){
		}
		else{
			// Near either edge the drop point moves inward by two thirds of the preview width.
			// With a width of 60 and the preview at x 40, the drop moves 40 px right.
			if( _spriteBullet.getPosition().x<_spriteBullet.getBoundingBox().size.width ){
				location.x += _spriteBullet.getBoundingBox().size.width / 1.5f;
			}
			
			if(_spriteBullet.getPosition().x > m_winSize.width - _spriteBullet.getBoundingBox().size.width){
				location.x -= _spriteBullet.getBoundingBox().size.width / 1.5f;
			}
		}
		
		// Only while shots remain. Level 5 has no case, so its releases create nothing here and
		// never count.
		if(_bulletNum>_shootedNum){
			switch(Global.g_nTodoGameLevel){
			case 1:	
				// Each level 1 release drops a dynamic missile 10 design pixels below the top,
				// plays the drop sound and keeps the missile preview.
				setSpriteInfo(GameSpriteTag.MISSILE, location.x, getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
				break;	
			case  2:
				// Level 2's nine shots: indexes 0 to 5 drop chests and 6 to 8 drop missiles. The
				// preview switches to a missile after index 5 so it shows the next object.
				if(_shootedNum<=5){
					setSpriteInfo(GameSpriteTag.SUNDUK, location.x, getY(10), 0, 1, TemplateType.tt_sunduk, 1f, 1f);
					if(_shootedNum <5){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sunduk.png"));
					}
					else{
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
					}
				}
				else{
					setSpriteInfo(GameSpriteTag.MISSILE, location.x, getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
					SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);
				}		
				break;
				
			case  3:
				// Only indexes 0 to 2 drop here, and level 3 allows two shots, so both drop.
				if(_shootedNum<=2){
					setSpriteInfo(GameSpriteTag.SUNDUK, location.x, getY(10), 0, 1, TemplateType.tt_sunduk, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sunduk.png"));
				}
				break;
			case  4:
				if(_shootedNum<=5){
					setSpriteInfo(GameSpriteTag.MISSILE, location.x, getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
				}
				// The sound and frame update run on every level 4 release, outside the index test.
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);		
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
				break;
				
				
			case  6:
				// Levels 6 and 9 drop a barrel on every release.
				setSpriteInfo(GameSpriteTag.BOCHKA, location.x, getY(10), 0, 1, TemplateType.tt_bochka, 1f, 1f);
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
				break;
				
			case 7:
				// Even indexes drop a bomb. Odd indexes set Global.g_explode, and updateWindow
				// then detonates the first projectile it finds and clears the flag.
				if(_shootedNum%2 == 0){
					setSpriteInfo(GameSpriteTag.CONTROLBOMB, location.x,getY(10), 0, 1, TemplateType.tt_controlbomb, 1f, 1f);
				}
				else{
					Global.g_explode	=	true;
				}
				break;
	
			case  8:	
				// Indexes 0 and 1 drop missiles, and the preview switches to a pot after the
				// second. Indexes 2 to 7 drop pots.
				if(_shootedNum<2){
					setSpriteInfo(GameSpriteTag.MISSILE, location.x, getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
					SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);
					
					if(_shootedNum<1){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
					}
					else{
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
					}
				}
				else{
					setSpriteInfo(GameSpriteTag.POT, location.x, getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
				}
				break;
				
			case  9:
				setSpriteInfo(GameSpriteTag.BOCHKA, location.x, getY(10), 0, 1, TemplateType.tt_bochka, 1f, 1f);
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
				break;
			
			case  10:
				setSpriteInfo(GameSpriteTag.SUNDUK, location.x, getY(10), 0, 1, TemplateType.tt_sunduk, 1f, 1f);
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sunduk.png"));
				break;
				
			case  11:
				// Level 11's twelve shots: 0 and 1 drop missiles, 2 and 3 drop whole blue figures,
				// 4 to 8 drop pots, and 9 to 11 drop chests. Each branch sets the preview to the
				// next object.
				if(_shootedNum<2){
					setSpriteInfo(GameSpriteTag.MISSILE, location.x, getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
					SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);
					if(_shootedNum==1){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("entireBreakBlue0001.png"));
					}
					else{
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
					}
				}
				else if(_shootedNum>=2&&_shootedNum<4){
					if(_shootedNum ==2){
						// The touch x is mapped back to 640-wide design units: x 640 on a
						// 1280-wide window gives 320. These figures are built dynamic and are not
						// made static, so they fall at once.
						jointBlueBody1((int) (640 * location.x / m_winSize.width), 10);
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("entireBreakBlue0001.png"));
					}
					else{
						jointBlueBody2((int) (640 * location.x / m_winSize.width), 10);
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
					}	
				}
				else if(_shootedNum>=4&&_shootedNum<9){
					setSpriteInfo(GameSpriteTag.POT, location.x, getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
					if(_shootedNum ==8){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sunduk.png"));
					}
					else{
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
					}
				}
				else if(_shootedNum>=9&&_shootedNum<_bulletNum){
					setSpriteInfo(GameSpriteTag.SUNDUK, location.x, getY(10), 0, 1, TemplateType.tt_sunduk, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sunduk.png"));
				}
				break;
				
			case 12:
				// The first three releases drop pots. From index 3 the sickle phase runs, where
				// releases only show the sickle and are not counted.
				if(_shootedNum	<3){
					setSpriteInfo(GameSpriteTag.POT, location.x,getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
					if(_shootedNum == 2){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sickle.png"));
					}
				}
				else{
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sickle.png"));
				}
				break;	
			
			case 13:
				// The first release drops a pot and every later one a missile. The preview shows a
				// missile from the first release on.
				if(_shootedNum	==0){
					setSpriteInfo(GameSpriteTag.POT, location.x,getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
				}
				else{
					setSpriteInfo(GameSpriteTag.MISSILE, location.x,getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
				}
				break;
			
			case 14:
				// Level 14 sequence by index: 0 barrel, 1 spring, 2 and 3 barrels, 4 spring, 5 to
				// 7 barrels. Before each spring the preview shows a spring turned -60 degrees.
				if(_shootedNum	==0){
					setSpriteInfo(GameSpriteTag.BOCHKA, location.x,getY(10), 0, 1, TemplateType.tt_bochka, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("spring.png"));
					_spriteBullet.setRotation(-60);
				}	
				
				if(_shootedNum	==1){
					// Springs are static, placed at the raw touch location and turned 60 degrees.
					// They count as a shot like the barrels.
					setSpriteInfo(GameSpriteTag.SPRING8, location.x,location.y, 60, 0, TemplateType.tt_spring, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
				}
				
				if(_shootedNum >1&&_shootedNum <4){
					setSpriteInfo(GameSpriteTag.BOCHKA, location.x,getY(10), 0, 1, TemplateType.tt_bochka, 1f, 1f);
					if(_shootedNum ==3){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("spring.png"));
						_spriteBullet.setRotation(-60);
					}
					else{
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
					}
				}
				
				if(_shootedNum	==4){
					setSpriteInfo(GameSpriteTag.SPRING8, location.x,location.y, 60, 0, TemplateType.tt_spring, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
				}
				
				if(_shootedNum >4){
					setSpriteInfo(GameSpriteTag.BOCHKA, location.x,getY(10), 0, 1, TemplateType.tt_bochka, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
				}
				break;	
			
			case 15:
				// Levels 15 and 16 drop a pot on every release.
				setSpriteInfo(GameSpriteTag.POT, location.x,getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
				break;	
				
			case 16:
				setSpriteInfo(GameSpriteTag.POT, location.x,getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
				break;
				
			// Same alternation as level 7: even indexes drop a bomb and odd ones set the
			// detonation flag.
			case 17:if(_shootedNum%2 == 0){
						setSpriteInfo(GameSpriteTag.CONTROLBOMB,location.x,getY(10), 0, 1, TemplateType.tt_controlbomb, 1f, 1f);
					}
					else{
						Global.g_explode	=	true;
					}
					break;
					
			case    18:
				// Indexes 0 to 4 are sickle phases that are never counted here, so the count
				// reaches 5 through COLLIDE handling. Index 5 is counted but drops nothing and
				// only shows the pot preview. Indexes 6 to 9 drop pots.
				if(_shootedNum==5){
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
				}
				if(_shootedNum	>5){
					setSpriteInfo(GameSpriteTag.POT, location.x,getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
				}
				break;
				
			case 19:	
				if(_shootedNum<5){
					// Speeders are static sensors placed at the raw touch point, after which the
					// preview shows a speeder until the fifth, then a barrel.
					setSpriteInfo(GameSpriteTag.ADDSPEEDER8, location.x, location.y, 0, 0, TemplateType.tt_addspeeder, 1f, 1f);
					if(_shootedNum<4){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("addSpeeder.png"));
					}
					else{
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
					}
				}
				else{
					setSpriteInfo(GameSpriteTag.BOCHKA, location.x,getY(10), 0, 1, TemplateType.tt_bochka, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
				}
				break;	
			case 20:
				// Every third release, starting at index 0, drops a missile and the others drop
				// pots: missile, pot, pot, missile. The preview changes to a pot after each
				// missile and to a missile after index 2 mod 3.
				if(_shootedNum%3==0){
					setSpriteInfo(GameSpriteTag.MISSILE, location.x,getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
					SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
				}
				else{
					setSpriteInfo(GameSpriteTag.POT, location.x,getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
					if(_shootedNum%3==2){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
					}
				}
				break;
			}
			
			if(Global.g_nTodoGameLevel==19){
				// Level 19's preview returns to the top centre after each release, since the next
				// speeder is placed freely. Other levels leave it over the drop point.
				_spriteBullet.setPosition(m_winSize.width/2f, getY(20));
			}
			else{
				_spriteBullet.setPosition(location.x, getY(20));
			}
			
			// sickle phases do not consume a shot
			if(Global.g_nTodoGameLevel!=5&&	! (Global.g_nTodoGameLevel==12&&_shootedNum>=3) 
					&&	! (Global.g_nTodoGameLevel==18&&_shootedNum<5)) {
				_shootedNum++;
			}
			
			
		}
		return true;
	}
	

    /**
     * Joins each cart's bar to its two gears with revolute joints, at 35 design pixels either side
     * of the bar's centre along its local y axis and 13 pixels into each gear. collideConnected is
     * false, so a gear and its bar never collide with each other.
     */
    public void jointKineticAndWheel()
	{
    	Body bodyHead1 = null;
    	Body bodyHead1_l = null;
    	Body bodyHead1_r = null;
    	
    	Body bodyHead2 = null;
    	Body bodyHead2_l = null;
    	Body bodyHead2_r = null;
    	
    	Body bodyHead3 = null;
    	Body bodyHead3_l = null;
    	Body bodyHead3_r = null;
    	
    	Body bodyHead4 = null;
    	Body bodyHead4_l = null;
    	Body bodyHead4_r = null;
    	
    	Body bodyHead5 = null;
    	Body bodyHead5_l = null;
    	Body bodyHead5_r = null;

		
	   Iterator<Body> arrayBody = world.getBodies();
	   while (arrayBody.hasNext()) {
	        Body b = arrayBody.next();
	        
	        if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo)b.getUserData();
				
				// Later matches overwrite, so duplicate tags keep the body found last. Levels that
				// build fewer carts leave the missing bodies null.
				switch(myActor.m_nTagName){
				case KINEMATIC1:bodyHead1 = b;break;
				case SMALLGEAR1A:bodyHead1_l = b;break;
				case SMALLGEAR1B:bodyHead1_r = b;break;
				
				case KINEMATIC2:bodyHead2 = b;break;
				case SMALLGEAR2A:bodyHead2_l = b;break;
				case SMALLGEAR2B:bodyHead2_r = b;break;
				
				case KINEMATIC3:bodyHead3 = b;break;
				case SMALLGEAR3A:bodyHead3_l = b;break;
				case SMALLGEAR3B:bodyHead3_r = b;break;
				
				case KINEMATIC4:bodyHead4 = b;break;
				case SMALLGEAR4A:bodyHead4_l = b;break;
				case SMALLGEAR4B:bodyHead4_r = b;break;
				
				case KINEMATIC5:bodyHead5 = b;break;
				case SMALLGEAR5A:bodyHead5_l = b;break;
				case SMALLGEAR5B:bodyHead5_r = b;break;
				}
	        }
	   }	
	   	
	   RevoluteJointDef wheel1AJoint = new RevoluteJointDef();
	   RevoluteJointDef wheel1BJoint = new RevoluteJointDef();
	   wheel1AJoint.bodyA = bodyHead1;
   	   wheel1AJoint.bodyB = bodyHead1_l;
  	   wheel1AJoint.collideConnected = false;
  	   // At scale 1 and 32 pixels per meter the bar anchor is -1.09375 m and the gear anchor
  	   // 0.40625 m, which places the gear's centre about 48 px from the bar's.
  	   wheel1AJoint.localAnchorA.set(0, -35.0f * Global.scaled_height / Global.PTM_RATIO);
  	   wheel1AJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / Global.PTM_RATIO);
       world.createJoint(wheel1AJoint);
       wheel1BJoint.bodyA = bodyHead1;
       wheel1BJoint.bodyB = bodyHead1_r;
       wheel1BJoint.collideConnected = false;
       wheel1BJoint.localAnchorA.set(0, 35.0f * Global.scaled_height / Global.PTM_RATIO);
       wheel1BJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / Global.PTM_RATIO);
       world.createJoint(wheel1BJoint);
       
       RevoluteJointDef wheel2AJoint = new RevoluteJointDef();
       RevoluteJointDef wheel2BJoint = new RevoluteJointDef();
       wheel2AJoint.bodyA = bodyHead2;
       wheel2AJoint.bodyB = bodyHead2_l;
       wheel2AJoint.collideConnected = false;
       wheel2BJoint.bodyA = bodyHead2;
       wheel2BJoint.bodyB = bodyHead2_r;
       wheel2BJoint.collideConnected = false;
       
       // Level 17 draws cart 2 at 1.2 scale, so its anchors grow by the same factor.
       if(Global.g_nTodoGameLevel == 17)
       {
    	   wheel2AJoint.localAnchorA.set(0, -42.0f * Global.scaled_height / Global.PTM_RATIO);
    	   wheel2AJoint.localAnchorB.set(0, 15.5f * Global.scaled_height / Global.PTM_RATIO);
    	   wheel2BJoint.localAnchorA.set(0, 42.0f * Global.scaled_height / Global.PTM_RATIO);
    	   wheel2BJoint.localAnchorB.set(0, 15.5f * Global.scaled_height / Global.PTM_RATIO);
       }
       else
       {
    	   wheel2AJoint.localAnchorA.set(0, -35.0f * Global.scaled_height / Global.PTM_RATIO);
    	   wheel2AJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / Global.PTM_RATIO);
    	   wheel2BJoint.localAnchorA.set(0, 35.0f * Global.scaled_height / Global.PTM_RATIO);
    	   wheel2BJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / Global.PTM_RATIO);
       }
       world.createJoint(wheel2AJoint);
       world.createJoint(wheel2BJoint);
       
       // level 19 uses only the first two carts, level 17 only the first three
       if(Global.g_nTodoGameLevel != 19)
       {
          RevoluteJointDef wheel3AJoint = new RevoluteJointDef();
          RevoluteJointDef wheel3BJoint = new RevoluteJointDef();
          wheel3AJoint.bodyA = bodyHead3;
          wheel3AJoint.bodyB = bodyHead3_l;
          wheel3AJoint.collideConnected = false;
          wheel3AJoint.localAnchorA.set(0, -35.0f * Global.scaled_height / Global.PTM_RATIO);
          wheel3AJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / Global.PTM_RATIO);
          world.createJoint(wheel3AJoint);
          wheel3BJoint.bodyA = bodyHead3;
          wheel3BJoint.bodyB = bodyHead3_r;
          wheel3BJoint.collideConnected = false;
          wheel3BJoint.localAnchorA.set(0, 35.0f * Global.scaled_height / Global.PTM_RATIO);
          wheel3BJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / Global.PTM_RATIO);
          world.createJoint(wheel3BJoint);
          
          if(Global.g_nTodoGameLevel != 17)
          {
        	  RevoluteJointDef wheel4AJoint = new RevoluteJointDef();
        	  RevoluteJointDef wheel4BJoint = new RevoluteJointDef();
        	  wheel4AJoint.bodyA = bodyHead4;
        	  wheel4AJoint.bodyB = bodyHead4_l;
        	  wheel4AJoint.collideConnected = false;
        	  wheel4AJoint.localAnchorA.set(0, -35.0f * Global.scaled_height / Global.PTM_RATIO);
        	  wheel4AJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / Global.PTM_RATIO);
        	  world.createJoint(wheel4AJoint);
        	  wheel4BJoint.bodyA = bodyHead4;
        	  wheel4BJoint.bodyB = bodyHead4_r;
        	  wheel4BJoint.collideConnected = false;
        	  wheel4BJoint.localAnchorA.set(0, 35.0f * Global.scaled_height / Global.PTM_RATIO);
        	  wheel4BJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / Global.PTM_RATIO);
        	  world.createJoint(wheel4BJoint);
                
        	  RevoluteJointDef wheel5AJoint = new RevoluteJointDef();
        	  RevoluteJointDef wheel5BJoint = new RevoluteJointDef();
        	  wheel5AJoint.bodyA = bodyHead5;
        	  wheel5AJoint.bodyB = bodyHead5_l;
        	  wheel5AJoint.collideConnected = false;
        	  wheel5AJoint.localAnchorA.set(0, -35.0f * Global.scaled_height / Global.PTM_RATIO);
        	  wheel5AJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / Global.PTM_RATIO);
        	  world.createJoint(wheel5AJoint);
        	  wheel5BJoint.bodyA = bodyHead5;
        	  wheel5BJoint.bodyB = bodyHead5_r;
        	  wheel5BJoint.collideConnected = false;
        	  wheel5BJoint.localAnchorA.set(0, 35.0f * Global.scaled_height / Global.PTM_RATIO);
        	  wheel5BJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / Global.PTM_RATIO);
        	  world.createJoint(wheel5BJoint);
          }
       }
    }
    
    /**
     * Advances each figure's frame animation by calling timeCnt(dt) on the animated sprite of
     * every body tagged as a figure body. It assumes each such sprite is the animation class
     * matching its colour.
     */
    public void bodyAnimation(float dt)
	{
	   Iterator<Body> arrayBody = world.getBodies();
	   while (arrayBody.hasNext()) {
	        Body b = arrayBody.next();
	        if (b.getUserData() != null) {
	        	SpriteInfo myActor = (SpriteInfo)b.getUserData();
	        	if( myActor.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION || myActor.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION1 ||
	        			myActor.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION2 || myActor.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION3 )
	        	{
	        		((BodyAnimation)myActor.m_sprite).timeCnt(dt);
	        	}
	        	else if( myActor.m_nTagName == GameSpriteTag.BODY_RED_ANIMATION )
	        	{
	        		((RedBodyAnimation)myActor.m_sprite).timeCnt(dt);
	        	}
	        	else if( myActor.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION )
	        	{
	        		((YellowBodyAnimation)myActor.m_sprite).timeCnt(dt);
	        	}
	        }
	   }
    }
    

	/**
	 * Spawns a cloud at a random height just off the left edge and moves it across the screen. Run
	 * once a second, it adds three clouds at the start of every ten-second cycle.
	 */
	public void cloudMoving(float dt)
	{
		if (_cloudIndex < 3 ) 
		{
	        CCSprite spriteCloud = CCSprite.sprite("cloud1@2x.png");
	        spriteCloud.setScaleX(Global.scaled_width / 2.0f);
	        spriteCloud.setScaleY(Global.scaled_height / 2.0f);
	        // The bounds use the unscaled content size, so with a 100-pixel-tall image on a
	        // 480-high window actualY falls between 50 and 430.
	        float minY = spriteCloud.getContentSize().height / 2.0f;
	        float maxY = m_winSize.height - spriteCloud.getContentSize().height / 2.0f;
	        float rangeY = maxY - minY;
	        // actualY falls between minY and maxY, so the whole cloud stays on screen.
	        float actualY = (float)(Math.random() * rangeY + minY);
	        spriteCloud.setPosition(- spriteCloud.getContentSize().width / 2.0f, actualY);
	                   
	        addChild(spriteCloud, 0);
	        m_spriteArray.add(spriteCloud);
	        
            CGPoint move = new CGPoint();
            move.x = m_winSize.width + spriteCloud.getContentSize().width / 2.0f;
            move.y = actualY;
	        // The move takes 20 seconds and ends half a cloud past the right edge. The callback
	        // then removes the sprite.
	        CCMoveTo actionMove = CCMoveTo.action(20, move);
	        CCCallFuncN MoveDone = CCCallFuncN.action(this, "cloudSpriteMoveFinished");
	        
	        spriteCloud.runAction(CCSequence.actions(actionMove, MoveDone));
		}

        _cloudIndex++;
        if (_cloudIndex >= 10) 
        {
        	_cloudIndex = 0;
        }
	}	
	
	/**
	 * Called by the CCCallFuncN at the end of a cloud's move. Removing it from m_spriteArray too
	 * keeps releaseGame from handling it again.
	 */
	public void cloudSpriteMoveFinished(Object sender)
    {
        CCSprite sprite = (CCSprite)sender;
        removeChild(sprite, true);
        m_spriteArray.remove(sprite);
    }
	    
    /**
     * Builds the first blue figure around design point (x, y): legs 40 below, arms 28 to each side
     * and 5 below, head 35 above, with design y growing downward. It then finds the parts by tag
     * and joins them to the body. Tags are fixed, so a second call in the same world would match
     * the parts built last.
     */
    public void jointBlueBody1(int x, int y)
	{
    	setSpriteInfo(GameSpriteTag.BODY_BLUE_ANIMATION, getX(x), getY(y), 0, 1, TemplateType.tt_bodyBlue_animation,1,1);
    	setSpriteInfo(GameSpriteTag.LEGLEFT_BLUE, getX(x-10), getY(y+40), 0, 1, TemplateType.tt_legBlue,1,1);
    	setSpriteInfo(GameSpriteTag.LEGRIGHT_BLUE, getX(x+15), getY(y+40), 0, 1, TemplateType.tt_legBlue,1,1);
		setSpriteInfo(GameSpriteTag.ARMLEFT_BLUE, getX(x-28), getY(y+5), 0, 1, TemplateType.tt_armLeftBlue,1,1);
    	setSpriteInfo(GameSpriteTag.ARMRIGHT_BLUE, getX(x+28), getY(y+5), 0, 1, TemplateType.tt_armRightBlue,1,1);
   		setSpriteInfo(GameSpriteTag.HEADBLUE, getX(x), getY(y-35), 0, 1, TemplateType.tt_headBlue,1,1);

	    Vector2 tmp = null;
	    Body body = null;
	    Body head = null;
	    Body leg_left = null;
	    Body leg_right = null;
	    Body arm_left = null;
	    Body arm_right = null;
    	
	   Iterator<Body> arrayBody = world.getBodies();
	   while (arrayBody.hasNext()) {
	        Body b = arrayBody.next();
	        
	        if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo)b.getUserData();
				switch(myActor.m_nTagName)
				{
				// The body's current position is kept as the world anchor for both arm joints.
				case BODY_BLUE_ANIMATION: tmp = b.getPosition();    body = b;                  break;
				case HEADBLUE:            head = b;                                            break;
				case LEGLEFT_BLUE:          leg_left = b;                                        break;
				case LEGRIGHT_BLUE:          leg_right = b;                                            break;
				case ARMLEFT_BLUE:         arm_left = b;                                            break;
				case ARMRIGHT_BLUE:          arm_right = b;                                            break;
				}
	        }
	   }	
	   
	   RevoluteJointDef jd = new RevoluteJointDef();
	   jd.bodyA = body;
       jd.bodyB = leg_left;
       // The leg's top (0, 10 px) pins to the body's lower corner (-9, -18 px). At scale 1 and 32
       // px per meter that is (-0.28125, -0.5625) m.
       jd.localAnchorA.set( -9.0f*Global.scaled_width/Global.PTM_RATIO, -18.0f*Global.scaled_height/Global.PTM_RATIO);
       jd.localAnchorB.set(0,10.0f*Global.scaled_height/Global.PTM_RATIO);
       // Equal lower and upper limits of 0 lock the joint's angle, so the leg stays rigid against
       // the body until the joint is destroyed.
       jd.enableLimit = true;
       jd.upperAngle = 0.0f ;
       jd.lowerAngle =0.0f;
       world.createJoint(jd);
       
       RevoluteJointDef jdright = new RevoluteJointDef();
       jdright.bodyA = body;
       jdright.bodyB = leg_right;
       jdright.localAnchorA.set(9.0f*Global.scaled_width/Global.PTM_RATIO, -18.0f*Global.scaled_height/Global.PTM_RATIO);
       jdright.localAnchorB.set(0,10.0f*Global.scaled_height/Global.PTM_RATIO);
       jdright.enableLimit = true;
       jdright.upperAngle = 0.0f ;
       jdright.lowerAngle =0.0f;
       world.createJoint(jdright);
       
       RevoluteJointDef jd2 = new RevoluteJointDef();
       jd2.bodyA = body;
       jd2.bodyB = head;
       // The head's lower point, 6 px below its centre, pins to the body's top, 18 px above its
       // centre.
       jd2.localAnchorA.set(0, 18.0f*Global.scaled_height/Global.PTM_RATIO);
       jd2.localAnchorB.set(0, -6.0f*Global.scaled_height/Global.PTM_RATIO);
       jd2.enableLimit = true;
       jd2.upperAngle = 0.0f ;
       jd2.lowerAngle =0.0f;
       world.createJoint(jd2);
       
       RevoluteJointDef jd3 = new RevoluteJointDef();
       // initialize derives both local anchors and the reference angle from the current world
       // positions, pinning the arm at the body's centre. The limits stay at their default of
       // zero, so enabling them locks the arm too.
       jd3.initialize(body, arm_left, tmp);
       jd3.enableLimit = true;
       world.createJoint(jd3);
       
       RevoluteJointDef jdright2 = new RevoluteJointDef();
       jdright2.initialize(body, arm_right, tmp);
       jdright2.enableLimit = true;
       world.createJoint(jdright2);
    }
   
      /**
       * Same build as jointBlueBody1 using the tag set ending in 1, so a second blue figure can
       * coexist with the first.
       */
      public void jointBlueBody2(int x, int y)
   	{
      	setSpriteInfo(GameSpriteTag.BODY_BLUE_ANIMATION1, getX(x), getY(y), 0, 1, TemplateType.tt_bodyBlue_animation,1,1);
      	setSpriteInfo(GameSpriteTag.LEGLEFT_BLUE1, getX(x-10), getY(y+40), 0, 1, TemplateType.tt_legBlue,1,1);
      	setSpriteInfo(GameSpriteTag.LEGRIGHT_BLUE1, getX(x+15), getY(y+40), 0, 1, TemplateType.tt_legBlue,1,1);
  		setSpriteInfo(GameSpriteTag.ARMLEFT_BLUE1, getX(x-28), getY(y+5), 0, 1, TemplateType.tt_armLeftBlue,1,1);
      	setSpriteInfo(GameSpriteTag.ARMRIGHT_BLUE1, getX(x+28), getY(y+5), 0, 1, TemplateType.tt_armRightBlue,1,1);
     	setSpriteInfo(GameSpriteTag.HEADBLUE1, getX(x), getY(y-35), 0, 1, TemplateType.tt_headBlue,1,1);

  	    Vector2 tmp = null;
  	    Body body = null;
  	    Body head = null;
  	    Body leg_left = null;
  	    Body leg_right = null;
  	    Body arm_left = null;
  	    Body arm_right = null;
      	
  	   Iterator<Body> arrayBody = world.getBodies();
  	   while (arrayBody.hasNext()) {
  	        Body b = arrayBody.next();
  	        
  	        if (b.getUserData() != null) {
  				SpriteInfo myActor = (SpriteInfo)b.getUserData();
  				switch(myActor.m_nTagName)
  				{
  				// Matches only the parts tagged with the 1 suffix, which makes it independent of
  				// figures built by the other blue builders.
  				case BODY_BLUE_ANIMATION1: tmp = b.getPosition();    body = b;                  break;
  				case HEADBLUE1:            head = b;                                            break;
  				case LEGLEFT_BLUE1:          leg_left = b;                                        break;
  				case LEGRIGHT_BLUE1:          leg_right = b;                                            break;
  				case ARMLEFT_BLUE1:         arm_left = b;                                            break;
  				case ARMRIGHT_BLUE1:          arm_right = b;                                            break;
  				}
  	        }
  	   }	
  	   // The joints use the same anchors and locks as the first blue figure.
  	   RevoluteJointDef jd = new RevoluteJointDef();
	   jd.bodyA = body;
       jd.bodyB = leg_left;
       jd.localAnchorA.set( -9.0f*Global.scaled_width/Global.PTM_RATIO, -18.0f*Global.scaled_height/Global.PTM_RATIO);
       jd.localAnchorB.set(0,10.0f*Global.scaled_height/Global.PTM_RATIO);
       jd.enableLimit = true;
       jd.upperAngle = 0.0f ;
       jd.lowerAngle =0.0f;
       world.createJoint(jd);
       
       RevoluteJointDef jdright = new RevoluteJointDef();
       jdright.bodyA = body;
       jdright.bodyB = leg_right;
       jdright.localAnchorA.set(9.0f*Global.scaled_width/Global.PTM_RATIO, -18.0f*Global.scaled_height/Global.PTM_RATIO);
       jdright.localAnchorB.set(0,10.0f*Global.scaled_height/Global.PTM_RATIO);
       jdright.enableLimit = true;
       jdright.upperAngle = 0.0f ;
       jdright.lowerAngle =0.0f;
       world.createJoint(jdright);
       
       RevoluteJointDef jd2 = new RevoluteJointDef();
       jd2.bodyA = body;
       jd2.bodyB = head;
       jd2.localAnchorA.set(0, 18.0f*Global.scaled_height/Global.PTM_RATIO);
       jd2.localAnchorB.set(0, -6.0f*Global.scaled_height/Global.PTM_RATIO);
       jd2.enableLimit = true;
       jd2.upperAngle = 0.0f ;
       jd2.lowerAngle =0.0f;
       world.createJoint(jd2);
       
       RevoluteJointDef jd3 = new RevoluteJointDef();
       jd3.initialize(body, arm_left, tmp);
       jd3.enableLimit = true;
       world.createJoint(jd3);
       
       RevoluteJointDef jdright2 = new RevoluteJointDef();
       jdright2.initialize(body, arm_right, tmp);
       jdright2.enableLimit = true;
       world.createJoint(jdright2);
    }
     
     /**
      * Same build as jointBlueBody1 using the tag set ending in 2.
      */
     public void jointBlueBody3(int x, int y)
  	{
    	setSpriteInfo(GameSpriteTag.BODY_BLUE_ANIMATION2, getX(x), getY(y), 0, 1, TemplateType.tt_bodyBlue_animation,1,1);
       	setSpriteInfo(GameSpriteTag.LEGLEFT_BLUE2, getX(x-10), getY(y+40), 0, 1, TemplateType.tt_legBlue,1,1);
       	setSpriteInfo(GameSpriteTag.LEGRIGHT_BLUE2, getX(x+15), getY(y+40), 0, 1, TemplateType.tt_legBlue,1,1);
   		setSpriteInfo(GameSpriteTag.ARMLEFT_BLUE2, getX(x-28), getY(y+5), 0, 1, TemplateType.tt_armLeftBlue,1,1);
       	setSpriteInfo(GameSpriteTag.ARMRIGHT_BLUE2, getX(x+28), getY(y+5), 0, 1, TemplateType.tt_armRightBlue,1,1);
      	setSpriteInfo(GameSpriteTag.HEADBLUE2, getX(x), getY(y-35), 0, 1, TemplateType.tt_headBlue,1,1);

   	    Vector2 tmp = null;
   	    Body body = null;
   	    Body head = null;
   	    Body leg_left = null;
   	    Body leg_right = null;
   	    Body arm_left = null;
   	    Body arm_right = null;
       	
   	   Iterator<Body> arrayBody = world.getBodies();
   	   while (arrayBody.hasNext()) {
   	        Body b = arrayBody.next();
   	        
   	        if (b.getUserData() != null) {
   				SpriteInfo myActor = (SpriteInfo)b.getUserData();
   				switch(myActor.m_nTagName)
   				{
   				// Matches only the parts tagged with the 2 suffix.
   				case BODY_BLUE_ANIMATION2: tmp = b.getPosition();    body = b;                  break;
   				case HEADBLUE2:            head = b;                                            break;
   				case LEGLEFT_BLUE2:          leg_left = b;                                        break;
   				case LEGRIGHT_BLUE2:          leg_right = b;                                            break;
   				case ARMLEFT_BLUE2:         arm_left = b;                                            break;
   				case ARMRIGHT_BLUE2:          arm_right = b;                                            break;
   				}
   	        }
   	   }	
   	   // The joints use the same anchors and locks as the first blue figure.
   	   RevoluteJointDef jd = new RevoluteJointDef();
 	   jd.bodyA = body;
       jd.bodyB = leg_left;
       jd.localAnchorA.set( -9.0f*Global.scaled_width/Global.PTM_RATIO, -18.0f*Global.scaled_height/Global.PTM_RATIO);
       jd.localAnchorB.set(0,10.0f*Global.scaled_height/Global.PTM_RATIO);
       jd.enableLimit = true;
       jd.upperAngle = 0.0f ;
       jd.lowerAngle =0.0f;
       world.createJoint(jd);
       
       RevoluteJointDef jdright = new RevoluteJointDef();
       jdright.bodyA = body;
       jdright.bodyB = leg_right;
       jdright.localAnchorA.set(9.0f*Global.scaled_width/Global.PTM_RATIO, -18.0f*Global.scaled_height/Global.PTM_RATIO);
       jdright.localAnchorB.set(0,10.0f*Global.scaled_height/Global.PTM_RATIO);
       jdright.enableLimit = true;
       jdright.upperAngle = 0.0f ;
       jdright.lowerAngle =0.0f;
       world.createJoint(jdright);
       
       RevoluteJointDef jd2 = new RevoluteJointDef();
       jd2.bodyA = body;
       jd2.bodyB = head;
       jd2.localAnchorA.set(0, 18.0f*Global.scaled_height/Global.PTM_RATIO);
       jd2.localAnchorB.set(0, -6.0f*Global.scaled_height/Global.PTM_RATIO);
       jd2.enableLimit = true;
       jd2.upperAngle = 0.0f ;
       jd2.lowerAngle =0.0f;
       world.createJoint(jd2);
       
       RevoluteJointDef jd3 = new RevoluteJointDef();
       jd3.initialize(body, arm_left, tmp);
       jd3.enableLimit = true;
       world.createJoint(jd3);
       
       RevoluteJointDef jdright2 = new RevoluteJointDef();
       jdright2.initialize(body, arm_right, tmp);
       jdright2.enableLimit = true;
       world.createJoint(jdright2);
    }

	/**
	 * Same build as jointBlueBody1 using the tag set ending in 3, the fourth blue figure a level
	 * can hold.
	 */
	public void jointBlueBody4(int x,int y){
		setSpriteInfo(GameSpriteTag.BODY_BLUE_ANIMATION3,getX(x),getY(y),0,1,TemplateType.tt_bodyBlue_animation,1,1);
        setSpriteInfo(GameSpriteTag.LEGLEFT_BLUE3,getX(x-10),getY(y+40),0,1,TemplateType.tt_legBlue,1,1);
        setSpriteInfo(GameSpriteTag.LEGRIGHT_BLUE3,getX(x+15),getY(y+40),0,1,TemplateType.tt_legBlue,1,1);
        setSpriteInfo(GameSpriteTag.ARMLEFT_BLUE3,getX(x-28),getY(y+5),0,1,TemplateType.tt_armLeftBlue,1,1);
        setSpriteInfo(GameSpriteTag.ARMRIGHT_BLUE3,getX(x+28),getY(y+5),0,1,TemplateType.tt_armRightBlue,1,1);
        setSpriteInfo(GameSpriteTag.HEADBLUE3,getX(x),getY(y-35),0,1,TemplateType.tt_headBlue,1,1);
        Vector2 tmp = null;
        Body body = null;
        Body head = null;
        Body leftArm = null;
        Body rightArm = null;
        Body leftLeg = null;
        Body rightLeg = null;
        for (Iterator<Body> arrayBody = world.getBodies(); arrayBody.hasNext();){
            Body b = arrayBody.next(); //get elements one by one
            Object userData =  b.getUserData();
            if(userData != null){
                SpriteInfo myActor = (SpriteInfo) b.getUserData();
                switch(myActor.m_nTagName){
                    case BODY_BLUE_ANIMATION3 :{
                        tmp = b.getPosition();
                        body = b;	
                        break;
                        }
                        case ARMLEFT_BLUE3:{
                        leftArm = b;
                        break;
                        }
                        case ARMRIGHT_BLUE3:{
                        rightArm = b;
                        break;
                        }
                        case LEGLEFT_BLUE3:{
                        leftLeg = b;
                        break;
                        }       	
                        case LEGRIGHT_BLUE3:{
                        rightLeg = b;
                        break;
                        }
                        case HEADBLUE3:{
                        head = b;
                        break;
                        }
                     default:
                         break;
                 }
            }
        }
        //หาแต่ละ joint มาเชื่อมเข้โกับ body ตัวนี้
        RevoluteJointDef j1 = new RevoluteJointDef();
        // The joints use the same leg, head and arm anchors and locks as the other blue figures.
        j1.bodyA = body;
        j1.bodyB = leftLeg;
        j1.localAnchorA.set(-9*Global.scaled_width/Global.PTM_RATIO, -18*Global.scaled_height/Global.PTM_RATIO);
        j1.localAnchorB.set(0,10*Global.scaled_height/Global.PTM_RATIO);
        j1.enableLimit = true;
        j1.upperAngle = 0;
        j1.lowerAngle = 0;
        world.createJoint(j1);
        RevoluteJointDef j2 = new RevoluteJointDef();
        j2.bodyA = body;
        j2.bodyB = rightLeg;
        j2.localAnchorA.set(9*Global.scaled_width/Global.PTM_RATIO, -18*Global.scaled_height/Global.PTM_RATIO);
        j2.localAnchorB.set(0,10*Global.scaled_height/Global.PTM_RATIO);
        j2.enableLimit = true;
        j2.upperAngle = 0;
        j2.lowerAngle = 0;
        world.createJoint(j2);
        RevoluteJointDef j3 = new RevoluteJointDef();
        j3.bodyA = body;
        j3.bodyB = head;
        j3.localAnchorA.set(0,18*Global.scaled_height/Global.PTM_RATIO);
        j3.localAnchorB.set(0,-6*Global.scaled_height/Global.PTM_RATIO);
        j3.enableLimit = true;
        j3.upperAngle = 0;
        j3.lowerAngle = 0;
        world.createJoint(j3);
        RevoluteJointDef j4 = new RevoluteJointDef();
        j4.initialize(body, leftArm, tmp);
        j4.enableLimit = true;
        world.createJoint(j4);
        RevoluteJointDef j5 = new RevoluteJointDef();
        j5.initialize(body, rightArm, tmp);
        j5.enableLimit = true;
        world.createJoint(j5);
    }
		/**
		 * Builds the red figure like the blue ones, except the right leg sits 12 design pixels
		 * right and the arms 27 to each side. The joint anchors are the same as for the blue
		 * figures.
		 */
		public void jointRedBody(int x,int y){
		setSpriteInfo(GameSpriteTag.BODY_RED_ANIMATION,getX(x),getY(y),0,1,TemplateType.tt_bodyRed_animation,1,1);
        setSpriteInfo(GameSpriteTag.LEGLEFT_RED,getX(x-10),getY(y+40),0,1,TemplateType.tt_legRed,1,1);
        setSpriteInfo(GameSpriteTag.LEGRIGHT_RED,getX(x+12),getY(y+40),0,1,TemplateType.tt_legRed,1,1);
        setSpriteInfo(GameSpriteTag.ARMLEFT_RED,getX(x-27),getY(y+5),0,1,TemplateType.tt_armLeftRed,1,1);
        setSpriteInfo(GameSpriteTag.ARMRIGHT_RED,getX(x+27),getY(y+5),0,1,TemplateType.tt_armRightRed,1,1);
        setSpriteInfo(GameSpriteTag.HEADRED,getX(x),getY(y-35),0,1,TemplateType.tt_headRed,1,1);
        Vector2 tmp = null;
        Body body = null;
        Body head = null;
        Body leftArm = null;
        Body rightArm = null;
        Body leftLeg = null;
        Body rightLeg = null;
        for (Iterator<Body> arrayBody = world.getBodies(); arrayBody.hasNext();){
            Body b = arrayBody.next(); //get elements one by one
            Object userData =  b.getUserData();
            if(userData != null)
            {
                SpriteInfo myActor = (SpriteInfo) b.getUserData();
                switch(myActor.m_nTagName)
                 {
                         // Only one red tag set exists, so a level holds at most one red figure
                         // that joins correctly.
                         case BODY_RED_ANIMATION :{
                         tmp = b.getPosition();
                         body = b;	
                         break;
                        }
                        case ARMLEFT_RED:{
                        leftArm = b;
                        break;
                        }
                        case ARMRIGHT_RED:{
                        rightArm = b;
                        break;
                        }
                        case LEGLEFT_RED:{
                        leftLeg = b;
                        break;
                        }       	
                        case LEGRIGHT_RED:{
                        rightLeg = b;
                        break;
                        }
                        case HEADRED:{
                        head = b;
                        break;
                        }
                        default:break;
                 }
    }
}
     //หาแต่ละ joint มาเชื่อมเข้โกับ body ตัวนี้
 RevoluteJointDef j1 = new RevoluteJointDef();
        // The legs and head are locked at zero angle and the arms at their starting pose, as for
        // the blue figures.
        j1.bodyA = body;
        j1.bodyB = leftLeg;
        j1.localAnchorA.set(-9*Global.scaled_width/Global.PTM_RATIO, -18*Global.scaled_height/Global.PTM_RATIO);
        j1.localAnchorB.set(0,10*Global.scaled_height/Global.PTM_RATIO);
        j1.enableLimit = true;
        j1.upperAngle = 0;
        j1.lowerAngle = 0;
        world.createJoint(j1);
        RevoluteJointDef j2 = new RevoluteJointDef();
        j2.bodyA = body;
        j2.bodyB = rightLeg;
        j2.localAnchorA.set(9*Global.scaled_width/Global.PTM_RATIO, -18*Global.scaled_height/Global.PTM_RATIO);
        j2.localAnchorB.set(0,10*Global.scaled_height/Global.PTM_RATIO);
        j2.enableLimit = true;
        j2.upperAngle = 0;
        j2.lowerAngle = 0;
        world.createJoint(j2);
        RevoluteJointDef j3 = new RevoluteJointDef();
        j3.bodyA = body;
        j3.bodyB = head;
        j3.localAnchorA.set(0,18*Global.scaled_height/Global.PTM_RATIO);
        j3.localAnchorB.set(0,-6*Global.scaled_height/Global.PTM_RATIO);
        j3.enableLimit = true;
        j3.upperAngle = 0;
        j3.lowerAngle = 0;
       world.createJoint(j3);
        RevoluteJointDef j4 = new RevoluteJointDef();
        j4.initialize(body, leftArm, tmp);
        j4.enableLimit = true;
        world.createJoint(j4);
        RevoluteJointDef j5 = new RevoluteJointDef();
        j5.initialize(body, rightArm, tmp);
        j5.enableLimit = true;
        world.createJoint(j5);
    }
	/**
	 * Builds the yellow figure with right leg offset 12 and arms 28 to each side, joined like the
	 * others. It uses the BODY_YELLOW_ANIMATION tag set only.
	 */
	public void jointYellowBody(int x,int y){
		setSpriteInfo(GameSpriteTag.BODY_YELLOW_ANIMATION,getX(x),getY(y),0,1,TemplateType.tt_bodyYellow_animation,1,1);
        setSpriteInfo(GameSpriteTag.LEGLEFT_YELLOW,getX(x-10),getY(y+40),0,1,TemplateType.tt_legYellow,1,1);
        setSpriteInfo(GameSpriteTag.LEGRIGHT_YELLOW,getX(x+12),getY(y+40),0,1,TemplateType.tt_legYellow,1,1);
        setSpriteInfo(GameSpriteTag.ARMLEFT_YELLOW,getX(x-28),getY(y+5),0,1,TemplateType.tt_armLeftYellow,1,1);
        setSpriteInfo(GameSpriteTag.ARMRIGHT_YELLOW,getX(x+28),getY(y+5),0,1,TemplateType.tt_armRightYellow,1,1);
        setSpriteInfo(GameSpriteTag.HEADYELLOW,getX(x),getY(y-35),0,1,TemplateType.tt_headYellow,1,1);
        Vector2 tmp = null;
        Body body = null;
        Body head = null;
        Body leftArm = null;
        Body rightArm = null;
        Body leftLeg = null;
        Body rightLeg = null;
        for (Iterator<Body> arrayBody = world.getBodies(); arrayBody.hasNext();){
            Body b = arrayBody.next(); //get elements one by one
            Object userData =  b.getUserData();
            if(userData != null){
                SpriteInfo myActor = (SpriteInfo) b.getUserData();
        	switch(myActor.m_nTagName){
                    case BODY_YELLOW_ANIMATION :{
                    tmp = b.getPosition();
                    body = b;	
                    break;
                }
                case ARMLEFT_YELLOW:{
                    leftArm = b;
                    break;
                }
                case ARMRIGHT_YELLOW:{
                    rightArm = b;
                    break;
                }
                case LEGLEFT_YELLOW:{
                    leftLeg = b;
                    break;
                }
               	case LEGRIGHT_YELLOW:{
                    rightLeg = b;
                    break;
                }
               	case HEADYELLOW:{
                    head = b;
                    break;
                }
            default:
            break;
            }
    }
}
        //หาแต่ละ joint มาเชื่อมเข้โกับ body ตัวนี้
        RevoluteJointDef j1 = new RevoluteJointDef();
        // The joints use the same anchors and locks as the other figures.
        j1.bodyA = body;
        j1.bodyB = leftLeg;
        j1.localAnchorA.set(-9*Global.scaled_width/Global.PTM_RATIO, -18*Global.scaled_height/Global.PTM_RATIO);
        j1.localAnchorB.set(0,10*Global.scaled_height/Global.PTM_RATIO);
        j1.enableLimit = true;
        j1.upperAngle = 0;
        j1.lowerAngle = 0;
        world.createJoint(j1);
        RevoluteJointDef j2 = new RevoluteJointDef();
        j2.bodyA = body;
        j2.bodyB = rightLeg;
        j2.localAnchorA.set(9*Global.scaled_width/Global.PTM_RATIO, -18*Global.scaled_height/Global.PTM_RATIO);
        j2.localAnchorB.set(0,10*Global.scaled_height/Global.PTM_RATIO);
        j2.enableLimit = true;
        j2.upperAngle = 0;
        j2.lowerAngle = 0;
        world.createJoint(j2);
        RevoluteJointDef j3 = new RevoluteJointDef();
        j3.bodyA = body;
        j3.bodyB = head;
        j3.localAnchorA.set(0,18*Global.scaled_height/Global.PTM_RATIO);
        j3.localAnchorB.set(0,-6*Global.scaled_height/Global.PTM_RATIO);
        j3.enableLimit = true;
        j3.upperAngle = 0;
        j3.lowerAngle = 0;
        world.createJoint(j3);
        RevoluteJointDef j4 = new RevoluteJointDef();
        j4.initialize(body, leftArm, tmp);
        j4.enableLimit = true;
        world.createJoint(j4);
        RevoluteJointDef j5 = new RevoluteJointDef();
        j5.initialize(body, rightArm, tmp);
        j5.enableLimit = true;
        world.createJoint(j5);
    }
	/**
	 * Maps a design x on a 640-wide layout to the window: with a width of 800, x 320 becomes 400.
	 */
	public float getX(float x) {
		return m_winSize.width * x/640;
	}

	/**
	 * Maps a design y measured down from the top of a 480-high layout to cocos2d's bottom-up y:
	 * with a height of 600, y 120 becomes 600 - 150 = 450.
	 */
	public float getY(float y) {
		return m_winSize.height- m_winSize.height * y/480;
	}

	/**
	 * Per-frame driver: hides the spent preview, steps the physics, checks for completion, syncs
	 * sprites to bodies, and handles tagged bodies. That covers level 7's moving springs, wood
	 * breaks, joint removal, sickle explosions and triggered projectile explosions. It finishes by
	 * refreshing the score.
	 */
	public void updateWindow(float dt) 
	{
		
		// Equivalent to _shootedNum >= _bulletNum, so the preview vanishes once every shot is
		// used.
		if(_bulletNum-1<_shootedNum)
			_spriteBullet.setVisible(false);
		// Steps by the scheduler's frame time with 8 velocity iterations and 1 position iteration.
		world.step(dt, 8, 1);
		
		// Taken after the step, so the scan sees the positions this step produced.
		Iterator<Body> arrayBody = world.getBodies();
		
		_displayInterval++;
		if(_displayInterval > 1000)
			_displayInterval = 0;
		//the level is complete once no joint is left
		if(!_levelComplete && Global.g_nTodoGameLevel!=20)
		{
			// The count includes cart joints and addConnect joints as well as figure joints, so in
			// levels with those this path needs them gone too. testEnd looks only at body-to-head
			// joints.
			if(world.getJointCount()<=0  )
			{
				_levelComplete = true;
				schedule("levelCompleteThread");
			}
			else
			{
				// At 60 frames a second the hint shows for about 4 seconds of each roughly
				// 17-second cycle.
				if(_displayInterval > 700 && _displayInterval < 950)
					incompleteLabel.setString("Uncompleted, please break all head.");
				else
					incompleteLabel.setString("");
			}
		}
		 
		 
		 while (arrayBody.hasNext()) {
	            Body b = arrayBody.next();

	            if (b.getUserData() != null) {
	                //Synchronize the Java sprites to the box2D bodies
	                SpriteInfo myActor = (SpriteInfo) b.getUserData();
	                CCSprite sprite = myActor.m_sprite;
	                // Converts metres back to pixels with the same PTM_RATIO used when the body
	                // was created.
	                myActor.m_sprite.setPosition(b.getPosition().x * Global.PTM_RATIO,
	                        b.getPosition().y * Global.PTM_RATIO);
	                
	                // Box2D angles are counter-clockwise radians and cocos2d rotations are
	                // clockwise degrees, hence the conversion and the minus sign.
	                myActor.m_sprite.setRotation(-1 * ccMacros.CC_RADIANS_TO_DEGREES(b.getAngle()));
	                if(Global.g_nTodoGameLevel==7)
	                {
		                //four bodies move back and forth horizontally between fixed bounds
		                Vector2 move1 = new Vector2();
		                Vector2 move2 = new Vector2();
		                Vector2 move3 = new Vector2();
		                Vector2 move4 = new Vector2();
		                switch (myActor.m_nTagName) {
		                	case SPRING1:
		                    {	
		                		// SPRING1 runs between a tenth and a third of the width. On a
		                		// 640-wide window it turns back at x 213 and again at x 64.
		                		if(b.getPosition().x * Global.PTM_RATIO >= m_winSize.width/3)
		                			_springDirect1 = -5;
		                		if(b.getPosition().x * Global.PTM_RATIO <= m_winSize.width/10)
		                			_springDirect1 = 5;
		                		move1.set(_springDirect1,0);
		                		// Set on every frame so the spring stays kinematic. The velocity
		                		// is then set directly and spin is cleared.
		                		b.setType(BodyDef.BodyType.KinematicBody);
		                	   b.setLinearVelocity(move1);
		                	   b.setAngularVelocity(0);
		                       break;
		                    }
		                	case SPRING2: 
		                    {
		                    	// SPRING2 runs between 54% and 80% of the width.
		                    	if(b.getPosition().x * Global.PTM_RATIO >= m_winSize.width*0.8f)
		                			_springDirect2 = -5;
		                		if(b.getPosition().x * Global.PTM_RATIO <= m_winSize.width*0.54f)
		                			_springDirect2 = 5;
		                		move2.set(_springDirect2,0);
		                		b.setType(BodyDef.BodyType.KinematicBody);
		                	    b.setLinearVelocity(move2);
		                	    b.setAngularVelocity(0);
		                       break;
		                    }
		                	case SPRING3: 
		                    {
		                    	// SPRING3 runs between 20% and 60% of the width; SPRING4 uses the
		                    	// same bounds.
		                    	if(b.getPosition().x * Global.PTM_RATIO >= m_winSize.width*0.6f)
		                			_springDirect3 = -5;
		                		if(b.getPosition().x * Global.PTM_RATIO <= m_winSize.width*0.2f)
		                			_springDirect3 = 5;
		                		move3.set(_springDirect3,0);
		                		b.setType(BodyDef.BodyType.KinematicBody);
		                	    b.setLinearVelocity(move3);
		                	    b.setAngularVelocity(0);
		                       break;
		                    }
		                	case SPRING4: 
		                    {
		                    	if(b.getPosition().x * Global.PTM_RATIO >= m_winSize.width*0.6f)
		                			_springDirect4 = -5;
		                		if(b.getPosition().x * Global.PTM_RATIO <= m_winSize.width*0.2f)
		                			_springDirect4 = 5;
		                		move4.set(_springDirect4,0);
		                		b.setType(BodyDef.BodyType.KinematicBody);
		                	    b.setLinearVelocity(move4);
		                	    b.setAngularVelocity(0);
		                       break;
		                    }
		                	default:
		                		break;
		                }
	                }
	                // A body carrying this tag is removed along with its sprite, and the
	                // wood-break animation starts at its last position.
	                if(myActor.m_nTagName == GameSpriteTag.WOODESTROY)
	                {
	                	_woodDestroyPoint = sprite.getPosition();
	                	// The tilt lies in [0, 10) degrees.
	                	float f1 = (float) (Math.random() * 180 * 1/ 18);
	                	_spriteWoodDestroy.setRotation(f1);
	                	// Scheduled without an interval, so the animation advances one frame per
	                	// layer frame until it unschedules itself.
	                	schedule("woodDestroyAnimation");
	                	world.destroyBody(b);
	            		removeChild(myActor.m_sprite, true);
	                }
	                // Strips every joint from a body with this tag, which detaches the figure
	                // parts joined to it. The loop relies on each destroyJoint shrinking the list
	                // returned by getJointList.
	                if(myActor.m_nTagName == GameSpriteTag.BLUE_JOINTBREAK1)
	                {
	                	 ArrayList<JointEdge> target=b.getJointList();
	                	 while(target.size()>0)
	                	 {
	                		 world.destroyJoint(target.get(0).joint);		 
	                	 }
	                	 
	                }
					
	                // A COLLIDE body marks a sickle hit. It uses one shot, re-arms _bIsCollided
	                // for the next sickle, resets the preview to a sickle at the top centre, plays
	                // the explosion and starts its animation.
	                if(myActor.m_nTagName == GameSpriteTag.COLLIDE && _bulletNum>_shootedNum)
	                {

	                	_bIsCollided = true;
	                	_shootedNum++;
	                	_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sickle.png"));
	                	_spriteBullet.setPosition(m_winSize.width/2, getY(20));
	                	_spriteBullet.setVisible(true);
	                	myActor.m_nTagName = GameSpriteTag.BLUE_JOINTBREAK1;
	            		_explodePoint = sprite.getPosition();
	            		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.explosion);
	            		schedule("explosionTimer");

	            		    Iterator<Body> arrayBody2 = world.getBodies();
	            		    
	            		    while (arrayBody2.hasNext()) 
	            		    {

	            		        Body b2 = arrayBody2.next();

	            		        if (b2.getUserData() != null) 
	            		        {
	            		        	SpriteInfo myActor2 = (SpriteInfo) b2.getUserData();

	            		            // Only bodies created with bDynamic 1 are pushed; static and
	            		            // kinematic ones are skipped.
	            		            if(myActor2.m_bDynamic == 1)
	            		            {
	            		            	//body1 is the exploding body
	            		            	CGPoint pos1 = CGPoint.ccp(b.getPosition().x * Global.PTM_RATIO,b.getPosition().y * Global.PTM_RATIO);
	            		            	//body2 is other sprite
	            		            	CGPoint pos2 = CGPoint.ccp(b2.getPosition().x * Global.PTM_RATIO,b2.getPosition().y * Global.PTM_RATIO);
	            		            	float dis = CGPoint.ccpDistance(pos1,pos2);
	            		            	Vector2 f = new Vector2();
	            		            	// Only bodies within 50 scaled pixels of the blast centre
	            		            	// are pushed.
	            		            	if(dis<50*Global.scaled_width)
	            		            	{
	            		            		float differX = pos2.x-pos1.x;
	            		            		float differY = pos2.y-pos1.y;
		            		            	
	            		            		// The cast applies to the sum before the integer
	            		            		// division. On 640x480 at scale 1: 1120 / 10 = 112,
	            		            		// times 3 gives 336.
	            		            		int force = (int)(Global.g_screenWidth*Global.scaled_width + Global.g_screenHeight*Global.scaled_height)/10*3;
		            		            	
	            		            		// The dominant axis gets the full force away from the
	            		            		// blast and the other axis a share by ratio. With
	            		            		// differX 30 and differY 10 the force is (336, 112).
	            		            		if(Math.abs(differX)>Math.abs(differY))
		            		            	{
	            		            		   // The zero checks keep the sign expressions from
	            		            		   // dividing by zero on an exactly aligned axis.
	            		            		   if(differY==0)
	            		            		   {
	            		            			   f.set(differX/Math.abs(differX)*force, 0);
	            		            		   }
	            		            		   else
	            		            		   {
	            		            			   f.set(differX/Math.abs(differX)*force,Math.abs(differY)/differY*Math.abs(differY)/Math.abs(differX)*force);
	            		            		   }
		            		            	}
		            		            	else
		            		            	{
		            		            		if(differX==0)
		            		            		{
		            		            			f.set(0,Math.abs(differY)/differY*force);
		            		            		}
		            		            		else
		            		            		{
		            		            			f.set(Math.abs(differX)/differX*Math.abs(differX)/Math.abs(differY)*force,Math.abs(differY)/differY*force);	            		            			
		            		            		}
		            		            	}
	            		            		b2.applyForce(f, b2.getWorldCenter());	            		            		
	            		            	}
	            		            }
	            		        }
	            		    }
	                	
	                	// The exploding body goes after the push loop, since the loop reads its
	                	// position.
	                	world.destroyBody(b);
	            		removeChild(myActor.m_sprite, true);
	                }
	                // Projectiles explode only while Global.g_explode is set, which ccTouchesEnded
	                // sets on odd releases in levels 7 and 17.
	                if(myActor.m_nTagName == GameSpriteTag.MISSILE || myActor.m_nTagName == GameSpriteTag.CONTROLBOMB || myActor.m_nTagName == GameSpriteTag.POT)
	                {
	                	if(Global.g_explode)
	                    {
	                		
	                		    Iterator<Body> arrayBody2 = world.getBodies();
	                		    
	                		    while (arrayBody2.hasNext()) 
	                		    {

	                		        Body b2 = arrayBody2.next();

	                		        if (b2.getUserData() != null) 
	                		        {
	                		        	SpriteInfo myActor2 = (SpriteInfo) b2.getUserData();

	                		        	if(myActor2.m_bDynamic == 1)
		            		            {
	                		        		int force;
	                		        		
	                		        		//body1 is the exploding body
	    	            		            	CGPoint pos1 = CGPoint.ccp(b.getPosition().x * Global.PTM_RATIO,b.getPosition().y * Global.PTM_RATIO);
	    	            		            	//body2 is other sprite
	    	            		            	CGPoint pos2 = CGPoint.ccp(b2.getPosition().x * Global.PTM_RATIO,b2.getPosition().y * Global.PTM_RATIO);
	    	            		            	float dis = CGPoint.ccpDistance(pos1,pos2);
	    	            		            	Vector2 f = new Vector2();
	    	            		            	// Projectile blasts reach 130 scaled pixels, wider
	    	            		            	// than the 50 of a sickle hit.
	    	            		            	if(dis<130*Global.scaled_width )
	    	            		            	{
	    	            		            		float differX = pos2.x-pos1.x;
			            		            		float differY = pos2.y-pos1.y;
			            		            		
			            		            		// Missiles and bombs use a tenth of the size sum and
			            		            		// pots a quarter. On 640x480 at scale 1 that is 112
			            		            		// and 280.
			            		            		if(myActor.m_nTagName == GameSpriteTag.MISSILE || myActor.m_nTagName == GameSpriteTag.CONTROLBOMB)
			    	            		            	force = (int)(Global.g_screenWidth*Global.scaled_width + Global.g_screenHeight*Global.scaled_height)/10;
			    	            		            else
			    	            		            	force = (int)(Global.g_screenWidth*Global.scaled_width + Global.g_screenHeight*Global.scaled_height)/4;
			    	            		            // The compound division truncates back to int. On
			    	            		            // screens under 768 wide, 112 becomes 44 and 280
			    	            		            // becomes 112; level 13 then divides by 5 again,
			    	            		            // taking 44 to 8.
			    	            		            if(Global.g_screenWidth<768)
			    	            		            	force /= 2.5f;
			    	            		            if(Global.g_nTodoGameLevel==13)
			    	            		            	force /=5;
			    	            		            	
			    	            		            
			            		            	  if(Math.abs(differX)>Math.abs(differY))
			            		            	   {
			            		            		   if(differY==0)
			            		            		   {
			            		            			   f.set(differX/Math.abs(differX)*force, 0);
			            		            		   }
			            		            		   else
			            		            		   {
			            		            			   f.set(differX/Math.abs(differX)*force,Math.abs(differY)/differY*Math.abs(differY)/Math.abs(differX)*force);
			            		            		   }
			            		            	   }
			            		            	   else
			            		            	   {
			            		            		   // A body nearly straight above or below, within 20
			            		            		   // scaled pixels horizontally, gets a fixed small
			            		            		   // upward push of (0, 5) instead of the ratio force.
			            		            		   if(Math.abs(differX)<=(20*Global.scaled_width))
				            		            		{
				            		            			f.set(0,5);
				            		            		}
				            		            		else
				            		            		{
				            		            			f.set(Math.abs(differX)/differX*Math.abs(differX)/Math.abs(differY)*force,Math.abs(differY)/differY*force);	            		            			
				            		            		}
			            		            	   }
			            		            	b2.applyForce(f, b2.getWorldCenter());
	    	            		            
		            		            	}
		            		            }
	                		            
	                		        }
	                		    }
	                	
	                	_explodePoint = sprite.getPosition();
	                	world.destroyBody(b);
	            		removeChild(myActor.m_sprite, true);
	            		// Cleared once the first triggered projectile explodes, so each set of the
	            		// flag detonates one projectile, and others met later in the scan stay.
	            		Global.g_explode = false;
	            		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.explosion);
	            		schedule("explosionTimer");
	                    }
	                }
	                
	            }
		 }
		 // Reads the slot of the level being played, the same one initGame zeroed.
		 lblScore.setString("SCORE "+String.valueOf(Global.g_score[Global.g_nTodoGameLevel-1]));
	}
	/**
	 * Runs once a second and ends the level when no joint links a figure body to a head. The head
	 * check uses the ordinal range HEADBLUE to HEADYELLOW2, so all head tags must be declared
	 * between those two.
	 */
	public void testEnd(float dt)
	{
		Joint joint;
		Body bodyA,bodyB;

		Iterator<Joint> joints = world.getJoints();
		boolean bIsExist=false;
		SpriteInfo actorA=null;
		SpriteInfo actorB=null;
		while (joints.hasNext()) {
			joint = joints.next();
			bodyA = joint.getBodyA();
			bodyB = joint.getBodyB();
			// A null body leaves the actor from the previous joint in place for the comparison
			// below.
			if (bodyA!= null) 
				actorA = (SpriteInfo) bodyA.getUserData();
			if (bodyB!= null) 
				actorB = (SpriteInfo) bodyB.getUserData();
			if(((actorA.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION || actorA.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION1 || actorA.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION2 || actorA.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION3 || actorA.m_nTagName == GameSpriteTag.BODY_RED_ANIMATION || actorA.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION || actorA.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION1 || actorA.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION2 ) && 
				   actorB.m_nTagName.ordinal() >= GameSpriteTag.HEADBLUE.ordinal() && actorB.m_nTagName.ordinal() <= GameSpriteTag.HEADYELLOW2.ordinal()
					)|| ((actorB.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION || actorB.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION1 || actorB.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION2 || actorB.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION3 || actorB.m_nTagName == GameSpriteTag.BODY_RED_ANIMATION || actorB.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION || actorB.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION1 || actorB.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION2 ) && 
				    		actorA.m_nTagName.ordinal() >= GameSpriteTag.HEADBLUE.ordinal() && actorA.m_nTagName.ordinal() <= GameSpriteTag.HEADYELLOW2.ordinal()
				   ))
			{
				// One remaining body-to-head joint is enough to keep the level going.
				bIsExist=true;
				break;
			}
			
		}
		if(!bIsExist)
		{
			// The guard keeps levelCompleteThread from being scheduled twice when updateWindow's
			// joint-count test has already fired.
			if(!_levelComplete )
			{
				_levelComplete = true;
				
				schedule("levelCompleteThread");
			}
		}
	}
	/**
	 * Shows the completion banner and the button that leads to onLevelCompleteClick. It is
	 * scheduled per frame but unschedules itself at the end, so it runs once per completion.
	 */
	public void levelCompleteThread(float dt)
	{
		
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.level_compl);
			incompleteLabel.setString("");
			CCSprite spriteCompleteUp = CCSprite.sprite("btn_complete_up@2x.png");
			CCSprite spriteCompleteDown = CCSprite.sprite("btn_complete_down@2x.png");
			CCMenuItemSprite btnComplete = CCMenuItemSprite.item(spriteCompleteUp, spriteCompleteDown, this, "onLevelCompleteClick");
			btnComplete.setScaleX(Global.scaled_width/2.0f);
			btnComplete.setScaleY(Global.scaled_height/2.0f);
			// The button sits at 73.5% of the width near the bottom, left of the stop and retry
			// buttons.
			btnComplete.setPosition(m_winSize.width/2*1.47f, m_winSize.height/23);
			_completeMenu = CCMenu.menu(btnComplete);
			_completeMenu.setPosition(0,0);
			addChild(_completeMenu, 10);
			complete = CCSprite.sprite("complete@2X.png");
			complete.setScale(Global.scaled_width/2.0f);
			complete.setScaleY(Global.scaled_height/2.0f);
			complete.setPosition(m_winSize.width/2,m_winSize.height/2);
			addChild(complete,10);
			unschedule("levelCompleteThread");		
	}
	/**
	 * Steps the wood-break frames at _woodDestroyPoint. Index mod 13 plus 1 gives frames 1 to 13,
	 * padded to four digits as in woodBreak0009 and woodBreak0010. Indexes 0 to 14 show 15 frames,
	 * so frames 1 and 2 show twice before it parks the sprite and stops.
	 */
	public void woodDestroyAnimation(float dt)
	{
        		String str = "";
        		if(_displayWoodBreakIndex%13+1<10)
        			str = "woodBreak000"+String.valueOf(_displayWoodBreakIndex%13+1)+".png";
        		else
        			str = "woodBreak00"+String.valueOf(_displayWoodBreakIndex%13+1)+".png";
        		_spriteWoodDestroy.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(str));
        		_spriteWoodDestroy.setPosition(CGPoint.ccp(_woodDestroyPoint.x, _woodDestroyPoint.y));
        		_displayWoodBreakIndex++;
        		if(_displayWoodBreakIndex>14)
        		{
        			_displayWoodBreakIndex = 0;
        			_spriteWoodDestroy.setPosition(CGPoint.ccp(0, 0));
        			unschedule("woodDestroyAnimation");
	        }
	}

	/**
	 * Steps the explosion frames at _explodePoint. Index mod 11 plus 1 gives frames 1 to 11, and
	 * indexes 0 to 12 show 13 frames before it resets, parks the sprite at the origin and
	 * unschedules itself.
	 */
	public void explosionTimer(float dt)
	{
        		String str = "";
        		if(_displayIndex%11+1<10)
        			str = "dummyExplode000"+String.valueOf(_displayIndex%11+1)+".png";
        		else
        			str = "dummyExplode00"+String.valueOf(_displayIndex%11+1)+".png";
        		
        		_spriteExplodeDisplay.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(str));
        		// A fixed scale of 1.5 replaces the half-scale set in initGame from the first
        		// frame of every explosion.
        		_spriteExplodeDisplay.setScale(1.5f);
        		_spriteExplodeDisplay.setPosition(CGPoint.ccp(_explodePoint.x, _explodePoint.y));
        		_displayIndex++;
        		if(_displayIndex>12)
        			{
        			_displayIndex = 0;
        			_spriteExplodeDisplay.setPosition(0, 0);
        			unschedule("explosionTimer");
        			}
	}
	
	/**
	 * Fills a new SpriteInfo from the arguments and hands it to addNormalSprite, which creates the
	 * sprite's node and its body. bDynamic 0 gives a static body, 1 dynamic and 2 kinematic.
	 */
	public void setSpriteInfo(GameSpriteTag  tagName
			, float posX
			, float posY		
			, float rotation	
			, int bDynamic		
			, TemplateType template
			, float fscaleX
			, float fscaleY
			)
	{
    		SpriteInfo exampleSpriteInfo = new SpriteInfo();
    		exampleSpriteInfo.setSpriteInfo(tagName, posX, posY, rotation,  bDynamic, template, fscaleX, fscaleY);
    		addNormalSprite(exampleSpriteInfo, fscaleX, fscaleY);
	}

	/**
	 * Adds the info's sprite at z 3 and creates a matching body at the same position and angle. It
	 * stores info as the body's user data, then attaches either named shape-cache fixtures or a
	 * box or circle sized from the template. The template's physical type supplies density,
	 * friction and restitution.
	 */
	public void addNormalSprite(SpriteInfo info, float fscaleX, float fscaleY)
	{
		CCSprite sprite = info.m_sprite;
		// Global scale times the per-object scale; the physics box in the default branch uses the
		// same per-object factors.
		sprite.setScaleX(Global.scaled_width * fscaleX);
		sprite.setScaleY(Global.scaled_height * fscaleY);
		sprite.setRotation(info.m_fRotate);
		sprite.setPosition(info.m_fPosX, info.m_fPosY);
		addChild(sprite, 3);

		m_spriteArray.add(sprite);
		m_spriteArray.add(sprite);

		// The template gives the size, circle flag and physical type, and the physical type gives
		// the material values used for the default fixture.
		TemplateDefInfo tmpInfo = Global.g_templateDefMgr.m_templateInfoArray.get(info.m_templateType);

		PhysicalType physicsType = tmpInfo.m_physicalType;
		PhysicalTypeInfo physicalInfo = Global.g_physicalTypeMgr.m_physicalInfoArray.get(physicsType);
		BodyDef bodyDef = new BodyDef();

		// Any value other than 0, 1 or 2 leaves BodyDef's default type, which is static.
		switch(info.m_bDynamic) {
		case 0:
			bodyDef.type = BodyDef.BodyType.StaticBody;
			break;
		case 1:
			bodyDef.type = BodyDef.BodyType.DynamicBody;
			break;
		case 2:
			bodyDef.type = BodyDef.BodyType.KinematicBody;			
			break;
		default:
			break;
		}

		// The shape names here must match those in the fixture switch below, or the sprite's
		// anchor and its physics outline drift apart. For example, tt_bodyBlue_animation uses
		// "bodyBlue0001" in both places.
		switch (info.m_templateType) {
		case tt_sunduk:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("sunduk"));
			break;
		case tt_toothwheel:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("toothedWheel"));
			break;
		case tt_stone:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("stone"));
			break;
		case tt_wheel:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("wheel"));
			break;
		case tt_bodyBlue_animation:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("bodyBlue0001"));
			break;
		case tt_legBlue:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("legBlue"));
			break;
		case tt_armLeftBlue:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("armLeftBlue"));
			break;
		case tt_armRightBlue:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("armRightBlue"));
			break;
		case tt_bodyRed_animation:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("bodyRed"));
			break;
		case tt_legRed:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("legRed"));
			break;
		case tt_armLeftRed:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("armLeftRed"));
			break;
		case tt_armRightRed:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("armRightRed"));
			break;
		case tt_bodyYellow_animation:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("bodyYellow"));
			break;
		case tt_legYellow:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("legYellow"));
			break;
		case tt_armLeftYellow:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("armLeftYellow"));
			break;
		case tt_armRightYellow:
			info.m_sprite.setAnchorPoint(GB2ShapeCache.sharedShapeCache().anchorPointForShape("armRightYellow"));
			break;
		default:
			break;
		}

		// 32 pixels per physics meter
		bodyDef.position.set(info.m_fPosX/Global.PTM_RATIO, info.m_fPosY/Global.PTM_RATIO);
		// Degrees to radians: a rotation of 90 gives about 1.5708.
		bodyDef.angle = info.m_fRotate/180.f*3.1415927f;
		
		Body ballBody = world.createBody(bodyDef);
		// Every tag scan in this class reads this user data, so each body created here can be
		// found by its tag.
		ballBody.setUserData(info);
		
		switch(info.m_templateType)
		{
		case tt_sunduk:
			// Named shapes take their outline, and with it their material, from the shape cache;
			// only the default branch below reads physicalInfo.
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "sunduk", sprite);
			break;
		case tt_toothwheel:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "toothedWheel", sprite);
			break;
		case tt_stone:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "stone", sprite);
			break;
		case tt_wheel:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "wheel", sprite);
			break;
		case tt_bodyBlue_animation:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "bodyBlue0001", sprite);
			break;
		case tt_legBlue:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "legBlue", sprite);
			break;
		case tt_armLeftBlue:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "armLeftBlue", sprite);
			break;
		case tt_armRightBlue:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "armRightBlue", sprite);
			break;
		case tt_bodyRed_animation:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "bodyRed", sprite);
			break;
		case tt_legRed:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "legRed", sprite);
			break;
		case tt_armLeftRed:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "armLeftRed", sprite);
			break;
		case tt_armRightRed:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "armRightRed", sprite);
			break;
		case tt_bodyYellow_animation:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "bodyYellow", sprite);
			break;
		case tt_legYellow:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "legYellow", sprite);
			break;
		case tt_armLeftYellow:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "armLeftYellow", sprite);
			break;
		case tt_armRightYellow:
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(ballBody, "armRightYellow", sprite);
			break;
		default:
			
			// Objects without a named shape get one box or circle from the template size. Example
			// at scale 1: a 128x32 template gives half extents of 2 m and 0.5 m, which is 128x32
			// px at 32 pixels per meter.
			FixtureDef ballShapeDef = new FixtureDef();
			if (info.m_bCircle) {
				CircleShape dynamicCircle = new CircleShape();
				// Half the width in meters: width 64 at scale 1 gives a radius of 1 m.
				dynamicCircle.setRadius(tmpInfo.m_fWidth*fscaleX/64.0f);
				ballShapeDef.shape = dynamicCircle;
			}
			else {
				PolygonShape dynamicBox = new PolygonShape();
				dynamicBox.setAsBox(tmpInfo.m_fWidth*fscaleX/64.0f, tmpInfo.m_fHeight*fscaleY/64.0f);//Half extents of the box
				ballShapeDef.shape = dynamicBox;
			}

			if (info.m_templateType == TemplateType.tt_toothwheel) {
				ballBody.setAngularVelocity(12.566371f); // 2 Rotation(2*PI) per second
			}

			// Relies on ADDSPEEDER1 to ADDSPEEDER9 being consecutive in GameSpriteTag. A sensor
			// reports contacts to the listener without any collision response.
			if (info.m_nTagName.ordinal() >= GameSpriteTag.ADDSPEEDER1.ordinal() && info.m_nTagName.ordinal() <= GameSpriteTag.ADDSPEEDER9.ordinal()) {
				ballShapeDef.isSensor = true;
			}

			ballShapeDef.density 		= physicalInfo.m_rDensity;
			ballShapeDef.friction 		= physicalInfo.m_rFriction;
			ballShapeDef.restitution 	= physicalInfo.m_rRestitution;
			
			// Woken here so the new body takes part in the next step even though the world allows
			// sleeping.
			ballBody.setAwake(true);
			ballBody.createFixture(ballShapeDef);
			break;
		}


		switch(info.m_bDynamic) {
		case 0:
			ballBody.setLinearVelocity(m_nMomentX/(float)Global.PTM_RATIO, m_nMomentY/(float)Global.PTM_RATIO);//Some initial velocity
			break;
		case 1:
			ballBody.setLinearVelocity(m_nMomentX/(float)Global.PTM_RATIO, m_nMomentY/(float)Global.PTM_RATIO);//Some initial velocity
			break;
		case 2:
			ballBody.setLinearVelocity(m_nMomentX/(float)Global.PTM_RATIO, m_nMomentY/(float)Global.PTM_RATIO);//Some initial velocity
			// Kinematic bodies spin at -4.363323 rad/s, 250 degrees a second clockwise. This turns
			// the cart bars and the toothed wheels.
			ballBody.setAngularVelocity(-4.363323f);
			break;
		default:
			break;
		}
	}

	
	/**
	 * Builds the stop and retry buttons at the bottom right and the music and sound toggles at the
	 * top right, each scaled by half the global scale. Callbacks are named by string and must
	 * match the method names in this class.
	 */
	public void createButtons()
	{		
		CCSprite spriteStopUp = CCSprite.sprite("btn_stop_up@2x.png");
		CCSprite spriteStopDown = CCSprite.sprite("btn_stop_down@2x.png");		
		CCSprite spriteRetryUp = CCSprite.sprite("btn_retry_up@2x.png");
		CCSprite spriteRetryDown = CCSprite.sprite("btn_retry_down@2x.png");		
		CCSprite spriteMusicUp = CCSprite.sprite("btn_musicOn_up@2x.png");
		CCSprite spriteMusicDown = CCSprite.sprite("btn_musicOn_down@2x.png");		
		CCSprite spriteSoundUp = CCSprite.sprite("btn_soundOn_up@2x.png");
		CCSprite spriteSoundDown = CCSprite.sprite("btn_soundOn_down@2x.png");		
		CCSprite spriteMusicOffUp = CCSprite.sprite("btn_musicOff_up@2x.png");
		CCSprite spriteMusicOffDown = CCSprite.sprite("btn_musicOff_down@2x.png");		
		CCSprite spriteSoundOffUp = CCSprite.sprite("btn_soundOff_up@2x.png");
		CCSprite spriteSoundOffDown = CCSprite.sprite("btn_soundOff_down@2x.png");
		
		CCMenuItemSprite btnStop = CCMenuItemSprite.item(spriteStopUp, spriteStopDown, this, "onGameStopClick");	
		btnStop.setScaleX(Global.scaled_width/2.0f);
		btnStop.setScaleY(Global.scaled_height/2.0f);
		// Stop sits at 90% and retry at 96% of the width, both at one twenty-second of the height.
		btnStop.setPosition(m_winSize.width/2*1.8f, m_winSize.height/22.f);
		
		CCMenuItemSprite btnRetry = CCMenuItemSprite.item(spriteRetryUp, spriteRetryDown, this, "onRetryClick");	
		btnRetry.setScaleX(Global.scaled_width/2.0f);
		btnRetry.setScaleY(Global.scaled_height/2.0f);
		btnRetry.setPosition(m_winSize.width/2*1.92f, m_winSize.height/22.f);
		
		// The sub-items get no selector, because the toggle holding them invokes onMusicClick or
		// onSoundClick itself.
		CCMenuItemSprite musicOnItem = CCMenuItemSprite.item(spriteMusicUp, spriteMusicDown, this, null);
		CCMenuItemSprite musicOffItem = CCMenuItemSprite.item(spriteMusicOffUp, spriteMusicOffDown, this, null);
		_musicToggle= CCMenuItemToggle.item(this, "onMusicClick", musicOnItem, musicOffItem);
		_musicToggle.setScaleX(Global.scaled_width/2.0f);
		_musicToggle.setScaleY(Global.scaled_height/2.0f);
		_musicToggle.setPosition(m_winSize.width/2*1.8f, m_winSize.height/2*1.85f);
		
		
		
		CCMenuItemSprite soundOnItem = CCMenuItemSprite.item(spriteSoundUp, spriteSoundDown, this, null);
		CCMenuItemSprite soundOffItem = CCMenuItemSprite.item(spriteSoundOffUp, spriteSoundOffDown, this, null);
		_soundToggle= CCMenuItemToggle.item(this, "onSoundClick", soundOnItem,soundOffItem);
		
		_soundToggle.setScaleX(Global.scaled_width/2.0f);
		_soundToggle.setScaleY(Global.scaled_height/2.0f);
		_soundToggle.setPosition(m_winSize.width/2*1.92f, m_winSize.height/2*1.85f);
		
		// index 0 is on, 1 is off
		if (Global.g_nMusicFlag)
			_musicToggle.setSelectedIndex(0);
		else
			_musicToggle.setSelectedIndex(1);
		
		if (Global.g_nSoundFlag)
			_soundToggle.setSelectedIndex(0);
		else
			_soundToggle.setSelectedIndex(1);
		
		// The menu sits at the origin so each item's position is already in layer coordinates.
		MainMenu = CCMenu.menu(btnStop,btnRetry,_musicToggle,_soundToggle);
		MainMenu.setPosition(0, 0);		
		addChild(MainMenu, 10);
		
	}

	/**
	 * Empties the level so initGame can rebuild it: it stops every schedule first so updateWindow
	 * and testEnd do not run against a half-destroyed world. It then removes the completion and
	 * preview sprites, destroys all joints and then all bodies with their sprites, and finally
	 * removes everything recorded in m_spriteArray.
	 */
	public void releaseGame()
	{
		_mouseJoint = null;
		// Unscheduling first also stops the clouds and any running explosion or wood animation.
		unscheduleAllSelectors();
		removeChild(_completeMenu, true);		
		removeChild(_spriteBullet, true);
		removeChild(complete, true);
		
		// Joints go before bodies, so the body loop only removes unattached bodies.
		Iterator<Joint> jntArray = world.getJoints();
		while (jntArray.hasNext())
		{
			Joint j = jntArray.next();
			if (j != null) world.destroyJoint(j);
		}

		// Untagged bodies are destroyed too, including the ground body made in the constructor.
		Iterator<Body> arrayBody = world.getBodies();
		while (arrayBody.hasNext()) {
			System.out.println("before body next");
			Body b = arrayBody.next();
			System.out.println("After body next");
			if (b != null) {
				if (b.getUserData() != null) {
					System.out.println("Before remove child");
					SpriteInfo myActor = (SpriteInfo)b.getUserData();
					removeChild(myActor.m_sprite, true);
					System.out.println("After remove child");
				}
				if (b != null)
					world.destroyBody(b);
			}
		}
		
		
		// Removes background, clouds, preview and every object sprite recorded during the level,
		// then empties the list for the next build.
		for (int i=0; i<m_spriteArray.size(); ++i)
			removeChild(m_spriteArray.elementAt(i), true);
		m_spriteArray.clear();
	}

	/**
	 * Leaves the game for the start screen. The game state is torn down first, then all children
	 * including menus and labels, then the scene is replaced.
	 */
	public void onGameStopClick()
	{
		releaseGame();		
		removeAllChildren(true);
		
		CCScene scene = CCScene.node();
		StartScene layer = new StartScene(parent);
		
		scene.addChild(layer, -1);
		CCDirector.sharedDirector().replaceScene( scene);
	}

	/**
	 * Resets the completion flag and rebuilds the same level. initGame zeroes that level's score
	 * again, and the menus and labels from the constructor are kept.
	 */
	public void onRetryClick()
	{
		_levelComplete = false;
		releaseGame();
		initGame();
	}
	
	/**
	 * Records progress and moves to the next level, or to the victory screen after level 20.
	 */
	public void onLevelCompleteClick()
	{
		// The test is g_nCompleteGameLevel <= g_nTodoGameLevel. With 3 recorded, finishing level 5
		// records 5 and saves; replaying level 2 with 5 recorded changes nothing.
		if (Global.g_nCompleteGameLevel < Global.g_nTodoGameLevel+1)
		{
			Global.g_nCompleteGameLevel = Global.g_nTodoGameLevel;
			Global.saveUserInfo();
		}
		
		Global.g_nTodoGameLevel ++;

		// Replacing the scene makes cocos2d call onExit on this layer, which runs releaseGame, so
		// only the level-building path needs to call it here.
		if (Global.g_nTodoGameLevel > 20) {
			CCScene scene = CCScene.node();
			VictoryScene layer = new VictoryScene(parent);
			
			scene.addChild(layer, -1);
			CCDirector.sharedDirector().replaceScene( scene);
		}
		else {
		
			releaseGame();
			initGame();
		}
	}
	
	/**
	 * Reads the index the toggle now shows: 1 mutes the background music by volume and clears the
	 * music flag, 0 restores full volume and sets the flag.
	 */
	public void onMusicClick()
    {
		if (_musicToggle.selectedIndex() == 1) {
			DummyCrusherActivity.sd_music_background.setVolume(0.0f, 0.0f);
			Global.g_nMusicFlag = false;
		}
		else {
			DummyCrusherActivity.sd_music_background.setVolume(1.0f, 1.0f);
			Global.g_nMusicFlag = true;
		}
    }
    
    /**
     * Index 1 releases all loaded effects and clears the sound flag. Index 0 preloads the four
     * effects this game plays and sets the flag again.
     */
    public void onSoundClick()
    {
    	if (_soundToggle.selectedIndex() == 1) {
			SoundEngine.sharedEngine().realesAllEffects();
			Global.g_nSoundFlag = false;
		}
		else {
			SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);
			SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.explosion);
			SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.level_compl);
			SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.victory);
			Global.g_nSoundFlag = true;
		}
    }

	public void onPause(Object sender)
	{
		//add whatever actions you need, this just shows the built-in ones
		CCDirector.sharedDirector().pause();
		// Pauses this layer's own schedules and actions as well as the director.
		pauseSchedulerAndActions();
	}

	public void onResume(Object sender )
	{
		//add whatever actions you need, this just shows the built-in ones
		CCDirector.sharedDirector().resume();
		// Resumes this layer's schedules and actions along with the director.
		resumeSchedulerAndActions();
	}
	
	/**
	 * Runs when the scene leaves the stage. It disables touch, tears down the level, removes every
	 * child, and empties the frame cache, so a new layer must load its frame files again, as the
	 * constructor does.
	 */
	@Override
	public void onExit()
	{
		//remove all objects 
		setIsTouchEnabled(false);

		releaseGame();

		removeAllChildren( true);
		CCSpriteFrameCache cache = CCSpriteFrameCache.sharedSpriteFrameCache();
		cache.removeAllSpriteFrames();		
	}

}
