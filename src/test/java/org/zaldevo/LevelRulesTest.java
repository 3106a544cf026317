/*
 * Plays levels 5, 6 and 7 and checks their special bodies. Level 5's sickle spawns under the
 * finger, follows it, and is spent on the figure. Level 7's springs move sideways at a fixed speed
 * between their bounds. Level 6's carts stay jointed to their own two wheels.
 */
package org.zaldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointEdge;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;

public class LevelRulesTest extends GameRun {
	@Test
	public void sickleSpawnsUnderTheFingerFollowsItAndIsSpentOnAFigure() {
		play(5);
		touch(MotionEvent.ACTION_DOWN, 300, 200);
		Body sickle = bodies(GameSpriteTag.SICKLE).get(0);
		// Body positions are in meters, and these tests multiply by 32 to compare them with screen
		// points.
		assertEquals(300, sickle.getPosition().x * 32, 0.01);
		touch(MotionEvent.ACTION_MOVE, 250, 440);
		assertEquals(250, sickle.getPosition().x * 32, 0.01);
		assertEquals(440, sickle.getPosition().y * 32, 0.01);
		Body torso = bodies(GameSpriteTag.BODY_RED_ANIMATION).get(0);
		// Moves the finger onto the torso so that the sickle touches the figure.
		touch(MotionEvent.ACTION_MOVE, torso.getPosition().x * 32, torso.getPosition().y * 32);
		frames(0.2);
		assertFalse(bodies(null).contains(sickle));
		assertEquals(1, game()._shootedNum);
		touch(MotionEvent.ACTION_UP, 500, 440);
		// After the finger lifts, a new touch spawns a fresh sickle at the new point.
		touch(MotionEvent.ACTION_DOWN, 500, 440);
		assertEquals(500, bodies(GameSpriteTag.SICKLE).get(0).getPosition().x * 32, 0.01);
	}

	@Test
	public void level7SpringsShuttleBetweenTheirBounds() {
		play(7);
		float w = CCDirector.sharedDirector().winSize().width;
		// Bounds are fractions of the window width; on an 800-wide screen, spring 1 runs from 80
		// to about 266.7.
		float[][] bounds = { { w / 10, w / 3 }, { w * .54f, w * .8f }, { w * .2f, w * .6f } };
		GameSpriteTag[] tags = { GameSpriteTag.SPRING1, GameSpriteTag.SPRING2, GameSpriteTag.SPRING3 };
		frames(0.05);
		float[] last = new float[3], y = new float[3], dir = { 1, 1, 1 };
		int[] turns = new int[3];
		for (int i = 0; i < 3; i++) {
			last[i] = bodies(tags[i]).get(0).getPosition().x * 32;
			y[i] = bodies(tags[i]).get(0).getPosition().y * 32;
		}
		for (int f = 0; f < 120; f++) {
			frames(0.05);
			for (int i = 0; i < 3; i++) {
				Body spring = bodies(tags[i]).get(0);
				float x = spring.getPosition().x * 32;
				assertEquals(y[i], spring.getPosition().y * 32, 0.01);
				assertEquals(5, Math.abs(spring.getLinearVelocity().x), 1e-4);
				// A step against the current direction marks a turn, so last[i] is the extreme
				// just reached; it must lie within 8 points of the bound on that side.
				if ((x - last[i]) * dir[i] < 0) {
					assertEquals(bounds[i][dir[i] > 0 ? 1 : 0], last[i], 8);
					dir[i] = -dir[i];
					turns[i]++;
				}
				last[i] = x;
			}
		}
		// 120 steps of 0.05 s cover 6 seconds, and every spring must turn at least twice in that
		// time.
		for (int t : turns)
			assertTrue(t >= 2);
	}

	@Test
	public void level6CartsHoldTheirTwoWheelsAtTheirAnchors() {
		play(6);
		frames(2);
		float h = Global.scaled_height;
		for (int n = 1; n <= 5; n++) {
			Body cart = bodies(GameSpriteTag.valueOf("KINEMATIC" + n)).get(0);
			Set<GameSpriteTag> wheels = new HashSet<GameSpriteTag>();
			for (JointEdge edge : cart.getJointList()) {
				GameSpriteTag tag = ((SpriteInfo) edge.other.getUserData()).m_nTagName;
				wheels.add(tag);
				// The joint point is local (0, a) on the cart and (0, b) on the wheel, each
				// rotated by its body's angle. With h = 1.5, wheel A's point lies 52.5 points
				// along the cart's negative local y and 19.5 along the wheel's own, and the two
				// must meet within 1 point.
				float a = (tag.name().endsWith("A") ? -35 : 35) * h, b = 13 * h;
				float ca = cart.getAngle(), wa = edge.other.getAngle();
				assertEquals(cart.getPosition().x * 32 - a * Math.sin(ca), edge.other.getPosition().x * 32 - b * Math.sin(wa), 1);
				assertEquals(cart.getPosition().y * 32 + a * Math.cos(ca), edge.other.getPosition().y * 32 + b * Math.cos(wa), 1);
			}
			// The set must equal exactly this cart's A and B wheels, so a joint to any other
			// tagged body fails the test.
			assertEquals(new HashSet<GameSpriteTag>(List.of(GameSpriteTag.valueOf("SMALLGEAR" + n + "A"),
					GameSpriteTag.valueOf("SMALLGEAR" + n + "B"))), wheels);
		}
	}
}
