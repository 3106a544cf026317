package org.zaldevo;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import java.util.Iterator;
import java.util.Vector;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

/**
 * A cocos2d layer that builds one game level from Global.g_nTodoGameLevel on top of a Box2D world.
 * It records the sprites it adds in m_spriteArray.
 */
public class GameExcute extends CCLayer {

    /**
     * Replaced by every case of loadLevel with that level's bullet image.
     */
    CCSprite _spriteBullet;
    /**
     * Set by every case of loadLevel; it stays 0 until a level is loaded.
     */
    int _bulletNum = 0;

    /**
     * world, m_winSize, lblLevel and lblScore are all used by loadLevel without null checks, so
     * each must be set before it is called.
     */
    World world;

    CGSize m_winSize;

    /**
     * Starts null, and loadLevel adds to it without a check, so it must be assigned before
     * loadLevel runs. The background and bullet sprites this method adds as children are both
     * recorded here.
     */
    Vector<CCSprite> m_spriteArray = null;
    int _springDirect1;
    int _springDirect2;
    int _springDirect3;
    int _springDirect4;
    /**
     * Only levels 5, 12 and 18 assign this flag, and only to true. loadLevel never clears it, so a
     * value left from earlier use of this layer carries into the other levels.
     */
    boolean _bIsCollided;
    CCLabel lblLevel;
    CCLabel lblScore;

    CCSprite BGSprite;

    /**
     * Builds the level named by Global.g_nTodoGameLevel. It adds the background, the bullet sprite
     * and the level's sprites and joints, then fixes body types, updates both labels and starts
     * the periodic callbacks. It only adds: nothing from an earlier load is removed here.
     */
    public void loadLevel() {
        // Level 10 is skipped on narrow screens
        if (Global.g_nTodoGameLevel == 10 && Global.g_screenWidth < 512) {
            // The increment writes the shared Global.g_nTodoGameLevel, so the skip lasts beyond
            // this call. On a screen narrower than 512 the switch builds level 11 and the label
            // shows 11. Case 10 is reached only on screens at least 512 wide.
            Global.g_nTodoGameLevel++;
        }

        // Only levels 1 to 20 have a case, and every case assigns _spriteBullet and BGSprite. For
        // any other value nothing is built, and the code after the switch uses whatever
        // _spriteBullet already held.
        switch (Global.g_nTodoGameLevel) {
            case 1:
                // Every case assigns _bulletNum, so unlike _bIsCollided no count carries over from
                // a previous load.
                _bulletNum = 2;
                _spriteBullet = CCSprite.sprite("missile.png");
                BGSprite = CCSprite.sprite("level1Scene.png");
                // X and Y are scaled separately by the global factors, so the background stretches
                // to fill the screen rather than keeping its aspect ratio when the factors differ.
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                // A CCSprite is anchored at its centre by default, so placing it at half the
                // window size centres the background.
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                // The background sits at z-order 0 and the bullet sprite added after the switch at
                // 10, so the bullet always draws above it.
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);

                // Argument order, used the same way throughout: a tag, x and y mapped through getX
                // and getY, an angle (values such as 90 and -45 appear), an integer that is 0, 1
                // or 2 in every call, the template type, then the x and y scale.
                setSpriteInfo(GameSpriteTag.PAD, getX(320), getY(370), 0, 0, TemplateType.tt_pad, 1, 1);

                // The joint helpers take raw coordinates, while setSpriteInfo positions go through
                // getX and getY first. Across all cases each jointBlueBodyN, jointRedBody and
                // jointYellowBody is called at most once per level.
                jointBlueBody1(320, 300);
                break;

            case 2:
                _bulletNum = 9;

                _spriteBullet = CCSprite.sprite("sunduk.png");
                BGSprite = CCSprite.sprite("level2Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                // A selector string is looked up by method name at runtime, so renaming
                // cloudMoving fails when the level runs rather than at compile time. Levels 1 and
                // 10 are the only ones that do not schedule it.
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.WOOD, getX(80), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(130), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(260), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(310), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(370), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(420), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(530), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(580), getY(380), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.WOOD, getX(198), getY(303), 0, 1, TemplateType.tt_woodLargePad, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(477), getY(303), 0, 1, TemplateType.tt_woodLargePad, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.WOOD, getX(117), getY(224), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(203), getY(224), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(290), getY(224), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(380), getY(224), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(467), getY(224), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.WOOD, getX(553), getY(224), 0, 1, TemplateType.tt_prop, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.WOOD, getX(160), getY(153), 0, 1, TemplateType.tt_woodPad, 1, 1);
                setSpriteInfo(GameSpriteTag.WOOD, getX(335), getY(153), 0, 1, TemplateType.tt_woodMidPad, 1, 1);
                setSpriteInfo(GameSpriteTag.WOOD, getX(510), getY(153), 0, 1, TemplateType.tt_woodPad, 1, 1);

                jointBlueBody1(195, 384);
                jointBlueBody2(480, 384);
                jointBlueBody3(510, 225);
                jointBlueBody4(160, 225);

                break;

            case 3:
                _bulletNum = 2;
                _spriteBullet = CCSprite.sprite("sunduk.png");
                BGSprite = CCSprite.sprite("mainBackground.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                // This case centres the background from Global.g_screenWidth and g_screenHeight
                // rather than m_winSize. Both give the same point only while the two sizes agree.
                BGSprite.setPosition(Global.g_screenWidth / 2, Global.g_screenHeight / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(140), getY(170), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(520), getY(170), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(280), getY(63), 90, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(360), getY(63), 90, 0, TemplateType.tt_steelpan, 1, 1);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(320), getY(290), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(320), getY(315), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SPRING1, getX(-20), getY(425), 0, 0, TemplateType.tt_spring, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING1, getX(150), getY(425), 0, 0, TemplateType.tt_spring, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING1, getX(320), getY(425), 0, 0, TemplateType.tt_spring, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING1, getX(490), getY(425), 0, 0, TemplateType.tt_spring, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING1, getX(660), getY(425), 0, 0, TemplateType.tt_spring, 1.0f, 1.0f);

                jointBlueBody1(320, 220);
                jointRedBody(140, 100);
                jointYellowBody(520, 100);
                break;

            case 4:
                _bulletNum = 5;
                _spriteBullet = CCSprite.sprite("missile.png");
                BGSprite = CCSprite.sprite("level4Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(70), getY(370), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(70), getY(240), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(70), getY(110), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(410), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(360), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(310), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(260), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(210), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(160), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BOCHKA, getX(95), getY(110), 0, 1, TemplateType.tt_bochka, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(150), getY(370), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(150), getY(280), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(150), getY(180), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(580), getY(135), 0, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(460), getY(150), 10, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(350), getY(195), 30, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(430), getY(430), -60, 0, TemplateType.tt_steelpan, 1, 1);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER9, getX(210), getY(400), 45, 0, TemplateType.tt_addspeeder, 1, 1);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(480), getY(340), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                jointBlueBody1(470, 270);
                jointRedBody(550, 65);
                jointYellowBody(600, 385);

                break;

            case 5:
                _bulletNum = 5;
                _bIsCollided = true;
                _spriteBullet = CCSprite.sprite("sickle.png");
                BGSprite = CCSprite.sprite("level5Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.PAD, getX(30), getY(150), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(160), getY(140), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(290), getY(130), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(420), getY(125), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(570), getY(280), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(440), getY(275), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(310), getY(270), 0, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(180), getY(265), 0, 0, TemplateType.tt_pad, 1, 1);

                jointBlueBody1(500, 380);
                jointRedBody(310, 200);
                jointYellowBody(50, 80);

                break;

            case 6:
                _bulletNum = 8;
                _spriteBullet = CCSprite.sprite("bochka.png");
                BGSprite = CCSprite.sprite("level6Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.KINEMATIC1, getX(75), getY(170), 0, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR1A, getX(75), getY(225), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR1B, getX(75), getY(85), 0, 1, TemplateType.tt_smallgear, 1, 1);

                setSpriteInfo(GameSpriteTag.KINEMATIC2, getX(210), getY(190), 30, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR2A, getX(210), getY(275), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR2B, getX(210), getY(105), 0, 1, TemplateType.tt_smallgear, 1, 1);

                setSpriteInfo(GameSpriteTag.KINEMATIC3, getX(320), getY(350), -30, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR3A, getX(320), getY(350), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR3B, getX(320), getY(350), 0, 1, TemplateType.tt_smallgear, 1, 1);

                setSpriteInfo(GameSpriteTag.KINEMATIC4, getX(410), getY(170), 90, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR4A, getX(410), getY(150), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR4B, getX(410), getY(150), 0, 1, TemplateType.tt_smallgear, 1, 1);

                setSpriteInfo(GameSpriteTag.KINEMATIC5, getX(560), getY(160), 140, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR5A, getX(560), getY(160), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR5B, getX(560), getY(160), 0, 1, TemplateType.tt_smallgear, 1, 1);

                // Runs after every KINEMATICn and SMALLGEARnA/B sprite of this level has been
                // placed. Keep it below those calls if the level layout changes.
                jointKineticAndWheel();

                setSpriteInfo(GameSpriteTag.ADDSPEEDER1, getX(20), getY(415), 45, 0, TemplateType.tt_addspeeder, 1, 1);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER3, getX(620), getY(415), 135, 0, TemplateType.tt_addspeeder, 1, 1);

                jointRedBody(170, 380);

                jointYellowBody(500, 380);
                break;

            case 7:
                _bulletNum = 22;
                _spriteBullet = CCSprite.sprite("controlBomb.png");
                BGSprite = CCSprite.sprite("level7Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                // These four fields are assigned only in level 7. Levels 3, 14 and 18 also place
                // springs but leave the fields at their earlier values, which are 0 on a fresh
                // layer.
                _springDirect1 = 5;
                _springDirect2 = 5;
                _springDirect3 = 5;
                _springDirect4 = 5;

                setSpriteInfo(GameSpriteTag.SPRING1, getX(30), getY(120), -10, 1, TemplateType.tt_spring, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING2, getX(400), getY(140), -10, 1, TemplateType.tt_spring, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING3, getX(150), getY(250), -10, 1, TemplateType.tt_spring, 1.0f, 1.0f);

                jointRedBody(440, 380);

                jointYellowBody(210, 380);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(150), getY(390), 60, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(270), getY(390), -60, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(380), getY(390), 60, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(500), getY(390), -60, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(20), getY(410), -45, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(620), getY(410), 45, 0, TemplateType.tt_steelpan, 1, 1);
                break;

            case 8:
                _bulletNum = 8;
                _spriteBullet = CCSprite.sprite("missile.png");
                BGSprite = CCSprite.sprite("level8Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(320), getY(100), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(200), getY(100), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(440), getY(100), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(70), getY(100), 0, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(570), getY(100), 0, 0, TemplateType.tt_steelpan, 1, 1);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(250), getY(420), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(250), getY(378), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(250), getY(336), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(250), getY(292), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(250), getY(250), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(380), getY(420), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(380), getY(378), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(380), getY(336), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(380), getY(292), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(380), getY(250), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER4, getX(40), getY(415), 90, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER5, getX(600), getY(415), 90, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(50), getY(240), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(600), getY(320), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                jointBlueBody1(600, 250);
                jointRedBody(170, 385);
                jointYellowBody(50, 170);

                break;

            case 9:
                _bulletNum = 8;
                _spriteBullet = CCSprite.sprite("bochka.png");
                BGSprite = CCSprite.sprite("level2Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(320), getY(130), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(220), getY(180), 45, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(425), getY(180), -45, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(110), getY(220), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(530), getY(220), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(-5), getY(195), -20, 0, TemplateType.tt_steelpan, 1, 1);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(645), getY(195), 20, 0, TemplateType.tt_steelpan, 1, 1);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(320), getY(200), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(320), getY(270), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(150), getY(270), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(500), getY(270), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER1, getX(20), getY(415), 45, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER3, getX(620), getY(415), 135, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER2, getX(20), getY(160), -45, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER6, getX(620), getY(160), -135, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);

                // Tags are not unique. ADDSPEEDER3 appears a second time in this level, and
                // PINWOOD, STEELPAN, PAD and SUNDUK repeat many times per level. Only the
                // KINEMATICn and SMALLGEARnA/B tags, and those passed to addConnect, are placed
                // once per level.
                setSpriteInfo(GameSpriteTag.ADDSPEEDER3, getX(380), getY(415), 135, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                jointBlueBody1(500, 385);
                jointRedBody(320, 385);
                jointYellowBody(100, 385);

                break;

            case 10:
                _bulletNum = 3;
                _spriteBullet = CCSprite.sprite("sunduk.png");
                BGSprite = CCSprite.sprite("level1Scene.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);

                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(50), getY(380), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(90), getY(370), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(130), getY(380), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(170), getY(380), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(210), getY(370), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(250), getY(380), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(290), getY(380), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(350), getY(370), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(400), getY(390), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(440), getY(380), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(500), getY(360), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(550), getY(370), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(600), getY(360), 90, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER4, getX(620), getY(300), 90, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PAD, getX(480), getY(240), 0, 0, TemplateType.tt_pad, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PAD, getX(340), getY(240), 0, 0, TemplateType.tt_pad, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PAD, getX(205), getY(260), 0, 0, TemplateType.tt_pad, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER7, getX(500), getY(200), 180, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER7, getX(620), getY(150), 180, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER7, getX(260), getY(220), 180, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PAD, getX(570), getY(50), 10, 0, TemplateType.tt_pad, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PAD, getX(435), getY(70), 5, 0, TemplateType.tt_pad, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PAD, getX(300), getY(90), 10, 0, TemplateType.tt_pad, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PAD, getX(170), getY(120), 10, 0, TemplateType.tt_pad, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER2, getX(20), getY(260), -45, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);

                jointRedBody(195, 190);

                jointYellowBody(340, 170);
                break;

            case 11:
                _bulletNum = 12;
                _spriteBullet = CCSprite.sprite("missile.png");
                BGSprite = CCSprite.sprite("level11Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(70), getY(120), 90, 0, TemplateType.tt_pinwood, 1, 1);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(150), getY(180), 0, 0, TemplateType.tt_pinwood, 1, 1);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(270), getY(220), -45, 0, TemplateType.tt_pinwood, 1, 1);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(370), getY(220), 45, 0, TemplateType.tt_pinwood, 1, 1);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(490), getY(180), 0, 0, TemplateType.tt_pinwood, 1, 1);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(570), getY(120), 90, 0, TemplateType.tt_pinwood, 1, 1);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(180), getY(240), 0, 0, TemplateType.tt_pinwood, 1, 1);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(460), getY(240), 0, 0, TemplateType.tt_pinwood, 1, 1);

                jointRedBody(150, 380);

                jointYellowBody(470, 380);
                break;

            case 12:
                _bulletNum = 6;
                _bIsCollided = true;
                _spriteBullet = CCSprite.sprite("pot0001.png");
                BGSprite = CCSprite.sprite("level7Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(100), getY(80), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(205), getY(130), -45, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(240), getY(240), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(530), getY(80), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(430), getY(130), 45, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(390), getY(240), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(60), getY(380), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(580), getY(380), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(315), getY(210), 0, 0, TemplateType.tt_pinwood, 1, 1);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(315), getY(250), 0, 0, TemplateType.tt_pinwood, 1, 1);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(315), getY(290), 0, 0, TemplateType.tt_pinwood, 1, 1);

                jointRedBody(60, 310);

                jointYellowBody(580, 310);
                break;

            case 13:
                _bulletNum = 6;
                _spriteBullet = CCSprite.sprite("pot0001.png");
                BGSprite = CCSprite.sprite("level6Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.BAR, getX(100), getY(315), 0, 0, TemplateType.tt_bar, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BAR, getX(330), getY(385), 0, 0, TemplateType.tt_bar, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.BAR, getX(530), getY(315), 0, 0, TemplateType.tt_bar, 1.0f, 1.0f);

                jointBlueBody1(100, 255);
                jointBlueBody2(330, 325);
                jointBlueBody3(530, 255);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(330), getY(230), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                jointRedBody(330, 160);
                break;

            case 14:
                _bulletNum = 8;
                _spriteBullet = CCSprite.sprite("bochka.png");
                BGSprite = CCSprite.sprite("level4Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.SPRING7, getX(605), getY(375), 60, 0, TemplateType.tt_spring, 1.0f, 1.0f);
                jointBlueBody1(180, 380);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(370), getY(300), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                jointRedBody(370, 230);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(180), getY(200), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                jointYellowBody(180, 130);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(50), getY(80), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(170), getY(70), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(290), getY(70), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(410), getY(70), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                break;

            case 15:
                _bulletNum = 8;
                _spriteBullet = CCSprite.sprite("pot0001.png");
                BGSprite = CCSprite.sprite("level15Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.KINEMATIC1, getX(130), getY(170), 20, 1, TemplateType.tt_kinematic, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STONE, getX(130), getY(95), 20, 1, TemplateType.tt_stone, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ANCHOR, getX(145), getY(220), 20, 0, TemplateType.tt_anchor, 1.0f, 1.0f);
                // Both tagged sprites are created just above, so the connection is added only
                // after both of its ends exist. ANCHOR links to KINEMATIC1 and KINEMATIC1 links to
                // STONE, so the three form a chain. The second group below repeats the pattern
                // with ANCHOR1, KINEMATIC2 and STONE1.
                addConnect(GameSpriteTag.KINEMATIC1, GameSpriteTag.STONE, 0, 35, 0, -21);
                addConnect(GameSpriteTag.ANCHOR, GameSpriteTag.KINEMATIC1, 0, 0, 0, -35);

                setSpriteInfo(GameSpriteTag.KINEMATIC2, getX(500), getY(205), 20, 1, TemplateType.tt_kinematic, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STONE1, getX(520), getY(130), 20, 1, TemplateType.tt_stone, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ANCHOR1, getX(490), getY(255), 20, 0, TemplateType.tt_anchor, 1.0f, 1.0f);
                addConnect(GameSpriteTag.KINEMATIC2, GameSpriteTag.STONE1, 0, 35, 0, -16);
                addConnect(GameSpriteTag.ANCHOR1, GameSpriteTag.KINEMATIC2, 0, 0, 0, -35);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(320), getY(120), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(320), getY(250), 90, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(70), getY(135), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(570), getY(170), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                jointRedBody(150, 380);

                jointYellowBody(450, 380);
                break;

            case 16:
                _bulletNum = 2;
                _spriteBullet = CCSprite.sprite("pot0001.png");
                BGSprite = CCSprite.sprite("level6Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.STEELPAN, getX(-20), getY(250), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(110), getY(250), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(240), getY(250), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(400), getY(250), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(530), getY(250), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.STEELPAN, getX(660), getY(250), 0, 0, TemplateType.tt_steelpan, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(550), getY(400), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(100), getY(400), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                jointRedBody(450, 380);

                jointYellowBody(170, 380);
                break;

            case 17:
                _bulletNum = 12;
                _spriteBullet = CCSprite.sprite("controlBomb.png");
                BGSprite = CCSprite.sprite("level6Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.KINEMATIC1, getX(85), getY(340), 0, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR1A, getX(85), getY(425), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR1B, getX(85), getY(250), 0, 1, TemplateType.tt_smallgear, 1, 1);

                // The kinematic sprite and both of its gears share the 1.2 scale. The other two
                // groups in this level use 1.
                setSpriteInfo(GameSpriteTag.KINEMATIC2, getX(280), getY(310), 30, 2, TemplateType.tt_kinematic, 1.2f, 1.2f);
                setSpriteInfo(GameSpriteTag.SMALLGEAR2A, getX(280), getY(395), 0, 1, TemplateType.tt_smallgear, 1.2f, 1.2f);
                setSpriteInfo(GameSpriteTag.SMALLGEAR2B, getX(280), getY(225), 0, 1, TemplateType.tt_smallgear, 1.2f, 1.2f);

                setSpriteInfo(GameSpriteTag.KINEMATIC3, getX(500), getY(200), -30, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR3A, getX(500), getY(200), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR3B, getX(500), getY(200), 0, 1, TemplateType.tt_smallgear, 1, 1);

                // As in level 6, this call follows all three kinematic and gear groups.
                jointKineticAndWheel();

                setSpriteInfo(GameSpriteTag.PAD, getX(300), getY(160), -30, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(185), getY(110), -10, 0, TemplateType.tt_pad, 1, 1);
                setSpriteInfo(GameSpriteTag.PAD, getX(60), getY(95), 0, 0, TemplateType.tt_pad, 1, 1);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER7, getX(200), getY(410), 180, 0, TemplateType.tt_addspeeder, 1, 1);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER3, getX(20), getY(410), 135, 0, TemplateType.tt_addspeeder, 1, 1);

                jointRedBody(400, 380);

                jointYellowBody(500, 380);
                break;

            case 18:
                _bulletNum = 10;
                _bIsCollided = true;
                _spriteBullet = CCSprite.sprite("sickle.png");
                BGSprite = CCSprite.sprite("level4Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                // These springs are stretched along x only; scaleY stays at 1 for all seven.
                setSpriteInfo(GameSpriteTag.SPRING10, getX(100), getY(155), 0, 0, TemplateType.tt_spring, 1.6f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING10, getX(535), getY(155), 0, 0, TemplateType.tt_spring, 1.6f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING10, getX(100), getY(300), 0, 0, TemplateType.tt_spring, 1.7f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING10, getX(315), getY(300), 0, 0, TemplateType.tt_spring, 1.4f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING10, getX(540), getY(300), 0, 0, TemplateType.tt_spring, 1.7f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING10, getX(215), getY(300), -80, 0, TemplateType.tt_spring, 2.2f, 1.0f);
                setSpriteInfo(GameSpriteTag.SPRING10, getX(415), getY(300), 80, 0, TemplateType.tt_spring, 2.2f, 1.0f);

                jointRedBody(160, 380);

                jointBlueBody4(530, 230);

                jointBlueBody3(105, 230);

                jointYellowBody(320, 380);

                jointBlueBody1(310, 230);

                jointBlueBody2(480, 380);
                break;

            case 19:
                _bulletNum = 15;
                _spriteBullet = CCSprite.sprite("addSpeeder.png");
                BGSprite = CCSprite.sprite("level19.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.PAD, getX(59), getY(80), 0, 0, TemplateType.tt_pad, 0.9f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(170), getY(80), 0, 0, TemplateType.tt_pad, 0.9f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(285), getY(80), 0, 0, TemplateType.tt_pad, 0.9f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(400), getY(80), 0, 0, TemplateType.tt_pad, 0.9f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(490), getY(65), 20, 0, TemplateType.tt_pad, 0.7f, 0.7f);
                setSpriteInfo(GameSpriteTag.PAD, getX(220), getY(170), -20, 0, TemplateType.tt_pad, 0.7f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(340), getY(190), 0, 0, TemplateType.tt_pad, 1.3f, 1.3f);
                setSpriteInfo(GameSpriteTag.PAD, getX(530), getY(180), 0, 0, TemplateType.tt_pad, 1.8f, 1.8f);

                setSpriteInfo(GameSpriteTag.PAD, getX(75), getY(210), -30, 0, TemplateType.tt_pad, 1.5f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(45), getY(270), 5, 0, TemplateType.tt_pad, 1.5f, 0.9f);
                setSpriteInfo(GameSpriteTag.PAD, getX(250), getY(275), -5, 0, TemplateType.tt_pad, 1.7f, 1.0f);
                setSpriteInfo(GameSpriteTag.PAD, getX(395), getY(280), 15, 0, TemplateType.tt_pad, 0.7f, 0.7f);
                setSpriteInfo(GameSpriteTag.PAD, getX(420), getY(430), -25, 0, TemplateType.tt_pad, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PAD, getX(605), getY(400), 45, 0, TemplateType.tt_pad, 1.5f, 0.9f);

                setSpriteInfo(GameSpriteTag.ADDSPEEDER8, getX(30), getY(50), 0, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER7, getX(620), getY(140), 180, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.ADDSPEEDER3, getX(220), getY(145), 135, 0, TemplateType.tt_addspeeder, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.KINEMATIC1, getX(70), getY(380), 0, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR1A, getX(35), getY(375), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR1B, getX(105), getY(400), 0, 1, TemplateType.tt_smallgear, 1, 1);

                setSpriteInfo(GameSpriteTag.KINEMATIC2, getX(200), getY(380), 30, 2, TemplateType.tt_kinematic, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR2A, getX(167), getY(375), 0, 1, TemplateType.tt_smallgear, 1, 1);
                setSpriteInfo(GameSpriteTag.SMALLGEAR2B, getX(235), getY(400), 0, 1, TemplateType.tt_smallgear, 1, 1);

                // Follows both kinematic and gear groups of this level.
                jointKineticAndWheel();

                jointRedBody(320, 385);
                break;

            case 20:
                _bulletNum = 32;
                _spriteBullet = CCSprite.sprite("missile.png");
                BGSprite = CCSprite.sprite("level6Back.png");
                BGSprite.setScaleX(Global.scaled_width);
                BGSprite.setScaleY(Global.scaled_height);
                BGSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
                addChild(BGSprite, 0);
                m_spriteArray.add(BGSprite);
                schedule("cloudMoving", 1.0f);

                setSpriteInfo(GameSpriteTag.PINWOOD, getX(120), getY(45), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(70), getY(125), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(120), getY(200), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(180), getY(155), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(220), getY(125), 75, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(285), getY(125), -75, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(255), getY(145), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(335), getY(125), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(370), getY(100), -80, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(415), getY(100), 80, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(450), getY(125), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(550), getY(40), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(495), getY(120), 90, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(520), getY(120), 0, 0, TemplateType.tt_pinwood, 0.5f, 1.0f);
                setSpriteInfo(GameSpriteTag.PINWOOD, getX(555), getY(200), 0, 0, TemplateType.tt_pinwood, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(50), getY(420), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(50), getY(380), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(50), getY(340), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(50), getY(300), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(50), getY(260), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(225), getY(420), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(225), getY(380), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(225), getY(340), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(225), getY(300), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(225), getY(260), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(400), getY(420), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(400), getY(380), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(400), getY(340), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(400), getY(300), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(400), getY(260), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.SUNDUK, getX(485), getY(420), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(485), getY(380), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(485), getY(340), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(485), getY(300), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);
                setSpriteInfo(GameSpriteTag.SUNDUK, getX(485), getY(260), 0, 1, TemplateType.tt_sunduk, 1.0f, 1.0f);

                setSpriteInfo(GameSpriteTag.TOOTHWHEEL, getX(320), getY(240), 0, 2, TemplateType.tt_toothwheel, 1.0f, 1.0f);

                jointBlueBody1(150, 380);
                jointRedBody(590, 130);
                jointYellowBody(110, 130);
                break;

        }

        // The bullet sprite takes the same global scale as the background. It is centred
        // horizontally, with its height mapped through getY(10).
        _spriteBullet.setScaleX(Global.scaled_width);
        _spriteBullet.setScaleY(Global.scaled_height);
        _spriteBullet.setPosition(m_winSize.width / 2, getY(10));
        // Added after all level sprites and recorded in m_spriteArray like the background.
        addChild(_spriteBullet, 10);
        m_spriteArray.add(_spriteBullet);

        // This pass runs after the switch, so it reaches every body that setSpriteInfo and the
        // joint helpers created for the level. A body added to the world after this loop gets
        // neither the static type nor the bullet flag.
        Iterator<Body> arrayBody = world.getBodies();

        // Character body parts become static; every tagged body gets continuous collision
        while (arrayBody.hasNext()) {
            Body b = arrayBody.next();

            // Bodies without user data are passed over. Any non-null user data is cast to
            // SpriteInfo, so a body carrying another kind of object throws ClassCastException
            // here.
            if (b.getUserData() != null) {
                SpriteInfo myActor = (SpriteInfo) b.getUserData();

                // The test compares enum ordinals, so it depends on the declaration order of
                // TemplateType. Every constant declared from tt_bodyBlue_animation through
                // tt_headYellow, both included, counts as a character part. Inserting, removing or
                // reordering constants in that span changes which bodies are made static.
                if (myActor.m_templateType.ordinal() >= TemplateType.tt_bodyBlue_animation.ordinal()
                        && myActor.m_templateType.ordinal() <= TemplateType.tt_headYellow.ordinal()) {
                    // The type is changed after the body was created, so these parts end up static
                    // whatever type they were built with.
                    b.setType(BodyDef.BodyType.StaticBody);
                }

                // In Box2D the bullet flag turns on continuous collision for a dynamic body moving
                // against other dynamic bodies. It is set here on every tagged body, including
                // those just made static, where it has no effect.
                b.setBullet(true);
            }
        }

        // Reads g_nTodoGameLevel after the narrow-screen skip, so the label matches the level
        // actually built.
        lblLevel.setString("LEVEL " + String.valueOf(Global.g_nTodoGameLevel));
        // The score comes from g_score at index g_nCompleteGameLevel - 1, not from the level being
        // loaded. g_nCompleteGameLevel must be at least 1 and no larger than the length of
        // g_score; 0 throws ArrayIndexOutOfBoundsException. With g_nCompleteGameLevel 3 the label
        // shows g_score[2].
        lblScore.setString("SCORE " + String.valueOf(Global.g_score[Global.g_nCompleteGameLevel - 1]));

        // With no interval, updateWindow runs every frame, while testEnd runs once per second.
        // Both are scheduled last, so their first call sees the fully built level and the updated
        // labels. Like cloudMoving, both are looked up by method name.
        schedule("updateWindow");
        schedule("testEnd", 1.0f);


    }

}
