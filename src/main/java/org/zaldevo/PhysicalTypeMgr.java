/*
 * Builds a lookup from each material kind to its friction, restitution and density, filled once by
 * the constructor.
 */
package org.zaldevo;

import java.util.HashMap;

public class PhysicalTypeMgr {
	/**
	 * Holds all six PhysicalType values after construction, each mapped to its own
	 * PhysicalTypeInfo.
	 */
	public HashMap<PhysicalType, PhysicalTypeInfo> m_physicalInfoArray = new HashMap<PhysicalType, PhysicalTypeInfo>();
	
	public PhysicalTypeMgr()
	{
		makePhysicsInfo();
	}
	
	/**
	 * Each entry is a new object, so changing one material's values leaves the others alone;
	 * calling this again replaces every entry with fresh defaults, e.g. WOOD_TYPE gets friction
	 * 0.07, restitution 0.2 and density 1.0.
	 */
	public void makePhysicsInfo()
	{
		PhysicalTypeInfo info = new PhysicalTypeInfo();
		info.setPhysicalTypeInfo(PhysicalType.STEELBALL_TYPE, 0.1f, 0.1f, 0.5f);
		m_physicalInfoArray.put(PhysicalType.STEELBALL_TYPE, info);
		
		info = new PhysicalTypeInfo();
		info.setPhysicalTypeInfo(PhysicalType.WOODBALL_TYPE, 0.07f, 0.1f, 0.4f);
		m_physicalInfoArray.put(PhysicalType.WOODBALL_TYPE, info);
		
		info = new PhysicalTypeInfo();
		info.setPhysicalTypeInfo(PhysicalType.WOOD_TYPE, 0.07f, 0.2f, 1.0f);
		m_physicalInfoArray.put(PhysicalType.WOOD_TYPE, info);
		
		info = new PhysicalTypeInfo();
		info.setPhysicalTypeInfo(PhysicalType.STEEL_TYPE, 0.2f, 0.2f, 1.0f);
		m_physicalInfoArray.put(PhysicalType.STEEL_TYPE, info);
		
		info = new PhysicalTypeInfo();
		info.setPhysicalTypeInfo(PhysicalType.STATIC_WOOD_TYPE, 0.2f, 0.2f, 0.4f);
		m_physicalInfoArray.put(PhysicalType.STATIC_WOOD_TYPE, info);
		
		info = new PhysicalTypeInfo();
		info.setPhysicalTypeInfo(PhysicalType.STONE_TYPE, 0.1f, 0.1f, 0.5f);
		m_physicalInfoArray.put(PhysicalType.STONE_TYPE, info);
		
		
	}
	
}
