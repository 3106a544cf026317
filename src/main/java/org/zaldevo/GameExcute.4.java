package org.zaldevo;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import java.util.Iterator;

import org.daldero.R;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * Touch layer that drops one object per release, chosen by the current level and by how many shots
 * are already used.
 */
public class GameExcute extends CCLayer {
	CCSprite _spriteBullet;
	
	/**
	 * A sickle is spawned on touch-down only while this is true; ccTouchesBegan clears it right
	 * after spawning one.
	 */
	boolean  _bIsCollided;
	
	/**
	 * Shots allowed; a touch fires only while _bulletNum > _shootedNum.
	 */
	int	_bulletNum;
	int _shootedNum;

	boolean	_fireBullet;
	
	CGPoint _mouseMove;
	
	CGSize	m_winSize;
	
	World	world;
	
	/**
	 * Joins the bodies tagged tag1 and tag2 with a revolute joint. If a tag matches several bodies
	 * the last one iterated wins; if none matches, that side of the joint stays null.
	 */
	public void addConnect(GameSpriteTag tag1, GameSpriteTag tag2, float roffx1, float roffy1, float roffx2, float roffy2){
		Body body1_S = null;
		Body body2_D = null;


		Iterator<Body>	arrayBody	=	world.getBodies();
		while (arrayBody.hasNext()) {
			Body b = arrayBody.next();
			if (b.getUserData() != null) {
				SpriteInfo	myActor	=	(SpriteInfo) b.getUserData();
				if( myActor.m_nTagName == tag1 ){
					body1_S = b;
				}
				else if(myActor.m_nTagName == tag2){
					body2_D = b;
				}
			}
		}
		
		RevoluteJointDef jointDef  = new RevoluteJointDef();
		jointDef.bodyA = body1_S;
		jointDef.bodyB = body2_D;
		// Offsets are scaled and divided by 32, the same pixels-per-world-unit factor used in
		// ccTouchesMoved; e.g. roffx1 = 16 with scaled_width = 2 gives an anchor x of 1.0.
		jointDef.localAnchorA.set(Global.scaled_width *roffx1 / 32.0f , Global.scaled_height * roffy1 /32.0f);
		jointDef.localAnchorB.set(Global.scaled_width *roffx2 / 32.0f  , Global.scaled_height * roffy2 / 32.0f );
		world.createJoint(jointDef);
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		// Same test as _bulletNum > _shootedNum, so no shot can start once all are used.
		if (_bulletNum - 1 >= _shootedNum) {
			// Set before the scan, so an early return below still lets ccTouchesMoved drag the
			// bullet.
			_fireBullet		=	true;	
			
			Iterator<Body> arrayBody = world.getBodies();
			while (arrayBody.hasNext()) {
				Body b = arrayBody.next();
				if (b.getUserData() != null) {
					SpriteInfo myActor = (SpriteInfo) b.getUserData();
					// While a missile or pot body exists, no new shot starts. Bodies iterated
					// before it may already have been made dynamic.
					if ((myActor.m_nTagName == GameSpriteTag.MISSILE)||myActor.m_nTagName == GameSpriteTag.POT) {
							return true;
					} 
					else if(myActor.m_templateType.ordinal() >=TemplateType.tt_bodyBlue_animation.ordinal() 
							&&  myActor.m_templateType.ordinal() <=TemplateType.tt_headYellow.ordinal()){
						b.setType(BodyDef.BodyType.DynamicBody);
					}
				}
			}
			
			// && binds tighter than ||: always on level 5, on level 12 from the fourth shot, on
			// level 18 for the first five. The same test appears in ccTouchesMoved and
			// ccTouchesEnded and all three must stay in sync.
			if(Global.g_nTodoGameLevel == 5||Global.g_nTodoGameLevel == 12&&_shootedNum>=3
					||Global.g_nTodoGameLevel == 18&&_shootedNum<5){
				if (_bIsCollided){
					setSpriteInfo(GameSpriteTag.SICKLE, location.x, getY(10), 0f, 0, TemplateType.tt_sickle, 1f, 1f);
					_bIsCollided = false;
				}
			}
		}
		return true;
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		CGPoint location	=	 CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		_mouseMove			= location;
		if(_fireBullet&&_bulletNum>_shootedNum&&_spriteBullet!=null){
			
			if(Global.g_nTodoGameLevel == 5||Global.g_nTodoGameLevel == 12&&_shootedNum>=3
					||Global.g_nTodoGameLevel == 18&&_shootedNum<5){
				Vector2	position = new Vector2();
				// Screen pixels to world units at 32 per unit; e.g. a touch at x = 320 puts the
				// sickle at 10.
				position.set(location.x/32, location.y/32);
				Iterator<Body> arrayBody = world.getBodies();
				while (arrayBody.hasNext()) {
					Body b = arrayBody.next();
					if (b.getUserData() != null) {
						SpriteInfo myActor = (SpriteInfo) b.getUserData();
						if (myActor.m_nTagName == GameSpriteTag.SICKLE) {
								b.setTransform(position,0);
								_spriteBullet.setVisible(false);
						}
					}
				}
			}
			else if(Global.g_nTodoGameLevel ==14&&(_shootedNum ==1||_shootedNum==4)){
				_spriteBullet.setPosition(location);
			}
			else if(Global.g_nTodoGameLevel ==19&&_shootedNum<5){
				_spriteBullet.setPosition(location);
			}
			else{
				_spriteBullet.setPosition(location.x, getY(20));
			}
		}
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// Cleared first so ccTouchesMoved stops dragging even when this handler returns early.
		_fireBullet		=	false;
		CGPoint	location  = CCDirector.sharedDirector().convertToGL( CGPoint.ccp( event.getX(),event.getY()));

		Iterator<Body> arrayBody = world.getBodies();
		while (arrayBody.hasNext()) {
			Body b = arrayBody.next();
			if (b.getUserData() != null) {
				SpriteInfo myActor = (SpriteInfo) b.getUserData();
				// An object still in flight blocks the release, and the shot count does not
				// change.
				if (myActor.m_nTagName == GameSpriteTag.MISSILE) {
					return true;
				} else if (myActor.m_nTagName == GameSpriteTag.POT) {
					return true;
				} else {
					// Level 14 rejects a release while the bullet overlaps the left two-thirds of
					// the screen; e.g. a 960-wide screen blocks x below 640. The test only runs
					// when some other tagged body exists.
					if (Global.g_nTodoGameLevel == 14) {
						CGRect bulletRect = new CGRect();
						CGRect objectRect = new CGRect();

						bulletRect = CGRect.make(_spriteBullet.getPosition().x
								- _spriteBullet.getBoundingBox().size.width / 2f,
								_spriteBullet.getPosition().y
										- _spriteBullet.getBoundingBox().size.height / 2f,
								_spriteBullet.getBoundingBox().size.width,
								_spriteBullet.getBoundingBox().size.height);
						objectRect = CGRect.make(0, 0, m_winSize.width / 1.5f, m_winSize.height);
						if (CGRect.intersects(bulletRect, objectRect)) {
							return true;
						}
					}
				}
			}
		}
		
		// Level 14 keeps the raw touch point because its springs are placed at the touch position.
		if(Global.g_nTodoGameLevel == 14){
		}
		else{
			// Pulls the drop point inward near either edge; e.g. a 60-wide bullet shifts it by 40.
			if( _spriteBullet.getPosition().x<_spriteBullet.getBoundingBox().size.width ){
				location.x += _spriteBullet.getBoundingBox().size.width / 1.5f;
			}
			
			if(_spriteBullet.getPosition().x > m_winSize.width - _spriteBullet.getBoundingBox().size.width){
				location.x -= _spriteBullet.getBoundingBox().size.width / 1.5f;
			}
		}
		
		if(_bulletNum>_shootedNum){
			switch(Global.g_nTodoGameLevel){
			case 1:	
				// The display frame set after each drop previews what the next shot will drop.
				setSpriteInfo(GameSpriteTag.MISSILE, location.x, getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
				break;	
			case  2:
				if(_shootedNum<=5){
					setSpriteInfo(GameSpriteTag.SUNDUK, location.x, getY(10), 0, 1, TemplateType.tt_sunduk, 1f, 1f);
					if(_shootedNum <5){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sunduk.png"));
					}
					else{
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
					}
				}
				else{
					setSpriteInfo(GameSpriteTag.MISSILE, location.x, getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
					SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);
				}		
				break;
				
			case  3:
				if(_shootedNum<=2){
					setSpriteInfo(GameSpriteTag.SUNDUK, location.x, getY(10), 0, 1, TemplateType.tt_sunduk, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sunduk.png"));
				}
				break;
			case  4:
				if(_shootedNum<=5){
					setSpriteInfo(GameSpriteTag.MISSILE, location.x, getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
				}
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);		
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
				break;
				
				
			// Level 5 has no case because its sickle is spawned in ccTouchesBegan.
			case  6:
				setSpriteInfo(GameSpriteTag.BOCHKA, location.x, getY(10), 0, 1, TemplateType.tt_bochka, 1f, 1f);
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
				break;
				
			case 7:
				// Even shots place a bomb and odd shots detonate it, so each bomb uses two shots.
				if(_shootedNum%2 == 0){
					setSpriteInfo(GameSpriteTag.CONTROLBOMB, location.x,getY(10), 0, 1, TemplateType.tt_controlbomb, 1f, 1f);
				}
				else{
					Global.g_explode	=	true;
				}
				break;
	
			case  8:	
				if(_shootedNum<2){
					setSpriteInfo(GameSpriteTag.MISSILE, location.x, getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
					SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);
					
					if(_shootedNum<1){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
					}
					else{
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
					}
				}
				else{
					setSpriteInfo(GameSpriteTag.POT, location.x, getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
				}
				break;
				
			case  9:
				setSpriteInfo(GameSpriteTag.BOCHKA, location.x, getY(10), 0, 1, TemplateType.tt_bochka, 1f, 1f);
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
				break;
			
			case  10:
				setSpriteInfo(GameSpriteTag.SUNDUK, location.x, getY(10), 0, 1, TemplateType.tt_sunduk, 1f, 1f);
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sunduk.png"));
				break;
				
			case  11:
				if(_shootedNum<2){
					setSpriteInfo(GameSpriteTag.MISSILE, location.x, getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
					SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);
					if(_shootedNum==1){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("entireBreakBlue0001.png"));
					}
					else{
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
					}
				}
				else if(_shootedNum>=2&&_shootedNum<4){
					if(_shootedNum ==2){
						// Maps the touch x onto a 640-wide scale; e.g. x = 640 on a 1280-wide
						// screen passes 320.
						jointBlueBody1((int) (640 * location.x / m_winSize.width), 10);
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("entireBreakBlue0001.png"));
					}
					else{
						jointBlueBody2((int) (640 * location.x / m_winSize.width), 10);
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
					}	
				}
				else if(_shootedNum>=4&&_shootedNum<9){
					setSpriteInfo(GameSpriteTag.POT, location.x, getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
					if(_shootedNum ==8){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sunduk.png"));
					}
					else{
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
					}
				}
				else if(_shootedNum>=9&&_shootedNum<_bulletNum){
					setSpriteInfo(GameSpriteTag.SUNDUK, location.x, getY(10), 0, 1, TemplateType.tt_sunduk, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sunduk.png"));
				}
				break;
				
			case 12:
				if(_shootedNum	<3){
					setSpriteInfo(GameSpriteTag.POT, location.x,getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
					if(_shootedNum == 2){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sickle.png"));
					}
				}
				else{
					// From the fourth shot, level 12 drops nothing here; the sickle comes from
					// ccTouchesBegan.
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("sickle.png"));
				}
				break;	
			
			case 13:
				if(_shootedNum	==0){
					setSpriteInfo(GameSpriteTag.POT, location.x,getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
				}
				else{
					setSpriteInfo(GameSpriteTag.MISSILE, location.x,getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
				}
				break;
			
			case 14:
				if(_shootedNum	==0){
					setSpriteInfo(GameSpriteTag.BOCHKA, location.x,getY(10), 0, 1, TemplateType.tt_bochka, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("spring.png"));
					_spriteBullet.setRotation(-60);
				}	
				
				if(_shootedNum	==1){
					setSpriteInfo(GameSpriteTag.SPRING8, location.x,location.y, 60, 0, TemplateType.tt_spring, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
				}
				
				if(_shootedNum >1&&_shootedNum <4){
					setSpriteInfo(GameSpriteTag.BOCHKA, location.x,getY(10), 0, 1, TemplateType.tt_bochka, 1f, 1f);
					if(_shootedNum ==3){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("spring.png"));
						_spriteBullet.setRotation(-60);
					}
					else{
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
					}
				}
				
				if(_shootedNum	==4){
					setSpriteInfo(GameSpriteTag.SPRING8, location.x,location.y, 60, 0, TemplateType.tt_spring, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
				}
				
				if(_shootedNum >4){
					setSpriteInfo(GameSpriteTag.BOCHKA, location.x,getY(10), 0, 1, TemplateType.tt_bochka, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
				}
				break;	
			
			case 15:
				setSpriteInfo(GameSpriteTag.POT, location.x,getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
				break;	
				
			case 16:
				setSpriteInfo(GameSpriteTag.POT, location.x,getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
				_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
				break;
				
			case 17:if(_shootedNum%2 == 0){
						setSpriteInfo(GameSpriteTag.CONTROLBOMB,location.x,getY(10), 0, 1, TemplateType.tt_controlbomb, 1f, 1f);
					}
					else{
						Global.g_explode	=	true;
					}
					break;
					
			case    18:
				// On level 18 the first five shots are sickle shots; shot 5 only switches the
				// preview to a pot.
				if(_shootedNum==5){
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
				}
				if(_shootedNum	>5){
					setSpriteInfo(GameSpriteTag.POT, location.x,getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
				}
				break;
				
			case 19:	
				if(_shootedNum<5){
					setSpriteInfo(GameSpriteTag.ADDSPEEDER8, location.x, location.y, 0, 0, TemplateType.tt_addspeeder, 1f, 1f);
					if(_shootedNum<4){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("addSpeeder.png"));
					}
					else{
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
					}
				}
				else{
					setSpriteInfo(GameSpriteTag.BOCHKA, location.x,getY(10), 0, 1, TemplateType.tt_bochka, 1f, 1f);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("bochka.png"));
				}
				break;	
			case 20:
				// Repeats in threes: a missile, then two pots. The preview shows a missile again
				// before each third shot.
				if(_shootedNum%3==0){
					setSpriteInfo(GameSpriteTag.MISSILE, location.x,getY(10), 0, 1, TemplateType.tt_missile, 1f, 1f);
					SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.drop);
					_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("pot0001.png"));
				}
				else{
					setSpriteInfo(GameSpriteTag.POT, location.x,getY(10), 0, 1, TemplateType.tt_pot, 1f, 1f);
					if(_shootedNum%3==2){
						_spriteBullet.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("missile.png"));
					}
				}
				break;
			}
			
			if(Global.g_nTodoGameLevel==19){
				// Level 19 always returns the preview to the screen centre instead of the release
				// point.
				_spriteBullet.setPosition(m_winSize.width/2f, getY(20));
			}
			else{
				_spriteBullet.setPosition(location.x, getY(20));
			}
			
			// sickle phases do not consume a shot
			if(Global.g_nTodoGameLevel!=5&&	! (Global.g_nTodoGameLevel==12&&_shootedNum>=3) 
					&&	! (Global.g_nTodoGameLevel==18&&_shootedNum<5)) {
				_shootedNum++;
			}
			
			
		}
		return true;
	}
	
}
