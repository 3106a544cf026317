// Stands in for the Box2D wrapper bundled with cocos2d-android (libgdx's older box2d API); hands the physics on to jbox2d.
package com.badlogic.gdx.physics.box2d;

/** The contact's manifold as preSolve hands it over; the game reads nothing from it. */
public class Manifold {
	org.jbox2d.collision.Manifold m;

	Manifold() {}
}
