// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

public class RevoluteJointDef extends JointDef {
	public final Vector2 localAnchorA = new Vector2();
	public final Vector2 localAnchorB = new Vector2();
	public boolean enableLimit;
	public float lowerAngle;
	public float upperAngle;
	private float referenceAngle;

	/** Both local anchors and the reference angle from the bodies' current poses. */
	public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		local(bodyA, anchor, localAnchorA);
		local(bodyB, anchor, localAnchorB);
		referenceAngle = bodyB.getAngle() - bodyA.getAngle();
	}

	private static void local(Body body, Vector2 p, Vector2 out) {
		Vector2 o = body.getPosition();
		float a = body.getAngle(), c = (float) Math.cos(a), s = (float) Math.sin(a), dx = p.x - o.x, dy = p.y - o.y;
		out.set(c * dx + s * dy, -s * dx + c * dy);
	}

	@Override
	protected org.jbox2d.dynamics.joints.JointDef toJbox2d() {
		org.jbox2d.dynamics.joints.RevoluteJointDef d = new org.jbox2d.dynamics.joints.RevoluteJointDef();
		d.localAnchorA.set(localAnchorA.x, localAnchorA.y);
		d.localAnchorB.set(localAnchorB.x, localAnchorB.y);
		d.referenceAngle = referenceAngle;
		d.enableLimit = enableLimit;
		d.lowerAngle = lowerAngle;
		d.upperAngle = upperAngle;
		return d;
	}
}
