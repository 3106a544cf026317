// Stand-in for cocos2d-android: an instant action calling target.selector(node) by reflection.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFuncN extends CCAction {
	private final Object receiver;
	private final String selector;

	private CCCallFuncN(Object receiver, String selector) {
		this.receiver = receiver;
		this.selector = selector;
	}

	public static CCCallFuncN action(Object target, String selector) {
		return new CCCallFuncN(target, selector);
	}

	@Override
	public boolean step(float dt) {
		CCNode.perform(receiver, selector, Object.class, target);
		return true;
	}
}
