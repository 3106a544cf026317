// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.Iterator;
import org.jbox2d.common.Vec2;

/**
 * createBody copies only the definition's type, position and angle into jbox2d, whereas libgdx's
 * createBody also passes on its velocities, damping, sleep, bullet and fixed-rotation settings.
 */
public class World {
	final org.jbox2d.dynamics.World w;
	private final Contact contact = new Contact();
	private final Manifold manifold = new Manifold();
	private final ContactImpulse impulse = new ContactImpulse();

	public World(Vector2 gravity, boolean doSleep) {
		w = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		w.setAllowSleep(doSleep);
	}

	public void setContactListener(final ContactListener l) {
		w.setContactListener(l == null ? null : new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) { l.beginContact(contact.on(c)); }
			public void endContact(org.jbox2d.dynamics.contacts.Contact c) { l.endContact(contact.on(c)); }
			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
				manifold.m = m;
				l.preSolve(contact.on(c), manifold);
			}
			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
				impulse.i = i;
				l.postSolve(contact.on(c), impulse);
			}
		});
	}

	public void setContinuousPhysics(boolean flag) { w.setContinuousPhysics(flag); }

	public Body createBody(BodyDef d) {
		org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
		bd.type = BodyDef.j(d.type);
		bd.position.set(d.position.x, d.position.y);
		bd.angle = d.angle;
		return new Body(w.createBody(bd));
	}

	public void destroyBody(Body b) {
		if (b.dead) return;
		b.dead = true;
		while (!b.joints.isEmpty()) destroyJoint(b.joints.get(0).joint);
		w.destroyBody(b.b);
	}

	public Joint createJoint(JointDef d) {
		org.jbox2d.dynamics.joints.JointDef jd = d.toJbox2d();
		jd.bodyA = d.bodyA.b;
		jd.bodyB = d.bodyB.b;
		jd.collideConnected = d.collideConnected;
		return new Joint(w.createJoint(jd), d.bodyA, d.bodyB);
	}

	public void destroyJoint(Joint j) {
		if (!j.a.joints.remove(j.ea)) return;
		j.b.joints.remove(j.eb);
		w.destroyJoint(j.j);
	}

	public int getJointCount() { return w.getJointCount(); }

	/** A snapshot in jbox2d's list order: the caller may destroy bodies while iterating. */
	public Iterator<Body> getBodies() {
		ArrayList<Body> l = new ArrayList<Body>();
		for (org.jbox2d.dynamics.Body b = w.getBodyList(); b != null; b = b.getNext()) l.add((Body) b.getUserData());
		return l.iterator();
	}

	/** A snapshot in jbox2d's list order: the caller may destroy joints while iterating. */
	public Iterator<Joint> getJoints() {
		ArrayList<Joint> l = new ArrayList<Joint>();
		for (org.jbox2d.dynamics.joints.Joint j = w.getJointList(); j != null; j = j.getNext()) l.add((Joint) j.getUserData());
		return l.iterator();
	}

	public void step(float dt, int velocityIterations, int positionIterations) {
		w.step(dt, velocityIterations, positionIterations);
	}
}
