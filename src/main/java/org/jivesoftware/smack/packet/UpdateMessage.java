/*
 * Builds a message packet carrying a userid, whose toXML output is a message element with id,
 * from, to, type and a fixed xml:lang attribute, then body, command and userid children. The
 * values sit in this class's own public string fields, which start empty and are read and written
 * by the getters and setters, while only error state goes through the superclass. toXML escapes
 * each value with escapeXml and joins the pieces in order with createContinueString, so a field
 * set to null appears as the text null. For example, id 5, type chat, userid u&1 and the rest
 * empty give <message id="5" from="" to="" type="chat"
 * xml:lang="en"><body></body><command></command><userid>u&amp;1</userid></message>.
 */
package org.jivesoftware.smack.packet;

/**
 * 本类用来按照服务器返回的XML结构来生产一个修改好友Message对象
 * 在内层上做了扩展
 * 
 *
 */
public class UpdateMessage extends Message{
	public String from="";//发送者
	public String chatType="";//消息类别
	public String body="";//消息内容
	public String to="";//消息接收方
	public String userid = "";//待修改的好友userid
	public String command = "";// 服务器返回的状态码
	public String id = ""; //消息id
	
	
	
	/**
	 * 按顺序拼接所有参数字符串。
	 *
	 * @param s 参数
	 * @return 结果字符串
	 */
	static public String createContinueString(String... s) {
		StringBuffer sb = new StringBuffer();
		// Null elements are appended as the text null, and a call with no arguments gives an empty
		// string.
		for (String temp : s) {
			sb.append(temp);
		}
		return sb.toString();
	}

	/**
	 * Escapes the five XML special characters for attributes and element text. For example, x'y
	 * becomes x&apos;y. Null in gives null out.
	 */
	private static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public String getBody() {
		return body;
	}
	public String getChatType() {
		return chatType;
	}
	public String getCommand() {
		return command;
	}
	public XMPPError getError() {
		return super.getError();
	}
	public String getFrom() {
		return from;
	}
 
 
	public String getId() {
		return id;
	}
 
 
	public String getTo() {
		return to;
	}
	public String getUserid() {
		return userid;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setChatType(String chatType) {
		this.chatType = chatType;
	}
	public void setCommand(String command) {
		this.command = command;
	}
	public void setError(XMPPError error) {
		super.setError(error);
	}
	public void setFrom(String from) {
		this.from = from;
	}
 
	public void setId(String id) {
		this.id = id;
	}
 
	public void setTo(String to) {
		this.to = to;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	
	
	@Override
	public String toXML(){
		return "<message" +createContinueString( " id=\"", escapeXml(id), "\""	, " from=\"", escapeXml(from) , "\""
				, " to=\"", escapeXml(to) , "\"", " type=\"", escapeXml(chatType) , "\"" +  " xml:lang=\"en\""
				,">" , "<body>"    , escapeXml(body)  , "</body>" , "<command>" , escapeXml(command)  , "</command>"
				, "<userid>" , escapeXml(userid) , "</userid>" )+"</message>";
		
	}
	
}
