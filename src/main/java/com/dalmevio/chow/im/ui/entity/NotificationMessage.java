/*
 * Builds the text for a notification-bar entry from unread counts read through ChowDBManager and
 * returns it as "flag#text". Two helper overloads turn a message type code into a short phrase.
 */
package com.dalmevio.chow.im.ui.entity;

import android.content.Context;

import com.dalmevio.chow.im.db.ChowDBManager;

/**
 * 通知栏
 * 
 */
public class NotificationMessage {

	/**
	 * The three counts are queried again on every call. Example: total 5 and current 2 give "1#"
	 * followed by totalConvCount, then 个联系人 发来5条消息. Total 0 and current 0 match no branch and
	 * return "0#".
	 */
	public static String MakeUpNotificationMessage(Context context,
			String targetId, String conversationId, String fromName,int messageType,String text) {
		StringBuffer text1 = new StringBuffer();
		 int flag=0;
		// 获取总的未读数
		int totalCount = ChowDBManager.getUnreadAll(conversationId);
		// 获取总的会话数
		int totalConvCount = ChowDBManager.getUnreadConversation(conversationId);
		// 获取当前会话的未读数
		int currentUnread = ChowDBManager.getUnreadByTarget(targetId,
				conversationId);

		// Flag 1 marks the case where other conversations also hold unread messages; in every
		// other case the flag stays 0.
		if (totalCount > currentUnread) { // 总的未读大于当前未读 包括多条会话多条消息的情况
			flag=1;
			text1.append(totalConvCount + "个联系人" + " 发来" + totalCount + "条消息");

		} else if (currentUnread == 1) {
			// 当前就一条未读 包括多条会话 一条未读
			flag=0;
			text1.append(fromName+getMessageNotificationByMessageType(messageType,text));

		} else if (currentUnread > 1) {
			 flag=0;
				//当前多条 以上的未读 包括多条会话 多条未读
				text1.append(fromName + " 发来" + currentUnread + "条消息");
		}
		return flag + "#" + text1.toString();
	}
	
	
	
	/**
	 * Returns a phrase with no colon for the codes 0, 3, 4, 5, 10 and 11; any other code gets the
	 * same generic phrase as code 0.
	 */
	public static String getMessageNotificationByMessageType(int messageType) {
		String sTemp = "";
		if (messageType == 0)
			sTemp = " 发来一条消息";
		else if (messageType == 11)
			sTemp = " 发来一条委托卖房消息";
		else if (messageType == 10)
			sTemp = " 发来一条协商不发红包消息";
		else if (messageType == 3)
			sTemp = " 发来一张图片";
		else if (messageType == 5)
			sTemp = " 发来一条位置消息";
		else if (messageType == 4)
			sTemp = " 发来一条语音消息";
		else {
			sTemp = " 发来一条消息";
		}
		return sTemp;
	}
	
	
	/**
	 * For type 0 the phrase is a colon followed by the message text itself; the other known codes
	 * get fixed phrases, and unknown codes get a generic one.
	 */
	public static String getMessageNotificationByMessageType(int messageType,
			String text) {

		String sTemp = "";
		if (messageType == 0)
			sTemp = ":" + text;
		else if (messageType == 11)
			sTemp = ": 发来一条委托卖房消息";
		else if (messageType == 10)
			sTemp = ": 发来一条协商不发红包消息";
		else if (messageType == 3)
			sTemp = ": 发来一张图片";
		else if (messageType == 5)
			sTemp = ": 发来一条位置消息";
		else if (messageType == 4)
			sTemp = ": 发来一条语音消息";
		else {
			sTemp = ": 发来一条消息";
		}
		return sTemp;
	}
	
	

}
