/*
 * Describes one placed game object built from a template. setSpriteInfo stores the tag, position,
 * angle, dynamic flag and template, and marks round templates as circles. It then fetches the
 * template's definition from the shared map in Global.g_templateDefMgr to create the sprite from
 * that definition's image file and scale its base size.
 */
package org.zaldevo;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class SpriteInfo extends CCNode {

	public float m_fPosX, m_fPosY;
	public float m_fRotate;
	public float m_fWidth, m_fHeight;
	public CCSprite m_sprite;
	public int m_bDynamic;
	public boolean m_bCircle = false;
	public TemplateType m_templateType;
	public GameSpriteTag m_nTagName;
	
	public void setSpriteInfo(GameSpriteTag nTagName, float fPosX, float fPosY, float fAngle, int isdynamic, final TemplateType tmpType, float fscaleX, float fscaleY){
		this.m_nTagName = nTagName;
		this.m_fPosX = fPosX;
		this.m_fPosY = fPosY;
		this.m_fRotate = fAngle;
		this.m_bDynamic = isdynamic;
		this.m_templateType = tmpType;
		
		// round templates are treated as circles
		if(this.m_templateType == TemplateType.tt_headBlue ||
				this.m_templateType == TemplateType.tt_headYellow ||
				this.m_templateType == TemplateType.tt_headRed ||
				this.m_templateType == TemplateType.tt_bochka ||
				this.m_templateType == TemplateType.tt_bochka36 ||
				this.m_templateType == TemplateType.tt_addspeeder ||
				this.m_templateType == TemplateType.tt_wheel ||
				this.m_templateType == TemplateType.tt_controlbomb ||
				this.m_templateType == TemplateType.tt_toothwheel){
			this.m_bCircle = true;
		}
		
		// The manager must already be built and hold an entry for this type, because the result is
		// used on the next line.
		TemplateDefInfo tmpInfo = Global.g_templateDefMgr.m_templateInfoArray.get(this.m_templateType);
		
		m_sprite = CCSprite.sprite(tmpInfo.m_strFileName);
		
		// Size is the template's base size times the per-call scale. For example, tt_sickle's
		// 18*Global.scaled_width with fscaleX 2 gives 36*Global.scaled_width.
		m_fWidth = tmpInfo.m_fWidth * fscaleX;
		m_fHeight = tmpInfo.m_fHeight * fscaleY;
	}
	
}
