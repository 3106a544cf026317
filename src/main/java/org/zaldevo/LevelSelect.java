/*
 * Builds the level-select screen: a background stretched to fill the window, a back button that
 * returns to StartScene, and a 5 by 4 grid of twenty level buttons with number labels. Each
 * button's callback is named onLevelN and calls actionLevel with N. actionLevel stores the level
 * in Global.g_nTodoGameLevel and swaps in a scene holding GameExcute.
 */
package org.zaldevo;

import android.app.Activity;

import java.util.Vector;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class LevelSelect extends CCLayer {
	
	CCMenu _levelSelMenu;
	CCMenu m_levelMenu;
	/**
	 * Holds the twenty buttons in creation order, index i being level i+1, so the menu can be
	 * built from them.
	 */
	Vector<CCMenuItemSprite> m_aLevelBtnGroup = new Vector<CCMenuItemSprite>();
	CCSprite m_spriteLevelSelBack;
	CGSize 	m_winSize;
	Activity parent;
	public LevelSelect()
	{
		m_winSize = CCDirector.sharedDirector().winSize();
		parent = CCDirector.sharedDirector().getActivity();

		m_spriteLevelSelBack = CCSprite.sprite("levelSelectScene_org.png");
		m_spriteLevelSelBack.setPosition(m_winSize.width / 2, m_winSize.height	/ 2);
		// Separate X and Y scales stretch the background to exactly the window size without
		// keeping its aspect ratio.
		m_spriteLevelSelBack.setScaleX(m_winSize.width / m_spriteLevelSelBack.getContentSize().width );
		m_spriteLevelSelBack.setScaleY(m_winSize.height / m_spriteLevelSelBack.getContentSize().height );
		// z 3 keeps the background beneath the menus and labels, which are added at 6.
		addChild(m_spriteLevelSelBack, 3);

		CCSprite spriteGoBackDown	= CCSprite.sprite("btn_back_down@2x.png");
		CCSprite spriteGoBackUp		= CCSprite.sprite("btn_back_up@2x.png");
		
		CCMenuItemSprite btnGoBack= CCMenuItemSprite.item( spriteGoBackUp, spriteGoBackDown, this,"onGoBackClick");
		// Scaled by the screen scale over 1.5 and centred horizontally at 10% of the window
		// height.
		btnGoBack.setScaleX(Global.scaled_width / 1.5f);
		btnGoBack.setScaleY(Global.scaled_height / 1.5f);
		btnGoBack.setPosition(m_winSize.width / 2, m_winSize.height * 0.1f);

		_levelSelMenu = CCMenu.menu(btnGoBack);
		// Setting the menu at 0,0 makes item positions act as window coordinates.
		_levelSelMenu.setPosition(0, 0);
		addChild(_levelSelMenu, 6);

		createLevelBtnGroup();
	}
	
	public void createLevelBtnGroup()
	{
		int i;
		// ADD 'LEVEL_SELECT BTN' SPRITES TO VECTOR
		for(i = 0;i < 20; i++) {
			CCSprite normalSprite = CCSprite.sprite("btn_thumb_u.png");
			CCSprite selectedSprite = CCSprite.sprite("btn_thumb_d.png");
			// The callback is given by method name, so it must match one of the onLevel1 to
			// onLevel20 methods below; more levels need more methods.
			String callbackName="onLevel" + (i+1);
			CCMenuItemSprite tmpSprite = CCMenuItemSprite.item(normalSprite, selectedSprite, this,callbackName);
			tmpSprite.setScaleX(Global.scaled_width / 1.3f);
			tmpSprite.setScaleY(Global.scaled_height / 1.3f);
			// Lays buttons out in a 5-column grid: column i % 5, row i / 5 going down from
			// height/1.4; e.g. i = 7 gives column 2 and row 1, so x = width/5.4 + 2 × 1.41 ×
			// scaled button width and y = height/1.4 − one scaled button height.
			float posX= (m_winSize.width / 5.4f) + Global.scaled_width * tmpSprite.getContentSize().width * 1.41f * (i % 5);
			float posY= (m_winSize.height / 1.4f) - Global.scaled_height * tmpSprite.getContentSize().height * 1.00f * (i / 5);
			tmpSprite.setPosition(posX, posY);
			m_aLevelBtnGroup.add(tmpSprite);
		}
		// SET LEVEL_SELECT MENU
		m_levelMenu = CCMenu.menu( m_aLevelBtnGroup.elementAt(0),
								   m_aLevelBtnGroup.elementAt(1),
								   m_aLevelBtnGroup.elementAt(2),
								   m_aLevelBtnGroup.elementAt(3),
								   m_aLevelBtnGroup.elementAt(4),
								   m_aLevelBtnGroup.elementAt(5),
								   m_aLevelBtnGroup.elementAt(6),
								   m_aLevelBtnGroup.elementAt(7),
								   m_aLevelBtnGroup.elementAt(8),
								   m_aLevelBtnGroup.elementAt(9),
								   m_aLevelBtnGroup.elementAt(10),
								   m_aLevelBtnGroup.elementAt(11),
								   m_aLevelBtnGroup.elementAt(12),
								   m_aLevelBtnGroup.elementAt(13),
								   m_aLevelBtnGroup.elementAt(14),
								   m_aLevelBtnGroup.elementAt(15),
								   m_aLevelBtnGroup.elementAt(16),
								   m_aLevelBtnGroup.elementAt(17),
								   m_aLevelBtnGroup.elementAt(18),
								   m_aLevelBtnGroup.elementAt(19) );
		// The menu above lists indices 0 to 19 by hand, so changing the loop count also means
		// changing that list; position 0,0 keeps the grid coordinates absolute.
		m_levelMenu.setPosition(0, 0);
		addChild(m_levelMenu, 6);

		// ADD LEVEL NUMBER LABEL TO LEVEL_SELECT BTN
		for(i = 0; i < 20 ; i++) {
			// A fresh unscaled sprite gives the same content size as the buttons, so each label
			// lands on its button's position; the sprite itself is never added.
			CCSprite normalSprite = CCSprite.sprite("btn_thumb_u.png");
			float posX= (m_winSize.width / 5.4f) + Global.scaled_width * normalSprite.getContentSize().width * 1.41f * (i % 5);
			float posY= (m_winSize.height / 1.4f) - Global.scaled_height * normalSprite.getContentSize().height * 1.00f * (i / 5);
			CCLabel lblLevel = CCLabel.makeLabel( String.valueOf(i+1), "TrebuchetMS-Bold",24);
			lblLevel.setColor(ccColor3B.ccc3(255, 255, 255));
			lblLevel.setScaleX(Global.scaled_width);
			lblLevel.setScaleY(Global.scaled_height);
			lblLevel.setPosition(posX, posY);
			// Added after the menu at the same z 6, so the labels draw over the buttons.
			addChild(lblLevel, 6);
		}
	}
	
	public void onGoBackClick() 
	{
		CCScene scene = CCScene.node();
		// Builds a new StartScene with the activity stored at construction.
		scene.addChild( new StartScene(parent),-1);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	public void actionLevel(int nLevel)
	{
		// Set before GameExcute is constructed, so the chosen level is already in Global when the
		// new layer is built.
		Global.g_nTodoGameLevel = nLevel;
		
		CCScene scene = CCScene.node();
		scene.addChild( new GameExcute(),-1);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	/**
	 * Each handler is reached by name from the menu item built in createLevelBtnGroup and passes
	 * its own fixed level number.
	 */
	public void onLevel1(){ 	actionLevel(1); }
	public void onLevel2(){ 	actionLevel(2);	}
	public void onLevel3(){ 	actionLevel(3);	}
	public void onLevel4(){ 	actionLevel(4); }
	public void onLevel5(){ 	actionLevel(5); }
	public void onLevel6(){ 	actionLevel(6); }
	public void onLevel7(){ 	actionLevel(7); }
	public void onLevel8(){ 	actionLevel(8); }
	public void onLevel9(){ 	actionLevel(9); }
	public void onLevel10(){ 	actionLevel(10); }
	public void onLevel11(){ 	actionLevel(11); }
	public void onLevel12(){ 	actionLevel(12); }
	public void onLevel13(){ 	actionLevel(13); }
	public void onLevel14(){ 	actionLevel(14); }
	public void onLevel15(){ 	actionLevel(15); }
	public void onLevel16(){ 	actionLevel(16); }
	public void onLevel17(){ 	actionLevel(17); }
	public void onLevel18(){ 	actionLevel(18); }
	public void onLevel19(){ 	actionLevel(19); }
	public void onLevel20(){ 	actionLevel(20); }
	
}
