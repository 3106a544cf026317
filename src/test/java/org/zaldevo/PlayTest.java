/*
 * Plays level 1 from New Game with simulated drags and passing time. It checks missile drops,
 * collision scoring, the hint text, the complete button, and the retry and stop items. drop()
 * drags along y 460 and releases at x, and a missile appears there. Global.g_score[0] holds level
 * 1's score.
 */
package org.zaldevo;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;

import org.cocos2d.types.CGPoint;
import org.junit.Test;

public class PlayTest extends GameRun {
	GameExcute newGame() {
		tap(((StartScene) layer()).m_btnNewGame);
		return game();
	}

	/** Drags the preview along the top and releases it at x. */
	void drop(float x) {
		// The drag starts 100 points left of x, moves halfway, and releases at x, all at the same
		// height.
		touch(ACTION_DOWN, x - 100, 460);
		touch(ACTION_MOVE, x - 50, 460);
		touch(ACTION_UP, x, 460);
	}

	@Test
	public void aReleaseDropsAMissileThatExplodesOnTheFigureWhileShotsRemain() {
		GameExcute game = newGame();
		drop(400);
		Body missile = bodies(GameSpriteTag.MISSILE).get(0);
		assertEquals(400, missile.getPosition().x * 32, 0.5);
		assertEquals(game.getY(10), missile.getPosition().y * 32, 0.5);
		assertEquals(1, game._shootedNum);
		// A drop while the first missile still exists adds neither a missile nor a shot.
		drop(200);
		assertEquals(1, bodies(GameSpriteTag.MISSILE).size());
		assertEquals(1, game._shootedNum);

		// Within 0.95 s the missile is gone and the explosion display sits near x 400, at
		// _explodePoint's height.
		frames(0.95);
		assertFalse(bodies(null).contains(missile));
		CGPoint shown = game._spriteExplodeDisplay.getPosition();
		assertEquals(400, shown.x, 5);
		assertEquals(game._explodePoint.y, shown.y, 0);
		// The explosion has broken every joint of the level's figure.
		assertEquals(0, game.world.getJointCount());
		assertTrue(Global.g_score[0] > 0);

		drop(400);
		frames(2);
		drop(400);
		// The second missile counts as shot 2, and the drop after it adds neither a shot nor a
		// missile, so the test holds level 1 to two shots.
		assertEquals(2, game._shootedNum);
		assertTrue(bodies(GameSpriteTag.MISSILE).isEmpty());
	}

	@Test
	public void aRedOrYellowPartHitHardScoresAndBreaksAsEitherFixture() {
		GameExcute game = newGame();
		// A round head meets a box wall as contact fixture B.
		game.setSpriteInfo(GameSpriteTag.HEADRED, game.getX(60), game.getY(240), 0, 1, TemplateType.tt_headRed, 1, 1);
		Body head = bodies(GameSpriteTag.HEADRED).get(0);
		head.setLinearVelocity(0, -20);
		frames(1);
		assertEquals(GameSpriteTag.BLUE_JOINTBREAK1, ((SpriteInfo) head.getUserData()).m_nTagName);
		assertTrue(Global.g_score[0] >= 6);
	}

	@Test
	public void whileJointsRemainTheHintShowsInItsWindowAndTheLabelShowsTheScore() {
		GameExcute game = newGame();
		// The hint stays empty through 11 s, shows by 12 s, and is cleared again by 16 s.
		frames(11);
		assertEquals("", game.incompleteLabel.getString());
		frames(1);
		assertEquals("Uncompleted, please break all head.", game.incompleteLabel.getString());
		frames(4);
		assertEquals("", game.incompleteLabel.getString());
		drop(400);
		frames(1.5);
		assertTrue(Global.g_score[0] > 0);
		assertEquals("SCORE " + Global.g_score[0], game.lblScore.getString());
	}

	@Test
	public void theHeadComingOffShowsTheCompleteButtonWhichSavesAndBuildsTheNextLevel() {
		GameExcute game = newGame();
		frames(2);
		// No complete menu exists before the head comes off.
		assertNull(game._completeMenu);
		drop(400);
		frames(1.5);
		assertSame(game, game.complete.getParent());
		tap(game._completeMenu.getChildren().get(0));
		assertEquals(1, Global.g_nCompleteGameLevel);
		// Completion is saved to the crushSave.conf preferences under GoTo.
		assertEquals(1, controller.get().getSharedPreferences("crushSave.conf", 0).getInt("GoTo", 0));
		assertEquals("LEVEL 2", game.lblLevel.getString());
	}

	@Test
	public void retryBuildsTheLevelAfreshAndStopEmptiesTheWorld() {
		GameExcute game = newGame();
		int bodies = bodies(null).size();
		drop(400);
		frames(1.5);
		tap(game.MainMenu.getChildren().get(1));
		assertEquals(bodies, bodies(null).size());
		// Retry restores the starting body count and 5 joints and resets the shot count.
		assertEquals(5, game.world.getJointCount());
		assertEquals(0, game._shootedNum);

		tap(game.MainMenu.getChildren().get(0));
		assertTrue(layer() instanceof StartScene);
		// Stop leaves the world with no bodies and no joints.
		assertFalse(game.world.getBodies().hasNext());
		assertFalse(game.world.getJoints().hasNext());
	}
}
