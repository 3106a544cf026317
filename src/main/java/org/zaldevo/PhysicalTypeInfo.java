/*
 * Holds the friction, density and restitution for one material kind.
 */
package org.zaldevo;

public class PhysicalTypeInfo {
	public PhysicalType m_physicalType;
	public float m_rFriction;
	public float m_rDensity;
	public float m_rRestitution;
	
	/**
	 * Arguments come as friction, restitution, density, not in field order.
	 */
	public void setPhysicalTypeInfo(PhysicalType phType, float friction, float restitution, float density)
	{
		m_physicalType = phType;
		m_rFriction = friction;
		m_rDensity = density;
		m_rRestitution = restitution;
	}
}
