package org.zaldevo;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.daldero.R;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as a device would on an 800x480 landscape screen, with the five raw sounds
 * registered for the media player, and plays it with taps and passing time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class GameRun {
	/**
	 * Rebuilt for every test by startGame.
	 */
	ActivityController<DummyCrusherActivity> controller;

	@Before
	public void startGame() {
		// These globals are static and outlive a test, so they are reset before the activity
		// starts. Otherwise levels, flags, scores or loaded templates from an earlier test would
		// carry over.
		Global.g_nTodoGameLevel = 1;
		Global.g_nCompleteGameLevel = 1;
		Global.g_nMusicFlag = Global.g_nSoundFlag = true;
		Global.g_explode = false;
		Arrays.fill(Global.g_score, 0);
		Global.g_templateDefMgr = null;
		ResourceManager._sharedResource = null;
		// The shadow media player only prepares sources it has been given. Each raw sound is
		// registered as lasting 1000 ms.
		for (int id : new int[] { R.raw.drop, R.raw.explosion, R.raw.level_compl, R.raw.victory, R.raw.backgroundsound })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://org.daldero/" + id),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup runs create, start, resume and makes the activity visible, like a device launch.
		controller = Robolectric.buildActivity(DummyCrusherActivity.class).setup();
	}

	@After
	public void endGame() {
		// Runs the rest of the lifecycle so the director and sounds are let go before the next
		// test.
		controller.pause().stop().destroy();
	}

	static CCNode layer() {
		// The current screen is taken to be the running scene's first child.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	static GameExcute game() {
		return (GameExcute) layer();
	}

	/** Opens a level the way the player picks it on the level select screen. */
	static GameExcute play(int level) {
		((StartScene) layer()).onLevelSelClick();
		((LevelSelect) layer()).actionLevel(level);
		return game();
	}

	/** The bodies of the game's world with the tag, or all the tagged ones for null. */
	static List<Body> bodies(GameSpriteTag tag) {
		List<Body> found = new ArrayList<>();
		// Bodies without user data are skipped, even when tag is null.
		for (Iterator<Body> it = game().world.getBodies(); it.hasNext();) {
			Body body = it.next();
			SpriteInfo info = (SpriteInfo) body.getUserData();
			if (info != null && (tag == null || info.m_nTagName == tag))
				found.add(body);
		}
		return found;
	}

	static MediaPlayer music() {
		return DummyCrusherActivity.sd_music_background;
	}

	static void frames(double seconds) {
		// Moves the main looper's clock, running every frame due in that span. 0.95 s becomes 950
		// ms, with any fraction of a millisecond dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A touch at a point of the game's (GL) coordinates, y up. */
	void touch(int action, float x, float y) {
		float height = CCDirector.sharedDirector().winSize().height;
		// Android's y grows downward, so y is flipped against the window height: y 440 on a
		// 480-high window is sent as 40.
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, height - y, 0);
		((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps a menu item; the game's menus sit at the origin. */
	void tap(CCNode item) {
		tap(item.getPosition().x, item.getPosition().y);
	}

	static ShadowSoundPool sounds() throws Exception {
		// Reads SoundEngine's private field by name, so renaming it breaks sounds().
		Field pool = SoundEngine.class.getDeclaredField("pool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(SoundEngine.sharedEngine()));
	}
}
