// Stand-in for cocos2d-android: a scene-graph node with z-ordered children, geometry,
// selectors scheduled by name and running actions. Nothing is drawn.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.actions.CCAction;
import org.cocos2d.actions.CCActionManager;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	CCNode parent;
	final ArrayList<CCNode> children = new ArrayList<>();
	boolean paused;
	private int z;
	private boolean running, visible = true;
	private float scaleX = 1, scaleY = 1, rotation;
	private final CGPoint position = new CGPoint();
	private final CGPoint anchor = new CGPoint();
	private final CGSize contentSize = new CGSize();
	// selector name -> {interval, time since it last ran}
	private final LinkedHashMap<String, float[]> timers = new LinkedHashMap<>();

	/** Calls the public method target.name(arg), or target.name() when type is null. */
	public static void perform(Object target, String name, Class<?> type, Object arg) {
		try {
			if (type == null)
				target.getClass().getMethod(name).invoke(target);
			else
				target.getClass().getMethod(name, type).invoke(target, arg);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public List<CCNode> getChildren() {
		return new ArrayList<>(children);
	}

	public CCNode getParent() {
		return parent;
	}

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	public void addChild(CCNode child, int z) {
		int i = children.size();
		while (i > 0 && children.get(i - 1).z > z)
			i--;
		child.z = z;
		child.parent = this;
		children.add(i, child);
		if (running)
			child.onEnter();
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (child == null || !children.remove(child))
			return;
		if (child.running)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent = null;
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<>(children))
			removeChild(child, cleanup);
	}

	private void cleanup() {
		timers.clear();
		CCActionManager.sharedManager().removeAllActions(this);
		for (CCNode child : children)
			child.cleanup();
	}

	public void onEnter() {
		running = true;
		for (CCNode child : new ArrayList<>(children))
			child.onEnter();
	}

	public void onExit() {
		running = false;
		for (CCNode child : new ArrayList<>(children))
			child.onExit();
	}

	public void setPosition(float x, float y) {
		position.set(x, y);
	}

	public void setPosition(CGPoint p) {
		position.set(p.x, p.y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setScale(float scale) {
		scaleX = scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void setAnchorPoint(CGPoint p) {
		anchor.set(p.x, p.y);
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize.width, contentSize.height);
	}

	protected void setContentSize(float width, float height) {
		contentSize.width = width;
		contentSize.height = height;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	/** The node's box in its parent's space; rotation is ignored. */
	public CGRect getBoundingBox() {
		float w = contentSize.width * scaleX, h = contentSize.height * scaleY;
		return CGRect.make(position.x - anchor.x * w, position.y - anchor.y * h, w, h);
	}

	public void schedule(String selector) {
		schedule(selector, 0);
	}

	/** Calls the public method selector(float dt) every interval seconds (0: every frame). */
	public void schedule(String selector, float interval) {
		float[] timer = timers.get(selector);
		if (timer == null)
			timers.put(selector, new float[] {interval, 0});
		else
			timer[0] = interval;
	}

	public void unschedule(String selector) {
		timers.remove(selector);
	}

	public void unscheduleAllSelectors() {
		timers.clear();
	}

	public void pauseSchedulerAndActions() {
		paused = true;
	}

	public void resumeSchedulerAndActions() {
		paused = false;
	}

	public void runAction(CCAction action) {
		CCActionManager.sharedManager().addAction(action, this);
	}

	/** One frame for this node: its due selectors, then its actions. */
	void tick(float dt) {
		for (Map.Entry<String, float[]> e : new ArrayList<>(timers.entrySet())) {
			float[] timer = e.getValue();
			if (timers.get(e.getKey()) != timer)
				continue;
			float step = dt;
			if (timer[0] > 0) {
				if ((timer[1] += dt) < timer[0])
					continue;
				step = timer[1];
				timer[1] = 0;
			}
			perform(this, e.getKey(), float.class, step);
		}
		CCActionManager.sharedManager().update(this, dt);
	}

	void collect(List<CCNode> out) {
		out.add(this);
		for (CCNode child : children)
			child.collect(out);
	}
}
