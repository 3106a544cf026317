// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

/** Valid only inside the listener call that hands it over. */
public class Contact {
	private org.jbox2d.dynamics.contacts.Contact c;

	Contact() {}

	Contact on(org.jbox2d.dynamics.contacts.Contact c) {
		this.c = c;
		return this;
	}

	public Fixture getFixtureA() { return (Fixture) c.getFixtureA().getUserData(); }
	public Fixture getFixtureB() { return (Fixture) c.getFixtureB().getUserData(); }
	public WorldManifold getWorldManifold() { return new WorldManifold(c.getManifold().pointCount); }
}
