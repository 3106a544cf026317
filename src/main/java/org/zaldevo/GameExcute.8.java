package org.zaldevo;

import android.app.Activity;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import java.util.Iterator;
import java.util.Vector;

import org.daldero.R;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class GameExcute extends CCLayer
{
	CCSprite complete;
	World world;
	boolean _levelComplete;
	Vector<CCSprite> m_spriteArray;
	
	CCMenuItemToggle _MusicItemle;
	CCMenuItemToggle _SoundItemle;
	
	int m_nMomentX;
	int m_nMomentY;
	
	Activity parent;
	CGSize m_winSize;
	CCMenu _completeMenu;
	CCMenu MainMenu;
	
	MouseJoint _mouseJoint;
	CCSprite _spriteBullet;
	
	public void addNormalSprite(SpriteInfo info, float fscaleX, float fscaleY)
	{
		CCSprite sprite = info.m_sprite;
		sprite.setScaleX(Global.scaled_width * fscaleX);
		sprite.setScaleY(Global.scaled_height * fscaleY);
		sprite.setRotation(info.m_fRotate);
		sprite.setPosition(info.m_fPosX, info.m_fPosY);
		addChild(sprite, 3);

		m_spriteArray.add(sprite);
		m_spriteArray.add(sprite);

		TemplateDefInfo tmpInfo = Global.g_templateDefMgr.m_templateInfoArray.get(info.m_templateType);

		PhysicalType physicsType = tmpInfo.m_physicalType;
		PhysicalTypeInfo physicalInfo = Global.g_physicalTypeMgr.m_physicalInfoArray.get(physicsType);
		BodyDef bodyDef = new BodyDef();

		// Any value other than 0, 1 or 2 leaves the BodyDef default type, which is static.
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
		// anchor and its physics outline drift apart. For example, tt_bodyBlue uses "bodyBlue0001"
		// in both places.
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
		case tt_bodyBlue:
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
		case tt_bodyRed:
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
		case tt_bodyYellow:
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
		bodyDef.position.set(info.m_fPosX/32.0f, info.m_fPosY/32.0f);
		// Converts degrees to radians, e.g. 90 becomes about 1.5708.
		bodyDef.angle = info.m_fRotate/180.f*3.1415927f;
		
		Body ballBody = world.createBody(bodyDef);
		// releaseGame casts this user data back to SpriteInfo to remove the sprite, so only
		// SpriteInfo may be stored here.
		ballBody.setUserData(info);
		
		// Templates with a named outline get fixtures from the shape cache scaled to the sprite;
		// all others get a single circle or box built from the template size.
		switch(info.m_templateType)
		{
		case tt_sunduk:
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
		case tt_bodyBlue:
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
		case tt_bodyRed:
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
		case tt_bodyYellow:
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
			
			FixtureDef ballShapeDef = new FixtureDef();
			if (info.m_bCircle) {
				CircleShape dynamicCircle = new CircleShape();
				// Width is divided by 32, so width 64 at scale 0.5 gives a radius of 1 m.
				dynamicCircle.setRadius((float)(tmpInfo.m_fWidth*fscaleX/32.0f));
				ballShapeDef.shape = dynamicCircle;
			}
			else {
				PolygonShape dynamicBox = new PolygonShape();
				// Dividing by 64 gives half extents in meters. For example, width 128 at scale 1
				// gives a half width of 2 m, so the full box is 4 m, or 128 px.
				dynamicBox.setAsBox((float)(tmpInfo.m_fWidth*fscaleX/64.0f), (float)(tmpInfo.m_fHeight*fscaleY/64.0f));//Half extents of the box
				ballShapeDef.shape = dynamicBox;
			}

			if (info.m_templateType == TemplateType.tt_toothwheel) {
				ballBody.setAngularVelocity(12.566371f); // 2 Rotation(2*PI) per second
			}

			// This range test relies on ADDSPEEDER1 through ADDSPEEDER9 having consecutive
			// ordinals in GameSpriteTag, so reordering that enum changes which sprites become
			// sensors. A sensor reports overlap but never pushes bodies.
			if (info.m_nTagName.ordinal() >= GameSpriteTag.ADDSPEEDER1.ordinal() && info.m_nTagName.ordinal() <= GameSpriteTag.ADDSPEEDER9.ordinal()) {
				ballShapeDef.isSensor = true;
			}

			ballShapeDef.density 		= physicalInfo.m_rDensity;
			ballShapeDef.friction 		= physicalInfo.m_rFriction;
			ballShapeDef.restitution 	= physicalInfo.m_rRestitution;
			
			ballBody.setAwake(true);
			ballBody.createFixture(ballShapeDef);
			break;
		}


		// Pixel velocities become meters per second, e.g. 64 px/s becomes 2 m/s. Box2D ignores
		// velocity set on a static body.
		switch(info.m_bDynamic) {
		case 0:
			ballBody.setLinearVelocity(m_nMomentX/32.0f, m_nMomentY/32.0f);//Some initial velocity
			break;
		case 1:
			ballBody.setLinearVelocity(m_nMomentX/32.0f, m_nMomentY/32.0f);//Some initial velocity
			break;
		case 2:
			ballBody.setLinearVelocity(m_nMomentX/32.0f, m_nMomentY/32.0f);//Some initial velocity
			// -4.363323 rad/s is 250 degrees per second, clockwise.
			ballBody.setAngularVelocity(-4.363323f);
			break;
		default:
			break;
		}
	}

	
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
		btnStop.setScaleX((float)Global.scaled_width/2.0f);
		btnStop.setScaleY((float)Global.scaled_height/2.0f);
		btnStop.setPosition(m_winSize.width/2*1.8f, m_winSize.height/22.f);
		
		CCMenuItemSprite btnRetry = CCMenuItemSprite.item(spriteRetryUp, spriteRetryDown, this, "onRetryClick");	
		btnRetry.setScaleX((float)Global.scaled_width/2.0f);
		btnRetry.setScaleY((float)Global.scaled_height/2.0f);
		btnRetry.setPosition(m_winSize.width/2*1.92f, m_winSize.height/22.f);
		
		// These items carry no selector; the click is handled by the toggle that wraps them.
		CCMenuItemSprite musicOnItem = CCMenuItemSprite.item(spriteMusicUp, spriteMusicDown, this, null);
		CCMenuItemSprite musicOffItem = CCMenuItemSprite.item(spriteMusicOffUp, spriteMusicOffDown, this, null);
		_MusicItemle= CCMenuItemToggle.item(this, "onMusicClick", musicOnItem, musicOffItem);
		_MusicItemle.setScaleX((float)Global.scaled_width/2.0f);
		_MusicItemle.setScaleY((float)Global.scaled_height/2.0f);
		_MusicItemle.setPosition(m_winSize.width/2*1.8f, m_winSize.height/2*1.85f);
		
		
		
		CCMenuItemSprite soundOnItem = CCMenuItemSprite.item(spriteSoundUp, spriteSoundDown, this, null);
		CCMenuItemSprite soundOffItem = CCMenuItemSprite.item(spriteSoundOffUp, spriteSoundOffDown, this, null);
		_SoundItemle= CCMenuItemToggle.item(this, "onSoundClick", soundOnItem,soundOffItem);
		
		_SoundItemle.setScaleX((float)Global.scaled_width/2.0f);
		_SoundItemle.setScaleY((float)Global.scaled_height/2.0f);
		_SoundItemle.setPosition(m_winSize.width/2*1.92f, m_winSize.height/2*1.85f);
		
		// index 0 is on, 1 is off
		if (Global.g_nMusicFlag)
			_MusicItemle.setSelectedIndex(0);
		else
			_MusicItemle.setSelectedIndex(1);
		
		if (Global.g_nSoundFlag)
			_SoundItemle.setSelectedIndex(0);
		else
			_SoundItemle.setSelectedIndex(1);
		
		MainMenu = CCMenu.menu(btnStop,btnRetry,_MusicItemle,_SoundItemle);
		MainMenu.setPosition(0, 0);		
		// Z order 10 keeps the menu above game sprites, which are added at 3.
		addChild(MainMenu, 10);
		
	}

	/**
	 * The mouse joint reference is dropped and the schedulers stopped first, so no update touches
	 * a joint or body while the world is being emptied. Joints are destroyed before the bodies
	 * they connect.
	 */
	public void releaseGame()
	{
		_mouseJoint = null;
		unscheduleAllSelectors();
		removeChild(_completeMenu, true);		
		removeChild(_spriteBullet, true);
		removeChild(complete, true);
		
		Iterator<Joint> jntArray = world.getJoints();
		while (jntArray.hasNext())
		{
			Joint j = jntArray.next();
			if (j != null) world.destroyJoint(j);
		}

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
		
		
		for (int i=0; i<m_spriteArray.size(); ++i)
			removeChild(m_spriteArray.elementAt(i), true);
		m_spriteArray.clear();
	}

	/**
	 * This releases the world before the scene changes. Once the layer exits, onExit calls
	 * releaseGame again.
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

	public void onRetryClick()
	{
		_levelComplete = false;
		releaseGame();
		initGame();
	}
	
	/**
	 * Progress is saved only when the completed level does not already lie beyond the current one.
	 * Level 20 is the last: finishing it moves to the victory scene, where onExit tears the world
	 * down.
	 */
	public void onLevelCompleteClick()
	{
		if (Global.g_nCompleteGameLevel < Global.g_nTodoGameLevel+1)
		{
			Global.g_nCompleteGameLevel = Global.g_nTodoGameLevel;
			Global.saveUserInfo();
		}
		
		Global.g_nTodoGameLevel ++;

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
	 * The toggle has already switched when this runs, so index 1 means off. Music is muted by
	 * volume rather than stopped.
	 */
	public void onMusicClick()
    {
		if (_MusicItemle.selectedIndex() == 1) {
			DummyCrusherActivity.sd_music_background.setVolume(0.0f, 0.0f);
			Global.g_nMusicFlag = false;
		}
		else {
			DummyCrusherActivity.sd_music_background.setVolume(1.0f, 1.0f);
			Global.g_nMusicFlag = true;
		}
    }
    
    /**
     * Turning sound off releases the loaded effects, so turning it back on must preload all four
     * again.
     */
    public void onSoundClick()
    {
    	if (_SoundItemle.selectedIndex() == 1) {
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
		pauseSchedulerAndActions();
	}

	public void onResume(Object sender )
	{
		//add whatever actions you need, this just shows the built-in ones
		CCDirector.sharedDirector().resume();
		resumeSchedulerAndActions();
	}
	
	/**
	 * Touch is disabled first so no touch handler runs against a world that is being destroyed.
	 * Sprite frames are cleared only after every child that uses them is removed.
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
