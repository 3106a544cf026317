// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class WorldManifold {
	private final int n;

	WorldManifold(int n) { this.n = n; }

	/**
	 * Only the count; libgdx's also gives points and normal.
	 */
	public int getNumberOfContactPoints() { return n; }
}
