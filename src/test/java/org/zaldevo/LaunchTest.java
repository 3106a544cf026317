/*
 * Checks the state right after GameRun's setup on the 800x480 landscape screen: the start screen
 * shows, background music loops, and the global scales come out as 800/480 and 1.5.
 */
package org.zaldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LaunchTest extends GameRun {
	@Test
	public void launchShowsTheStartScreenWithLoopingMusicAndTheScreenScale() {
		assertTrue(layer() instanceof StartScene);
		assertTrue(music().isPlaying());
		assertTrue(music().isLooping());
		assertEquals(800f / 480, Global.scaled_width, 1e-4);
		assertEquals(1.5f, Global.scaled_height, 1e-4);
		assertEquals(1.5f, Global.g_fScale, 1e-4);
		assertTrue(Global.g_templateDefMgr != null && Global.g_physicalTypeMgr != null);
	}
}
