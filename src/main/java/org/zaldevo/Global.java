/*
 * Holds static state shared across the game: screen size and scale factors set by the activity at
 * startup, manager references, sound and level flags, and scores. The highest completed level is
 * kept in the crushSave.conf preferences, which both methods fetch through the director's
 * activity.
 */
package org.zaldevo;

import android.app.Activity;
import android.content.SharedPreferences;

import org.cocos2d.nodes.CCDirector;

public class Global {
	public static final int PTM_RATIO = 32;

	/**
	 * Defaults of 1 keep scaling neutral until the activity computes real values.
	 */
	public static float scaled_width = 1;
	public static float scaled_height = 1;
	public static float g_screenWidth = 0;
	public static float g_screenHeight = 0;
	public static float g_fScale = 1;

	public static PhysicalTypeMgr g_physicalTypeMgr = null;
	public static TemplateDefMgr g_templateDefMgr = null;

	public static boolean g_nSoundFlag = true;
	public static boolean g_nMusicFlag = true;
	public static int g_nTodoGameLevel = 1;
	public static int g_nCompleteGameLevel = 1;
	public static int g_score[] = new int[20];
	public static boolean g_explode = false;
	public static boolean g_bTouch = false;

	public static void loadUserInfo() {
		SharedPreferences _sharedPref = CCDirector.sharedDirector()
				.getActivity()
				.getSharedPreferences("crushSave.conf", Activity.MODE_PRIVATE);
		// Key "0" marks that a save exists; without it, GoTo is not read and the level stays 1.
		if (_sharedPref.getBoolean(String.valueOf(0), false)) {
			g_nCompleteGameLevel = _sharedPref.getInt("GoTo", 1);
		}
	}

	public static void saveUserInfo() {
		SharedPreferences _sharedPref = CCDirector.sharedDirector()
				.getActivity()
				.getSharedPreferences("crushSave.conf", Activity.MODE_PRIVATE);
		SharedPreferences.Editor _editor = _sharedPref.edit();
		_editor.putBoolean(String.valueOf(0), true);
		_editor.putInt("GoTo", g_nCompleteGameLevel);
		// commit writes synchronously, so the level is stored before this returns.
		_editor.commit();
	}
}
