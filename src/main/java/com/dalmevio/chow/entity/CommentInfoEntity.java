package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * Holds one comment: its content, a description, three separate scores, the user id and the
 * commenter's AgentInfomationEntity details. The scores stay as strings, so any numeric use, such
 * as averaging the three, needs parsing by the caller.
 */
public class CommentInfoEntity  implements ParserEntity,Serializable{

	private String content;
	
	private String desc;
	
	/**
	 * The three scores are strings with no range check here.
	 */
	private String score_attitude;      
	
	private String score_knowledge;      
	
	private String score_speed;
	
	private String user_id;
	
	/**
	 * Package-private, so other classes in the entity package can set it without the setter. It
	 * may be null when no user details were supplied.
	 */
	AgentInfomationEntity userInfo;  

	public String getContent() {
		return content;
	}

	public String getDesc() {
		return desc;
	}

	public String getScore_attitude() {
		return score_attitude;
	}

	public String getScore_knowledge() {
		return score_knowledge;
	}

	public String getScore_speed() {
		return score_speed;
	}

	public AgentInfomationEntity getUserInfo() {
		return userInfo;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setScore_attitude(String score_attitude) {
		this.score_attitude = score_attitude;
	}

	public void setScore_knowledge(String score_knowledge) {
		this.score_knowledge = score_knowledge;
	}

	public void setScore_speed(String score_speed) {
		this.score_speed = score_speed;
	}

	public void setUserInfo(AgentInfomationEntity userInfo) {
		this.userInfo = userInfo;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
