/*
 * Checks that pausing the activity freezes the game's frame counter until resume, and that losing
 * window focus pauses the music until focus returns.
 */
package org.zaldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LifecycleTest extends GameRun {
	@Test
	public void pausingTheActivityStopsTheFramesUntilItResumes() {
		play(1);
		frames(0.5);
		controller.pause();
		int frame = game()._displayInterval;
		frames(1);
		assertEquals(frame, game()._displayInterval);
		controller.resume();
		frames(0.5);
		// Half a second after resume must add more than 20 frames, which means above 40 frames per
		// second.
		assertTrue(game()._displayInterval > frame + 20);
	}

	@Test
	public void losingWindowFocusPausesTheMusicAndRegainingItResumesIt() {
		controller.windowFocusChanged(false);
		assertFalse(music().isPlaying());
		controller.windowFocusChanged(true);
		assertTrue(music().isPlaying());
	}
}
