/*
 * Opens each of the 20 levels through level select, checks its label, and stops it; completing
 * level 20 must then show the victory scene.
 */
package org.zaldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScreensTest extends GameRun {
	@Test
	public void everyScreenAndLevelOpensWithItsArt() {
		for (int level = 1; level <= 20; level++) {
			play(level);
			frames(0.2);
			assertEquals("LEVEL " + level, game().lblLevel.getString());
			game().onGameStopClick();
		}
		play(20).onLevelCompleteClick();
		assertTrue(layer() instanceof VictoryScene);
	}
}
