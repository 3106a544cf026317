/*
 * Drives the start screen's buttons and its drifting cloud. Continue builds the level in
 * Global.g_nTodoGameLevel, New Game builds level 1, and the music and sound toggles switch their
 * flags and output. stop() taps the game's first MainMenu item to return to the start screen.
 */
package org.zaldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.cocos2d.nodes.CCNode;
import org.daldero.R;
import org.junit.Test;

public class StartSceneTest extends GameRun {
	static StartScene start() {
		return (StartScene) layer();
	}

	void stop() {
		tap(game().MainMenu.getChildren().get(0));
	}

	@Test
	public void newGameBuildsLevel1AndContinueTheCurrentLevelBelow20() {
		Global.g_nTodoGameLevel = 7;
		tap(start().m_btnContinue);
		assertEquals("LEVEL 7", game().lblLevel.getString());
		stop();
		tap(start().m_btnNewGame);
		assertEquals("LEVEL 1", game().lblLevel.getString());
		stop();
		Global.g_nTodoGameLevel = 20;
		tap(start().m_btnContinue);
		// With g_nTodoGameLevel at 20, Continue builds level 1.
		assertEquals("LEVEL 1", game().lblLevel.getString());
	}

	@Test
	public void musicToggleMutesTheMusicAndTurnsItBackUp() {
		tap(start().m_musicOnItem);
		// Muting sets the player's volume to 0 instead of stopping it.
		assertEquals(0f, shadowOf(music()).getLeftVolume(), 0);
		assertFalse(Global.g_nMusicFlag);
		tap(start().m_musicOnItem);
		assertEquals(1f, shadowOf(music()).getLeftVolume(), 0);
		assertTrue(Global.g_nMusicFlag);
	}

	@Test
	public void soundToggleReleasesTheEffectsAndPreloadsThemAgain() throws Exception {
		tap(start().m_soundOnItem);
		// With sound off the drop plays no sound; turning sound back on makes it play again.
		assertFalse(dropSounds());
		stop();
		tap(start().m_soundOnItem);
		assertTrue(dropSounds());
	}

	/** Starts level 1 and drops its missile; tells whether the drop sound played. */
	boolean dropSounds() throws Exception {
		tap(start().m_btnNewGame);
		// Cleared first so that only the tap below can count as a played drop.
		sounds().clearPlayed();
		tap(400, 200);
		return sounds().wasResourcePlayed(R.raw.drop);
	}

	@Test
	public void cloudsDriftAcrossAndAreRemovedOnceOver() {
		List<CCNode> shown = layer().getChildren();
		frames(1.1);
		List<CCNode> clouds = layer().getChildren();
		// The children added in the first 1.1 s must be exactly one node, the cloud.
		clouds.removeAll(shown);
		assertEquals(1, clouds.size());
		CCNode cloud = clouds.get(0);
		frames(10);
		// Ten seconds later the cloud is near x 400, the middle of an 800-wide screen; by 21.6 s
		// it has been removed.
		assertEquals(400, cloud.getPosition().x, 20);
		frames(10.5);
		assertNull(cloud.getParent());
	}
}
