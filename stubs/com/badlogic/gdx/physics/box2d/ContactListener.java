// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
	void beginContact(Contact contact);
	void endContact(Contact contact);
	void preSolve(Contact contact, Manifold oldManifold);
	void postSolve(Contact contact, ContactImpulse impulse);
}
