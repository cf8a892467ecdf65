/*
 * Background controller whose @AsyncMethod entry points send, resend, upload, page and delete
 * one-to-one chat messages, keeping the local chat and conversation rows in step with what went
 * out over XMPP. Each call writes its results into the inherited modelMap and then posts a named
 * notice through sendNoticeMessage, so listeners read keys such as 1, "list", "entities" or
 * "send_entity" after that notice arrives. Every send path first checks XmppBuddies.isConnected
 * and, when offline, fires the CONNECT service intent. The media paths also wait five seconds and
 * check again. Media rows pass through status 0 while in flight, then 1 after IMTools.send or -2
 * on failure, with "tempCallBack" notices so the UI can redraw between steps.
 */
package com.dalmevio.chow.ui.control;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.network.HttpApi;
import com.dalmevio.chow.im.db.ChowDBManager;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.EALLConversationEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.entity.AudioEntity;
import com.dalmevio.chow.im.ui.entity.BonusEntity;
import com.dalmevio.chow.im.ui.entity.HouseDetailEntity;
import com.dalmevio.chow.im.ui.entity.HouseEntity;
import com.dalmevio.chow.im.ui.entity.ImageEntity;
import com.dalmevio.chow.im.ui.entity.TextEntity;
import com.dalmevio.chow.im.utils.EALLMessageMaker;
import com.dalmevio.chow.im.utils.EALLMessageParser;
import com.dalmevio.chow.im.utils.IMTools;
import com.dalmevio.chow.im.utils.KFExpressionUtil;
import com.dalmevio.chow.im.utils.KFFileUtils;
import com.dalmevio.chow.im.utils.KFPictureUtil;
import com.dalmevio.chow.im.xmpp.XmppBuddies;
import com.dalmevio.chow.proxy.AsyncMethod;
import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.NetWorkUtil;
import com.dalmevio.chow.util.ServiceUtil;

import de.devland.esperandro.Esperandro;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Relies on BaseControl for modelMap, api, getSharePreference, sendNoticeMessage and
 * handleException.
 */
public class ChatControl extends BaseControl {

	public ChatControl(MessageProxy proxy) {
		super(proxy);
	}

	@AsyncMethod
	public void updateVoiceMessage(Context context, long date, int state) {

	}

	/**
	 * Resends a stored text row by rebuilding its body from the saved text rather than reusing it.
	 * When disconnected, it only asks for a connection and returns, leaving the row's status
	 * unchanged and posting no notice, so the caller must retry later.
	 */
	@AsyncMethod
	public void ReSendSingleTextMessage(Context context, EALLChatEntity cEntity, String sendKey) {

		// Type code 0 is the text code; the cast to TextEntity depends on the parser returning
		// that class for it.
		EALLMessageParser mParser = new EALLMessageParser(cEntity.getText());
		TextEntity tEntity = (TextEntity) mParser.MessageAllocator(0);
		// Faces are converted with faceToCN before the body is rebuilt, the same conversion used
		// for a fresh text send, and the extra fields from the stored entity are kept.
		String messageBody = EALLMessageMaker.MakeUpTextBody(context, KFExpressionUtil.faceToCN(tEntity.getText()),
				tEntity.getExtra(), tEntity.getExtra_uid(), tEntity.getExtra_hid());


		if (!XmppBuddies.isConnected()) {
			Intent intent = new Intent("com.dalmevio.chow.action.CONNECT");
			intent = ServiceUtil.createExplicitFromImplicitIntent(context, intent);
			context.startService(intent);
			return;
		} else {
			IMTools.send(messageBody, cEntity.getTarget(), "chat", context, sendKey);
			// Status 1 marks the row as sent; the row object is handed to listeners under key 1 so
			// they can refresh that single bubble.
			cEntity.setStatus(1);
			cEntity.save();

			modelMap.put(1, cEntity);
			sendNoticeMessage("successOrFailedCallBack");
		}
	}

	/**
	 * Retries a voice row. For rows written by UploadAudio, the stored body still holds the local
	 * .amr path, because that body is saved before upload and never replaced. That path is
	 * uploaded again and only the returned remote URL goes into the outgoing body.
	 */
	@AsyncMethod
	public void ReUploadAudio(Context context, EALLChatEntity cEntity, String sendKey) {
		EALLMessageParser mParser = new EALLMessageParser(cEntity.getText());
		// Type code 4 matches the code UploadAudio stores for voice rows, so the cast to
		// AudioEntity holds for them.
		AudioEntity audioEntity = (AudioEntity) mParser.MessageAllocator(4);
		String text = audioEntity.getUrl();
		int playTime = audioEntity.getLength();
		String extra = audioEntity.getExtra();
		String extraUid = audioEntity.getExtra_uid();
		String extraHid = audioEntity.getExtra_hid();

		if (!XmppBuddies.isConnected()) {
			NetWorkUtil ne = new NetWorkUtil(context);
			// With no network at all there is no point starting the service, so the row is marked
			// failed (-2) at once.
			if (!ne.isNetConnected()) {
				cEntity.setStatus(-2);
				ChowDBManager.UpdateMessage(cEntity);
				sendNoticeMessage("tempCallBack");
				return;
			}
			Intent intent2 = new Intent("com.dalmevio.chow.action.CONNECT");
			intent2 = ServiceUtil.createExplicitFromImplicitIntent(context, intent2);
			context.startService(intent2);
			// Status 0 plus a notice lets the UI show the row as pending while this worker thread
			// sleeps.
			cEntity.setStatus(0);
			ChowDBManager.UpdateMessage(cEntity);
			sendNoticeMessage("tempCallBack");
			try {
				// Blocks the thread running this async call for five seconds to give the service
				// time to connect; an interrupt is ignored and the check below still runs.
				Thread.sleep(5000);
			} catch (Exception e) {
			}
			if (!XmppBuddies.isConnected()) {
				cEntity.setStatus(-2);
				ChowDBManager.UpdateMessage(cEntity);
				sendNoticeMessage("tempCallBack");
				return;
			}

		} else {
			// Already connected: only the pending status is set; save() is used here where the
			// offline path uses ChowDBManager.UpdateMessage.
			cEntity.setStatus(0);
			cEntity.save();
		}

		// On the reconnect path this is the second "tempCallBack" in a row; listeners must
		// tolerate repeats.
		sendNoticeMessage("tempCallBack");

		// Starts empty so that an upload exception leaves it empty and falls into the failure
		// branch below; a null result fails the same way.
		String resultUrl = "";

		try {
			resultUrl = api.getUploadAudioURL(text);
		} catch (Exception e1) {
			cEntity.setStatus(-2);
			cEntity.save();
			e1.printStackTrace();
		}

		// On success the remote URL is used only for the message sent now; the row's stored text
		// is not changed, just its status.
		if (resultUrl != null && !"".equals(resultUrl)) {
			String messageBody = EALLMessageMaker.MakeUpAudioBody(context, resultUrl, playTime, extra, extraUid,
					extraHid);
			IMTools.send(messageBody, cEntity.getTarget(), "chat", context, sendKey);

			cEntity.setStatus(1);
			cEntity.save();
		} else {
			cEntity.setStatus(-2);
			cEntity.save();
		}

		// Reached on both success and failure, so listeners must read the row's status to tell
		// which happened.
		modelMap.put(1, cEntity);
		sendNoticeMessage("successOrFailedCallBack");
	}

	/**
	 * Same flow as ReUploadAudio, for images (type 3). On an upload exception, listeners get
	 * "successOrFailedCallBack" once, at the end.
	 */
	@AsyncMethod
	public void ReUploadImage(Context context, EALLChatEntity cEntity, String sendKey) {
		EALLMessageParser mParser = new EALLMessageParser(cEntity.getText());
		// Type code 3 is the image code, matching the type UploadImage stores.
		ImageEntity imageEntity = (ImageEntity) mParser.MessageAllocator(3);
		String text = imageEntity.getUrl();

		// Dimensions come from the stored body, so the resent message keeps those of the scaled
		// copy UploadImage wrote.
		int width = imageEntity.getWidth();
		int height = imageEntity.getHeight();
		String extra = imageEntity.getExtra();
		String extraUid = imageEntity.getExtra_uid();

		String extraHid = imageEntity.getExtra_hid();

		// Same connection handling as ReUploadAudio: with no network it fails at once; with
		// network it requests a connection, marks the row pending, waits five seconds and fails if
		// still offline.
		if (!XmppBuddies.isConnected()) {
			NetWorkUtil ne = new NetWorkUtil(context);
			if (!ne.isNetConnected()) {
				cEntity.setStatus(-2);
				ChowDBManager.UpdateMessage(cEntity);
				sendNoticeMessage("tempCallBack");
				return;
			}
			Intent intent2 = new Intent("com.dalmevio.chow.action.CONNECT");
			intent2 = ServiceUtil.createExplicitFromImplicitIntent(context, intent2);
			context.startService(intent2);
			cEntity.setStatus(0);
			ChowDBManager.UpdateMessage(cEntity);
			sendNoticeMessage("tempCallBack");
			try {
				Thread.sleep(5000);
			} catch (Exception e) {
			}
			if (!XmppBuddies.isConnected()) {
				cEntity.setStatus(-2);
				ChowDBManager.UpdateMessage(cEntity);
				sendNoticeMessage("tempCallBack");
				return;
			}

		} else {
			cEntity.setStatus(0);
			cEntity.save();
		}

		sendNoticeMessage("tempCallBack");
		String resultUrl = "";

		try {
			resultUrl = api.getUploadImageURL(text);
		} catch (Exception e1) {
			cEntity.setStatus(-2);
			cEntity.save();
			e1.printStackTrace();
		}

		if (resultUrl != null && !"".equals(resultUrl)) {
			String messageBody = EALLMessageMaker.MakeUpImageBody(context, resultUrl, width, height, extra, extraUid,
					extraHid);
			IMTools.send(messageBody, cEntity.getTarget(), "chat", context, sendKey);

			cEntity.setStatus(1);
			cEntity.save();
		} else {
			cEntity.setStatus(-2);
			cEntity.save();
		}

		modelMap.put(1, cEntity);
		sendNoticeMessage("successOrFailedCallBack");

	}

	@AsyncMethod
	public void UploadAudio(Context context, String target, String text, int playTime, String extra, String extraUid,
			String extraHid, String sendKey, Bundle bundle) {

		// Sends a new voice recording. The file is first renamed so its name carries the duration.
		// For example, with text "/x/rec.raw" and playTime 7, path becomes "/x/rec_7.amr". The
		// file name must contain a dot, or the substring below fails on lastIndexOf returning -1.
		String currentAccount = getSharePreference(AccountSharePreference.class).IMCurrentAccount();

		File oldFile = new File(text);
		String path = text.substring(0, text.lastIndexOf("/") + 1);
		String filename = text.substring(text.lastIndexOf("/") + 1);
		filename = filename.substring(0, filename.lastIndexOf("."));
		path = path + filename+"_"+playTime + ".amr";
		File newFile = new File(path);
		// An empty target file is created when missing before the recording is moved onto it.
		if (!newFile.exists()) {
			try {
				newFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// 改名
		oldFile.renameTo(newFile);

		// 生成消息（不需要上传audio的url）
		String messageBody = EALLMessageMaker.MakeUpAudioBody(context, path, playTime, extra, extraUid,
				extraHid);

		// 存入数据库
		String currentTime = String.valueOf(System.currentTimeMillis());
		// The conversation preview is the im_audio string and starts at status -2. The chat row
		// stores the local-path body with type code 4 and playTime as its last argument.
		final EALLConversationEntity conversationEntity = new EALLConversationEntity(target, currentAccount, currentTime,
				context.getString(R.string.im_audio), -2, 0);
		EALLChatEntity cEntity = new EALLChatEntity(target, currentAccount, currentTime, messageBody, 1, -2,
				4, playTime);

		// Offline handling mirrors the resend methods, but rows are inserted with addMessage here.
		// In these branches the conversation keeps status -2; only the connected branch raises it
		// to 1.
		if (!XmppBuddies.isConnected()) {
			NetWorkUtil ne = new NetWorkUtil(context);
			if (!ne.isNetConnected()) {
				ChowDBManager.addOrUpdateConversation(conversationEntity, true);
				cEntity.setStatus(-2);
				ChowDBManager.addMessage(cEntity);
				sendNoticeMessage("tempCallBack");
				return;
			}
			Intent intent2 = new Intent("com.dalmevio.chow.action.CONNECT");
			intent2 = ServiceUtil.createExplicitFromImplicitIntent(context, intent2);
			context.startService(intent2);

			ChowDBManager.addOrUpdateConversation(conversationEntity, true);
			cEntity.setStatus(0);
			ChowDBManager.addMessage(cEntity);
			sendNoticeMessage("tempCallBack");

			try {
				Thread.sleep(5000);
			} catch (Exception e) {
			}

			if (!XmppBuddies.isConnected()) {
				cEntity.setStatus(-2);
				ChowDBManager.UpdateMessage(cEntity);
				sendNoticeMessage("tempCallBack");
				return;
			}

		} else {
			conversationEntity.setStatus(1);

			cEntity.setStatus(0);
			ChowDBManager.addOrUpdateConversation(conversationEntity, true);
			ChowDBManager.addMessage(cEntity);
		}

		sendNoticeMessage("tempCallBack");

		String resultUrl = "";

		try {
			// Uploads the renamed file, not the original path passed in.
			resultUrl = api.getUploadAudioURL(path);
		} catch (Exception e1) {
			cEntity.setStatus(-2);
			ChowDBManager.UpdateMessage(cEntity);
			e1.printStackTrace();
		}

		// The remote URL is used only in the outgoing body; the stored row keeps the local-path
		// body, which is what ReUploadAudio later reads back.
		if (resultUrl != null && !"".equals(resultUrl)) {
			messageBody = EALLMessageMaker.MakeUpAudioBody(context, resultUrl, playTime, extra, extraUid, extraHid);

			IMTools.send(messageBody, target, "chat", context, sendKey);

			cEntity.setStatus(1);

			ChowDBManager.UpdateMessage(cEntity);
		} else {

			cEntity.setStatus(-2);

			ChowDBManager.UpdateMessage(cEntity);
		}

		// Runs after both success and failure, so the house contact report does not depend on the
		// send outcome.
		recentContactOrWatch(bundle);

		sendNoticeMessage("successOrFailedCallBack");

		// Records a voice-send event through the application's MobclickAgent after every completed
		// attempt, including failed uploads.
		EallApplication.getInstance().getMobclickAgent().onEvent(context, "click_remind_im_info_send_voice");

	}

	/**
	 * Sends a new image by uploading a scaled copy rather than the original file.
	 */
	@AsyncMethod
	public void UploadImage(Context context, String target, String text, String extra, String extraUid, String extraHid,
			String sendKey, Bundle bundle) {
		// 先拿到当前用户
		String currentAccount = getSharePreference(AccountSharePreference.class).IMCurrentAccount();

		// 拿到新的path
		File oldFile = new File(text);
		// The copy goes to the picture write path under the original name prefixed with "small_".
		String path = KFFileUtils.getPictureWritePath("small_"+oldFile.getName());
		Bitmap bitmap = KFPictureUtil.getSmallBitmap(text);

		int height = 0;
		int width = 0;
		// The bitmap is written as JPEG at quality 100; width and height are read only after a
		// successful write, so an IOException leaves both at 0 and the body then reports 0 by 0.
		try {
			FileOutputStream fout = new FileOutputStream(new File(path));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			fout.close();
			height = bitmap.getHeight();
			width = bitmap.getWidth();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 生成消息（不需要上传图片的url）
		String messageBody = EALLMessageMaker.MakeUpImageBody(context, path, width, height, extra, extraUid, extraHid);

		// 存入数据库
		String currentTime = String.valueOf(System.currentTimeMillis());
		// Type code 3 marks an image row. The initial status 0 is overwritten in every branch
		// below before the row is stored.
		EALLChatEntity cEntity = new EALLChatEntity(target, currentAccount, currentTime, messageBody, 1, 0,
				3, 0);
		final EALLConversationEntity conversationEntity = new EALLConversationEntity(target, currentAccount,
				currentTime, context.getString(R.string.im_pic), -2, 0);

		// Same offline handling as UploadAudio: fail at once without network, otherwise store as
		// pending, wait five seconds, then fail if still disconnected.
		if (!XmppBuddies.isConnected()) {

			NetWorkUtil ne = new NetWorkUtil(context);
			if (!ne.isNetConnected()) {
				ChowDBManager.addOrUpdateConversation(conversationEntity, true);
				cEntity.setStatus(-2);
				ChowDBManager.addMessage(cEntity);
				sendNoticeMessage("tempCallBack");
				return;
			}

			Intent intent2 = new Intent("com.dalmevio.chow.action.CONNECT");
			intent2 = ServiceUtil.createExplicitFromImplicitIntent(context, intent2);
			context.startService(intent2);

			ChowDBManager.addOrUpdateConversation(conversationEntity, true);
			cEntity.setStatus(0);
			ChowDBManager.addMessage(cEntity);
			sendNoticeMessage("tempCallBack");
			try {
				Thread.sleep(5000);
			} catch (Exception e) {
			}
			
			if (!XmppBuddies.isConnected()) {
				cEntity.setStatus(-2);
				ChowDBManager.UpdateMessage(cEntity);
				sendNoticeMessage("tempCallBack");
				return;
			}

		} else {
			conversationEntity.setStatus(1);
			cEntity.setStatus(0);
			ChowDBManager.addOrUpdateConversation(conversationEntity, true);
			ChowDBManager.addMessage(cEntity);
		}

		Log.d("upload-image-path", text);

		sendNoticeMessage("tempCallBack");
		String resultUrl = "";

		try {
			// Uploads the scaled copy at path; the original text path is only logged above.
			resultUrl = api.getUploadImageURL(path);
		} catch (Exception e1) {
			cEntity.setStatus(-2);
			ChowDBManager.UpdateMessage(cEntity);
			e1.printStackTrace();
		}

		if (resultUrl != null && !"".equals(resultUrl)) {
			messageBody = EALLMessageMaker
					.MakeUpImageBody(context, resultUrl, width, height, extra, extraUid, extraHid);

			IMTools.send(messageBody, target, "chat", context, sendKey);

			cEntity.setStatus(1);
			ChowDBManager.UpdateMessage(cEntity);
		} else {

			cEntity.setStatus(-2);
			ChowDBManager.UpdateMessage(cEntity);
		}

		recentContactOrWatch(bundle);

		sendNoticeMessage("successOrFailedCallBack");

	}

	/**
	 * Loads every conversation of the current account, newest first by date, and attaches a user
	 * to each before posting the list under "list".
	 */
	@AsyncMethod
	public void getAllConversations(Context context) {
		System.out.println("getAllConversations");

		List<EALLConversationEntity> conversations = EALLConversationEntity.find(EALLConversationEntity.class, "me=?",
				new String[] { Esperandro.getPreferences(AccountSharePreference.class, context).IMCurrentAccount() },
				null, "date desc", null);

		for (int i = 0; i < conversations.size(); i++) {
			EALLConversationEntity eEntity = conversations.get(i);
			// The "fumeilai" target is handled on its own: checkOfficialAccount runs before that
			// user is fetched, and it runs once per matching row.
			if ("fumeilai".equals(eEntity.getTarget())) {

				ChowDBManager.checkOfficialAccount();
				conversations.get(i).setUser(ChowDBManager.getUser("fumeilai"));
			} else {
				UserEntity userEntity;

				try {
					// Rows with an empty target get no user attached.
					if (!IsNullOrEmpty.isEmpty(eEntity.getTarget())) {
						userEntity = getUserOrPlaceholder(eEntity.getTarget());
						conversations.get(i).setUser(userEntity);
					}
				} catch (Exception e) {
					// After reporting the error, the same lookup is tried once more; a second
					// failure is not caught here.
					handleException(e);
					userEntity = getUserOrPlaceholder(eEntity.getTarget());
					conversations.get(i).setUser(userEntity);
				}

			}
		}
		modelMap.put(new ModelMap.GString("list"), conversations);
		sendNoticeMessage("getAllConversationsCallBack");
	}

	/**
	 * Never returns null: an unknown uid gets a new UserEntity built with fixed placeholder
	 * strings and zeros, and it is not saved.
	 */
	private UserEntity getUserOrPlaceholder(String uid) {
		UserEntity userEntity = null;
		userEntity = ChowDBManager.getUser(uid);
		if (userEntity == null) {
			userEntity = new UserEntity(uid, "未知", "未知", "", 0, 0);
		}
		return userEntity;
	}

	/**
	 * Loads one page of a chat, newest first. The limit string is "offset,count". For example,
	 * index 20 and pageItem 20 give "20,20", which is rows 21 to 40.
	 */
	@AsyncMethod
	public void getSingleChatEntity(String target, String me, int index, int pageItem) {

		List<EALLChatEntity> list = EALLChatEntity.find(EALLChatEntity.class, "target = ? and me = ?", new String[] {
				target, me }, null, "date desc", index + "," + pageItem);

		modelMap.put(new ModelMap.GString("entities"), list);
		// "need" is true only when a full page came back. For example, 20 of 20 gives true and 13
		// gives false. When exactly a full page remains, the next call returns none and then sets
		// false.
		if (list == null || list.size() == 0) {
			modelMap.put(new ModelMap.GString("need"), false);
		} else {
			if (list.size() < pageItem) {
				modelMap.put(new ModelMap.GString("need"), false);
			} else {
				modelMap.put(new ModelMap.GString("need"), true);
			}
		}

		// Offset 0 is treated as the first load and any other offset as a pull for older rows,
		// each with its own callback name.
		if (index == 0) {
			sendNoticeMessage("callBackGetSingleChatEntity");
		} else {
			sendNoticeMessage("callBackGetPullChatEntity");
		}

	}

	/**
	 * Sends a house card. The type argument goes in the slot where other methods pass sendKey. The
	 * conversation preview is hEntity's text.
	 */
	@AsyncMethod
	public void sendSingleHouseTypeMessage(Context context, String target, String name, String url, String msg,
			String type, HouseDetailEntity hEntity, Bundle bundle) {
		String accountId = this.getSharePreference(AccountSharePreference.class).IMCurrentAccount();
		String currentTime = "" + System.currentTimeMillis();

		String temp_text = hEntity.getText();

		String messageBody = EALLMessageMaker.MakeUpHouseBody(context, name, url, msg, hEntity);
		int status = -2;
		// Offline sends are not queued: the row is saved with status -2 and only a connection is
		// requested.
		if (!XmppBuddies.isConnected()) {
			status = -2;
			Intent intent = new Intent("com.dalmevio.chow.action.CONNECT");
			intent = ServiceUtil.createExplicitFromImplicitIntent(context, intent);
			if (intent != null) {
				context.startService(intent);
			}
		} else {
			// An empty house text skips the send even when connected, so the row stays at -2.
			if(!"".equals(temp_text))
			{
				IMTools.send(messageBody, target, "chat", context, type);
				status = 1;
			}
		}

		EALLConversationEntity cEntity = new EALLConversationEntity(target, accountId, currentTime, temp_text, status, 0);
		ChowDBManager.addOrUpdateConversation(cEntity, true);

		// The chat row takes a new timestamp, separate from currentTime used for the conversation,
		// so the two dates can differ slightly. Type code 1 is the code also used for plain text
		// rows.
		EALLChatEntity entity = new EALLChatEntity(target, this.getSharePreference(AccountSharePreference.class)
				.IMCurrentAccount(), "" + System.currentTimeMillis(), messageBody, 1, status,
				1, 0);
		
		entity.save();
		modelMap.put(new ModelMap.GString("send_entity"), entity);
		recentContactOrWatch(bundle);
		sendNoticeMessage("handleCallBackSendMessage");

	}

	/**
	 * Plain text without a face string; delegates with face_str "".
	 */
	@AsyncMethod
	public void sendSingleTextMessage(Context context, String text, String target, String extra, String extra_uid,
			String extra_hid, String type, Bundle bundle) {
		this.sendSingleTextMessage(context, text, target, extra, extra_uid, extra_hid, type, bundle, "");
	}

	/**
	 * temp_text appends face_str before conversion when one is given, and the two-argument-longer
	 * MakeUpTextBody variant is used then. The send check looks at text alone, so a message with
	 * empty text and only face_str is never sent and is stored at -2.
	 */
	public void sendSingleTextMessage(Context context, String text, String target, String extra, String extra_uid,
			String extra_hid, String type, Bundle bundle, String face_str) {
		String accountId = getSharePreference(AccountSharePreference.class).IMCurrentAccount();
		String currentTime = "" + System.currentTimeMillis();
		String messageBody;
		String temp_text = IsNullOrEmpty.isEmpty(face_str) ? KFExpressionUtil.faceToCN(text) : KFExpressionUtil
				.faceToCN(text + face_str);
		if (IsNullOrEmpty.isEmpty(face_str)) {
			messageBody = EALLMessageMaker.MakeUpTextBody(context, temp_text, extra, extra_uid, extra_hid);
		} else {
			messageBody = EALLMessageMaker.MakeUpTextBody(context, temp_text, extra, extra_uid, extra_hid, face_str);
		}
		int status = -2;
		if (!XmppBuddies.isConnected()) {
			status = -2;
			Intent intent = new Intent("com.dalmevio.chow.action.CONNECT");
			intent = ServiceUtil.createExplicitFromImplicitIntent(context, intent);
			context.startService(intent);
		} else {
			
			if(!"".equals(text))
			{
				IMTools.send(messageBody, target, "chat", context, type);
				status = 1;
			}
			
		}

		// The conversation preview uses text without face_str.
		EALLConversationEntity cEntity = new EALLConversationEntity(target, accountId, currentTime, KFExpressionUtil
				.faceToCN(text), status, 0);
		
		ChowDBManager.addOrUpdateConversation(cEntity, true);

		EALLChatEntity entity = new EALLChatEntity(target, this.getSharePreference(AccountSharePreference.class)
				.IMCurrentAccount(), "" + System.currentTimeMillis(), messageBody, 1, status,
				1, 0);
		
		entity.save();
		modelMap.put(new ModelMap.GString("send_entity"), entity);
		recentContactOrWatch(bundle);
		sendNoticeMessage("handleCallBackSendMessage");
	}

	/**
	 * Location rows use type code 5 and the im_location preview. Unlike the text and house sends
	 * there is no empty check, and the chat row and conversation share one timestamp.
	 */
	@AsyncMethod
	public void sendSingleLocationMessage(Context context, String target, String locationName, String locationAddress,
			double locationLat, double locationLng, String extra, String extra_uid, String extra_hid,
			String type, Bundle bundle) {
		String accountId = getSharePreference(AccountSharePreference.class).IMCurrentAccount();
		String currentTime = "" + System.currentTimeMillis();
		String messageBody = EALLMessageMaker.MakeUpShareLocationBody(context, locationName, locationAddress,
				locationLat, locationLng, extra, extra_uid, extra_hid);
		int status = -2;
		if (!XmppBuddies.isConnected()) {
			Intent intent = new Intent("com.dalmevio.chow.action.CONNECT");
			intent = ServiceUtil.createExplicitFromImplicitIntent(context, intent);
			context.startService(intent);
		} else {
			IMTools.send(messageBody, target, "chat", context, type);
			status = 1;
		}

		EALLChatEntity entity = new EALLChatEntity(target, accountId, currentTime, messageBody, 1, status,
				5, 0);
		
		entity.save();
		ChowDBManager.addOrUpdateConversation(new EALLConversationEntity(target, accountId, currentTime, context
				.getString(R.string.im_location), status, 0), true);
		modelMap.put(new ModelMap.GString("send_entity"), entity);
		recentContactOrWatch(bundle);
		sendNoticeMessage("handleCallBackSendMessage");
	}

	/**
	 * Deletes one row, then repairs the conversation preview from the newest remaining row of the
	 * same target and account. No notice is posted, so callers must refresh on their own.
	 */
	@AsyncMethod
	public void deleteMessage(Context context, EALLChatEntity entity) {
		entity.delete();
		
		List<EALLChatEntity> list = EALLChatEntity.find(EALLChatEntity.class, "target=? and me=?", new String[] {
				entity.getTarget(), entity.getMe() }, null, "date desc", "0,1");

		List<EALLConversationEntity> list2 = EALLConversationEntity.find(EALLConversationEntity.class,
				"target=? and me=?", entity.getTarget(), entity.getMe());

		if (list2 != null && list2.size() > 0) {
			EALLConversationEntity cEntity = list2.get(0);

			// When no rows remain, the preview is cleared but the conversation date is left as it
			// was.
			if (list == null || list.size() == 0) {
				cEntity.setMsg("");
				cEntity.save();

			} else {

				EALLChatEntity chatEntity = list.get(0);
				EALLMessageParser mParser = new EALLMessageParser(chatEntity.getText());
				int messageType = mParser.getMessageType();
				String messageText = "";
				// Types with preview text (0, 10, 11) take it from the parsed entity; media types
				// use fixed strings. Any other type leaves an empty preview but still moves the
				// conversation date.
				switch (messageType) {
				case 0:
					TextEntity tEntity = (TextEntity) mParser
							.MessageAllocator(0);
					messageText = tEntity.getText();
					break;
				case 3:
					messageText = context.getResources().getString(R.string.im_pic);
					break;
				case 4:
					messageText = context.getResources().getString(R.string.im_audio);
					break;
				case 5:
					messageText = context.getResources().getString(R.string.im_location);
					break;
				case 10:
					BonusEntity bEntity = (BonusEntity) mParser
							.MessageAllocator(10);
					messageText = bEntity.getText();
					break;
				case 11:
					HouseEntity hEntity = (HouseEntity) mParser
							.MessageAllocator(11);
					messageText = hEntity.getText();
					break;
				}

				cEntity.setMsg(messageText);
				cEntity.setDate(chatEntity.getDate());
				cEntity.save();
			}

		}
		
	}

	// 未读消息数：1 聊天，2 通知，3 是否显示通知入口
	@AsyncMethod
	public void getUnreadCount() {
		// Sums the unread counts of the account's conversations with a non-zero count. For
		// example, counts 3 and 5 give 8 under key 1. Key 2 is always 0 and key 3 always 1.
		List<EALLConversationEntity> list = EALLConversationEntity.find(EALLConversationEntity.class,
				"me=? and count<> 0",
				this.getSharePreference(AccountSharePreference.class).IMCurrentAccount());
		int chat_count = 0;
		for (int i = 0; i < list.size(); i++) {
			chat_count += list.get(i).getCount();
		}
		modelMap.put(1, chat_count);
		modelMap.put(2, 0);
		modelMap.put(3, 1);
		sendNoticeMessage("getUnreadCountCallBack");
	}

	// 聊天未读消息数
	@AsyncMethod
	public void getUnreadCountOnlyChat() {
		// Same sum as getUnreadCount, but key 3 is not written. The callback name is also the
		// same, so listeners cannot tell the two apart by name.
		List<EALLConversationEntity> list = EALLConversationEntity.find(EALLConversationEntity.class,
				"me=? and count<> 0",
				this.getSharePreference(AccountSharePreference.class).IMCurrentAccount());

		int chat_count = 0;

		for (int i = 0; i < list.size(); i++) {

			EALLConversationEntity eEntity = list.get(i);
			chat_count += eEntity.getCount();

		}

		modelMap.put(1, chat_count);
		modelMap.put(2, 0);
		sendNoticeMessage("getUnreadCountCallBack");

	}

	@AsyncMethod
	public void getUnreadCountOnlyPush() {

	}

	/**
	 * The deleted conversation is passed back under key 1 so listeners can remove that entry.
	 */
	@AsyncMethod
	public void deleteConversation(EALLConversationEntity cEntity) {
		ChowDBManager.deleteConversation(cEntity);
		modelMap.put(1, cEntity);

		sendNoticeMessage("deleteCallBack");
	}

	/**
	 * After the download, the cached row's body is rewritten in local form with the returned path,
	 * keeping size or length and the extra fields. For any other entity type the file is fetched
	 * but the row is untouched. Progress goes only to listener; no notice is posted.
	 */
	@AsyncMethod
	public void downloadFile(Object entity, String text, String cacheDir, HttpApi.HttpProgressListener listener,
			EALLChatEntity cacheEntity) {

		String result = api.downloadFile(text, cacheDir, listener);

		if (entity instanceof ImageEntity) {

			cacheEntity.setText(EALLMessageMaker.MakeUpLocalImageBody(result, ((ImageEntity) entity).getWidth(),
					((ImageEntity) entity).getHeight(), ((ImageEntity) entity).getExtra(),
					((ImageEntity) entity).getExtra_uid(), ((ImageEntity) entity).getExtra_hid()));

			ChowDBManager.UpdateMessage(cacheEntity);


		} else if (entity instanceof AudioEntity) {

			cacheEntity.setText(EALLMessageMaker.MakeUpLocalAudioBody(result, ((AudioEntity) entity).getLength(),
					((AudioEntity) entity).getExtra(), ((AudioEntity) entity).getExtra_uid(),
					((AudioEntity) entity).getExtra_hid()));

			ChowDBManager.UpdateMessage(cacheEntity);

		}

	}


	/**
	 * "anonymousCallFinish" is posted only when the API call returns; on an exception listeners
	 * get only whatever handleException does.
	 */
	@AsyncMethod
	public void anonymousCallId(String target_id) {
		try {
			api.anonymousCallId(target_id);
			sendNoticeMessage("anonymousCallFinish");
		} catch (Exception e) {
			handleException(e);
		}
	}

	@AsyncMethod
	public void anonymousCallUid(String target_uid) {
		try {
			api.anonymousCallUid(target_uid);
			sendNoticeMessage("anonymousCallFinish");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Reports a house contact only when the bundle carries a non-empty "house_id". Any exception
	 * is printed and swallowed, so a failure here never interrupts the send flow that calls it.
	 */
	public void recentContactOrWatch(Bundle bundle) {
		if (bundle != null) {
			try {
				String h_id = bundle.getString("house_id");

				if (!IsNullOrEmpty.isEmpty(h_id)) {
					api.recentContactOrWatch(h_id);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
