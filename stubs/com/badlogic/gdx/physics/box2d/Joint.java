// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Joint {
	final org.jbox2d.dynamics.joints.Joint j;
	final Body a, b;
	final JointEdge ea, eb;

	Joint(org.jbox2d.dynamics.joints.Joint j, Body a, Body b) {
		this.j = j;
		this.a = a;
		this.b = b;
		j.setUserData(this);
		a.joints.add(ea = new JointEdge(this, b));
		b.joints.add(eb = new JointEdge(this, a));
	}

	public Body getBodyA() { return a; }
	public Body getBodyB() { return b; }
}
