// Stand-in for cocos2d-android: a sprite whose content size comes from its image or sprite
// frame. Images are not loaded, only their size is read.
package org.cocos2d.nodes;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	public CCSprite() {
		setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
	}

	/** A sprite of the PNG at this path in the app's assets. */
	public static CCSprite sprite(String file) {
		CCSprite sprite = new CCSprite();
		CGSize size = CCTextureCache.sharedTextureCache().sizeOf(file);
		sprite.setContentSize(size.width, size.height);
		return sprite;
	}

	/** A sprite showing the named frame of CCSpriteFrameCache (the game always passes true). */
	public static CCSprite sprite(String frameName, boolean isFrameName) {
		CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(frameName);
		if (frame == null)
			throw new RuntimeException("No sprite frame named " + frameName);
		CCSprite sprite = new CCSprite();
		sprite.setDisplayFrame(frame);
		return sprite;
	}

	public void setDisplayFrame(CCSpriteFrame frame) {
		// Only the size changes; cocos2d also swaps the shown texture rectangle.
		setContentSize(frame.rect.size.width, frame.rect.size.height);
	}
}
