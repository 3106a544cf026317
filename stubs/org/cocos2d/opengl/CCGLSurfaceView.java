// Stand-in for cocos2d-android: the game's view, with no GL renderer. It hands touches to the
// running scene: a menu holding an item under the finger takes the whole touch, otherwise
// every touch-enabled layer gets it.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View {
	private CCMenu menu;

	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CCNode scene = CCDirector.sharedDirector().getRunningScene();
		if (scene == null)
			return true;
		int action = event.getActionMasked();
		ArrayList<CCLayer> layers = new ArrayList<>();
		collect(scene, true, layers);
		if (action == MotionEvent.ACTION_DOWN) {
			menu = null;
			for (int i = layers.size() - 1; i >= 0 && menu == null; i--)
				if (layers.get(i) instanceof CCMenu && layers.get(i).ccTouchesBegan(event))
					menu = (CCMenu) layers.get(i);
		}
		if (menu != null) {
			if (action == MotionEvent.ACTION_UP) {
				menu.ccTouchesEnded(event);
				menu = null;
			}
			return true;
		}
		for (CCLayer layer : layers) {
			if (layer instanceof CCMenu)
				continue;
			// Cancel and extra-pointer events reach no layer here; cocos2d passes cancels to
			// ccTouchesCancelled.
			if (action == MotionEvent.ACTION_DOWN)
				layer.ccTouchesBegan(event);
			else if (action == MotionEvent.ACTION_MOVE)
				layer.ccTouchesMoved(event);
			else if (action == MotionEvent.ACTION_UP)
				layer.ccTouchesEnded(event);
		}
		return true;
	}

	// Touch-enabled layers in tree order; menus only while they and their ancestors are visible.
	private static void collect(CCNode node, boolean shown, List<CCLayer> out) {
		shown &= node.getVisible();
		if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled() && (shown || !(node instanceof CCMenu)))
			out.add((CCLayer) node);
		for (CCNode child : node.getChildren())
			collect(child, shown, out);
	}
}
