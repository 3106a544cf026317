// Stand-in for cocos2d-android: a layer of menu items. CCGLSurfaceView offers it each touch
// first; it claims one that starts on a visible item and activates that item on release.
package org.cocos2d.menus;

import android.view.MotionEvent;

import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenu extends CCLayer {
	private CCMenuItem pressed;

	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		menu.setIsTouchEnabled(true);
		for (CCMenuItem item : items)
			menu.addChild(item);
		return menu;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		pressed = itemAt(event);
		if (pressed != null)
			pressed.press(true);
		return pressed != null;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CCMenuItem item = pressed;
		pressed = null;
		if (item == null)
			return false;
		item.press(false);
		if (itemAt(event) == item)
			item.activate();
		return true;
	}

	// The topmost visible item whose box holds the touch, in this menu's space.
	private CCMenuItem itemAt(MotionEvent event) {
		CGPoint p = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		// Only ancestor positions are subtracted; cocos2d also applies each node's scale and
		// rotation.
		for (CCNode n = this; n != null; n = n.getParent()) {
			CGPoint origin = n.getPosition();
			p.set(p.x - origin.x, p.y - origin.y);
		}
		List<CCNode> items = getChildren();
		for (int i = items.size() - 1; i >= 0; i--) {
			CCMenuItem item = (CCMenuItem) items.get(i);
			CGRect r = item.getBoundingBox();
			if (item.getVisible() && p.x >= r.origin.x && p.x <= r.origin.x + r.size.width
					&& p.y >= r.origin.y && p.y <= r.origin.y + r.size.height)
				return item;
		}
		return null;
	}
}
