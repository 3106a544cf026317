// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
	public enum BodyType { StaticBody, KinematicBody, DynamicBody }

	public final Vector2 position = new Vector2();
	public float angle;
	public BodyType type = BodyType.StaticBody;

	static org.jbox2d.dynamics.BodyType j(BodyType t) { return org.jbox2d.dynamics.BodyType.values()[t.ordinal()]; }
}
