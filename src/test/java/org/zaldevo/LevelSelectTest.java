/*
 * Opens level select through the start screen's button and checks its first menu item and its
 * numbered level buttons, including on a screen 480 wide.
 */
package org.zaldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class LevelSelectTest extends GameRun {
	LevelSelect open() {
		tap(((StartScene) layer()).m_btnLevelSel);
		return (LevelSelect) layer();
	}

	@Test
	public void backReturnsToTheStartScreenAndANumberedButtonBuildsItsLevel() {
		tap(open()._levelSelMenu.getChildren().get(0));
		assertTrue(layer() instanceof StartScene);
		// The button list is zero-based, so index 12 is the thirteenth button.
		tap(open().m_aLevelBtnGroup.get(12));
		assertEquals("LEVEL 13", game().lblLevel.getString());
	}

	@Test
	@Config(qualifiers = "w480dp-h320dp-land")
	public void aScreenNarrowerThan512BuildsLevel11ForLevel10() {
		tap(open().m_aLevelBtnGroup.get(9));
		assertEquals("LEVEL 11", game().lblLevel.getString());
	}
}
