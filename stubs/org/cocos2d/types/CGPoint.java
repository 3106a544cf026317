// Stand-in for cocos2d-android: a 2D point or vector.
package org.cocos2d.types;

public class CGPoint {
	public float x, y;

	public static CGPoint ccp(float x, float y) {
		CGPoint p = new CGPoint();
		p.set(x, y);
		return p;
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static float ccpDistance(CGPoint a, CGPoint b) {
		return (float) Math.hypot(a.x - b.x, a.y - b.y);
	}
}
