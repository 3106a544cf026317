/*
 * Builds the victory screen as a layer. The constructor saves user info, draws the background,
 * shows the summed level score next to a title sprite, adds three menu buttons and plays the
 * victory sound. Each button is wired by method name to onMain, onLevel or onMore. The first two
 * replace the running scene; the last opens a web page through the parent activity. onExit removes
 * all children.
 */
package org.zaldevo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.daldero.R;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class VictoryScene extends CCLayer{
	
	Activity parent;
	CGSize		m_winSize;
	CCSprite	m_bgSprite;
	int			m_totalScore;

	CCMenuItemSprite	m_mainItem;
	CCMenuItemSprite	m_levelItem;
	CCMenuItemSprite	m_moreItem;

	CCMenu		m_menu;

	public VictoryScene(Activity activity) {
		parent = activity;
		// User info is saved as soon as the screen is built, before any drawing.
		Global.saveUserInfo();

		m_winSize = CCDirector.sharedDirector().winSize();

		m_bgSprite = CCSprite.sprite("victory.png");
		m_bgSprite.setScaleX(Global.scaled_width);
		m_bgSprite.setScaleY(Global.scaled_height);
		m_bgSprite.setPosition(m_winSize.width/2, m_winSize.height/2);
		addChild(m_bgSprite, 0);

		// Loads the frames that the later sprite calls with true look up by name, so it must run
		// before them.
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("btn_text.plist");

		CCSprite tscoreText = CCSprite.sprite("text/tscore2.png", true);
		tscoreText.setScaleX(Global.scaled_width);
		tscoreText.setScaleY(Global.scaled_height);
		// Sits a third of the title width left of centre and half its height above it.
		tscoreText.setPosition(m_winSize.width/2 - Global.scaled_width * tscoreText.getContentSize().width/3, m_winSize.height/2 + Global.scaled_height * tscoreText.getContentSize().height/2);
		addChild(tscoreText, 2);

		int levelScore = 0;
		// Sums the first 20 entries of g_score, so the array needs at least 20; e.g. 20 levels of
		// 100 points give 2000.
		for (int i=0; i<20; i++) {
			levelScore += Global.g_score[i];
		}
		m_totalScore = levelScore;

		CCLabel scoreLabel = CCLabel.makeLabel(String.valueOf(m_totalScore), "Verdana-Bold", 20);
		scoreLabel.setColor(ccColor3B.ccc3(255, 255, 0));
		scoreLabel.setScaleX(Global.scaled_width);
		scoreLabel.setScaleY(Global.scaled_height);
		// Goes to the right of the title, slightly higher than it.
		scoreLabel.setPosition(m_winSize.width/2 + Global.scaled_width * tscoreText.getContentSize().width/2, m_winSize.height/2 + Global.scaled_height * tscoreText.getContentSize().height / 1.7f);
		addChild(scoreLabel, 6);

		CCSprite normal = CCSprite.sprite("btn/menu_u.png", true);
		CCSprite select = CCSprite.sprite("btn/menu_d.png", true);
		m_mainItem = CCMenuItemSprite.item(normal, select, this, "onMain");
		m_mainItem.setScaleX(Global.scaled_width);
		m_mainItem.setScaleY(Global.scaled_height);
		// The buttons stack 1, 2.5 and 4 button heights below centre; with height 40 at scale 1
		// that is 40, 100 and 160 below.
		m_mainItem.setPosition(m_winSize.width / 2,
				m_winSize.height / 2 - Global.scaled_height * m_mainItem.getContentSize().height);

		normal = CCSprite.sprite("btn/select_u.png", true);
		select = CCSprite.sprite("btn/select_d.png", true);
		m_levelItem = CCMenuItemSprite.item(normal, select, this, "onLevel");
		m_levelItem.setScaleX(Global.scaled_width);
		m_levelItem.setScaleY(Global.scaled_height);
		m_levelItem.setPosition(m_winSize.width / 2,
				m_winSize.height / 2 - Global.scaled_height * m_levelItem.getContentSize().height*2.5f);
		
		normal = CCSprite.sprite("btn/moregame_u.png", true);
		select = CCSprite.sprite("btn/moregame_d.png", true);
		m_moreItem = CCMenuItemSprite.item(normal, select, this, "onMore");
		m_moreItem.setScaleX(Global.scaled_width);
		m_moreItem.setScaleY(Global.scaled_height);
		m_moreItem.setPosition(m_winSize.width / 2,
				m_winSize.height / 2 - Global.scaled_height * m_moreItem.getContentSize().height*4f);

		m_menu = CCMenu.menu(m_mainItem, m_levelItem, m_moreItem);
		// With the menu at the origin, item positions act as layer coordinates.
		m_menu.setPosition(0, 0);
		addChild(m_menu, 1);

		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.victory);
	}

	@Override
	public void onExit() {
		// Passing true also cleans up the removed children.
		removeAllChildren(true);

		super.onExit();
	}
	
	public void onMain() {
		// The new screen gets the same activity, so onMore there can still start intents.
		CCScene scene = CCScene.node();
		scene.addChild(new StartScene(parent), -1);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	public void onLevel() {
		CCScene scene = CCScene.node();
		scene.addChild(new LevelSelect(), -1);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	public void onMore() {
		Uri uri = Uri.parse("http://www.tremorgames.com/?utm_source=SponsoredGames&utm_medium=FlashGame&utm_term=localhost&utm_content=More%20Games%20Select%20Level&utm_campaign=Whats%20Unnecessary");
		// An ACTION_VIEW intent lets the system open the address in a browser.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		parent.startActivity(intent);
	}
}
