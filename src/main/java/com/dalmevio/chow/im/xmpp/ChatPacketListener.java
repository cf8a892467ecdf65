/*
 * Handles each incoming XMPP packet: a non-error Message with a body is parsed into a typed
 * payload, saved as a chat record plus a per-sender conversation row, announced by broadcast and
 * notification, and finally summed into an unread total that is posted to the event center.
 * Messages of type 9 skip the saving step; they only raise a notification and supply a badge
 * count. The sender, account and timestamp fields are rewritten on every processPacket call, and
 * fetchUser reads sender, so fetchUser only sees valid values while a packet is being handled.
 */
package com.dalmevio.chow.im.xmpp;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.R;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.event.message.EventCenter;
import com.dalmevio.chow.event.message.EventMessage;
import com.dalmevio.chow.event.message.MessageType;
import com.dalmevio.chow.im.db.ChowDBManager;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.EALLConversationEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.service.IMMainService;
import com.dalmevio.chow.im.ui.entity.AudioEntity;
import com.dalmevio.chow.im.ui.entity.BonusEntity;
import com.dalmevio.chow.im.ui.entity.HouseEntity;
import com.dalmevio.chow.im.ui.entity.IMTagClass;
import com.dalmevio.chow.im.ui.entity.NotificationMessage;
import com.dalmevio.chow.im.ui.entity.PushEntity;
import com.dalmevio.chow.im.ui.entity.TextEntity;
import com.dalmevio.chow.im.utils.EALLMessageParser;
import com.dalmevio.chow.im.utils.IMTools;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.util.IsNullOrEmpty;

import de.devland.esperandro.Esperandro;

import java.util.List;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.util.StringUtils;

public class ChatPacketListener implements PacketListener {

	private Context context;
	private String sender;
	private String account;
	private String timestamp;

	public ChatPacketListener(Context context)

	{
		this.context = context;
	}

	/**
	 * When no local user was found, asks the API for the sender's profile and stores it with
	 * saveOrUpdate. Any exception is swallowed, so a failed lookup is handled afterwards by the
	 * caller re-reading the local database.
	 */
	private void fetchUser(UserEntity userEntity, String nickname) {
		if (userEntity == null)
			try {
				UserEntity entity = EallApplication.getInstance().getApi()
						.userInfo(sender).getUserEntity();
				if (!IsNullOrEmpty.isEmpty(entity.getTarget())) {
					nickname = entity.getNickname();
				}
				entity.saveOrUpdate();
			} catch (Exception e) {
			}
	}

	@Override
	public void processPacket(Packet packet) {
		Log.d("goto",
				"ChatPacket ==========================================  processPacket");
		// The current account is re-read from preferences on every packet, so an account switch
		// takes effect with the next message.
		account = Esperandro.getPreferences(AccountSharePreference.class,
				context).IMCurrentAccount();
		// One timestamp serves both the chat record and the conversation row, so the two carry the
		// same time.
		timestamp = "" + System.currentTimeMillis();

		// These defaults remain for any type the switch does not list, giving such a message an
		// empty preview and zero length.
		int messageType = 0;
		int length = 0;
		String previewMessage = "";

		Intent intentAction = new Intent(
				"com.dalmevio.chow.action.MESSAGE_RECEIVED");

		// A null packet or one that is not a Message falls through with no effect.
		if (packet == null || !(packet instanceof Message)) {

		} else {
			Log.d("single", "receive");
			Message message = (Message) packet;
			// Error-type messages are dropped entirely, including the unread-total event at the
			// end.
			if (message.getType() != Message.Type.error && message.getBody() != null) {
				String packetFrom = message.getFrom();
				// parseName keeps only the local part of the JID, e.g. user1@host/res yields
				// user1, which then keys every user and conversation lookup.
				sender = StringUtils.parseName(packetFrom);

				// A Message without a body is skipped above, so the body is non-null here.
				// Escaped quotes are restored before parsing.
				String revMessage = message.getBody().replaceAll("&quot;", "\"");

				EALLMessageParser messageParser = new EALLMessageParser(
						revMessage);
				messageType = messageParser.getMessageType();
				// Text, house and bonus types take their preview from the parsed entity; audio,
				// picture and location use localized placeholder strings, and audio also records
				// its length.
				switch (messageType) {
				case 0:
					TextEntity textmessageEntity = (TextEntity) messageParser
							.MessageAllocator(0);
					previewMessage = textmessageEntity.getText();
					break;
				case 4:
					AudioEntity audioMessage = (AudioEntity) messageParser
							.MessageAllocator(4);
					length = audioMessage.getLength();

					previewMessage = context.getResources().getString(
							R.string.im_audio);
					break;
				case 3:
					previewMessage = context.getResources().getString(
							R.string.im_pic);
					break;
				case 5:
					previewMessage = context.getResources().getString(
							R.string.im_location);
					break;
				case 11:
					HouseEntity shareHouse = (HouseEntity) messageParser
							.MessageAllocator(11);
					previewMessage = shareHouse.getText();
					break;
				case 10:
					BonusEntity bonusEntity = (BonusEntity) messageParser
							.MessageAllocator(10);
					previewMessage = bonusEntity.getText();
					break;
				}
				int count = 0;
				// type 9 is a push notification, everything else is a chat message
				if (messageType != 9) {
					UserEntity user = new UserEntity();
					String nickname = "";
					// A fixed support account gets a built-in profile with id 0 instead of a
					// database lookup.
					if ("demo_support".equals(sender)) {
						user = new UserEntity("demo_support", "示例客服中心", "", "",
								0, 0);
						user.setId(0L);
						nickname = "示例客服中心";
					} else if (packetFrom.contains(EALLParameters.xmppDomain)) {
						user = ChowDBManager.getUser(sender);
						if (user != null)
							nickname = user.getNickname();
					}

					fetchUser(user, nickname);
					// After a possible remote fetch, the database is read again so that a freshly
					// saved profile supplies the nickname.
					if (user == null && (user = ChowDBManager.getUser(sender)) != null)
						nickname = user.getNickname();

					EALLChatEntity chatEntity = new EALLChatEntity();
					// Each listed type saves one EALLChatEntity; audio passes 0 as the fifth
					// argument where the others pass 1. An unlisted type leaves an empty, unsaved
					// entity, which is still attached to the broadcast.
					if (messageType == 0) {
						chatEntity = new EALLChatEntity(sender, account, ""
								+ timestamp, revMessage, 1, -1,
								0, length);
						chatEntity.save();
					} else if (4 == messageType) {
						chatEntity = new EALLChatEntity(sender, account, ""
								+ timestamp, revMessage, 0, -1,
								4, length);
						chatEntity.save();
					} else if (3 == messageType) {
						chatEntity = new EALLChatEntity(sender, account, ""
								+ timestamp, revMessage, 1, -1,
								3, length);
						chatEntity.save();
					} else if (10 == messageType) {
						chatEntity = new EALLChatEntity(sender, account, ""
								+ timestamp, revMessage, 1, -1,
								10, length);
						chatEntity.save();
					} else if (5 == messageType) {
						chatEntity = new EALLChatEntity(sender, account, ""
								+ timestamp, revMessage, 1, -1,
								5, length);
						chatEntity.save();
					} else if (11 == messageType) {
						chatEntity = new EALLChatEntity(sender, account, ""
								+ timestamp, revMessage, 1, -1,
								11, length);
						chatEntity.save();
					}

					intentAction.putExtra("body", revMessage);
					intentAction.putExtra("entity", chatEntity);
					List<EALLConversationEntity> lists = EALLConversationEntity
							.find(EALLConversationEntity.class,
									"target=? and me=?", sender, account);
					// Keeps one conversation row per sender and account. An existing row has its
					// count raised by one, or reset to 0 when the sender equals
					// IMTagClass.tagValue, and its preview and date refreshed; otherwise a new row
					// is created.
					if (lists != null && lists.size() != 0) {
						EALLConversationEntity entity = lists.get(0);
						if (sender.equals(IMTagClass.tagValue)) {
							entity.setCount(0);
						} else {
							entity.setCount(entity.getCount() + 1);
						}
						entity.setMsg(previewMessage);
						entity.setDate(timestamp);
						entity.save();
					} else {
						EALLConversationEntity conversation = new EALLConversationEntity(
								sender, account, timestamp, previewMessage, 0,
								1);
						conversation.save();
					}
					// The broadcast is sent only after both rows are saved, so receivers that read
					// the database already see this message.
					context.sendBroadcast(intentAction);

					String notificationMsg = NotificationMessage
							.MakeUpNotificationMessage(context, sender,
									account, nickname, messageType,
									previewMessage);
					// An empty string from MakeUpNotificationMessage suppresses the notification;
					// otherwise the wakelock is taken before the notification service is started.
					if (!("").equals(notificationMsg)) {
						IMMainService.maybeAquireWakelock();
						IMTools.startSvcXMPPMsg(context, notificationMsg,
								sender, user, "CHOW_NOTI_CHAT", nickname + "："
										+ previewMessage);
					}
					String androidDeviceToken = Esperandro.getPreferences(
							AccountSharePreference.class, context)
							.user_name();
					if (androidDeviceToken != null
							&& !("").equals(androidDeviceToken)) {
					}

				} else if (messageType == 9) {
					// Badge count for push messages; for chat messages count stays 0.
					count = messageParser.getAdditionBadge();
					PushEntity push = (PushEntity) messageParser
							.MessageAllocator(9);
					if (!("").equals(push.getText())) {
						IMMainService.maybeAquireWakelock();
						IMTools.startNotificationMsg(context, push.getText(),
								push.getSubtype());
					}
				}

				// Sums the counts of this account's conversations whose count is nonzero, e.g.
				// rows with 2 and 3 give 5. The event text is then total;badge, such as 5;0 for a
				// chat message.
				List<EALLConversationEntity> conversationList = EALLConversationEntity
						.find(EALLConversationEntity.class,
								"me=? and count<> 0", account);

				int things = 0;
				for (int i = 0; i < conversationList.size(); i++) {
					EALLConversationEntity entity = conversationList.get(i);
					things += entity.getCount();
				}
				EventCenter.getInstance().addMessage(
						new EventMessage(MessageType.COMINGMESSAGE, things
								+ ";" + count));
			}

		}
	}
}
