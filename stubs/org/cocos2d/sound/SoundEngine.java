// Stand-in for cocos2d-android: sound effects in one SoundPool, played only while loaded.
package org.cocos2d.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundEngine {
	private static final SoundEngine shared = new SoundEngine();
	private SoundPool pool;
	private final HashMap<Integer, Integer> sounds = new HashMap<>(); // resource id -> sound id

	public static SoundEngine sharedEngine() {
		return shared;
	}

	public void preloadEffect(Context context, int resId) {
		if (pool == null)
			pool = new SoundPool.Builder().setMaxStreams(4).build();
		if (!sounds.containsKey(resId))
			sounds.put(resId, pool.load(context, resId, 1));
	}

	public void playEffect(Context context, int resId) {
		// Effects not preloaded are skipped; cocos2d loads them on first play.
		Integer soundId = sounds.get(resId);
		if (soundId != null)
			pool.play(soundId, 1, 1, 1, 0, 1);
	}

	/** Unloads every effect (the engine's spelling). */
	public void realesAllEffects() {
		for (int soundId : sounds.values())
			pool.unload(soundId);
		sounds.clear();
	}

	public void pauseSound() {
		if (pool != null)
			pool.autoPause();
	}
}
