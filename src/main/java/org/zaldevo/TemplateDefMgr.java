/*
 * Builds the table of template definitions that SpriteInfo looks up by TemplateType. The
 * constructor runs makeTemplateInfo, which registers each template through setTemplateInfo with
 * its base size, image file and physical type. Each call wraps those values in a TemplateDefInfo
 * and stores it in the public map. The window size is read when the object is created, so the
 * director must already report its window size by then.
 */
package org.zaldevo;

import java.util.HashMap;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class TemplateDefMgr {
	
	/**
	 * Keyed by template type. A second put for the same type replaces the earlier entry, and get
	 * returns null for a type never registered.
	 */
	public HashMap<TemplateType, TemplateDefInfo> m_templateInfoArray = new HashMap<TemplateType, TemplateDefInfo>();
	/**
	 * Field initializers run before the constructor body, so this value is ready when
	 * makeTemplateInfo reads it.
	 */
	CGSize m_winSize = CCDirector.sharedDirector().winSize();
	
	public TemplateDefMgr(){
		makeTemplateInfo();
	}
	
	/**
	 * Takes width, height, file and then physical type, and passes them to setTmpDefInfo in that
	 * method's own order.
	 */
	public void setTemplateInfo(final TemplateType tmpType, float fWidth, float fHeight, String strFileName, final PhysicalType phType){
		TemplateDefInfo tda = new TemplateDefInfo();
		tda.setTmpDefInfo(tmpType, phType, fWidth, fHeight, strFileName);
		m_templateInfoArray.put(tmpType, tda);
	}
	
	/**
	 * Registers every TemplateType except tt_steelball, tt_wheel, tt_rudder, tt_pillar and
	 * tt_snowpan. Most sizes are numbers multiplied by Global.scaled_width and
	 * Global.scaled_height, but the figure parts and tt_anchor use fixed numbers.
	 */
	public void makeTemplateInfo(){
	
		// The two blank templates take their size from the window. With a 480-wide window the
		// horizontal one is 580 by 20, and the vertical one is 50 pixels taller than the window.
		setTemplateInfo(TemplateType.tt_blankHorizontal, m_winSize.width + 100, 20.f, "blank.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_blankVertical, 10 * Global.scaled_width, m_winSize.height + 50, "blank.png", PhysicalType.STEEL_TYPE);
	
		setTemplateInfo(TemplateType.tt_pad, 90*Global.scaled_width, 14*Global.scaled_height, "pad.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_doska39, 39*Global.scaled_width, 9*Global.scaled_height, "doska39.png",  PhysicalType.STEEL_TYPE);
		// Shares the doska39.png image with tt_doska39, but at 86 by 13 scaled units.
		setTemplateInfo(TemplateType.tt_doska86,86*Global.scaled_width, 13*Global.scaled_height, "doska39.png", PhysicalType.STEEL_TYPE);
	
		// Figure parts are sized in unscaled units. Bodies get a wood type, limbs a steel type,
		// and heads a wood-ball type.
		setTemplateInfo(TemplateType.tt_bodyBlue_static,30, 38, "bodyBlue_org.png", PhysicalType.WOOD_TYPE);
		setTemplateInfo(TemplateType.tt_bodyBlue_animation,30, 38, "bodyBlue_org.png", PhysicalType.WOOD_TYPE);
		setTemplateInfo(TemplateType.tt_legBlue,10, 22, "legBlue.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_armLeftBlue,12, 26, "armLeftBlue.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_armRightBlue,12, 26, "armRightBlue.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_headBlue,10, 10, "headBlue.png", PhysicalType.WOODBALL_TYPE);
	
		setTemplateInfo(TemplateType.tt_bodyRed_animation,30, 38, "bodyRed_org.png", PhysicalType.WOOD_TYPE);
		setTemplateInfo(TemplateType.tt_legRed, 10, 22, "legRed.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_armLeftRed,  12, 26, "armLeftRed.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_armRightRed, 12, 26, "armRightRed.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_headRed, 10, 10, "headRed.png", PhysicalType.WOODBALL_TYPE);
	
		setTemplateInfo(TemplateType.tt_bodyYellow_animation, 30, 38, "bodyYellow_org.png", PhysicalType.WOOD_TYPE);
		setTemplateInfo(TemplateType.tt_legYellow, 10, 22, "legYellow.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_armLeftYellow,12, 26, "armLeftYellow.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_armRightYellow, 12, 26, "armRightYellow.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_headYellow, 10, 10, "headYellow.png", PhysicalType.WOODBALL_TYPE);
	
		setTemplateInfo(TemplateType.tt_missile, 15*Global.scaled_width, 40*Global.scaled_height, "missile.png", PhysicalType.WOOD_TYPE);
	
		setTemplateInfo(TemplateType.tt_woodPad, 85*Global.scaled_width, 15*Global.scaled_height,"woodPad.png", PhysicalType.WOOD_TYPE);
		setTemplateInfo(TemplateType.tt_woodMidPad, 100*Global.scaled_width, 14*Global.scaled_height,"woodPad_mid.png", PhysicalType.WOOD_TYPE);
		setTemplateInfo(TemplateType.tt_prop, 10*Global.scaled_width, 80*Global.scaled_height,"prop.png", PhysicalType.WOOD_TYPE);
		setTemplateInfo(TemplateType.tt_woodLargePad, 210*Global.scaled_width, 25*Global.scaled_height,"woodPad_large.png", PhysicalType.WOOD_TYPE);
		
		setTemplateInfo(TemplateType.tt_sunduk, 35*Global.scaled_width, 27*Global.scaled_height,"sunduk.png", PhysicalType.WOODBALL_TYPE);
		
		setTemplateInfo(TemplateType.tt_steelpan, 90*Global.scaled_width, 15*Global.scaled_height,"steelPan.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_pinwood, 90*Global.scaled_width, 15*Global.scaled_height,"pinWood.png", PhysicalType.WOOD_TYPE);
		setTemplateInfo(TemplateType.tt_spring, 90*Global.scaled_width, 16*Global.scaled_height,"spring.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_spring87, 87*Global.scaled_width, 16*Global.scaled_height,"spring87.png", PhysicalType.STEEL_TYPE);
		setTemplateInfo(TemplateType.tt_sickle, 18*Global.scaled_width,18*Global.scaled_height, "sickle.png", PhysicalType.WOOD_TYPE);
	
		// The barrel, speeder, gear, bomb and toothed-wheel templates get ball physical types. Of
		// these, SpriteInfo marks all but tt_smallgear as circles.
		setTemplateInfo(TemplateType.tt_bochka, 17*Global.scaled_width,17*Global.scaled_height, "bochka.png", PhysicalType.STEELBALL_TYPE);
		setTemplateInfo(TemplateType.tt_bochka36, 18*Global.scaled_width,18*Global.scaled_height, "bochka36.png", PhysicalType.STEELBALL_TYPE);
		setTemplateInfo(TemplateType.tt_addspeeder, 15*Global.scaled_width,15*Global.scaled_height, "addSpeeder.png", PhysicalType.WOODBALL_TYPE);
	
		setTemplateInfo(TemplateType.tt_kinematic, 5*Global.scaled_width, 70*Global.scaled_height, "kinematic.png", PhysicalType.WOOD_TYPE);
		// The gear draws with wheel.png.
		setTemplateInfo(TemplateType.tt_smallgear, 13*Global.scaled_width, 13*Global.scaled_height, "wheel.png", PhysicalType.STEELBALL_TYPE);
		
		setTemplateInfo(TemplateType.tt_controlbomb, 8*Global.scaled_width, 8*Global.scaled_height, "controlBomb.png", PhysicalType.STEELBALL_TYPE);
		setTemplateInfo(TemplateType.tt_pot, 25*Global.scaled_width, 53*Global.scaled_height, "pot0001.png", PhysicalType.WOOD_TYPE);
		setTemplateInfo(TemplateType.tt_toothwheel, 19*Global.scaled_width, 19*Global.scaled_height, "toothedWheel.png", PhysicalType.STEELBALL_TYPE);
	
		setTemplateInfo(TemplateType.tt_bar, 100*Global.scaled_width, 3*Global.scaled_height, "bar.png", PhysicalType.STEEL_TYPE);
	
		setTemplateInfo(TemplateType.tt_stone, 41*Global.scaled_width, 41*Global.scaled_height, "stone.png", PhysicalType.STONE_TYPE);
	
		// The anchor stays 1 by 1 whatever the screen scale.
		setTemplateInfo(TemplateType.tt_anchor, 1, 1, "anchor.png", PhysicalType.STEEL_TYPE);
	}
}
