// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

/** Valid only inside the postSolve call that hands it over. */
public class ContactImpulse {
	org.jbox2d.callbacks.ContactImpulse i;

	ContactImpulse() {}

	public float[] getNormalImpulses() { return i.normalImpulses; }
}
