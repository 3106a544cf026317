// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class CircleShape extends Shape {
	public CircleShape() { this(new org.jbox2d.collision.shapes.CircleShape()); }

	CircleShape(org.jbox2d.collision.shapes.CircleShape s) { super(s); }

	public void setRadius(float radius) { s.m_radius = radius; }
	public void setPosition(Vector2 position) { ((org.jbox2d.collision.shapes.CircleShape) s).m_p.set(position.x, position.y); }
}
