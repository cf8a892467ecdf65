/*
 * Holds a shared-location message's content: address, name, and latitude and longitude stored as
 * strings, plus the sending client's info and BaseEntity's extra fields. Callers must parse the
 * coordinates before using them as numbers.
 */
package com.dalmevio.chow.im.ui.entity;

public class ShareLocationEntity extends BaseEntity
{

	private ClientInfoEntity client_info;

	private String address;

	private String lat;

	private String lon;

	private String name;

	public ClientInfoEntity getClient_info()
	{
		return client_info;
	}

	public String getAddress()
	{
		return address;
	}

	public String getLat()
	{
		return lat;
	}

	public String getLon()
	{
		return lon;
	}

	public String getName()
	{
		return name;
	}

	public void setClient_info(ClientInfoEntity client_info)
	{
		this.client_info = client_info;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setLat(String lat)
	{
		this.lat = lat;
	}

	public void setLon(String lon)
	{
		this.lon = lon;
	}

	
	public void setName(String name)
	{
		this.name = name;
	}

	
	
}
