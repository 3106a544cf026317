// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape s;

	Shape(org.jbox2d.collision.shapes.Shape s) { this.s = s; }

	public float getRadius() { return s.m_radius; }
}
