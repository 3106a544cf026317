// Stand-in for cocos2d-android: holds the running scene and the activity, and drives a
// 60 Hz frame loop on the main looper that runs scheduled selectors and actions.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector shared = new CCDirector();
	private Activity activity;
	private Handler handler;
	private CCScene running;
	private long lastFrame;
	/**
	 * Frames run on the main thread; cocos2d runs them on the GL render thread.
	 */
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, 16);
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastFrame) / 1000f;
			lastFrame = now;
			drawScene(dt);
		}
	};

	public static CCDirector sharedDirector() {
		return shared;
	}

	public void attachInView(CCGLSurfaceView view) {
		pause();
		activity = (Activity) view.getContext();
		handler = new Handler(Looper.getMainLooper());
		resume();
	}

	public Activity getActivity() {
		return activity;
	}

	/** The display size in pixels, as the device reports it. */
	@SuppressWarnings("deprecation")
	public CGSize winSize() {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return CGSize.make(dm.widthPixels, dm.heightPixels);
	}

	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.ccp(p.x, winSize().height - p.y);
	}

	public CCScene getRunningScene() {
		return running;
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
	}

	public void replaceScene(CCScene scene) {
		// Swaps at once; cocos2d swaps scenes at the next frame.
		if (running != null)
			running.onExit();
		running = scene;
		scene.onEnter();
	}

	public void pause() {
		if (handler != null)
			handler.removeCallbacks(frame);
	}

	public void resume() {
		pause();
		if (handler != null) {
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, 16);
		}
	}

	public void onResume() {
		resume();
	}

	public void end() {
		pause();
		if (running != null)
			running.onExit();
		running = null;
	}

	// Ticks every unpaused node still in the running scene, from a snapshot of the tree.
	private void drawScene(float dt) {
		if (running == null)
			return;
		ArrayList<CCNode> nodes = new ArrayList<>();
		CCNode root = running;
		root.collect(nodes);
		for (CCNode node : nodes) {
			CCNode top = node;
			while (top.parent != null)
				top = top.parent;
			if (top == running && !node.paused)
				node.tick(dt);
		}
	}
}
