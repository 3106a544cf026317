// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class JointEdge {
	public final Joint joint;
	public final Body other;

	JointEdge(Joint joint, Body other) {
		this.joint = joint;
		this.other = other;
	}
}
