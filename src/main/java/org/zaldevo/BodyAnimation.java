/*
 * Wraps one body sprite as a child node; timeCnt resets it to the same first frame at the node's
 * origin, and onExit stops scheduled selectors first.
 */
package org.zaldevo;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;

public class BodyAnimation extends CCSprite {
	CCSprite _body = CCSprite.sprite("bodyBlue0001.png", true);
	int _displayIndex;

	public BodyAnimation() {
		addChild(_body);
		_displayIndex = 0;
	}

	@Override
	public void onExit() {
		unscheduleAllSelectors();
		super.onExit();
	}

	public void timeCnt(float dt) {
		_body.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache()
				.spriteFrameByName("bodyBlue0001.png"));
		_body.setPosition(0.0f, 0.0f);
	}
}
