/*
 * Plain record of one template's type, physical type, base width and height, and image file name,
 * all set together by setTmpDefInfo.
 */
package org.zaldevo;

public class TemplateDefInfo {

	public TemplateType m_templateType;
	public PhysicalType m_physicalType;
	public float m_fWidth, m_fHeight;
	public String m_strFileName;
	
	public void setTmpDefInfo(TemplateType templateType, PhysicalType physicalType, float fWidth, float fHeight, String strFileName){
		this.m_templateType = templateType;
		this.m_physicalType = physicalType;
		this.m_fWidth = fWidth;
		this.m_fHeight = fHeight;
		this.m_strFileName = strFileName;
	}
	
}
