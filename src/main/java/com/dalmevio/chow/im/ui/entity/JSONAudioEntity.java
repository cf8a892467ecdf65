/*
 * Pairs an int type code with an AudioEntity content object, the type-plus-content shape of a
 * voice message.
 */
package com.dalmevio.chow.im.ui.entity;

public class JSONAudioEntity
{
	private int type;

	private AudioEntity content;

	public AudioEntity getContent()
	{
		return content;
	}

	public int getType()
	{
		return type;
	}

	public void setContent(AudioEntity content)
	{
		this.content = content;
	}

	public void setType(int type)
	{
		this.type = type;
	}
}
