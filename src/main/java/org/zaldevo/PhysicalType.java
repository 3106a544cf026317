/*
 * Material kinds used as keys for friction, restitution and density settings.
 */
package org.zaldevo;

enum PhysicalType
{
	STEELBALL_TYPE, //0
	WOODBALL_TYPE, //1
	WOOD_TYPE,	//2
	STEEL_TYPE,	//3
	STATIC_WOOD_TYPE, //4
	STONE_TYPE	//5
}
