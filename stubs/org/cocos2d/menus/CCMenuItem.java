// Stand-in for cocos2d-android: the base of the menu items, which call a target's selector
// when activated.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public abstract class CCMenuItem extends CCNode {
	private final Object target;
	private final String selector;

	CCMenuItem(Object target, String selector) {
		this.target = target;
		this.selector = selector;
		setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
	}

	/** Shows the item held down (true) or released (false). */
	abstract void press(boolean down);

	/** Calls the public method target.selector(), if there is a selector. */
	void activate() {
		if (selector != null)
			perform(target, selector, null, null);
	}
}
