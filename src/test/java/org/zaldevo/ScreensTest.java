package org.zaldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScreensTest extends GameRun {
	@Test
	public void everyScreenAndLevelOpensWithItsArt() {
		((StartScene) layer()).onLevelSelClick();
		assertTrue(layer() instanceof LevelSelect);
		for (int level = 1; level <= 20; level++) {
			((LevelSelect) layer()).actionLevel(level);
			frames(0.2);
			assertEquals("LEVEL " + level, game().lblLevel.getString());
			((GameExcute) layer()).onGameStopClick();
			((StartScene) layer()).onLevelSelClick();
		}
		((LevelSelect) layer()).actionLevel(20);
		game().onLevelCompleteClick();
		assertTrue(layer() instanceof VictoryScene);
	}
}
