// Stand-in for cocos2d-android: the base of the actions, stepped each frame on their node.
package org.cocos2d.actions;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	protected CCNode target;

	public void start(CCNode node) {
		target = node;
	}

	/** Advances the action by dt seconds; true once it is done. */
	public abstract boolean step(float dt);
}
