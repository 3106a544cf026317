package org.zaldevo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Iterator;

import org.daldero.R;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class GameExcute extends CCLayer{
	private static int[] $SWITCH_TABLE$org$crusher$GameSpriteTag;
	int _displayInterval;
	
	int _displayIndex;
	int _displayWoodBreakIndex;
	CGPoint _explodePoint;
	CCSprite _spriteExplodeDisplay;
	CGPoint _woodDestroyPoint;
	CCSprite _spriteWoodDestroy;
	CCSprite _spriteBullet;
	int _bulletNum;
	int _shootedNum;
	CGSize m_winSize;
	
	boolean _levelComplete;
	CCSprite complete;
	CCMenu _completeMenu;
	boolean _bIsCollided;
	
	CCLabel lblScore;
	CCLabel incompleteLabel;
	World world;
	int _springDirect1;
	int _springDirect2;
	int _springDirect3;
	int _springDirect4;
	public void updateWindow(float dt) 
	{
		
		// Same as _shootedNum >= _bulletNum. With 3 bullets, the bullet sprite hides after the
		// third shot.
		if(_bulletNum-1<_shootedNum)
			_spriteBullet.setVisible(false);
		// The step runs before the sync loop so sprites show post-step positions. The arguments
		// are 8 velocity iterations and 1 position iteration.
		world.step(dt, 8, 1);
		
		Iterator<Body> arrayBody = world.getBodies();
		
		// The counter cycles 0..1000, and the hint shows while it is in 701..949, which is 249 of
		// every 1001 ticks.
		_displayInterval++;
		if(_displayInterval > 1000)
			_displayInterval = 0;
		//the level is complete once no joint is left
		if(!_levelComplete && Global.g_nTodoGameLevel!=20)
		{
			if(world.getJointCount()<=0  )
			{
				_levelComplete = true;
				schedule("levelCompleteThread");
			}
			else
			{
				if(_displayInterval > 700 && _displayInterval < 950)
					incompleteLabel.setString("Uncompleted, please break all head.");
				else
					incompleteLabel.setString("");
			}
		}
		 
		 
		 while (arrayBody.hasNext()) {
	            Body b = arrayBody.next();

	            if (b.getUserData() != null) {
	                //Synchronize the Java sprites to the box2D bodies
	                SpriteInfo myActor = (SpriteInfo) b.getUserData();
	                CCSprite sprite = myActor.m_sprite;
	                // Box2D positions are in meters, and 32 pixels make one meter, so x=5 maps to
	                // 160 px.
	                myActor.m_sprite.setPosition(b.getPosition().x * 32.0f,
	                        b.getPosition().y * 32.0f);
	                
	                // Box2D angles are counterclockwise radians, while cocos2d rotation is
	                // clockwise degrees, hence the negation.
	                myActor.m_sprite.setRotation(-1 * ccMacros.CC_RADIANS_TO_DEGREES(b.getAngle()));
	                if(Global.g_nTodoGameLevel==7)
	                {
		                //four bodies move back and forth horizontally between fixed bounds
		                Vector2 move1 = new Vector2();
		                Vector2 move2 = new Vector2();
		                Vector2 move3 = new Vector2();
		                Vector2 move4 = new Vector2();
		                switch ($SWITCH_TABLE$org$crusher$GameSpriteTag()[myActor.m_nTagName.ordinal()]) {
		                	case 56:
		                    {	
		                		// The direction flips only at a bound and keeps its last value in
		                		// between. Each body has its own direction field, so the four
		                		// reverse independently.
		                		if(b.getPosition().x * 32.0f >= m_winSize.width/3)
		                			_springDirect1 = -5;
		                		if(b.getPosition().x * 32.0f <= m_winSize.width/10)
		                			_springDirect1 = 5;
		                		move1.set(_springDirect1,0);
		                		// Setting the body kinematic every frame keeps gravity and
		                		// collisions from moving it, and zero angular velocity keeps it
		                		// from spinning. A speed of 5 m/s is 160 px/s.
		                		b.setType(BodyDef.BodyType.KinematicBody);
		                	   b.setLinearVelocity(move1);
		                	   b.setAngularVelocity(0);
		                       break;
		                    }
		                	case 57: 
		                    {
		                    	if(b.getPosition().x * 32.0f >= m_winSize.width*0.8f)
		                			_springDirect2 = -5;
		                		if(b.getPosition().x * 32.0f <= m_winSize.width*0.54f)
		                			_springDirect2 = 5;
		                		move2.set(_springDirect2,0);
		                		b.setType(BodyDef.BodyType.KinematicBody);
		                	    b.setLinearVelocity(move2);
		                	    b.setAngularVelocity(0);
		                       break;
		                    }
		                	case 58: 
		                    {
		                    	if(b.getPosition().x * 32.0f >= m_winSize.width*0.6f)
		                			_springDirect3 = -5;
		                		if(b.getPosition().x * 32.0f <= m_winSize.width*0.2f)
		                			_springDirect3 = 5;
		                		move3.set(_springDirect3,0);
		                		b.setType(BodyDef.BodyType.KinematicBody);
		                	    b.setLinearVelocity(move3);
		                	    b.setAngularVelocity(0);
		                       break;
		                    }
		                	case 59: 
		                    {
		                    	if(b.getPosition().x * 32.0f >= m_winSize.width*0.6f)
		                			_springDirect4 = -5;
		                		if(b.getPosition().x * 32.0f <= m_winSize.width*0.2f)
		                			_springDirect4 = 5;
		                		move4.set(_springDirect4,0);
		                		b.setType(BodyDef.BodyType.KinematicBody);
		                	    b.setLinearVelocity(move4);
		                	    b.setAngularVelocity(0);
		                       break;
		                    }
		                	default:
		                		break;
		                }
	                }
	                if(myActor.m_nTagName == GameSpriteTag.WOODESTROY)
	                {
	                	_woodDestroyPoint = sprite.getPosition();
	                	// The value lies in [0, about 0.1745).
	                	float f1 = (float) (Math.random() * Math.PI * 1/ 18);
	                	_spriteWoodDestroy.setRotation(f1);
	                	schedule("woodDestroyAnimation");
	                	world.destroyBody(b);
	            		removeChild(myActor.m_sprite, true);
	                }
	                if(myActor.m_nTagName == GameSpriteTag.BLUE_JOINTBREAK1)
	                {
	                	 // Relies on destroyJoint dropping each edge from this same list, so the
	                	 // list shrinks by one per pass; if it did not, this loop would never end.
	                	 ArrayList<JointEdge> target=b.getJointList();
	                	 while(target.size()>0)
	                	 {
	                		 world.destroyJoint(target.get(0).joint);		 
	                	 }
	                	 
	                }
					
	                // A collision only counts while bullets remain.
	                if(myActor.m_nTagName == GameSpriteTag.COLLIDE && _bulletNum>_shootedNum)
	                {

	                	_bIsCollided = true;
	                	_shootedNum++;
	                	_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sickle.png"));
	                	_spriteBullet.setPosition(m_winSize.width/2, getY(20));
	                	_spriteBullet.setVisible(true);
	                	myActor.m_nTagName = GameSpriteTag.BLUE_JOINTBREAK1;
	            		_explodePoint = sprite.getPosition();
	            		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.explosion);
	            		schedule("explosionTimer");

	            		    Iterator<Body> arrayBody2 = world.getBodies();
	            		    
	            		    while (arrayBody2.hasNext()) 
	            		    {

	            		        Body b2 = arrayBody2.next();

	            		        if (b2.getUserData() != null) 
	            		        {
	            		        	SpriteInfo myActor2 = (SpriteInfo) b2.getUserData();

	            		            if(myActor2.m_bDynamic == 1)
	            		            {
	            		            	//body1 is the exploding body
	            		            	CGPoint pos1 = CGPoint.ccp(b.getPosition().x * 32.0f,b.getPosition().y * 32.0f);
	            		            	//body2 is other sprite
	            		            	CGPoint pos2 = CGPoint.ccp(b2.getPosition().x * 32.0f,b2.getPosition().y * 32.0f);
	            		            	float dis = CGPoint.ccpDistance(pos1,pos2);
	            		            	Vector2 f = new Vector2();
	            		            	// Only dynamic bodies within 50*scaled_width pixels of the
	            		            	// collision are pushed. Missiles, bombs and pots use a
	            		            	// 130*scaled_width radius.
	            		            	if(dis<50*Global.scaled_width)
	            		            	{
	            		            		float differX = pos2.x-pos1.x;
	            		            		float differY = pos2.y-pos1.y;
		            		            	
	            		            		// The cast applies to the sum before the integer
	            		            		// division, so with a 800x480 screen at scale 1 the
	            		            		// force is 1280/10 = 128, times 3 = 384.
	            		            		int force = (int)(Global.g_screenWidth*Global.scaled_width + Global.g_screenHeight*Global.scaled_height)/10*3;
		            		            	
	            		            		// The dominant axis gets the full force and the other
	            		            		// axis gets force times the ratio of the smaller
	            		            		// offset to the larger, keeping the sign. For example,
	            		            		// dx=30 and dy=-10 give (force, -force/3).
	            		            		if(Math.abs(differX)>Math.abs(differY))
		            		            	{
	            		            		   // With a zero minor offset the ratio formula would
	            		            		   // divide 0 by 0, so that axis is set to 0 directly.
	            		            		   if(differY==0)
	            		            		   {
	            		            			   f.set(differX/Math.abs(differX)*force, 0);
	            		            		   }
	            		            		   else
	            		            		   {
	            		            			   f.set(differX/Math.abs(differX)*force,Math.abs(differY)/differY*Math.abs(differY)/Math.abs(differX)*force);
	            		            		   }
		            		            	}
		            		            	else
		            		            	{
		            		            		if(differX==0)
		            		            		{
		            		            			f.set(0,Math.abs(differY)/differY*force);
		            		            		}
		            		            		else
		            		            		{
		            		            			f.set(Math.abs(differX)/differX*Math.abs(differX)/Math.abs(differY)*force,Math.abs(differY)/differY*force);	            		            			
		            		            		}
		            		            	}
	            		            		b2.applyForce(f, b2.getWorldCenter());	            		            		
	            		            	}
	            		            }
	            		        }
	            		    }
	                	
	                	world.destroyBody(b);
	            		removeChild(myActor.m_sprite, true);
	                }
	                if(myActor.m_nTagName == GameSpriteTag.MISSILE || myActor.m_nTagName == GameSpriteTag.CONTROLBOMB || myActor.m_nTagName == GameSpriteTag.POT)
	                {
	                	if(Global.g_explode)
	                    {
	                		
	                		    Iterator<Body> arrayBody2 = world.getBodies();
	                		    
	                		    while (arrayBody2.hasNext()) 
	                		    {

	                		        Body b2 = arrayBody2.next();

	                		        if (b2.getUserData() != null) 
	                		        {
	                		        	SpriteInfo myActor2 = (SpriteInfo) b2.getUserData();

	                		        	if(myActor2.m_bDynamic == 1)
		            		            {
	                		        		int force;
	                		        		
	                		        		//body1 is the exploding body
	    	            		            	CGPoint pos1 = CGPoint.ccp(b.getPosition().x * 32.0f,b.getPosition().y * 32.0f);
	    	            		            	//body2 is other sprite
	    	            		            	CGPoint pos2 = CGPoint.ccp(b2.getPosition().x * 32.0f,b2.getPosition().y * 32.0f);
	    	            		            	float dis = CGPoint.ccpDistance(pos1,pos2);
	    	            		            	Vector2 f = new Vector2();
	    	            		            	if(dis<130*Global.scaled_width )
	    	            		            	{
	    	            		            		float differX = pos2.x-pos1.x;
			            		            		float differY = pos2.y-pos1.y;
			            		            		
			            		            		// Missiles and control bombs use a tenth of the
			            		            		// scaled screen sum and pots use a quarter, so pots
			            		            		// push 2.5 times harder.
			            		            		if(myActor.m_nTagName == GameSpriteTag.MISSILE || myActor.m_nTagName == GameSpriteTag.CONTROLBOMB)
			    	            		            	force = (int)(Global.g_screenWidth*Global.scaled_width + Global.g_screenHeight*Global.scaled_height)/10;
			    	            		            else
			    	            		            	force = (int)(Global.g_screenWidth*Global.scaled_width + Global.g_screenHeight*Global.scaled_height)/4;
			    	            		            // This is an int compound division, so the result is
			    	            		            // truncated. For example, a pot at 800x480 gives
			    	            		            // 1280/4 = 320, then 320/2.5 = 128, and on level 13
			    	            		            // it gives 128/5 = 25.
			    	            		            if(Global.g_screenWidth<768)
			    	            		            	force /= 2.5f;
			    	            		            if(Global.g_nTodoGameLevel==13)
			    	            		            	force /=5;
			    	            		            	
			    	            		            
			            		            	  if(Math.abs(differX)>Math.abs(differY))
			            		            	   {
			            		            		   if(differY==0)
			            		            		   {
			            		            			   f.set(differX/Math.abs(differX)*force, 0);
			            		            		   }
			            		            		   else
			            		            		   {
			            		            			   f.set(differX/Math.abs(differX)*force,Math.abs(differY)/differY*Math.abs(differY)/Math.abs(differX)*force);
			            		            		   }
			            		            	   }
			            		            	   else
			            		            	   {
			            		            		   // Near-vertical bodies within 20*scaled_width
			            		            		   // horizontally get only a fixed small push. This
			            		            		   // branch also catches dx == 0, so the ratio formula
			            		            		   // never divides by a zero dx.
			            		            		   if(Math.abs(differX)<=(20*Global.scaled_width))
				            		            		{
				            		            			f.set(0,5);
				            		            		}
				            		            		else
				            		            		{
				            		            			f.set(Math.abs(differX)/differX*Math.abs(differX)/Math.abs(differY)*force,Math.abs(differY)/differY*force);	            		            			
				            		            		}
			            		            	   }
			            		            	b2.applyForce(f, b2.getWorldCenter());
	    	            		            
		            		            	}
		            		            }
	                		            
	                		        }
	                		    }
	                	
	                	// The position is read before the body and sprite are destroyed, for the
	                	// explosion animation.
	                	_explodePoint = sprite.getPosition();
	                	world.destroyBody(b);
	            		removeChild(myActor.m_sprite, true);
	            		// Clearing the flag means only the first missile, bomb or pot met in this
	            		// pass explodes.
	            		Global.g_explode = false;
	            		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.explosion);
	            		schedule("explosionTimer");
	                    }
	                }
	                
	            }
		 }
		 // Levels are 1-based, so level 1 reads g_score[0].
		 lblScore.setString("SCORE "+String.valueOf(Global.g_score[Global.g_nTodoGameLevel-1]));
	}
	/**
	 * Ends the level once no joint connects a body-animation tag to a head tag, in either order.
	 */
	public void testEnd(float dt)
	{
		Joint joint;
		Body bodyA,bodyB;

		Iterator<Joint> joints = world.getJoints();
		boolean bIsExist=false;
		SpriteInfo actorA=null;
		SpriteInfo actorB=null;
		while (joints.hasNext()) {
			joint = joints.next();
			bodyA = joint.getBodyA();
			bodyB = joint.getBodyB();
			if (bodyA!= null) 
				actorA = (SpriteInfo) bodyA.getUserData();
			if (bodyB!= null) 
				actorB = (SpriteInfo) bodyB.getUserData();
			// The head test relies on the head tags being declared contiguously in the enum from
			// HEADBLUE to HEADYELLOW2, inclusive.
			if(((actorA.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION || actorA.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION1 || actorA.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION2 || actorA.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION3 || actorA.m_nTagName == GameSpriteTag.BODY_RED_ANIMATION || actorA.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION || actorA.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION1 || actorA.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION2 ) && 
				   actorB.m_nTagName.ordinal() >= GameSpriteTag.HEADBLUE.ordinal() && actorB.m_nTagName.ordinal() <= GameSpriteTag.HEADYELLOW2.ordinal()
					)|| ((actorB.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION || actorB.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION1 || actorB.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION2 || actorB.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION3 || actorB.m_nTagName == GameSpriteTag.BODY_RED_ANIMATION || actorB.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION || actorB.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION1 || actorB.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION2 ) && 
				    		actorA.m_nTagName.ordinal() >= GameSpriteTag.HEADBLUE.ordinal() && actorA.m_nTagName.ordinal() <= GameSpriteTag.HEADYELLOW2.ordinal()
				   ))
			{
				bIsExist=true;
				break;
			}
			
		}
		if(!bIsExist)
		{
			if(!_levelComplete )
			{
				// The flag is set before scheduling so neither this check nor updateWindow
				// schedules the completion screen again.
				_levelComplete = true;
				
				schedule("levelCompleteThread");
			}
		}
	}
	public void levelCompleteThread(float dt)
	{
		
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.level_compl);
			incompleteLabel.setString("");
			CCSprite spriteCompleteUp = CCSprite.sprite("btn_complete_up@2x.png");
			CCSprite spriteCompleteDown = CCSprite.sprite("btn_complete_down@2x.png");
			CCMenuItemSprite btnComplete = CCMenuItemSprite.item(spriteCompleteUp, spriteCompleteDown, this, "onLevelCompleteClick");
			// The @2x art is halved, then scaled by the screen factors.
			btnComplete.setScaleX(Global.scaled_width/2.0f);
			btnComplete.setScaleY(Global.scaled_height/2.0f);
			// Places the button at 0.735 of the width and 1/23 of the height. At 800x480 that is
			// (588, about 20.9).
			btnComplete.setPosition(m_winSize.width/2*1.47f, m_winSize.height/23);
			_completeMenu = CCMenu.menu(btnComplete);
			_completeMenu.setPosition(0,0);
			addChild(_completeMenu, 10);
			complete = CCSprite.sprite("complete@2X.png");
			complete.setScale(Global.scaled_width/2.0f);
			complete.setScaleY(Global.scaled_height/2.0f);
			complete.setPosition(m_winSize.width/2,m_winSize.height/2);
			addChild(complete,10);
			// Unscheduling at once makes this run a single time per level.
			unschedule("levelCompleteThread");		
	}
	public void woodDestroyAnimation(float dt)
	{
        		String str = "";
        		// Frame numbers run 1..13 and are zero-padded to four digits, so 1 gives
        		// woodBreak0001.png and 10 gives woodBreak0010.png.
        		if(_displayWoodBreakIndex%13+1<10)
        			str = "woodBreak000"+String.valueOf(_displayWoodBreakIndex%13+1)+".png";
        		else
        			str = "woodBreak00"+String.valueOf(_displayWoodBreakIndex%13+1)+".png";
        		_spriteWoodDestroy.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(str));
        		_spriteWoodDestroy.setPosition(CGPoint.ccp(_woodDestroyPoint.x, _woodDestroyPoint.y));
        		_displayWoodBreakIndex++;
        		// The index runs 0..14, which is 15 ticks; ticks 13 and 14 show frames 1 and 2
        		// again before the sprite is parked at (0,0).
        		if(_displayWoodBreakIndex>14)
        		{
        			_displayWoodBreakIndex = 0;
        			_spriteWoodDestroy.setPosition(CGPoint.ccp(0, 0));
        			unschedule("woodDestroyAnimation");
	        }
	}

	public void explosionTimer(float dt)
	{
        		String str = "";
        		// Frame numbers run 1..11 with the same four-digit padding as the wood animation.
        		if(_displayIndex%11+1<10)
        			str = "dummyExplode000"+String.valueOf(_displayIndex%11+1)+".png";
        		else
        			str = "dummyExplode00"+String.valueOf(_displayIndex%11+1)+".png";
        		
        		_spriteExplodeDisplay.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(str));
        		_spriteExplodeDisplay.setScale((float)1.5);
        		_spriteExplodeDisplay.setPosition(CGPoint.ccp(_explodePoint.x, _explodePoint.y));
        		_displayIndex++;
        		// The index runs 0..12, which is 13 ticks; the last two show frames 1 and 2 again,
        		// then the index resets for the next explosion.
        		if(_displayIndex>12)
        			{
        			_displayIndex = 0;
        			_spriteExplodeDisplay.setPosition(0, 0);
        			unschedule("explosionTimer");
        			}
	}
	
	/**
	 * Wraps the arguments in a new SpriteInfo and hands it to addNormalSprite with the same
	 * scales.
	 */
	public void setSpriteInfo(GameSpriteTag  tagName
			, float posX
			, float posY		
			, float rotation	
			, int bDynamic		
			, TemplateType template
			, float fscaleX
			, float fscaleY
			)
	{
    		SpriteInfo exampleSpriteInfo = new SpriteInfo();
    		exampleSpriteInfo.setSpriteInfo(tagName, posX, posY, rotation,  bDynamic, template, fscaleX, fscaleY);
    		addNormalSprite(exampleSpriteInfo, fscaleX, fscaleY);
	}
}
