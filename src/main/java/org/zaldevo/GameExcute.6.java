package org.zaldevo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import java.util.Iterator;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.types.CGSize;

// Builds the jointed body parts (body, legs, arms and head) for the blue, red and
// yellow characters; getX/getY convert 640x480 screen coordinates to layer coordinates.
public class GameExcute extends CCLayer{
	CGSize m_winSize; 
	
	/**
	 * Every body searched and every joint created by the joint methods lives in this world.
	 */
	World world;
	/**
	 * Creates the six blue parts at the given screen position, then joins the legs and head
	 * rigidly to the torso and hinges both arms at the torso centre. Must run after world and
	 * m_winSize are set.
	 */
	public void jointBlueBody4(int x,int y){
		setSpriteInfo(GameSpriteTag.BODY_BLUE_ANIMATION3,getX(x),getY(y),0,1,TemplateType.tt_bodyBlue_animation,1,1);
        // Offsets are in 640x480 screen units before getY flips them. So y+40 places the legs
        // below the torso and y-35 places the head above it.
        setSpriteInfo(GameSpriteTag.LEGLEFT_BLUE3,getX(x-10),getY(y+40),0,1,TemplateType.tt_legBlue,1,1);
        setSpriteInfo(GameSpriteTag.LEGRIGHT_BLUE3,getX(x+15),getY(y+40),0,1,TemplateType.tt_legBlue,1,1);
        setSpriteInfo(GameSpriteTag.ARMLEFT_BLUE3,getX(x-28),getY(y+5),0,1,TemplateType.tt_armLeftBlue,1,1);
        setSpriteInfo(GameSpriteTag.ARMRIGHT_BLUE3,getX(x+28),getY(y+5),0,1,TemplateType.tt_armRightBlue,1,1);
        setSpriteInfo(GameSpriteTag.HEADBLUE3,getX(x),getY(y-35),0,1,TemplateType.tt_headBlue,1,1);
        Vector2 tmp = null;
        Body body = null;
        Body head = null;
        Body leftArm = null;
        Body rightArm = null;
        Body leftLeg = null;
        Body rightLeg = null;
        // Scans every body in the world, not just the six created above. If a tag appears more
        // than once, the last body iterated wins. A tag that is never found leaves its variable
        // null for the joint code below.
        for (Iterator<Body> arrayBody = world.getBodies(); arrayBody.hasNext();){
            Body b = arrayBody.next(); //get elements one by one
            Object userData =  b.getUserData();
            // Bodies without user data are skipped. Any user data that is present is cast to
            // SpriteInfo, so every tagged body in this world must carry one.
            if(userData != null){
                SpriteInfo myActor = (SpriteInfo) b.getUserData();
                switch(myActor.m_nTagName){
                    case BODY_BLUE_ANIMATION3 :{
                        // The torso position read here is the shared world anchor for both arm
                        // joints below.
                        tmp = b.getPosition();
                        body = b;	
                        break;
                        }
                        case ARMLEFT_BLUE3:{
                        leftArm = b;
                        break;
                        }
                        case ARMRIGHT_BLUE3:{
                        rightArm = b;
                        break;
                        }
                        case LEGLEFT_BLUE3:{
                        leftLeg = b;
                        break;
                        }       	
                        case LEGRIGHT_BLUE3:{
                        rightLeg = b;
                        break;
                        }
                        case HEADBLUE3:{
                        head = b;
                        break;
                        }
                     default:
                         break;
                 }
            }
        }
        //หาแต่ละ joint มาเชื่อมเข้โกับ body ตัวนี้
        RevoluteJointDef j1 = new RevoluteJointDef();
        j1.bodyA = body;
        j1.bodyB = leftLeg;
        // Local anchors are in each body's own frame, scaled by Global.scaled_width and
        // scaled_height over 32. This pins the leg's upper point to the torso's lower left, with
        // the mirrored x used for the right leg.
        j1.localAnchorA.set(-9*Global.scaled_width/32, -18*Global.scaled_height/32);
        j1.localAnchorB.set(0,10*Global.scaled_height/32);
        j1.enableLimit = true;
        // Equal upper and lower angles with the limit on allow zero relative rotation, so the leg
        // moves rigidly with the torso. The head joint uses the same settings.
        j1.upperAngle = 0;
        j1.lowerAngle = 0;
        world.createJoint(j1);
        RevoluteJointDef j2 = new RevoluteJointDef();
        j2.bodyA = body;
        j2.bodyB = rightLeg;
        j2.localAnchorA.set(9*Global.scaled_width/32, -18*Global.scaled_height/32);
        j2.localAnchorB.set(0,10*Global.scaled_height/32);
        j2.enableLimit = true;
        j2.upperAngle = 0;
        j2.lowerAngle = 0;
        world.createJoint(j2);
        RevoluteJointDef j3 = new RevoluteJointDef();
        j3.bodyA = body;
        j3.bodyB = head;
        j3.localAnchorA.set(0,18*Global.scaled_height/32);
        j3.localAnchorB.set(0,-6*Global.scaled_height/32);
        j3.enableLimit = true;
        j3.upperAngle = 0;
        j3.lowerAngle = 0;
        world.createJoint(j3);
        RevoluteJointDef j4 = new RevoluteJointDef();
        // initialize takes a world point and derives both local anchors and the reference angle
        // from the bodies' current poses. The arms therefore pivot about the torso centre rather
        // than a hand-set offset.
        j4.initialize(body, leftArm, tmp);
        j4.enableLimit = true;
        world.createJoint(j4);
        RevoluteJointDef j5 = new RevoluteJointDef();
        j5.initialize(body, rightArm, tmp);
        j5.enableLimit = true;
        world.createJoint(j5);
    }
		/**
		 * Same assembly as jointBlueBody4 with red tags. The right leg sits at x+12 and the arms
		 * at ±27.
		 */
		public void jointRedBody(int x,int y){
		setSpriteInfo(GameSpriteTag.BODY_RED_ANIMATION,getX(x),getY(y),0,1,TemplateType.tt_bodyRed_animation,1,1);
        setSpriteInfo(GameSpriteTag.LEGLEFT_RED,getX(x-10),getY(y+40),0,1,TemplateType.tt_legRed,1,1);
        setSpriteInfo(GameSpriteTag.LEGRIGHT_RED,getX(x+12),getY(y+40),0,1,TemplateType.tt_legRed,1,1);
        setSpriteInfo(GameSpriteTag.ARMLEFT_RED,getX(x-27),getY(y+5),0,1,TemplateType.tt_armLeftRed,1,1);
        setSpriteInfo(GameSpriteTag.ARMRIGHT_RED,getX(x+27),getY(y+5),0,1,TemplateType.tt_armRightRed,1,1);
        setSpriteInfo(GameSpriteTag.HEADRED,getX(x),getY(y-35),0,1,TemplateType.tt_headRed,1,1);
        Vector2 tmp = null;
        Body body = null;
        Body head = null;
        Body leftArm = null;
        Body rightArm = null;
        Body leftLeg = null;
        Body rightLeg = null;
        for (Iterator<Body> arrayBody = world.getBodies(); arrayBody.hasNext();){
            Body b = arrayBody.next(); //get elements one by one
            Object userData =  b.getUserData();
            if(userData != null)
            {
                SpriteInfo myActor = (SpriteInfo) b.getUserData();
                switch(myActor.m_nTagName)
                 {
                         case BODY_RED_ANIMATION :{
                         tmp = b.getPosition();
                         body = b;	
                         break;
                        }
                        case ARMLEFT_RED:{
                        leftArm = b;
                        break;
                        }
                        case ARMRIGHT_RED:{
                        rightArm = b;
                        break;
                        }
                        case LEGLEFT_RED:{
                        leftLeg = b;
                        break;
                        }       	
                        case LEGRIGHT_RED:{
                        rightLeg = b;
                        break;
                        }
                        case HEADRED:{
                        head = b;
                        break;
                        }
                        default:break;
                 }
    }
}
     //หาแต่ละ joint มาเชื่อมเข้โกับ body ตัวนี้
 RevoluteJointDef j1 = new RevoluteJointDef();
        j1.bodyA = body;
        j1.bodyB = leftLeg;
        j1.localAnchorA.set(-9*Global.scaled_width/32, -18*Global.scaled_height/32);
        j1.localAnchorB.set(0,10*Global.scaled_height/32);
        j1.enableLimit = true;
        j1.upperAngle = 0;
        j1.lowerAngle = 0;
        world.createJoint(j1);
        RevoluteJointDef j2 = new RevoluteJointDef();
        j2.bodyA = body;
        j2.bodyB = rightLeg;
        j2.localAnchorA.set(9*Global.scaled_width/32, -18*Global.scaled_height/32);
        j2.localAnchorB.set(0,10*Global.scaled_height/32);
        j2.enableLimit = true;
        j2.upperAngle = 0;
        j2.lowerAngle = 0;
        world.createJoint(j2);
        RevoluteJointDef j3 = new RevoluteJointDef();
        j3.bodyA = body;
        j3.bodyB = head;
        j3.localAnchorA.set(0,18*Global.scaled_height/32);
        j3.localAnchorB.set(0,-6*Global.scaled_height/32);
        j3.enableLimit = true;
        j3.upperAngle = 0;
        j3.lowerAngle = 0;
       world.createJoint(j3);
        RevoluteJointDef j4 = new RevoluteJointDef();
        j4.initialize(body, leftArm, tmp);
        j4.enableLimit = true;
        world.createJoint(j4);
        RevoluteJointDef j5 = new RevoluteJointDef();
        j5.initialize(body, rightArm, tmp);
        j5.enableLimit = true;
        world.createJoint(j5);
    }
	/**
	 * Same assembly as jointRedBody with yellow tags. The arms sit at ±28.
	 */
	public void jointYellowBody(int x,int y){
		setSpriteInfo(GameSpriteTag.BODY_YELLOW_ANIMATION,getX(x),getY(y),0,1,TemplateType.tt_bodyYellow_animation,1,1);
        setSpriteInfo(GameSpriteTag.LEGLEFT_YELLOW,getX(x-10),getY(y+40),0,1,TemplateType.tt_legYellow,1,1);
        setSpriteInfo(GameSpriteTag.LEGRIGHT_YELLOW,getX(x+12),getY(y+40),0,1,TemplateType.tt_legYellow,1,1);
        setSpriteInfo(GameSpriteTag.ARMLEFT_YELLOW,getX(x-28),getY(y+5),0,1,TemplateType.tt_armLeftYellow,1,1);
        setSpriteInfo(GameSpriteTag.ARMRIGHT_YELLOW,getX(x+28),getY(y+5),0,1,TemplateType.tt_armRightYellow,1,1);
        setSpriteInfo(GameSpriteTag.HEADYELLOW,getX(x),getY(y-35),0,1,TemplateType.tt_headYellow,1,1);
        Vector2 tmp = null;
        Body body = null;
        Body head = null;
        Body leftArm = null;
        Body rightArm = null;
        Body leftLeg = null;
        Body rightLeg = null;
        for (Iterator<Body> arrayBody = world.getBodies(); arrayBody.hasNext();){
            Body b = arrayBody.next(); //get elements one by one
            Object userData =  b.getUserData();
            if(userData != null){
                SpriteInfo myActor = (SpriteInfo) b.getUserData();
        	switch(myActor.m_nTagName){
                    case BODY_YELLOW_ANIMATION :{
                    tmp = b.getPosition();
                    body = b;	
                    break;
                }
                case ARMLEFT_YELLOW:{
                    leftArm = b;
                    break;
                }
                case ARMRIGHT_YELLOW:{
                    rightArm = b;
                    break;
                }
                case LEGLEFT_YELLOW:{
                    leftLeg = b;
                    break;
                }
               	case LEGRIGHT_YELLOW:{
                    rightLeg = b;
                    break;
                }
               	case HEADYELLOW:{
                    head = b;
                    break;
                }
            default:
            break;
            }
    }
}
        //หาแต่ละ joint มาเชื่อมเข้โกับ body ตัวนี้
        RevoluteJointDef j1 = new RevoluteJointDef();
        j1.bodyA = body;
        j1.bodyB = leftLeg;
        j1.localAnchorA.set(-9*Global.scaled_width/32, -18*Global.scaled_height/32);
        j1.localAnchorB.set(0,10*Global.scaled_height/32);
        j1.enableLimit = true;
        j1.upperAngle = 0;
        j1.lowerAngle = 0;
        world.createJoint(j1);
        RevoluteJointDef j2 = new RevoluteJointDef();
        j2.bodyA = body;
        j2.bodyB = rightLeg;
        j2.localAnchorA.set(9*Global.scaled_width/32, -18*Global.scaled_height/32);
        j2.localAnchorB.set(0,10*Global.scaled_height/32);
        j2.enableLimit = true;
        j2.upperAngle = 0;
        j2.lowerAngle = 0;
        world.createJoint(j2);
        RevoluteJointDef j3 = new RevoluteJointDef();
        j3.bodyA = body;
        j3.bodyB = head;
        j3.localAnchorA.set(0,18*Global.scaled_height/32);
        j3.localAnchorB.set(0,-6*Global.scaled_height/32);
        j3.enableLimit = true;
        j3.upperAngle = 0;
        j3.lowerAngle = 0;
        world.createJoint(j3);
        RevoluteJointDef j4 = new RevoluteJointDef();
        j4.initialize(body, leftArm, tmp);
        j4.enableLimit = true;
        world.createJoint(j4);
        RevoluteJointDef j5 = new RevoluteJointDef();
        j5.initialize(body, rightArm, tmp);
        j5.enableLimit = true;
        world.createJoint(j5);
    }
	/**
	 * Scales a 640-wide screen x to the layer width. With a width of 1280, x = 320 gives 640.
	 * m_winSize must be set before any call.
	 */
	public float getX(float x) {
		float fx = m_winSize.width * x/640;		
		return  fx;
	}

	/**
	 * Flips the axis as well as scaling it: screen y grows downward from 480, layer y grows
	 * upward. With a height of 960, y = 120 gives 960 - 240 = 720, and y = 0 maps to the top edge.
	 */
	public float getY(float y) {
		float fy = m_winSize.height- m_winSize.height * y/480;		
		return  fy;
	}
}
