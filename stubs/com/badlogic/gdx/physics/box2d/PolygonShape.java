// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	private final org.jbox2d.collision.shapes.PolygonShape p;

	public PolygonShape() { this(new org.jbox2d.collision.shapes.PolygonShape()); }

	PolygonShape(org.jbox2d.collision.shapes.PolygonShape p) {
		super(p);
		this.p = p;
	}

	/** 3 to 8 points; jbox2d keeps their convex hull, counter-clockwise. */
	public void set(Vector2[] vertices) {
		Vec2[] v = new Vec2[vertices.length];
		for (int i = 0; i < v.length; i++) v[i] = new Vec2(vertices[i].x, vertices[i].y);
		p.set(v, v.length);
	}

	public void setAsBox(float hx, float hy) { p.setAsBox(hx, hy); }
	public int getVertexCount() { return p.getVertexCount(); }
	public void getVertex(int index, Vector2 vertex) {
		Vec2 v = p.getVertex(index);
		vertex.set(v.x, v.y);
	}
}
