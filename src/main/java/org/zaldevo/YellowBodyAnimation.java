/*
 * A sprite that holds one yellow body child sprite. timeCnt puts the child back on its first frame
 * at the origin.
 */
package org.zaldevo;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;

public class YellowBodyAnimation extends CCSprite {

	CCSprite _body;

	int _displayIndex;

	public YellowBodyAnimation() {
		_body = CCSprite.sprite("bodyYellow0001.png", true);
		this.addChild(_body);
		_displayIndex = 0;
	}

	@Override
	public void onExit() {
		// Stops every scheduled selector, including timeCnt, then exits as any node does.
		unscheduleAllSelectors();
		super.onExit();
	}

	public void timeCnt(float ft) {
		// The frame is looked up by name in the shared cache, so it must already be loaded there.
		_body.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bodyYellow0001.png"));
		_body.setPosition(0,0);
       }
}
