// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

/** Only a type the game's fields declare; nothing creates one. */
public final class MouseJoint {
	private MouseJoint() {}
}
