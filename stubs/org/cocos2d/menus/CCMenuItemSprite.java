// Stand-in for cocos2d-android: a menu item showing its normal image, or its selected image
// while held.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class CCMenuItemSprite extends CCMenuItem {
	private final CCSprite normal, selected;

	private CCMenuItemSprite(CCSprite normal, CCSprite selected, Object target, String selector) {
		super(target, selector);
		this.normal = normal;
		this.selected = selected;
		CGSize size = normal.getContentSize();
		setContentSize(size.width, size.height);
		addChild(normal);
		addChild(selected);
		selected.setVisible(false);
	}

	public static CCMenuItemSprite item(CCSprite normal, CCSprite selected, Object target, String selector) {
		return new CCMenuItemSprite(normal, selected, target, selector);
	}

	@Override
	void press(boolean down) {
		normal.setVisible(!down);
		selected.setVisible(down);
	}
}
