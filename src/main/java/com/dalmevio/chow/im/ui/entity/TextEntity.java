/*
 * Holds a text message's content: the text, an alter_info string and the sending client's info,
 * plus BaseEntity's extra fields. It is Serializable, and each field is null until set.
 */
package com.dalmevio.chow.im.ui.entity;

import java.io.Serializable;

public class TextEntity extends BaseEntity implements Serializable
{

	private ClientInfoEntity client_info;

	private String text;

	private String alter_info;

	public String getAlter_info()
	{
		return alter_info;
	}

	public ClientInfoEntity getClient_info()
	{
		return client_info;
	}

	public String getText()
	{
		return text;
	}

	public void setAlter_info(String alter_info)
	{
		this.alter_info = alter_info;
	}

	public void setClient_info(ClientInfoEntity client_info)
	{
		this.client_info = client_info;
	}

	public void setText(String text)
	{
		this.text = text;
	}

}
