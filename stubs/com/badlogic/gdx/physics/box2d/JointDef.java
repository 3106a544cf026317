// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
	public Body bodyA;
	public Body bodyB;
	public boolean collideConnected;

	/** The kind's own jbox2d def; World fills in the bodies and collideConnected. */
	protected abstract org.jbox2d.dynamics.joints.JointDef toJbox2d();
}
