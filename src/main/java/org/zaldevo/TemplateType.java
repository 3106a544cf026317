/*
 * Names every kind of object a level can place. SpriteInfo compares these values to decide circle
 * shape, and TemplateDefMgr uses them as the keys of its definition map.
 */
package org.zaldevo;

enum TemplateType{
	tt_blankHorizontal,
	tt_blankVertical,
	tt_pad,
	tt_doska39,
	tt_doska86,
	tt_bodyBlue_static,
	tt_bodyBlue_animation,
	tt_legBlue,
	tt_armLeftBlue,
	tt_armRightBlue,
	tt_headBlue,
	
	tt_bodyRed_animation,
	tt_legRed,
	tt_armLeftRed,
	tt_armRightRed,
	tt_headRed,
	
	tt_bodyYellow_animation,
	tt_legYellow,
	tt_armLeftYellow,
	tt_armRightYellow,
	tt_headYellow,
	
	tt_missile,
	tt_woodPad,
	tt_woodMidPad,
	tt_prop,
	
	tt_woodLargePad,
	tt_sunduk,
	tt_steelpan,
	tt_pinwood,
	tt_spring,
	tt_spring87,
	tt_sickle,
	
	tt_bochka,
	tt_bochka36,
	tt_addspeeder,
	tt_kinematic,
	
	tt_smallgear,
	tt_controlbomb,
	tt_pot,
	
	tt_toothwheel,
	tt_bar,
	tt_stone,
	
	tt_anchor,
	
	/**
	 * From here on, the constants get no entry from TemplateDefMgr.makeTemplateInfo.
	 */
	tt_steelball,
	tt_wheel,
	
	tt_rudder,
	tt_pillar,
	tt_snowpan,
}
