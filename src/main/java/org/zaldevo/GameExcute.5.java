package org.zaldevo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import java.util.Iterator;
import java.util.Vector;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Layer that owns the Box2D world. It joins tagged bodies into carts and figures, advances their
 * animations and drifts clouds across the screen.
 */
public class GameExcute extends CCLayer {

	CGSize m_winSize;
	World world;
    Vector<CCSprite> m_spriteArray = null;
    /**
     * Call counter for cloudMoving, always kept between 0 and 9.
     */
    int _cloudIndex;
	
    public void jointKineticAndWheel()
	{
    	Body bodyHead1 = null;
    	Body bodyHead1_l = null;
    	Body bodyHead1_r = null;
    	
    	Body bodyHead2 = null;
    	Body bodyHead2_l = null;
    	Body bodyHead2_r = null;
    	
    	Body bodyHead3 = null;
    	Body bodyHead3_l = null;
    	Body bodyHead3_r = null;
    	
    	Body bodyHead4 = null;
    	Body bodyHead4_l = null;
    	Body bodyHead4_r = null;
    	
    	Body bodyHead5 = null;
    	Body bodyHead5_l = null;
    	Body bodyHead5_r = null;

		
	   // If several bodies share a tag, the last one the iterator returns wins. A tag with no body
	   // leaves its variable null, so the head and both side bodies of every cart used on the
	   // current level must exist before this is called.
	   Iterator<Body> arrayBody = world.getBodies();
	   while (arrayBody.hasNext()) {
	        Body b = arrayBody.next();
	        
	        if (b.getUserData() != null) {
				// Every body that carries user data must hold a SpriteInfo, or this cast throws
				// ClassCastException. Tags not listed in the switch are ignored.
				SpriteInfo myActor = (SpriteInfo)b.getUserData();
				
				switch(myActor.m_nTagName){
				case HEAD1:bodyHead1 = b;break;
				case HEAD1_L:bodyHead1_l = b;break;
				case HEAD1_R:bodyHead1_r = b;break;
				
				case HEAD2:bodyHead2 = b;break;
				case HEAD2_L:bodyHead2_l = b;break;
				case HEAD2_R:bodyHead2_r = b;break;
				
				case HEAD3:bodyHead3 = b;break;
				case HEAD3_L:bodyHead3_l = b;break;
				case HEAD3_R:bodyHead3_r = b;break;
				
				case HEAD4:bodyHead4 = b;break;
				case HEAD4_L:bodyHead4_l = b;break;
				case HEAD4_R:bodyHead4_r = b;break;
				
				case HEAD5:bodyHead5 = b;break;
				case HEAD5_L:bodyHead5_l = b;break;
				case HEAD5_R:bodyHead5_r = b;break;
				}
	        }
	   }	
	   	
	   RevoluteJointDef wheel1AJoint = new RevoluteJointDef();
	   RevoluteJointDef wheel1BJoint = new RevoluteJointDef();
	   wheel1AJoint.bodyA = bodyHead1;
   	   wheel1AJoint.bodyB = bodyHead1_l;
  	   wheel1AJoint.collideConnected = false;
  	   // The two side bodies attach at -35 and +35 along the head's local y axis, and each at +13
  	   // on its own local y. With scaled_height 2, these are -2.1875, 2.1875 and 0.8125.
  	   wheel1AJoint.localAnchorA.set(0, -35.0f * Global.scaled_height / 32.0f);
  	   wheel1AJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / 32.0f);
       world.createJoint(wheel1AJoint);
       wheel1BJoint.bodyA = bodyHead1;
       wheel1BJoint.bodyB = bodyHead1_r;
       wheel1BJoint.collideConnected = false;
       wheel1BJoint.localAnchorA.set(0, 35.0f * Global.scaled_height / 32.0f);
       wheel1BJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / 32.0f);
       world.createJoint(wheel1BJoint);
       
       RevoluteJointDef wheel2AJoint = new RevoluteJointDef();
       RevoluteJointDef wheel2BJoint = new RevoluteJointDef();
       wheel2AJoint.bodyA = bodyHead2;
       wheel2AJoint.bodyB = bodyHead2_l;
       wheel2AJoint.collideConnected = false;
       wheel2BJoint.bodyA = bodyHead2;
       wheel2BJoint.bodyB = bodyHead2_r;
       wheel2BJoint.collideConnected = false;
       
       // On level 17, cart 2 uses ±42 and 15.5 instead of ±35 and 13.
       if(Global.g_nTodoGameLevel == 17)
       {
    	   wheel2AJoint.localAnchorA.set(0, -42.0f * Global.scaled_height / 32.0f);
    	   wheel2AJoint.localAnchorB.set(0, 15.5f * Global.scaled_height / 32.0f);
    	   wheel2BJoint.localAnchorA.set(0, 42.0f * Global.scaled_height / 32.0f);
    	   wheel2BJoint.localAnchorB.set(0, 15.5f * Global.scaled_height / 32.0f);
       }
       else
       {
    	   wheel2AJoint.localAnchorA.set(0, -35.0f * Global.scaled_height / 32.0f);
    	   wheel2AJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / 32.0f);
    	   wheel2BJoint.localAnchorA.set(0, 35.0f * Global.scaled_height / 32.0f);
    	   wheel2BJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / 32.0f);
       }
       world.createJoint(wheel2AJoint);
       world.createJoint(wheel2BJoint);
       
       // level 19 uses only the first two carts, level 17 only the first three
       if(Global.g_nTodoGameLevel != 19)
       {
          RevoluteJointDef wheel3AJoint = new RevoluteJointDef();
          RevoluteJointDef wheel3BJoint = new RevoluteJointDef();
          wheel3AJoint.bodyA = bodyHead3;
          wheel3AJoint.bodyB = bodyHead3_l;
          wheel3AJoint.collideConnected = false;
          wheel3AJoint.localAnchorA.set(0, -35.0f * Global.scaled_height / 32.0f);
          wheel3AJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / 32.0f);
          world.createJoint(wheel3AJoint);
          wheel3BJoint.bodyA = bodyHead3;
          wheel3BJoint.bodyB = bodyHead3_r;
          wheel3BJoint.collideConnected = false;
          wheel3BJoint.localAnchorA.set(0, 35.0f * Global.scaled_height / 32.0f);
          wheel3BJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / 32.0f);
          world.createJoint(wheel3BJoint);
          
          if(Global.g_nTodoGameLevel != 17)
          {
        	  RevoluteJointDef wheel4AJoint = new RevoluteJointDef();
        	  RevoluteJointDef wheel4BJoint = new RevoluteJointDef();
        	  wheel4AJoint.bodyA = bodyHead4;
        	  wheel4AJoint.bodyB = bodyHead4_l;
        	  wheel4AJoint.collideConnected = false;
        	  wheel4AJoint.localAnchorA.set(0, -35.0f * Global.scaled_height / 32.0f);
        	  wheel4AJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / 32.0f);
        	  world.createJoint(wheel4AJoint);
        	  wheel4BJoint.bodyA = bodyHead4;
        	  wheel4BJoint.bodyB = bodyHead4_r;
        	  wheel4BJoint.collideConnected = false;
        	  wheel4BJoint.localAnchorA.set(0, 35.0f * Global.scaled_height / 32.0f);
        	  wheel4BJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / 32.0f);
        	  world.createJoint(wheel4BJoint);
                
        	  RevoluteJointDef wheel5AJoint = new RevoluteJointDef();
        	  RevoluteJointDef wheel5BJoint = new RevoluteJointDef();
        	  wheel5AJoint.bodyA = bodyHead5;
        	  wheel5AJoint.bodyB = bodyHead5_l;
        	  wheel5AJoint.collideConnected = false;
        	  wheel5AJoint.localAnchorA.set(0, -35.0f * Global.scaled_height / 32.0f);
        	  wheel5AJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / 32.0f);
        	  world.createJoint(wheel5AJoint);
        	  wheel5BJoint.bodyA = bodyHead5;
        	  wheel5BJoint.bodyB = bodyHead5_r;
        	  wheel5BJoint.collideConnected = false;
        	  wheel5BJoint.localAnchorA.set(0, 35.0f * Global.scaled_height / 32.0f);
        	  wheel5BJoint.localAnchorB.set(0, 13.0f * Global.scaled_height / 32.0f);
        	  world.createJoint(wheel5BJoint);
          }
       }
    }
    
    /**
     * Advances the animation timer of every animated figure body by dt. Each tag's sprite must be
     * the animation class cast for it, or the cast throws.
     */
    public void bodyAnimation(float dt)
	{
	   Iterator<Body> arrayBody = world.getBodies();
	   while (arrayBody.hasNext()) {
	        Body b = arrayBody.next();
	        if (b.getUserData() != null) {
	        	SpriteInfo myActor = (SpriteInfo)b.getUserData();
	        	// The four blue tags all share the BodyAnimation class.
	        	if( myActor.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION || myActor.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION1 ||
	        			myActor.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION2 || myActor.m_nTagName == GameSpriteTag.BODY_BLUE_ANIMATION3 )
	        	{
	        		((BodyAnimation)myActor.m_sprite).timeCnt(dt);
	        	}
	        	else if( myActor.m_nTagName == GameSpriteTag.BODY_RED_ANIMATION )
	        	{
	        		((RedBodyAnimation)myActor.m_sprite).timeCnt(dt);
	        	}
	        	else if( myActor.m_nTagName == GameSpriteTag.BODY_YELLOW_ANIMATION )
	        	{
	        		((YellowBodyAnimation)myActor.m_sprite).timeCnt(dt);
	        	}
	        }
	   }
    }
    

	/**
	 * dt is unused, so the spawn rate depends only on how often this is scheduled.
	 */
	public void cloudMoving(float dt)
	{
		// Only indices 0 to 2 spawn a cloud. The counter wraps at 10, so three clouds come out on
		// consecutive calls, then seven calls pass with none.
		if (_cloudIndex < 3 ) 
		{
	        CCSprite spriteCloud = CCSprite.sprite("cloud1@2x.png");
	        spriteCloud.setScaleX(Global.scaled_width / 2.0f);
	        spriteCloud.setScaleY(Global.scaled_height / 2.0f);
	        float minY = spriteCloud.getContentSize().height / 2.0f;
	        float maxY = m_winSize.height - spriteCloud.getContentSize().height / 2.0f;
	        float rangeY = maxY - minY;
	        // Y starts at half the window height. With a window height of 320, actualY falls
	        // between 160 and 160 + rangeY.
	        float actualY = (float)(Math.random() * rangeY + m_winSize.height / 2.0f);
	        // The cloud starts half its width left of the screen and ends half its width past the
	        // right edge, so it enters and leaves unseen. Each crossing takes 20 seconds.
	        spriteCloud.setPosition(- spriteCloud.getContentSize().width / 2.0f, actualY);
	                   
	        addChild(spriteCloud, 0);
	        // m_spriteArray is null until something assigns it, and this add needs it to exist.
	        m_spriteArray.add(spriteCloud);
	        
            CGPoint move = new CGPoint();
            move.x = m_winSize.width + spriteCloud.getContentSize().width / 2.0f;
            move.y = actualY;
	        CCMoveTo actionMove = CCMoveTo.action(20, move);
	        // The callback is found by its name string, so renaming cloudSpriteMoveFinished or
	        // making it non-public stops clouds from being removed, and the compiler will not
	        // catch it.
	        CCCallFuncN MoveDone = CCCallFuncN.action_2(this, "cloudSpriteMoveFinished");
	        
	        spriteCloud.runAction(CCSequence.actions(actionMove, MoveDone));
		}

        _cloudIndex++;
        if (_cloudIndex >= 10) 
        {
        	_cloudIndex = 0;
        }
	}	
	
	public void cloudSpriteMoveFinished(Object sender)
    {
        CCSprite sprite = (CCSprite)sender;
        // Cleanup true also stops any actions still running on the sprite.
        removeChild(sprite, true);
    }
	    
    /**
     * Builds a blue figure. It creates six parts around (x, y), finds them by their tags, and
     * joins the limbs and head to the torso. Calling it twice would reuse the same tags, and the
     * lookup would then mix parts from both figures.
     */
    public void jointBlueBody1(int x, int y)
	{
    	// The parts must exist before the lookup below. Relative to (x, y), the legs sit at y+40,
    	// the arms at y+5 and the head at y-35, before getX and getY are applied.
    	setSpriteInfo(GameSpriteTag.BODY_BLUE_ANIMATION, getX(x), getY(y), 0, 1, TemplateType.tt_bodyBlue_animation,1,1);
    	setSpriteInfo(GameSpriteTag.LEGLEFT_BLUE, getX(x-10), getY(y+40), 0, 1, TemplateType.tt_legBlue,1,1);
    	setSpriteInfo(GameSpriteTag.LEGRIGHT_BLUE, getX(x+15), getY(y+40), 0, 1, TemplateType.tt_legBlue,1,1);
		setSpriteInfo(GameSpriteTag.ARMLEFT_BLUE, getX(x-28), getY(y+5), 0, 1, TemplateType.tt_armLeftBlue,1,1);
    	setSpriteInfo(GameSpriteTag.ARMRIGHT_BLUE, getX(x+28), getY(y+5), 0, 1, TemplateType.tt_armRightBlue,1,1);
   		setSpriteInfo(GameSpriteTag.HEADBLUE, getX(x), getY(y-35), 0, 1, TemplateType.tt_headBlue,1,1);

	    Vector2 tmp = null;
	    Body body = null;
	    Body head = null;
	    Body leg_left = null;
	    Body leg_right = null;
	    Body arm_left = null;
	    Body arm_right = null;
    	
	   Iterator<Body> arrayBody = world.getBodies();
	   while (arrayBody.hasNext()) {
	        Body b = arrayBody.next();
	        
	        if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo)b.getUserData();
				switch(myActor.m_nTagName)
				{
				// tmp is the torso's position and is used as the pivot for both arms.
				case BODY_BLUE_ANIMATION: tmp = b.getPosition();    body = b;                  break;
				case HEADBLUE:            head = b;                                            break;
				case LEGLEFT_BLUE:          leg_left = b;                                        break;
				case LEGRIGHT_BLUE:          leg_right = b;                                            break;
				case ARMLEFT_BLUE:         arm_left = b;                                            break;
				case ARMRIGHT_BLUE:          arm_right = b;                                            break;
				}
	        }
	   }	
	   
	   RevoluteJointDef jd = new RevoluteJointDef();
	   jd.bodyA = body;
       jd.bodyB = leg_left;
       jd.localAnchorA.set( -9.0f*Global.scaled_width/32.0f, -18.0f*Global.scaled_height/32.0f);
       jd.localAnchorB.set(0,10.0f*Global.scaled_height/32.0f);
       // Equal lower and upper limits of 0 hold the leg at its starting angle, so this joint keeps
       // the leg rigid against the torso.
       jd.enableLimit = true;
       jd.upperAngle = 0.0f ;
       jd.lowerAngle =0.0f;
       world.createJoint(jd);
       
       RevoluteJointDef jdright = new RevoluteJointDef();
       jdright.bodyA = body;
       jdright.bodyB = leg_right;
       jdright.localAnchorA.set(9.0f*Global.scaled_width/32.0f, -18.0f*Global.scaled_height/32.0f);
       jdright.localAnchorB.set(0,10.0f*Global.scaled_height/32.0f);
       jdright.enableLimit = true;
       jdright.upperAngle = 0.0f ;
       jdright.lowerAngle =0.0f;
       world.createJoint(jdright);
       
       RevoluteJointDef jd2 = new RevoluteJointDef();
       jd2.bodyA = body;
       jd2.bodyB = head;
       // The head is pinned 18 up the torso's local y axis and 6 down its own local y axis, and is
       // locked at its starting angle.
       jd2.localAnchorA.set(0, 18.0f*Global.scaled_height/32.0f);
       jd2.localAnchorB.set(0, -6.0f*Global.scaled_height/32.0f);
       jd2.enableLimit = true;
       jd2.upperAngle = 0.0f ;
       jd2.lowerAngle =0.0f;
       world.createJoint(jd2);
       
       RevoluteJointDef jd3 = new RevoluteJointDef();
       // initialize takes both local anchors and the reference angle from the world point tmp, so
       // each arm pivots on the torso's centre. Box2D defaults lower and upper angle to 0, so with
       // the limit on the arms are held at their starting angle too.
       jd3.initialize(body, arm_left, tmp);
       jd3.enableLimit = true;
       world.createJoint(jd3);
       
       RevoluteJointDef jdright2 = new RevoluteJointDef();
       jdright2.initialize(body, arm_right, tmp);
       jdright2.enableLimit = true;
       world.createJoint(jdright2);
    }
   
      /**
       * Same build as jointBlueBody1 but with the "1" tag set, so it can coexist with the first
       * figure.
       */
      public void jointBlueBody2(int x, int y)
   	{
      	setSpriteInfo(GameSpriteTag.BODY_BLUE_ANIMATION1, getX(x), getY(y), 0, 1, TemplateType.tt_bodyBlue_animation,1,1);
      	setSpriteInfo(GameSpriteTag.LEGLEFT_BLUE1, getX(x-10), getY(y+40), 0, 1, TemplateType.tt_legBlue,1,1);
      	setSpriteInfo(GameSpriteTag.LEGRIGHT_BLUE1, getX(x+15), getY(y+40), 0, 1, TemplateType.tt_legBlue,1,1);
  		setSpriteInfo(GameSpriteTag.ARMLEFT_BLUE1, getX(x-28), getY(y+5), 0, 1, TemplateType.tt_armLeftBlue,1,1);
      	setSpriteInfo(GameSpriteTag.ARMRIGHT_BLUE1, getX(x+28), getY(y+5), 0, 1, TemplateType.tt_armRightBlue,1,1);
     	setSpriteInfo(GameSpriteTag.HEADBLUE1, getX(x), getY(y-35), 0, 1, TemplateType.tt_headBlue,1,1);

  	    Vector2 tmp = null;
  	    Body body = null;
  	    Body head = null;
  	    Body leg_left = null;
  	    Body leg_right = null;
  	    Body arm_left = null;
  	    Body arm_right = null;
      	
  	   Iterator<Body> arrayBody = world.getBodies();
  	   while (arrayBody.hasNext()) {
  	        Body b = arrayBody.next();
  	        
  	        if (b.getUserData() != null) {
  				SpriteInfo myActor = (SpriteInfo)b.getUserData();
  				switch(myActor.m_nTagName)
  				{
  				case BODY_BLUE_ANIMATION1: tmp = b.getPosition();    body = b;                  break;
  				case HEADBLUE1:            head = b;                                            break;
  				case LEGLEFT_BLUE1:          leg_left = b;                                        break;
  				case LEGRIGHT_BLUE1:          leg_right = b;                                            break;
  				case ARMLEFT_BLUE1:         arm_left = b;                                            break;
  				case ARMRIGHT_BLUE1:          arm_right = b;                                            break;
  				}
  	        }
  	   }	
  	   RevoluteJointDef jd = new RevoluteJointDef();
	   jd.bodyA = body;
       jd.bodyB = leg_left;
       jd.localAnchorA.set( -9.0f*Global.scaled_width/32.0f, -18.0f*Global.scaled_height/32.0f);
       jd.localAnchorB.set(0,10.0f*Global.scaled_height/32.0f);
       jd.enableLimit = true;
       jd.upperAngle = 0.0f ;
       jd.lowerAngle =0.0f;
       world.createJoint(jd);
       
       RevoluteJointDef jdright = new RevoluteJointDef();
       jdright.bodyA = body;
       jdright.bodyB = leg_right;
       jdright.localAnchorA.set(9.0f*Global.scaled_width/32.0f, -18.0f*Global.scaled_height/32.0f);
       jdright.localAnchorB.set(0,10.0f*Global.scaled_height/32.0f);
       jdright.enableLimit = true;
       jdright.upperAngle = 0.0f ;
       jdright.lowerAngle =0.0f;
       world.createJoint(jdright);
       
       RevoluteJointDef jd2 = new RevoluteJointDef();
       jd2.bodyA = body;
       jd2.bodyB = head;
       jd2.localAnchorA.set(0, 18.0f*Global.scaled_height/32.0f);
       jd2.localAnchorB.set(0, -6.0f*Global.scaled_height/32.0f);
       jd2.enableLimit = true;
       jd2.upperAngle = 0.0f ;
       jd2.lowerAngle =0.0f;
       world.createJoint(jd2);
       
       RevoluteJointDef jd3 = new RevoluteJointDef();
       jd3.initialize(body, arm_left, tmp);
       jd3.enableLimit = true;
       world.createJoint(jd3);
       
       RevoluteJointDef jdright2 = new RevoluteJointDef();
       jdright2.initialize(body, arm_right, tmp);
       jdright2.enableLimit = true;
       world.createJoint(jdright2);
    }
     
     /**
      * Same build as jointBlueBody1 but with the "2" tag set, so it can coexist with the other two
      * figures.
      */
     public void jointBlueBody3(int x, int y)
  	{
    	setSpriteInfo(GameSpriteTag.BODY_BLUE_ANIMATION2, getX(x), getY(y), 0, 1, TemplateType.tt_bodyBlue_animation,1,1);
       	setSpriteInfo(GameSpriteTag.LEGLEFT_BLUE2, getX(x-10), getY(y+40), 0, 1, TemplateType.tt_legBlue,1,1);
       	setSpriteInfo(GameSpriteTag.LEGRIGHT_BLUE2, getX(x+15), getY(y+40), 0, 1, TemplateType.tt_legBlue,1,1);
   		setSpriteInfo(GameSpriteTag.ARMLEFT_BLUE2, getX(x-28), getY(y+5), 0, 1, TemplateType.tt_armLeftBlue,1,1);
       	setSpriteInfo(GameSpriteTag.ARMRIGHT_BLUE2, getX(x+28), getY(y+5), 0, 1, TemplateType.tt_armRightBlue,1,1);
      	setSpriteInfo(GameSpriteTag.HEADBLUE2, getX(x), getY(y-35), 0, 1, TemplateType.tt_headBlue,1,1);

   	    Vector2 tmp = null;
   	    Body body = null;
   	    Body head = null;
   	    Body leg_left = null;
   	    Body leg_right = null;
   	    Body arm_left = null;
   	    Body arm_right = null;
       	
   	   Iterator<Body> arrayBody = world.getBodies();
   	   while (arrayBody.hasNext()) {
   	        Body b = arrayBody.next();
   	        
   	        if (b.getUserData() != null) {
   				SpriteInfo myActor = (SpriteInfo)b.getUserData();
   				switch(myActor.m_nTagName)
   				{
   				case BODY_BLUE_ANIMATION2: tmp = b.getPosition();    body = b;                  break;
   				case HEADBLUE2:            head = b;                                            break;
   				case LEGLEFT_BLUE2:          leg_left = b;                                        break;
   				case LEGRIGHT_BLUE2:          leg_right = b;                                            break;
   				case ARMLEFT_BLUE2:         arm_left = b;                                            break;
   				case ARMRIGHT_BLUE2:          arm_right = b;                                            break;
   				}
   	        }
   	   }	
   	   RevoluteJointDef jd = new RevoluteJointDef();
 	   jd.bodyA = body;
       jd.bodyB = leg_left;
       jd.localAnchorA.set( -9.0f*Global.scaled_width/32.0f, -18.0f*Global.scaled_height/32.0f);
       jd.localAnchorB.set(0,10.0f*Global.scaled_height/32.0f);
       jd.enableLimit = true;
       jd.upperAngle = 0.0f ;
       jd.lowerAngle =0.0f;
       world.createJoint(jd);
       
       RevoluteJointDef jdright = new RevoluteJointDef();
       jdright.bodyA = body;
       jdright.bodyB = leg_right;
       jdright.localAnchorA.set(9.0f*Global.scaled_width/32.0f, -18.0f*Global.scaled_height/32.0f);
       jdright.localAnchorB.set(0,10.0f*Global.scaled_height/32.0f);
       jdright.enableLimit = true;
       jdright.upperAngle = 0.0f ;
       jdright.lowerAngle =0.0f;
       world.createJoint(jdright);
       
       RevoluteJointDef jd2 = new RevoluteJointDef();
       jd2.bodyA = body;
       jd2.bodyB = head;
       jd2.localAnchorA.set(0, 18.0f*Global.scaled_height/32.0f);
       jd2.localAnchorB.set(0, -6.0f*Global.scaled_height/32.0f);
       jd2.enableLimit = true;
       jd2.upperAngle = 0.0f ;
       jd2.lowerAngle =0.0f;
       world.createJoint(jd2);
       
       RevoluteJointDef jd3 = new RevoluteJointDef();
       jd3.initialize(body, arm_left, tmp);
       jd3.enableLimit = true;
       world.createJoint(jd3);
       
       RevoluteJointDef jdright2 = new RevoluteJointDef();
       jdright2.initialize(body, arm_right, tmp);
       jdright2.enableLimit = true;
       world.createJoint(jdright2);
    }
}
