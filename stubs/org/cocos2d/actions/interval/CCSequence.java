// Stand-in for cocos2d-android: runs actions one after another on the same node.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCAction {
	private final CCAction[] actions;
	private int index;

	private CCSequence(CCAction[] actions) {
		this.actions = actions;
	}

	public static CCSequence actions(CCAction first, CCAction... others) {
		CCAction[] all = new CCAction[others.length + 1];
		all[0] = first;
		System.arraycopy(others, 0, all, 1, others.length);
		return new CCSequence(all);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		index = 0;
		actions[0].start(node);
	}

	// An action that ends lets the next one start in the same frame.
	@Override
	public boolean step(float dt) {
		while (actions[index].step(dt)) {
			if (++index == actions.length)
				return true;
			actions[index].start(target);
			dt = 0;
		}
		return false;
	}
}
