// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	private final Body body;
	private final org.jbox2d.dynamics.Fixture f;

	Fixture(Body body, org.jbox2d.dynamics.Fixture f) {
		this.body = body;
		this.f = f;
		f.setUserData(this);
	}

	public Body getBody() { return body; }

	/** The fixture's own shape (jbox2d copied the def's). */
	public Shape getShape() {
		org.jbox2d.collision.shapes.Shape s = f.getShape();
		return s instanceof org.jbox2d.collision.shapes.PolygonShape
				? new PolygonShape((org.jbox2d.collision.shapes.PolygonShape) s)
				: new CircleShape((org.jbox2d.collision.shapes.CircleShape) s);
	}
}
