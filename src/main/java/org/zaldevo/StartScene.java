/*
 * Builds the main menu layer: a scaled background, a title image, and a menu of five items wired
 * by method name to handlers on this layer. The three play buttons each replace the running scene
 * with a fresh scene holding a game or level-select layer, after setting or bounding
 * Global.g_nTodoGameLevel. The music and sound toggles write Global.g_nMusicFlag and
 * Global.g_nSoundFlag, which the constructor also reads to pick each toggle's starting image. A
 * one-second timer sends clouds across the screen, and onExit stops it and drops all children.
 */
package org.zaldevo;

import android.app.Activity;

import java.util.Vector;

import org.daldero.R;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class StartScene extends CCLayer {

	CCMenu m_menu;
	CCSprite m_bgSprite;
	CCSprite m_TextDisplay;
	CGSize m_winSize;
	
	CCMenuItemSprite m_btnNewGame;
	CCMenuItemSprite m_btnContinue;
	CCMenuItemSprite m_btnLevelSel;
	CCMenuItemToggle m_musicOnItem;
	CCMenuItemToggle m_soundOnItem;
	CCSprite m_spriteLevelSelBack;
	CCSprite m_levelSelectSprite;
	Vector<CCMenuItemSprite> m_aLevelBtnGroup;
	int _cloudIndex;
	Activity parent;
	
	public StartScene(Activity parent){
		this.parent = parent;
		
		// Starts the looping track only when it is not already playing, so coming back to this
		// menu does not restart it.
		if(!DummyCrusherActivity.sd_music_background.isPlaying()){
			DummyCrusherActivity.sd_music_background.setLooping(true);
			DummyCrusherActivity.sd_music_background.start();
		}
		
		// cloudMoving then runs about once a second until onExit unschedules it.
		schedule("cloudMoving", 1.0f);
		
		m_winSize = CCDirector.sharedDirector().winSize();

		m_bgSprite = CCSprite.sprite("mainBackground.png");
		
		m_TextDisplay = CCSprite.sprite("DummyCrusher-text.png");
		
		m_bgSprite.setScaleX(Global.scaled_width);
		m_bgSprite.setScaleY(Global.scaled_height);
		m_bgSprite.setPosition(m_winSize.width/2, m_winSize.height /2);
		addChild(m_bgSprite,0);
		
		m_TextDisplay.setScaleX(Global.scaled_width/2);
		m_TextDisplay.setScaleY(Global.scaled_height/2);
		m_TextDisplay.setPosition(m_winSize.width /2,m_winSize.height * 2.8f/4);
		addChild(m_TextDisplay,1);
		
		CCSprite spriteNewGameUp = CCSprite.sprite("btn_newGame_up@2x.png");
		CCSprite spriteNewGameDown = CCSprite.sprite("btn_newGame_down@2x.png");
		// The handler is named by a string, so renaming onNewGameClick without changing this
		// argument breaks the button.
		m_btnNewGame = CCMenuItemSprite.item(spriteNewGameUp, spriteNewGameDown, this, "onNewGameClick");
		m_btnNewGame.setScaleX(Global.scaled_width /2 );
		m_btnNewGame.setScaleY(Global.scaled_height /2);
		// Heights are fractions of the window. With a 480-pixel-high window this button sits at
		// 480*1.3/3 = 208, continue at 136 and level select at 64.
		m_btnNewGame.setPosition(m_winSize.width/2, (m_winSize.height * 1.3f) / 3);
		
		CCSprite spriteContinueUp = CCSprite.sprite("btn_continue_up@2x.png");
		CCSprite spriteContinueDown = CCSprite.sprite("btn_continue_down@2x.png");
		m_btnContinue = CCMenuItemSprite.item(spriteContinueUp, spriteContinueDown, this, "onContinueClick");
		m_btnContinue.setScaleX(Global.scaled_width /2 );
		m_btnContinue.setScaleY(Global.scaled_height /2);
		m_btnContinue.setPosition(m_winSize.width/2, (m_winSize.height * 0.85f) / 3);
		
		CCSprite spriteLevelSelUp = CCSprite.sprite("btn_levelSel_up@2x.png");
		CCSprite spriteLevelSelDown = CCSprite.sprite("btn_levelSel_down@2x.png");
		m_btnLevelSel = CCMenuItemSprite.item(spriteLevelSelUp, spriteLevelSelDown, this, "onLevelSelClick");
		m_btnLevelSel.setScaleX(Global.scaled_width /2 );
		m_btnLevelSel.setScaleY(Global.scaled_height /2);
		m_btnLevelSel.setPosition(m_winSize.width/2, m_winSize.height * 0.4f/3);
		
		CCSprite spriteMusicUp = CCSprite.sprite("btn_musicOn_up@2x.png");
		CCSprite spriteMusicDown = CCSprite.sprite("btn_musicOn_down@2x.png");
		CCSprite spriteMusicOffUp = CCSprite.sprite("btn_musicOff_up@2x.png");
		CCSprite spriteMusicOffDown = CCSprite.sprite("btn_musicOff_down@2x.png");
		
		// The inner items have no handler because the toggle itself calls onMusicClick. Index 0
		// shows the on images and index 1 the off images.
		CCMenuItemSprite musicOnItem = CCMenuItemSprite.item(spriteMusicUp, spriteMusicDown, this, null);
		CCMenuItemSprite musicOffItem = CCMenuItemSprite.item(spriteMusicOffUp, spriteMusicOffDown, this, null);
		m_musicOnItem = CCMenuItemToggle.item(this, "onMusicClick", musicOnItem, musicOffItem);
		m_musicOnItem.setScaleX(Global.scaled_width /2 );
		m_musicOnItem.setScaleY(Global.scaled_height /2);
		m_musicOnItem.setPosition((m_winSize.width/2)*1.8f, (m_winSize.height/2) * 1.85f);
		if(Global.g_nMusicFlag)
			m_musicOnItem.setSelectedIndex(0);
		else
			m_musicOnItem.setSelectedIndex(1);
		
		CCSprite spriteSoundUp = CCSprite.sprite("btn_soundOn_up@2x.png");
		CCSprite spriteSoundDown = CCSprite.sprite("btn_soundOn_down@2x.png");
		CCSprite spriteSoundOffUp = CCSprite.sprite("btn_soundOff_up@2x.png");
		CCSprite spriteSoundOffDown = CCSprite.sprite("btn_soundOff_down@2x.png");
		CCMenuItemSprite soundOnItem = CCMenuItemSprite.item(spriteSoundUp, spriteSoundDown, this, null);
		CCMenuItemSprite soundOffItem = CCMenuItemSprite.item(spriteSoundOffUp, spriteSoundOffDown, this, null);
		m_soundOnItem = CCMenuItemToggle.item(this, "onSoundClick", soundOnItem, soundOffItem);
		m_soundOnItem.setScaleX(Global.scaled_width /2 );
		m_soundOnItem.setScaleY(Global.scaled_height /2);
		m_soundOnItem.setPosition((m_winSize.width/2)*1.92f, (m_winSize.height/2) * 1.85f);
		if(Global.g_nSoundFlag)
			m_soundOnItem.setSelectedIndex(0);
		else
			m_soundOnItem.setSelectedIndex(1);
		
		 // Placing the menu at the origin makes each item's position above count from the window's
		 // lower-left corner.
		 m_menu = CCMenu.menu(m_btnNewGame, m_btnContinue, m_btnLevelSel, m_musicOnItem, m_soundOnItem); 
		 m_menu.setPosition(0,0);
		 
		 this.addChild(m_menu,1);
	}
	
	/**
	 * Swaps in a new scene holding a LevelSelect layer; replacing the scene runs this layer's
	 * onExit.
	 */
	public void onLevelSelClick(){
		CCScene scene = CCScene.node();
		LevelSelect layer = new LevelSelect();
		scene.addChild(layer, -1);
	    CCDirector.sharedDirector().replaceScene(scene);
	}
	
	/**
	 * Counts ticks in a cycle of ten, 0 to 9, and starts a cloud only on ticks 0, 1 and 2, so
	 * three clouds set off every ten seconds. Each cloud crosses in 20 seconds, so about six can
	 * be on screen at once.
	 */
	public void cloudMoving(float dt)
	 {
		 if(_cloudIndex < 3)
		 {
		 
			 CCSprite spriteCloud = CCSprite.sprite("cloud1@2x.png");
			 spriteCloud.setScaleX(Global.scaled_width /2 );
			 spriteCloud.setScaleY(Global.scaled_height /2);
			 
			 // Keeps the cloud's centre at least half its unscaled image height from the top and
			 // bottom. For a 480-high window and a 60-high image: minY 30, maxY 450, and actualY
			 // falls in [30, 450).
			 float minY = spriteCloud.getContentSize().height / 2;
			 float maxY = m_winSize.height - spriteCloud.getContentSize().height/2;
			 float rangeY = maxY - minY;
			 float actualY =(float) (Math.random() * rangeY + minY);
			 
			 spriteCloud.setPosition(-spriteCloud.getContentSize().width/2, actualY); 
			 this.addChild(spriteCloud, 0); 
			 
			 CGPoint move = new CGPoint();
			 move.x = m_winSize.width + spriteCloud.getContentSize().width/2;
			 move.y = actualY;
			 
			 // Create the actions
			 CCMoveTo actionMove = CCMoveTo.action(20.f, move); 
			 // When the move ends, the cloud is passed to cloudSpriteMoveFinished and removed, so
			 // finished clouds do not pile up as children.
			 CCCallFuncN MoveDone = CCCallFuncN.action(this, "cloudSpriteMoveFinished"); 
			 spriteCloud.runAction(CCSequence.actions(actionMove,MoveDone));

		 }
		//_cloudIndex 초기화한다
		_cloudIndex++;
		if(_cloudIndex >= 10)
		 _cloudIndex = 0;
	 }
	
	public void cloudSpriteMoveFinished(Object sender){
		 CCSprite sprite = (CCSprite)sender;
		 this.removeChild(sprite, true);
	 }
	
	public void onNewGameClick(){
		Global.g_nTodoGameLevel =1;
		CCScene scene = CCScene.node(); 
		scene.addChild(new GameExcute(), -1);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	public void onContinueClick(){
		// Keeps the stored level unless it is 20 or more, which wraps back to 1. For example, 7
		// resumes at 7 and 20 restarts at 1; onNewGameClick instead always sets 1.
		if(Global.g_nTodoGameLevel >= 20) Global.g_nTodoGameLevel = 1;
		
		CCScene scene = CCScene.node(); 
		scene.addChild(new GameExcute(), -1);
		CCDirector.sharedDirector().replaceScene(scene);
		
	}
	
	public void onMusicClick(){
		// The toggle has already switched when this runs, so index 1 means the off image now
		// shows. Music is muted by volume rather than stopped, and the flag is kept for the next
		// time the menu is built.
		if(m_musicOnItem.selectedIndex() == 1){
			DummyCrusherActivity.sd_music_background.setVolume(0.0f, 0.0f);
			Global.g_nMusicFlag = false;
		}
		else{
			DummyCrusherActivity.sd_music_background.setVolume(1.0f, 1.0f);
			Global.g_nMusicFlag = true;
		}
	}
	
	public void onSoundClick(){
		// Turning sound off releases every loaded effect, so turning it back on loads the four
		// effects again.
		if(m_soundOnItem.selectedIndex() == 1){
			SoundEngine.sharedEngine().realesAllEffects();
			Global.g_nSoundFlag = false;
		}
		else
		{
			SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);
			SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.explosion);
			SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.level_compl);
			SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.victory);
			Global.g_nSoundFlag = true;
		}
	}
	
	 @Override
	public void onExit()
	{
        // Stops the cloud timer first so no new cloud is added while children are removed with
        // cleanup.
        unscheduleAllSelectors();
        
        removeAllChildren(true);
        
        super.onExit();
	}
}
