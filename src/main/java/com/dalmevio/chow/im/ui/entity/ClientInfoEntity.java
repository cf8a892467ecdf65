/*
 * Describes the sending client with four strings (app, app_v, m_type, system). Text, image, audio
 * and location contents each hold one of these.
 */
package com.dalmevio.chow.im.ui.entity;

public class ClientInfoEntity
{
	private String app;
	
	private String app_v;
	
	private String m_type;
	
	private String system;
	
	public String getApp()
	{
		return app;
	}
	
	public String getApp_v()
	{
		return app_v;
	}
	
	public String getM_type()
	{
		return m_type;
	}
	
	public String getSystem()
	{
		return system;
	}
	
	public void setApp(String app)
	{
		this.app = app;
	}
	
	/**
	 * The parameter is named apk_v, but the value is stored in app_v.
	 */
	public void setApp_v(String apk_v)
	{
		this.app_v = apk_v;
	}
	
	public void setM_type(String m_type)
	{
		this.m_type = m_type;
	}
	
	public void setSystem(String system)
	{
		this.system = system;
	}

	
	
}
