/*
 * Reads one server message element from an XmlPullParser into a MessageEntity, then converts that
 * entity into a GroupMessage, a plain Message or an UpdateMessage. Both parsing methods start at
 * the parser's current event and advance it, so they share the parser's position. isGroupMessage
 * returns true while still on the message start tag, which lets parser read that same tag's
 * attributes next. It returns false only after walking past the whole message. Read errors are
 * printed and become a false or null result rather than being thrown.
 */
package org.jivesoftware.smack.packet;

import de.measite.smack.MessageEntity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 基于服务器的XML数据结构 来制作xmlpull 方面的解析
 * 
 */
public class MessagePullXMLParser {

	/**
	 * 确保参数parser  已经 pull好了能用了。
	 * 
	 * @param parser
	 * @return 带groupid属性的message节点返回true
	 */
	public static boolean isGroupMessage(XmlPullParser parser) {

		// Stops at the first message start tag that has a groupid attribute. A message start tag
		// without one does not decide the answer, so the scan continues through its children up to
		// the closing message tag.
		try {
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// 如果节点的名字 为 message则进
					if ("message".equals(parser.getName())) {
						if (parser.getAttributeValue("", "groupid") != null) {
							return true;
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if ("message".equals(parser.getName())) {
						// The parser is left on the closing tag, so this message's content has
						// already been consumed and cannot be parsed again from this parser.
						return false;
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 调用此方法前提 的xmlpull 已经准备好了。 这里会把解析
	 * 完毕的MessageEntity返回，消息类别为error时返回null
	 * 
	 * */
	public static MessageEntity parser(XmlPullParser parser) {
		MessageEntity msg = new MessageEntity();
		 
		
		try {
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// 如果节点的名字 为 message则进
					if ("message".equals(parser.getName())) {
						// Attributes missing from the tag are stored as null, except groupname,
						// which is replaced by an empty string just below.
						msg.setId(parser.getAttributeValue("", "id"));
						msg.setTo(parser.getAttributeValue("", "to"));
						msg.setFrom(parser.getAttributeValue("", "from"));
						msg.setChatType(parser.getAttributeValue("", "type"));
						msg
								.setGroupid(parser.getAttributeValue("",
										"groupid"));
						msg
								.setGroupname(parser.getAttributeValue("","groupname")==null?"":parser.getAttributeValue("","groupname"));
						
					}
				 
					if (msg != null) {
						// nextText reads the element's text and leaves the parser on that
						// element's end tag, so the next call moves past it. If a child appears
						// twice, the later text overwrites the earlier, and children with other
						// names are skipped.
						if ("command".equals(parser.getName())) {
							msg.setCommand(parser.nextText());
						} else if ("members".equals(parser.getName())) {
							msg.setMembers(parser.nextText());
						} else if ("body".equals(parser.getName())) {
							msg.setBody(parser.nextText());
						} else if ("userid".equals(parser.getName())) {
							msg.setUserid(parser.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if ("message".equals(parser.getName())) {
						// A message whose type attribute is error yields null, so callers must
						// check the result before handing it to a converter below. Each converter
						// dereferences its argument and would throw NullPointerException.
						if ("error".equals(msg.getChatType())) {
							msg = null;
						}
						return msg;
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached only on document end or a read error before the closing message tag. No entity
		// is returned then, since it is incomplete.
		return null;
	}

	/**
	 * 将MessageEntity 转成 GroupMessage
	 * 
	 * @param msg
	 * @return GroupMessage
	 */
	public static GroupMessage parserToGroupMessage(MessageEntity msg) {
		// Copies nine of the entity's fields into the new packet; userid is not carried over.
		GroupMessage groupMsg = new GroupMessage();
		groupMsg.setId(msg.getId());
		groupMsg.setFrom(msg.getFrom());
		groupMsg.setTo(msg.getTo());
		groupMsg.setGroupid(msg.getGroupid());
		groupMsg.setGroupname(msg.getGroupname());
		groupMsg.setBody(msg.getBody());
		groupMsg.setCommand(msg.getCommand());
		groupMsg.setChatType(msg.getChatType());
		groupMsg.setMembers(msg.getMembers());
		return groupMsg;
	}
 


	/**
	 * 将MessageEntity 转成 Message
	 * 
	 * @param msg
	 * @return Message
	 */
	public static Message parserToMessage(MessageEntity msg) {
		Message mMsg = new Message();
		// Copies only the id, used as the packet ID, along with sender, recipient and body; type,
		// command and group fields are dropped.
		mMsg.setPacketID(msg.getId());
		mMsg.setFrom(msg.getFrom());
		mMsg.setTo(msg.getTo());
		mMsg.setBody(msg.getBody());
		return mMsg;
	}
	
	
	
	/**
	 * 将MessageEntity 转成 updateMessage
	 * 
	 * @param msg
	 * @return UpdateMessage
	 */
	public static UpdateMessage parserToUpdateMessage(MessageEntity msg) {
		// Copies every field that UpdateMessage serializes, including userid. Group id, group name
		// and members are not copied.
		UpdateMessage groupMsg = new UpdateMessage();
		groupMsg.setId(msg.getId());
		groupMsg.setFrom(msg.getFrom());
		groupMsg.setTo(msg.getTo()); 
		groupMsg.setBody(msg.getBody());
		groupMsg.setCommand(msg.getCommand());
		groupMsg.setChatType(msg.getChatType());
		groupMsg.setUserid(msg.getUserid());
		return groupMsg;
	}
}
