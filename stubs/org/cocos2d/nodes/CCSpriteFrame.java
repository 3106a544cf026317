// Stand-in for cocos2d-android: a named region of a sprite-sheet texture.
package org.cocos2d.nodes;

import org.cocos2d.types.CGRect;

public class CCSpriteFrame {
	final String texture;
	final CGRect rect;

	CCSpriteFrame(String texture, CGRect rect) {
		this.texture = texture;
		this.rect = rect;
	}
}
