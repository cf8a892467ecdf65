/*
 * Builds a group chat message packet whose toXML output follows the server's group message layout:
 * a message element with id, from, to, type, groupid, groupname and a fixed xml:lang attribute,
 * then body, command and members children. The values live in this class's own public string
 * fields, which start as empty strings. The getters and setters read and write those fields, and
 * only the error pair goes through the superclass. toXML passes each value through escapeXml and
 * joins the pieces in order with createContinueString, so a field set to null is written as the
 * text null. For example, id 1, type groupchat, body a<b and every other field empty give <message
 * id="1" from="" to="" type="groupchat" groupid="" groupname=""
 * xml:lang="en"><body>a&lt;b</body><command></command><members></members></message>.
 */
package org.jivesoftware.smack.packet;

/**
 * 本类用来按照服务器返回的XML结构来生产一个群消息Message对象
 * 在内层上做了扩展
 * 
 */
public class GroupMessage extends Message {
	public String from = "";// 发送者
	public String chatType = "";// 消息类别
	public String body = "";// 消息内容
	public String to = "";// 消息接收方
	public String groupid  = "";//消息所属的群
	public String groupname =  "";//群名
	public String command = "";// 服务器返回的状态码
	public String members = "";//群成员列表
	public String id = ""; //消息id

	/**
	 * 按顺序拼接所有参数字符串。
	 *
	 * @param s 参数
	 * @return 结果字符串
	 */
	static public String createContinueString(String... s) {
		StringBuffer sb = new StringBuffer();
		// Appends each argument in order. StringBuffer.append writes a null element as the text
		// null, and a call with no arguments yields an empty string.
		for (String temp : s) {
			sb.append(temp);
		}
		return sb.toString();
	}

	/**
	 * Replaces the five XML special characters so the value fits in both quoted attributes and
	 * element text. For example, a<b&c becomes a&lt;b&amp;c. Null in gives null out.
	 */
	private static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		// The capacity is only a starting size; the buffer grows when an entity such as &amp;
		// makes the result longer than the input.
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

	/**
	 * Error state is the one value kept by the superclass, and toXML below writes no error element
	 * for it.
	 */
	public XMPPError getError() {
		return super.getError();
	}

	public String getFrom() {
		return from;
	}

	public String getGroupid() {
		return groupid;
	}

	public String getGroupname() {
		return groupname;
	}

	public String getId() {
		return id;
	}

	public String getMembers() {
		return members;
	}

	public String getTo() {
		return to;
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

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMembers(String members) {
		this.members = members;
	}

	public void setTo(String to) {
		this.to = to;
	}

	/**
	 * 按服务器的群消息XML结构生成字符串。
	 *
	 * @return 字符串
	 */
	@Override
	public String toXML() {
		//   <message  id='' from='' to='' type='' groupid=''  groupname=''  xml:lang='en'><body></body><command></command><members></members></message>
		return "<message" +createContinueString( " id=\"", escapeXml(id), "\""	, " from=\"", escapeXml(from) , "\""
				, " to=\"", escapeXml(to) , "\"", " type=\"", escapeXml(chatType) , "\"" + " groupid=\"", escapeXml(groupid), "\""
				, " groupname=\"" ,escapeXml(groupname),"\"" , " xml:lang=\"en\""
				,">" , "<body>"    , escapeXml(body)  , "</body>" , "<command>" , escapeXml(command)  , "</command>"
				, "<members>" , escapeXml(members) , "</members>" )+"</message>";
	}
}
