/*
 * Holds an image message's content: its URL, int width and height, and the sending client's info,
 * plus BaseEntity's extra fields. It is Serializable.
 */
package com.dalmevio.chow.im.ui.entity;

import java.io.Serializable;

public class ImageEntity extends BaseEntity implements Serializable
{

	private ClientInfoEntity client_info;

	private int height;

	private int width;

	private String url;

	public ImageEntity()
	{
		super();
	}

	/**
	 * Sets only the URL; width and height stay 0 and client_info stays null.
	 */
	public ImageEntity(String url)
	{
		this.url = url;
	}

	public ClientInfoEntity getClient_info()
	{
		return client_info;
	}

	public int getHeight()
	{
		return height;
	}

	public String getUrl()
	{
		return url;
	}

	public int getWidth()
	{
		return width;
	}

	public void setClient_info(ClientInfoEntity client_info)
	{
		this.client_info = client_info;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

}
