/*
 * Lazily creates one shared instance whose constructor makes sure the global material and template
 * managers exist.
 */
package org.zaldevo;

public class ResourceManager {
	public static ResourceManager _sharedResource = null;
	
	public ResourceManager()
	{
		createPhysicalType();
		createTemplate();
	}
	
	/**
	 * The first call builds the instance and its managers; later calls return the same one.
	 */
	public static ResourceManager sharedResourceManager()
	{
		if(_sharedResource == null)
			_sharedResource = new ResourceManager();
		
		return _sharedResource;
	}
	
	/**
	 * The null check lets this run more than once without replacing a manager already set.
	 */
	public static void createTemplate()
	{
		if(Global.g_templateDefMgr == null)
			Global.g_templateDefMgr = new TemplateDefMgr();
	}
			
	public static void createPhysicalType()
	{
		if(Global.g_physicalTypeMgr == null)
			Global.g_physicalTypeMgr = new PhysicalTypeMgr();
	}
	
}
