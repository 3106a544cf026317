package org.zaldevo;

import android.app.Activity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import java.util.Vector;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Cocos2d layer for the game; fields have package access, so other classes in org.zaldevo can read
 * and change them directly.
 */
public class GameExcute extends CCLayer{

	// 定义成全局变量
	private static GameExcute _sharedGameLayer = null;

	Activity parent;

	/**
	 * Unset fields start as false, 0 or null.
	 */
	boolean _bGameDone , _bGameOver, _bIsCollided;
	CGSize m_winSize;
	CCSprite _spriteBullet, _spriteLevel1Back, _spriteExplodeDisplay, _spriteWoodDestroy;
	int _displayIndex , _displayBackIndex , _displayWoodBreakIndex;
	MyListener m_pContactListener;
	CCLabel lblScore;
	CCLabel lblLevel;

	CCLabel incompleteLabel;
	CCSprite complete;
	CCMenu MainMenu;
	CCMenu _completeMenu;
	int _cloudIndex;
	int _bulletNum,_shootedNum;
	int m_nMomentX;
	int m_nMomentY;
	Body holdMouse;
	MouseJoint _mouseJoint;
	CGPoint _mouseMove;
	Vector2 _mouseWorld;

	CGPoint _bulletPoint;
	CGPoint _explodePoint;
	CGPoint _woodDestroyPoint;

	int _displayInterval;

	int _springDirect1 , _springDirect2 ,_springDirect3 , _springDirect4 ;
	boolean _fireBullet ,_levelComplete;

	World world;

	CCSprite BGSprite;
	CCMenuItemToggle _MusicItemle, _SoundItemle;

	/**
	 * Starts null and must be assigned before use; Vector locks each call, but not a whole
	 * iteration.
	 */
	Vector<CCSprite> m_spriteArray = null;

}
