// Stand-in for cocos2d-android: a menu item that shows one of its sub items and moves to the
// next one each time it is activated.
package org.cocos2d.menus;

import org.cocos2d.types.CGSize;

public class CCMenuItemToggle extends CCMenuItem {
	private final CCMenuItem[] items;
	private int index;

	private CCMenuItemToggle(Object target, String selector, CCMenuItem[] items) {
		super(target, selector);
		this.items = items;
		for (CCMenuItem item : items)
			addChild(item);
		setSelectedIndex(0);
	}

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		return new CCMenuItemToggle(target, selector, items);
	}

	public void setSelectedIndex(int i) {
		index = i;
		for (int k = 0; k < items.length; k++)
			items[k].setVisible(k == i);
		CGSize size = items[i].getContentSize();
		setContentSize(size.width, size.height);
	}

	public int selectedIndex() {
		return index;
	}

	@Override
	void press(boolean down) {
		items[index].press(down);
	}

	@Override
	void activate() {
		setSelectedIndex((index + 1) % items.length);
		super.activate();
	}
}
