// Stand-in for cocos2d-android: keeps every running action; each frame a node advances its own.
package org.cocos2d.actions;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;

public class CCActionManager {
	private static final CCActionManager shared = new CCActionManager();
	private final ArrayList<CCAction> actions = new ArrayList<>();

	public static CCActionManager sharedManager() {
		return shared;
	}

	public void addAction(CCAction action, CCNode target) {
		action.start(target);
		actions.add(action);
	}

	public void removeAllActions() {
		actions.clear();
	}

	public void removeAllActions(CCNode target) {
		actions.removeIf(a -> a.target == target);
	}

	public void update(CCNode target, float dt) {
		for (CCAction a : new ArrayList<>(actions))
			if (a.target == target && actions.contains(a) && a.step(dt))
				actions.remove(a);
	}
}
