package org.zaldevo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import java.util.Vector;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameExcute extends CCLayer {
	private static GameExcute _sharedGameLayer = null;
	World world;
	Body holdMouse;
	MouseJoint _mouseJoint;
	MyListener m_pContactListener;
	CCSprite _spriteExplodeDisplay, _spriteWoodDestroy;
	boolean _levelComplete, _fireBullet;
	Vector<CCSprite> m_spriteArray = null;
	CGSize m_winSize;
	CGPoint _bulletPoint;
	int _shootedNum, _displayInterval;

	CCLabel lblLevel, incompleteLabel, lblScore;

	public GameExcute() {
		// Assigned before anything else so that code run later in this constructor and calling
		// sharedGameLayer() gets this instance; each new layer replaces the previous one.
		_sharedGameLayer = this;

		this.setIsTouchEnabled(true);

		m_winSize = CCDirector.sharedDirector().winSize();
		
		createButtons();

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

		incompleteLabel = CCLabel.makeLabel("", CGSize.make(1000, 50), CCLabel.TextAlignment.CENTER, "Georgia-BoldItalic", 30);
		incompleteLabel.setColor(ccColor3B.ccc3(255, 0, 255));
		incompleteLabel.setScaleX(Global.scaled_width / 2);
		incompleteLabel.setScaleY(Global.scaled_height / 2);
		incompleteLabel.setPosition(m_winSize.width / 2, m_winSize.height / 2);
		this.addChild(incompleteLabel, 10);		

		Vector2 gravity = new Vector2();
		// Gravity is weaker when Global.scaled_width is below 512: -15 instead of -20.
		if (Global.scaled_width < 512)
			gravity.set(0, -15);
		else
			gravity.set(0, -20);
		// Lets bodies at rest sleep so the world skips simulating them.
		boolean doSleep = true;
		this.world = new World(gravity, doSleep);
		this.m_pContactListener = new MyListener();
		this.world.setContactListener(m_pContactListener);
		this.world.setContinuousPhysics(false);

		BodyDef groundBodyDef = new BodyDef();
		groundBodyDef.position.set(0, 0);
		// A default BodyDef gives a static body at the origin, a fixed body that other bodies can
		// be jointed to.
		this.holdMouse = world.createBody(groundBodyDef);

		m_spriteArray = new Vector<CCSprite>();

		// Frames and shapes are registered before initGame(), which creates sprites by frame name
		// and must find them in these caches.
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("bodyBlue.plist");
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("bodyRed.plist");
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("bodyYellow.plist");
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("dummyExplode.plist");
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("woodDestroy.plist");
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("bullet.plist");
				
		GB2ShapeCache.sharedShapeCache().addShapesWithFile("bodyBluePart.plist");
		GB2ShapeCache.sharedShapeCache().addShapesWithFile("bodyPart.plist");
		GB2ShapeCache.sharedShapeCache().addShapesWithFile("other.plist");
		GB2ShapeCache.sharedShapeCache().addShapesWithFile("sunduk.plist");

		initGame();
	}

	public static GameExcute sharedGameLayer() {
		return _sharedGameLayer;
	}

	public void initGame() {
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

		CCSprite spriteBellowBack = CCSprite.sprite("bellowBack@2x.png");

		spriteBellowBack.setScaleX(Global.scaled_width / 1.5f);
		spriteBellowBack.setScaleY(Global.scaled_height / 1.5f);
		// Scale is set first, so the bounding box height is the scaled one; the sprite's bottom
		// edge sits 12 * scaled_height below the screen bottom.
		spriteBellowBack.setPosition(m_winSize.width / 2, spriteBellowBack.getBoundingBox().size.height / 2 - 12 * Global.scaled_height);
		addChild(spriteBellowBack, 8);
		m_spriteArray.add(spriteBellowBack);
		
		// Static boundary walls enclosing the play area
		setSpriteInfo(GameSpriteTag.TOP, m_winSize.width / 2, 40 * Global.scaled_height + m_winSize.height, 0, 0, TemplateType.tt_blankHorizontal, 1, 1);
		if (m_winSize.width <= 512)
			setSpriteInfo(GameSpriteTag.BOTTOM, m_winSize.width / 2, spriteBellowBack.getBoundingBox().size.height - 23 * Global.scaled_height, 0, 0, TemplateType.tt_blankHorizontal, 1, 1);
		else
			setSpriteInfo(GameSpriteTag.BOTTOM, m_winSize.width / 2, spriteBellowBack.getBoundingBox().size.height - 20 * Global.scaled_height, 0, 0, TemplateType.tt_blankHorizontal, 1, 1);

		// The vertical walls sit 30 units outside the screen edges, so they stay off screen.
		setSpriteInfo(GameSpriteTag.LEFT, m_winSize.width + 30, m_winSize.height / 2, 0, 0, TemplateType.tt_blankVertical, 1, 1);
		setSpriteInfo(GameSpriteTag.RIGHT, -30, m_winSize.height / 2, 0, 0, TemplateType.tt_blankVertical, 1, 1);
		_fireBullet = false;
		_bulletPoint = new CGPoint();
		_bulletPoint.set(m_winSize.width / 2, 0);
		_shootedNum = 0;
		_displayInterval = 0;
		_levelComplete = false;
		_mouseJoint = null;
		// g_nCompleteGameLevel is 1-based here; a value of 0 would index -1 and throw.
		Global.g_score[Global.g_nCompleteGameLevel - 1] = 0;
		// Runs last, after the walls exist and the shot and level state are reset.
		loadLevel();
	}

}
