// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import org.jbox2d.common.Vec2;

public class Body {
	final org.jbox2d.dynamics.Body b;
	final ArrayList<JointEdge> joints = new ArrayList<JointEdge>();
	private final ArrayList<Fixture> fixtures = new ArrayList<Fixture>();
	private Object userData;
	boolean dead;

	Body(org.jbox2d.dynamics.Body b) {
		this.b = b;
		b.setUserData(this);
	}

	private static Vector2 v(Vec2 p) { return new Vector2(p.x, p.y); }
	private static Vec2 j(Vector2 p) { return new Vec2(p.x, p.y); }

	public Object getUserData() { return userData; }
	public void setUserData(Object data) { userData = data; }
	/**
	 * Returns a new Vector2 on each call, whereas libgdx's Body returns one reused vector that is
	 * overwritten on every call.
	 */
	public Vector2 getPosition() { return v(b.getPosition()); }
	public float getAngle() { return b.getAngle(); }
	public Vector2 getWorldCenter() { return v(b.getWorldCenter()); }
	public Vector2 getLinearVelocity() { return v(b.getLinearVelocity()); }
	public void setLinearVelocity(Vector2 v) { b.setLinearVelocity(j(v)); }
	public void setLinearVelocity(float x, float y) { b.setLinearVelocity(new Vec2(x, y)); }
	public void setAngularVelocity(float omega) { b.setAngularVelocity(omega); }
	public void setType(BodyDef.BodyType type) { b.setType(BodyDef.j(type)); }
	public void setBullet(boolean flag) { b.setBullet(flag); }
	public void setAwake(boolean flag) { b.setAwake(flag); }
	public void setTransform(Vector2 position, float angle) { b.setTransform(j(position), angle); }
	/** jbox2d wakes the body it pushes. */
	public void applyForce(Vector2 force, Vector2 point) { b.applyForce(j(force), j(point)); }
	public void applyForceToCenter(Vector2 force) { b.applyForceToCenter(j(force)); }

	public Fixture createFixture(FixtureDef d) {
		org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
		fd.shape = d.shape.s;
		fd.density = d.density;
		fd.friction = d.friction;
		fd.restitution = d.restitution;
		fd.isSensor = d.isSensor;
		Fixture f = new Fixture(this, b.createFixture(fd));
		fixtures.add(f);
		return f;
	}

	public ArrayList<Fixture> getFixtureList() { return fixtures; }

	/** The live list: World.destroyJoint removes the edge from it. */
	public ArrayList<JointEdge> getJointList() { return joints; }
}
