/*
 * Hosts the game: on creation it goes fullscreen in landscape, attaches the cocos2d director to a
 * GL surface view, loads saved progress, screen scale and sounds, then runs a scene holding
 * StartScene. The background MediaPlayer sits in a static field shared across instances.
 * activityStatus records whether a focus loss paused that music, so a later focus gain can restart
 * it. Lifecycle callbacks forward pause and resume to the director, and to the game layer when one
 * exists. onDestroy frees the music, effects and caches, then ends the director.
 */
package org.zaldevo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import org.daldero.R;
import org.cocos2d.actions.CCActionManager;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class DummyCrusherActivity extends Activity {
	/**
	 * Static, so it outlives a single activity instance; loadSounds creates it only while it is
	 * null, and releaseSounds sets it back to null.
	 */
	public static MediaPlayer sd_music_background = null;
	private CCGLSurfaceView mGLSurfaceView;
	private boolean isCreated = false;// TO GET CALL ONCREATE()ONLY ONCE PER
										// ACTIVITY
	private static int activityStatus;

	static {
		// Loads the native library named gdx once, when the class is first initialised, before any
		// instance is created.
		System.loadLibrary("gdx");
	}

	// ---------------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Guards the whole setup, so a second call on the same instance, super.onCreate included,
		// is skipped.
		if (!isCreated) {
			isCreated = true;
			super.onCreate(savedInstanceState);

			// SETTING FULLSCREEN
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			this.mGLSurfaceView = new CCGLSurfaceView(this);

			setContentView(this.mGLSurfaceView);
			// The loaders below reach the activity and its context through the director, so they
			// run only after it is attached to the view.
			CCDirector.sharedDirector().attachInView(this.mGLSurfaceView);

			// LOAD USER INFO, SOUNDS AND RESOURCES
			Global.loadUserInfo();
			// Runs before any scene is built, so layers such as LevelSelect read real scale
			// factors instead of the defaults of 1.
			getScaledCoordinate();
			preloadSoundEffect();
			loadSounds();
			ResourceManager.sharedResourceManager();
			// DISPLAY [ST.SCENE] FIRST

			CCScene scene = CCScene.node();
			// z-order -1 puts the start layer behind anything added to the scene at 0 or above.
			scene.addChild(new StartScene(this), -1);
			CCDirector.sharedDirector().runWithScene(scene);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	// ---------------------------------------------------------------------------

	private void preloadSoundEffect() {
		SoundEngine.sharedEngine().preloadEffect(
				CCDirector.sharedDirector().getActivity()
						.getApplicationContext(), R.raw.drop);
		SoundEngine.sharedEngine().preloadEffect(
				CCDirector.sharedDirector().getActivity()
						.getApplicationContext(), R.raw.explosion);
		SoundEngine.sharedEngine().preloadEffect(
				CCDirector.sharedDirector().getActivity()
						.getApplicationContext(), R.raw.level_compl);
		SoundEngine.sharedEngine().preloadEffect(
				CCDirector.sharedDirector().getActivity()
						.getApplicationContext(), R.raw.victory);
	}

	/**
	 * Creates the player only once across instances and sets activityStatus to 0, so the first
	 * focus gain does not start music; it is resumed only after a focus loss has paused it.
	 */
	void loadSounds() {
		// ----------------LOAD_BACKGROUND_MUSIC---------------------
		if (sd_music_background == null) {
			sd_music_background = MediaPlayer.create(CCDirector.sharedDirector()
					.getActivity().getApplicationContext(),
					R.raw.backgroundsound);
			sd_music_background.setVolume(1.0f, 1.0f);
		}
		activityStatus = 0;
	}

	// ---------------------------------------------------------------------------
	// RESUME / PAUSE BACKGROUND MUSIC ON WINDOW FOCUS CHANGE
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		preloadSoundEffect();
		if (hasFocus) {
			// Starts only music that an earlier focus loss paused (status 1); status is not reset
			// here, so later focus gains also call start.
			if ((sd_music_background != null) && (activityStatus == 1)) {
				sd_music_background.start();
			}
		} else {
			if (sd_music_background != null && sd_music_background.isPlaying()) {
				sd_music_background.pause();
				activityStatus = 1;
			}
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Scales against a 480x320 base; e.g. 800x480 gives scaled_width 1.667 and scaled_height 1.5,
	 * and g_fScale takes the smaller, 1.5, so uniform scaling fits both axes.
	 */
	private void getScaledCoordinate() {
		DisplayMetrics mm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mm);
		Global.g_screenWidth = mm.widthPixels;
		Global.g_screenHeight = mm.heightPixels;
		Global.scaled_width = mm.widthPixels / 480f;
		Global.scaled_height = mm.heightPixels / 320f;
		Global.g_fScale = (Global.scaled_width > Global.scaled_height) ? Global.scaled_height
				: Global.scaled_width;
	}

	// ---------------------------------------------------------------------------
	// CALL WHEN EXIT APP
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the music player, all effects, textures, actions and sprite frames, and ends the
		// director last.
		releaseSounds();
		SoundEngine.sharedEngine().realesAllEffects();
		CCTextureCache.sharedTextureCache().removeAllTextures();
		CCActionManager.sharedManager().removeAllActions();
		CCSpriteFrameCache.sharedSpriteFrameCache().removeAllSpriteFrames();
		CCDirector.sharedDirector().end();
	}

	// ---------------------------------------------------------------------------
	// CALL WHEN PLAYING NOW STOP
	@Override
	protected void onPause() {
		super.onPause();
		// Forwarded only when sharedGameLayer returns a layer; null is passed as the argument.
		if (GameExcute.sharedGameLayer() != null)
			GameExcute.sharedGameLayer().onPause(null);
		CCDirector.sharedDirector().pause();
		SoundEngine.sharedEngine().pauseSound();
	}

	// ---------------------------------------------------------------------------
	// CALL WHEN REPLAY FROM PAUSE
	@Override
	protected void onResume() {
		super.onResume();
		if (GameExcute.sharedGameLayer() != null)
			GameExcute.sharedGameLayer().onResume(null);
		// Unlike onPause, sound is not resumed here; music restarts through onWindowFocusChanged
		// instead.
		CCDirector.sharedDirector().onResume();
	}

	// ---------------------------------------------------------------------------
	void releaseSounds() {
		// The null check makes repeat calls harmless, and clearing the field lets loadSounds
		// create a fresh player later.
		if (sd_music_background != null) {
			sd_music_background.stop();
			sd_music_background.release();
			sd_music_background = null;
		}
	}
}
