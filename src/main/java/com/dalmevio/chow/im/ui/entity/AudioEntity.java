/*
 * Holds a voice message's content: the audio URL, its int length and the sending client's info,
 * along with the extra fields inherited from BaseEntity.
 */
package com.dalmevio.chow.im.ui.entity;

public class AudioEntity extends BaseEntity
{
	private ClientInfoEntity client_info;
	
	private int length;
	
	private String url;
	
	public ClientInfoEntity getClient_info()
	{
		return client_info;
	}
	
	public int getLength()
	{
		return length;
	}
	
	public String getUrl()
	{
		return url;
	}
	
	public void setClient_info(ClientInfoEntity client_info)
	{
		this.client_info = client_info;
	}
	
	public void setLength(int length)
	{
		this.length = length;
	}
	
	public void setUrl(String url)
	{
		this.url = url;
	}
	
}
