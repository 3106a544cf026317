/*
 * A sprite holding one child sprite that shows a fixed red body frame.
 */
package org.zaldevo;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;

public class RedBodyAnimation extends CCSprite {
	CCSprite _body;
	int _displayIndex;
	
	public RedBodyAnimation()
	{
		_body = CCSprite.sprite("bodyRed0001.png", true);
		this.addChild(_body);
		_displayIndex = 0;
	}

	/**
	 * Cancels every scheduled selector on this node before the usual exit handling.
	 */
	public void onExit()
	{
		unscheduleAllSelectors();
		super.onExit();
	}
	
	/**
	 * Each call sets the child back to the same named frame from the shared cache at the parent's
	 * origin, so the image never advances; dt is ignored.
	 */
	public void timeCnt(float dt)
	{
		_body.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bodyRed0001.png"));
		_body.setPosition(0, 0);
		
	}
	
}
