package org.zaldevo;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

/** Starts the game (README: the start command) and prints what its first screen shows. */
public class Launch extends GameRun {
	@Test
	public void start() {
		// Two seconds let the first screen settle before it is printed.
		frames(2);
		CCNode shown = layer();
		System.out.println("Showing " + shown.getClass().getSimpleName());
		print(shown);
	}

	/**
	 * Walks depth first, so labels and menus at any depth are printed.
	 */
	private static void print(CCNode node) {
		for (CCNode child : node.getChildren()) {
			if (child instanceof CCLabel)
				System.out.println("label: " + ((CCLabel) child).getString());
			if (child instanceof CCMenu)
				System.out.println("menu items: " + child.getChildren().size());
			print(child);
		}
	}
}
