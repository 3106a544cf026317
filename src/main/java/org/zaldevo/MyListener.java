/*
 * Reacts to Box2D contacts by reading the SpriteInfo tag attached to each touching body and
 * applying game rules. In beginContact, fast hits on character parts add to the current level's
 * score and can retag the part as BLUE_JOINTBREAK1. Missiles and pots raise the global explode
 * flag, and wood can be retagged WOODESTROY. Bodies touching spring, speeder or gear tags get a
 * force applied to their centre. Results go into shared Global fields and into the tags
 * themselves, for other code to read, and postSolve measures the largest normal impulse and
 * returns early on weak contacts.
 */
package org.zaldevo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

public class MyListener implements ContactListener{

	
	/**
	 * Each rule tests both fixture orders because Box2D hands over the pair in no fixed order, and
	 * most use else-if, so when both bodies match only body A's tag is acted on. Rules run in
	 * sequence on live tags, so a retag made earlier in this method changes which later rules
	 * match.
	 */
	@Override
	public void beginContact(Contact contact) {
		Fixture fA = contact.getFixtureA();
		Fixture fB = contact.getFixtureB();
		Body bodyA = fA.getBody();
		Body bodyB = fB.getBody();
		// Every body in the world must carry a SpriteInfo as user data: another type throws
		// ClassCastException here, and a null throws at the first tag read below.
		SpriteInfo sdataA = (SpriteInfo)bodyA.getUserData();
		SpriteInfo sdataB = (SpriteInfo)bodyB.getUserData();
		
		// Base push force scales with the screen size
		int FORCE_DEF = (int)(Global.g_screenWidth * Global.scaled_width + Global.g_screenHeight * Global.scaled_height) / 10;
		// The cast covers the whole sum before the integer division, so a sum of 1024*1 + 768*1 =
		// 1792 gives FORCE_DEF 179 and DOUBLE_FORCE 895.
		int DOUBLE_FORCE = FORCE_DEF * 5;
		
		// Narrow screens halve both forces with integer division, so 179 becomes 89 and 895
		// becomes 447.
		if(Global.g_screenWidth < 768)
		{
			FORCE_DEF /= 2;
			DOUBLE_FORCE /= 2;
		}
		
		
		// One vector is reused by every force rule below; each rule sets both components before
		// applying it, so no value carries over from an earlier rule.
		Vector2 pt = new Vector2();
		
		// Tag ranges compare enum ordinals, so they depend on GameSpriteTag's declaration order;
		// inserting or reordering constants changes which tags fall between BODY_BLUE_ANIMATION
		// and HEADYELLOW.
		if( (sdataA.m_nTagName.ordinal() >= GameSpriteTag.BODY_BLUE_ANIMATION.ordinal() && 
				sdataA.m_nTagName.ordinal() <= GameSpriteTag.HEADYELLOW.ordinal() )||
				sdataA.m_nTagName == GameSpriteTag.BLUE_JOINTBREAK1
			)
		{
			Vector2 vel = new Vector2();
			Vector2 velA = bodyA.getLinearVelocity();
			Vector2 velB = bodyB.getLinearVelocity();
			// Relative velocity of A against B; the thresholds below compare its squared length,
			// so no square root is needed.
			vel.x = velA.x - velB.x;
			vel.y = velA.y - velB.y;
			
			// The tiers add up: on a small screen a squared speed of 12 passes all three, giving 1
			// + 2 + 3 = 6 points and the break tag, while 9 gives 3 points. Larger screens use 15,
			// 20 and 25. The score slot is g_nTodoGameLevel - 1, so the level must be at least 1
			// and within the array.
			if(Global.g_screenWidth <= 512)
			{
				if ( vel.x * vel.x + vel.y * vel.y > 6)
				{
					Global.g_score[Global.g_nTodoGameLevel - 1]++;
				}
				
				if ( vel.x * vel.x + vel.y * vel.y > 8)
				{
					Global.g_score[Global.g_nTodoGameLevel - 1] += 2;
				}
				
				if ( vel.x * vel.x + vel.y * vel.y > 10)
				{
					sdataA.m_nTagName = GameSpriteTag.BLUE_JOINTBREAK1;
					Global.g_score[Global.g_nTodoGameLevel - 1] += 3;
				}
			}
			else
			{
				if ( vel.x * vel.x + vel.y * vel.y > 15)
				{
					Global.g_score[Global.g_nTodoGameLevel - 1]++;
				}
				
				if ( vel.x * vel.x + vel.y * vel.y > 20)
				{
					Global.g_score[Global.g_nTodoGameLevel - 1] += 2;
				}
				
				if ( vel.x * vel.x + vel.y * vel.y > 25)
				{
					sdataA.m_nTagName = GameSpriteTag.BLUE_JOINTBREAK1;
					Global.g_score[Global.g_nTodoGameLevel - 1] +=3;
				}
			}
		} 
		else if( (sdataB.m_nTagName.ordinal() >= GameSpriteTag.BODY_BLUE_ANIMATION.ordinal() && 
				sdataB.m_nTagName.ordinal() <= GameSpriteTag.HEADYELLOW.ordinal() )||
				sdataB.m_nTagName == GameSpriteTag.BLUE_JOINTBREAK1
			)
		{
			// Reached only when body A is not a character part, so B's hit is scored with the same
			// tiers; the sign of the difference does not matter because only its squared length is
			// used.
			Vector2 vel = new Vector2();
			Vector2 velA = bodyA.getLinearVelocity();
			Vector2 velB = bodyB.getLinearVelocity();
			vel.x = velA.x - velB.x;
			vel.y = velA.y - velB.y;
			
			if(Global.g_screenWidth <= 512)
			{
				if ( vel.x * vel.x + vel.y * vel.y > 6)
				{
					Global.g_score[Global.g_nTodoGameLevel - 1]++;
				}
				
				if ( vel.x * vel.x + vel.y * vel.y > 8)
				{
					Global.g_score[Global.g_nTodoGameLevel - 1] += 2;
				}
				
				if ( vel.x * vel.x + vel.y * vel.y > 10)
				{
					sdataB.m_nTagName = GameSpriteTag.BLUE_JOINTBREAK1;
					Global.g_score[Global.g_nTodoGameLevel - 1] += 3;
				}
			}
			else
			{
				if ( vel.x * vel.x + vel.y * vel.y > 15)
				{
					Global.g_score[Global.g_nTodoGameLevel - 1]++;
				}
				
				if ( vel.x * vel.x + vel.y * vel.y > 20)
				{
					Global.g_score[Global.g_nTodoGameLevel - 1] += 2;
				}
				
				if ( vel.x * vel.x + vel.y * vel.y > 25)
				{
					sdataB.m_nTagName = GameSpriteTag.BLUE_JOINTBREAK1;
					Global.g_score[Global.g_nTodoGameLevel - 1] += 3;
				}
			}
		}
		
		if( sdataA.m_nTagName == GameSpriteTag.MISSILE ||
			sdataB.m_nTagName == GameSpriteTag.MISSILE ||
			sdataA.m_nTagName == GameSpriteTag.POT ||
			sdataB.m_nTagName == GameSpriteTag.POT
				
		  )
		{
			// Raised whenever a missile or pot touches anything, including another missile or pot;
			// this listener never clears it.
			Global.g_explode = true;
		}
		
		// A missile hit on a character part adds 3 more and breaks it at any speed, on top of any
		// speed points already given above for the same contact.
		if( ( (sdataA.m_nTagName.ordinal() >= GameSpriteTag.BODY_BLUE_ANIMATION.ordinal() && 
				sdataA.m_nTagName.ordinal() <= GameSpriteTag.HEADYELLOW.ordinal() )||
				sdataA.m_nTagName == GameSpriteTag.BLUE_JOINTBREAK1 )
			&&
			sdataB.m_nTagName == GameSpriteTag.MISSILE
			)
		{
			Global.g_score[Global.g_nTodoGameLevel - 1] += 3;
			sdataA.m_nTagName = GameSpriteTag.BLUE_JOINTBREAK1;
		} else if( 
				( (sdataB.m_nTagName.ordinal() >= GameSpriteTag.BODY_BLUE_ANIMATION.ordinal() && 
				sdataB.m_nTagName.ordinal() <= GameSpriteTag.HEADYELLOW.ordinal() )||
				sdataB.m_nTagName == GameSpriteTag.BLUE_JOINTBREAK1 )
			&&
			sdataA.m_nTagName == GameSpriteTag.MISSILE
		)
		{
			Global.g_score[Global.g_nTodoGameLevel - 1] += 3;
			sdataB.m_nTagName = GameSpriteTag.BLUE_JOINTBREAK1;
		}
		
		if(sdataA.m_nTagName == GameSpriteTag.WOOD || sdataA.m_nTagName == GameSpriteTag.PINWOOD)
		{
			Vector2 vel = new Vector2();
			Vector2 velA = bodyA.getLinearVelocity();
			Vector2 velB = bodyB.getLinearVelocity();
			vel.x = velA.x - velB.x;
			vel.y = velA.y - velB.y;
			
			
			// 80 is a squared speed, so wood breaks when the relative speed exceeds about 8.94.
			if( vel.x * vel.x + vel.y * vel.y > 80)
			{
				sdataA.m_nTagName = GameSpriteTag.WOODESTROY;
			}
		} 
		else if(
				(sdataB.m_nTagName == GameSpriteTag.WOOD || sdataB.m_nTagName == GameSpriteTag.PINWOOD)
			)
		{
			Vector2 vel = new Vector2();
			Vector2 velA = bodyA.getLinearVelocity();
			Vector2 velB = bodyB.getLinearVelocity();
			vel.x = velA.x - velB.x;
			vel.y = velA.y - velB.y;
			
			if( vel.x * vel.x + vel.y * vel.y > 80)
			{
				sdataB.m_nTagName = GameSpriteTag.WOODESTROY;
			}
		}
		
		// Missiles and pots destroy wood at any speed; if the speed rule above already retagged it
		// WOODESTROY, neither branch matches.
		if(
				(sdataA.m_nTagName == GameSpriteTag.WOOD || sdataA.m_nTagName == GameSpriteTag.PINWOOD)
				&&
				(sdataB.m_nTagName == GameSpriteTag.MISSILE|| sdataB.m_nTagName == GameSpriteTag.POT  )
		)
		{
			sdataA.m_nTagName = GameSpriteTag.WOODESTROY;
		}
		else if( 
				(sdataB.m_nTagName == GameSpriteTag.WOOD || sdataB.m_nTagName == GameSpriteTag.PINWOOD)
				&&
				(sdataA.m_nTagName == GameSpriteTag.MISSILE|| sdataA.m_nTagName == GameSpriteTag.POT)
		)
		{
			sdataB.m_nTagName = GameSpriteTag.WOODESTROY;
		}
		
		// Any tag from SPRING1 to SPRING4 by ordinal pushes the other body straight up with
		// FORCE_DEF.
		if(sdataA.m_nTagName.ordinal() >= GameSpriteTag.SPRING1.ordinal() && 
				sdataA.m_nTagName.ordinal() <= GameSpriteTag.SPRING4.ordinal() 
			)
		{
			pt.set(0, FORCE_DEF);
			bodyB.applyForceToCenter(pt);
		}
		else if(sdataB.m_nTagName.ordinal() >= GameSpriteTag.SPRING1.ordinal() && 
				sdataB.m_nTagName.ordinal() <= GameSpriteTag.SPRING4.ordinal() 
		)
		{
			pt.set(0, FORCE_DEF);
			bodyA.applyForceToCenter(pt);
		}
		
		if(sdataA.m_nTagName == GameSpriteTag.ADDSPEEDER1)
		{
			// BOCHKA bodies get DOUBLE_FORCE on both axes; any other body gets FORCE_DEF / 2 in
			// integer division, e.g. 89 for a base of 179.
			if(sdataB.m_nTagName == GameSpriteTag.BOCHKA)
				pt.set(DOUBLE_FORCE, DOUBLE_FORCE);
			else
				pt.set(FORCE_DEF / 2, FORCE_DEF / 2);
			bodyB.applyForceToCenter(pt);
		}
		else if(sdataB.m_nTagName == GameSpriteTag.ADDSPEEDER1)
		{
			if(sdataA.m_nTagName == GameSpriteTag.BOCHKA)
				pt.set(DOUBLE_FORCE, DOUBLE_FORCE);
			else
				pt.set(FORCE_DEF / 2, FORCE_DEF / 2);
			bodyA.applyForceToCenter(pt);
		}
		
		// Same pattern as ADDSPEEDER1 with the vertical component negated.
		if(sdataA.m_nTagName == GameSpriteTag.ADDSPEEDER2)
		{
			if(sdataB.m_nTagName == GameSpriteTag.BOCHKA)
				pt.set(DOUBLE_FORCE, -DOUBLE_FORCE);
			else
				pt.set(FORCE_DEF / 2, -FORCE_DEF / 2);
			bodyB.applyForceToCenter(pt);
		}
		else if(sdataB.m_nTagName == GameSpriteTag.ADDSPEEDER2)
		{
			if(sdataA.m_nTagName == GameSpriteTag.BOCHKA)
				pt.set(DOUBLE_FORCE, -DOUBLE_FORCE);
			else
				pt.set(FORCE_DEF / 2, -FORCE_DEF / 2);
			bodyA.applyForceToCenter(pt);
		}
		
		// Same pattern with the horizontal component negated instead.
		if(sdataA.m_nTagName == GameSpriteTag.ADDSPEEDER3)
		{
			if(sdataB.m_nTagName == GameSpriteTag.BOCHKA)
				pt.set(-DOUBLE_FORCE, DOUBLE_FORCE);
			else
				pt.set(-FORCE_DEF / 2, FORCE_DEF / 2);
			bodyB.applyForceToCenter(pt);
		}
		else if(sdataB.m_nTagName == GameSpriteTag.ADDSPEEDER3)
		{
			if(sdataA.m_nTagName == GameSpriteTag.BOCHKA)
				pt.set(-DOUBLE_FORCE, DOUBLE_FORCE);
			else
				pt.set(-FORCE_DEF / 2, FORCE_DEF / 2);
			bodyA.applyForceToCenter(pt);
		}
		
		// Every tag from KINEMATIC1 to SMALLGEAR7B by ordinal pushes the other body left by
		// FORCE_DEF / 5, in integer division.
		if(sdataA.m_nTagName.ordinal() >= GameSpriteTag.KINEMATIC1.ordinal() && 
				sdataA.m_nTagName.ordinal() <= GameSpriteTag.SMALLGEAR7B.ordinal() 
			)
		{
			pt.set(-FORCE_DEF / 5, 0);
			bodyB.applyForceToCenter(pt);
		}
		else if(sdataB.m_nTagName.ordinal() >= GameSpriteTag.KINEMATIC1.ordinal() && 
				sdataB.m_nTagName.ordinal() <= GameSpriteTag.SMALLGEAR7B.ordinal() 
		)
		{
			pt.set(-FORCE_DEF / 5, 0);
			bodyA.applyForceToCenter(pt);
		}
		
		if(sdataA.m_nTagName == GameSpriteTag.ADDSPEEDER4 || sdataA.m_nTagName == GameSpriteTag.ADDSPEEDER5)
		{
			// The divisor here is a float, so a base of 179 gives 89.5 rather than the truncated
			// 89 of the int divisions above.
			if(sdataB.m_nTagName == GameSpriteTag.SUNDUK || sdataB.m_nTagName == GameSpriteTag.BOCHKA)
				pt.set(0, FORCE_DEF * 1);
			else
				pt.set(0, FORCE_DEF / 2.f);
			bodyB.applyForceToCenter(pt);
		}
		else if(sdataB.m_nTagName == GameSpriteTag.ADDSPEEDER4 || sdataB.m_nTagName == GameSpriteTag.ADDSPEEDER5)
		{
			if(sdataA.m_nTagName == GameSpriteTag.SUNDUK || sdataA.m_nTagName == GameSpriteTag.BOCHKA)
				pt.set(0, FORCE_DEF * 1);
			else
				pt.set(0, FORCE_DEF / 2.f);
			bodyA.applyForceToCenter(pt);
		}
		
		// Both components negated, using the float halves for bodies other than BOCHKA.
		if(sdataA.m_nTagName == GameSpriteTag.ADDSPEEDER6)
		{
			if(sdataB.m_nTagName == GameSpriteTag.BOCHKA)
				pt.set(-DOUBLE_FORCE, -DOUBLE_FORCE);
			else
				pt.set(-FORCE_DEF / 2.f, -FORCE_DEF / 2.f);
			bodyB.applyForceToCenter(pt);
		}
		else if(sdataB.m_nTagName == GameSpriteTag.ADDSPEEDER6)
		{
			if(sdataA.m_nTagName == GameSpriteTag.BOCHKA)
				pt.set(-DOUBLE_FORCE, -DOUBLE_FORCE);
			else
				pt.set(-FORCE_DEF / 2.f, -FORCE_DEF / 2.f);
			bodyA.applyForceToCenter(pt);
		}
		
		// Opposite direction to the KINEMATIC1 to SMALLGEAR7B rule at the same size, but as a
		// float: 35.8 for a base of 179 instead of 35.
		if(sdataA.m_nTagName == GameSpriteTag.TOOTHWHEEL)
		{
			pt.set(FORCE_DEF / 5f, 0);
			bodyB.applyForceToCenter(pt);
		}
		else if(sdataB.m_nTagName == GameSpriteTag.TOOTHWHEEL)
		{
			pt.set(FORCE_DEF / 5.f, 0);
			bodyA.applyForceToCenter(pt);
		}
		
		// Three strengths leftward: SUNDUK gets FORCE_DEF, BOCHKA gets DOUBLE_FORCE, and anything
		// else a quarter of the base.
		if(sdataA.m_nTagName == GameSpriteTag.ADDSPEEDER7)
		{
			if(sdataB.m_nTagName == GameSpriteTag.SUNDUK)
				pt.set(-FORCE_DEF, 0);
			else if(sdataB.m_nTagName == GameSpriteTag.BOCHKA)
				pt.set(-DOUBLE_FORCE, 0);
			else
				pt.set(-FORCE_DEF / 4.f, 0);
			bodyB.applyForceToCenter(pt);
		}
		else if(sdataB.m_nTagName == GameSpriteTag.ADDSPEEDER7)
		{
			if(sdataA.m_nTagName == GameSpriteTag.SUNDUK)
				pt.set(-FORCE_DEF, 0);
			else if(sdataA.m_nTagName == GameSpriteTag.BOCHKA)
				pt.set(-DOUBLE_FORCE, 0);
			else
				pt.set(-FORCE_DEF / 4.f, 0);
			bodyA.applyForceToCenter(pt);
		}
		
		// Rightward push of twice the base, whatever the other body's tag.
		if(sdataA.m_nTagName == GameSpriteTag.ADDSPEEDER8)
		{
			pt.set(FORCE_DEF * 2, 0);
			bodyB.applyForceToCenter(pt);
		}
		else if(sdataB.m_nTagName == GameSpriteTag.ADDSPEEDER8)
		{
			pt.set(FORCE_DEF * 2, 0);
			bodyA.applyForceToCenter(pt);
		}
		
		// Gives the same vectors as ADDSPEEDER1.
		if(sdataA.m_nTagName == GameSpriteTag.ADDSPEEDER9)
		{
			if(sdataB.m_nTagName == GameSpriteTag.BOCHKA)
			{
				pt.set(1 * DOUBLE_FORCE, 1 * DOUBLE_FORCE);
				bodyB.applyForceToCenter(pt);
			}
			else
			{
				pt.set(FORCE_DEF / 2, FORCE_DEF / 2);
				bodyB.applyForceToCenter(pt);
			}
		}
		else if(sdataB.m_nTagName == GameSpriteTag.ADDSPEEDER9)
		{
			if(sdataA.m_nTagName == GameSpriteTag.BOCHKA)
			{
				pt.set(1 * DOUBLE_FORCE, 1 * DOUBLE_FORCE);
				bodyA.applyForceToCenter(pt);
			}
			else
			{
				pt.set(FORCE_DEF / 2, FORCE_DEF / 2);
				bodyA.applyForceToCenter(pt);
			}
		}
		
		// SPRING7 pushes left with twice DOUBLE_FORCE, and SPRING8 adds DOUBLE_FORCE upward; with
		// a base of 179 that is -1790 and 895.
		if(sdataA.m_nTagName == GameSpriteTag.SPRING7)
		{
			pt.set(-DOUBLE_FORCE * 2, 0);
			bodyB.applyForceToCenter(pt);
		}
		else if(sdataB.m_nTagName == GameSpriteTag.SPRING7)
		{
			pt.set(-DOUBLE_FORCE * 2 , 0);
			bodyA.applyForceToCenter(pt);
		}
		
		if(sdataA.m_nTagName == GameSpriteTag.SPRING8)
		{
			pt.set(-DOUBLE_FORCE * 2, DOUBLE_FORCE);
			bodyB.applyForceToCenter(pt);
		}
		else if(sdataB.m_nTagName == GameSpriteTag.SPRING8)
		{
			pt.set(-DOUBLE_FORCE * 2, DOUBLE_FORCE);
			bodyA.applyForceToCenter(pt);
		}
		
		// This range runs up to HEADYELLOW2, wider than the earlier character-part rules, and it
		// is the sickle that is retagged COLLIDE, not the part it touched.
		if(sdataA.m_nTagName == GameSpriteTag.SICKLE &&
			( ( sdataB.m_nTagName.ordinal() >= GameSpriteTag.BODY_BLUE_ANIMATION.ordinal() && 
			sdataB.m_nTagName.ordinal() <= GameSpriteTag.HEADYELLOW2.ordinal() 
			) || sdataB.m_nTagName == GameSpriteTag.BLUE_JOINTBREAK1 )
		)
		{
			sdataA.m_nTagName = GameSpriteTag.COLLIDE;
		}
		
		// Mirror check for a sickle held by fixture B; it is a separate if, not an else branch.
		if(sdataB.m_nTagName == GameSpriteTag.SICKLE &&
			( ( sdataA.m_nTagName.ordinal() >= GameSpriteTag.BODY_BLUE_ANIMATION.ordinal() && 
			sdataA.m_nTagName.ordinal() <= GameSpriteTag.HEADYELLOW2.ordinal() 
			) || sdataA.m_nTagName == GameSpriteTag.BLUE_JOINTBREAK1 )
		)
		{
			sdataB.m_nTagName = GameSpriteTag.COLLIDE;
		}
	}

	/**
	 * Nothing happens when contacts end, so tags and flags set in beginContact stay as they are.
	 */
	@Override
	public void endContact(Contact contact) {
		
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		// Takes the largest normal impulse over the manifold's contact points; with no points it
		// stays 0 and the method returns below.
		float maxImpulse = 0.0f;
		int count = contact.getWorldManifold().getNumberOfContactPoints();

		for (int i = 0; i < count; ++i)
		{
			maxImpulse = Math.max(maxImpulse, impulse.getNormalImpulses()[i]);
		}
		
		// Contacts whose impulses are all at or below 3 end here; above that the two bodies'
		// sprite data are looked up.
		if (maxImpulse <= 3) 
			return;
		Fixture fA = contact.getFixtureA();
		Fixture fB = contact.getFixtureB();
		Body bodyA = fA.getBody();
		Body bodyB = fB.getBody();
		SpriteInfo sdataA = (SpriteInfo) bodyA.getUserData();
		SpriteInfo sdataB = (SpriteInfo) bodyB.getUserData();
		
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		
	}

}
