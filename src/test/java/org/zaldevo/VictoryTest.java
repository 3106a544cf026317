/*
 * Finishes level 20 to reach the victory scene. It checks that More Games starts a VIEW intent
 * with a web link, and that the total adds up every level's score after a retry resets the current
 * one.
 */
package org.zaldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class VictoryTest extends GameRun {
	@Test
	public void finishingLevel20ShowsVictoryWhoseMoreGamesOpensTheLink() {
		play(20).onLevelCompleteClick();
		tap(((VictoryScene) layer()).m_moreItem);
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("http://") && intent.getDataString().contains("utm_content=More%20Games"));
	}

	@Test
	public void victoryCountsEveryCompletedLevelAndRetryStartsAtZero() {
		play(19);
		Global.g_score[18] = 7;
		// Completing level 19 builds level 20, whose score is g_score[19].
		game().onLevelCompleteClick();
		Global.g_score[19] = 5;
		game().onRetryClick();
		// Retry on level 20 zeroes its own score and its label.
		assertEquals(0, Global.g_score[19]);
		assertEquals("SCORE 0", game().lblScore.getString());
		Global.g_score[19] = 5;
		game().onLevelCompleteClick();
		// The total of 12 is level 19's 7 plus level 20's 5 set after the retry; setup leaves
		// every other level at 0.
		assertEquals(12, ((VictoryScene) layer()).m_totalScore);
	}
}
