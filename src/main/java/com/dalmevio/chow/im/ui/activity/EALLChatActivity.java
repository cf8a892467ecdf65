/*
 * The one-to-one chat screen. It shows the stored history with the peer in user_entity (newest
 * page first, older pages by pulling the list down), and sends text with faces, images from the
 * gallery or camera, .amr voice, a location picked on the map, and, when opened through
 * gotoChatSaleHouse, the house card or house text once the history is shown. While it is in front
 * IMTagClass.tagValue holds the peer, so incoming messages from the peer are not counted as unread
 * and raise no notification; they arrive through the MESSAGE_RECEIVED broadcast.
 */
package com.dalmevio.chow.im.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.im.db.ChowDBManager;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.adapter.MainChatAdapter;
import com.dalmevio.chow.im.ui.entity.HouseDetailEntity;
import com.dalmevio.chow.im.ui.entity.IMTagClass;
import com.dalmevio.chow.im.ui.entity.TextEntity;
import com.dalmevio.chow.im.utils.KFExpressionUtil;
import com.dalmevio.chow.im.utils.KFExpressions;
import com.dalmevio.chow.im.utils.KFFileUtils;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.BaseActivity;
import com.dalmevio.chow.ui.control.ChatControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.views.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EALLChatActivity extends BaseActivity<ChatControl> implements XListView.IXListViewListener,
		View.OnClickListener {

	private static final int PAGE_SIZE = 20;
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;
	private static final int REQUEST_LOCATION = 3;
	/** 表情文字，如 [微笑] */
	private static final String FACE_PATTERN = "\\[[\u4e00-\u9fa5]+\\]";

	private XListView lvChat;
	private EditText etContent;
	private Button btnVoice;
	private Button btnRecord;
	private ViewPager vpFace;
	private View llMore;

	private MainChatAdapter adapter;

	private UserEntity user;
	private String target;
	private String me;
	/** IMTools.send 的 key：对方的域名（"@host"），与适配器重发时一致 */
	private String sendKey;
	private String extra;
	private String extraUid;
	private String extraHid;
	private Bundle bundle;

	/** gotoChatSaleHouse 带来的房源卡片或房源文字，历史记录显示后发送一次 */
	private String showType;
	private HouseDetailEntity houseDetail;
	private TextEntity textEntity;
	private boolean sharePending;

	private MediaRecorder recorder;
	private String recordPath;
	private long recordStart;

	private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			EALLChatEntity entity = (EALLChatEntity) intent.getSerializableExtra("entity");
			// Messages of other peers (and unstored types, which come without an entity) are left
			// to the conversation list.
			if (entity != null && entity.getTarget() != null && entity.getTarget().equals(target)
					&& me.equals(entity.getMe())) {
				adapter.addALL(Collections.singletonList(entity));
				adapter.refresh();
				scrollToBottom();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eall_chat);

		Intent intent = getIntent();
		user = (UserEntity) intent.getSerializableExtra("user_entity");
		bundle = intent.getBundleExtra("bundle");
		extra = nonNull(intent.getStringExtra("extra"));
		extraUid = nonNull(intent.getStringExtra("extra_uid"));
		extraHid = nonNull(intent.getStringExtra("extra_hid"));
		showType = intent.getStringExtra("show_type");
		houseDetail = (HouseDetailEntity) intent.getSerializableExtra("houseDetailEntity");
		textEntity = (TextEntity) intent.getSerializableExtra("textEntity");
		sharePending = (EALLParameters.houseType.equals(showType) && houseDetail != null)
				|| (EALLParameters.textType.equals(showType) && textEntity != null);

		target = user.getTarget();
		me = nonNull(getSharePrefence(AccountSharePreference.class).IMCurrentAccount());
		sendKey = IsNullOrEmpty.isEmpty(user.getHost()) ? EALLParameters.xmppDomain : user.getHost();
		// Keeps the peer's name for the conversation list.
		if (!IsNullOrEmpty.isEmpty(target)) {
			ChowDBManager.addOrUpdateUser(user);
		}

		initViews();
		registerReceiver(messageReceiver, new IntentFilter("com.dalmevio.chow.action.MESSAGE_RECEIVED"));
		control.getSingleChatEntity(target, me, 0, PAGE_SIZE);
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

	private void initViews() {
		initTitleBar(IsNullOrEmpty.isEmpty(user.getNickname()) ? target : user.getNickname());
		// 经纪人会话（带 agent_uid / agent_id）可以匿名通话
		if (!IsNullOrEmpty.isEmpty(getAgentUid()) || !IsNullOrEmpty.isEmpty(getAgentId())) {
			View right = findViewById(R.id.tv_right);
			right.setVisibility(View.VISIBLE);
			right.setOnClickListener(this);
		}

		lvChat = (XListView) findViewById(R.id.lv_chat);
		etContent = (EditText) findViewById(R.id.et_content);
		btnVoice = (Button) findViewById(R.id.btn_voice);
		btnRecord = (Button) findViewById(R.id.btn_record);
		vpFace = (ViewPager) findViewById(R.id.vp_face);
		llMore = findViewById(R.id.ll_more);

		adapter = new MainChatAdapter(this, user);
		lvChat.setPullLoadEnable(false);
		lvChat.setPullRefreshEnable(false);
		lvChat.setXListViewListener(this);
		lvChat.setAdapter(adapter);
		lvChat.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					hidePanels();
					KeyBoardUtil.hideKeyboard(EALLChatActivity.this);
				}
				return false;
			}
		});

		etContent.setOnClickListener(this);
		btnVoice.setOnClickListener(this);
		findViewById(R.id.btn_face).setOnClickListener(this);
		findViewById(R.id.btn_more).setOnClickListener(this);
		findViewById(R.id.btn_send).setOnClickListener(this);
		findViewById(R.id.tv_more_image).setOnClickListener(this);
		findViewById(R.id.tv_more_camera).setOnClickListener(this);
		findViewById(R.id.tv_more_location).setOnClickListener(this);
		btnRecord.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startRecording();
					break;
				case MotionEvent.ACTION_UP:
					// Letting go outside the button cancels the recording.
					boolean inside = event.getX() >= 0 && event.getY() >= 0 && event.getX() <= v.getWidth()
							&& event.getY() <= v.getHeight();
					stopRecording(inside);
					break;
				case MotionEvent.ACTION_CANCEL:
					stopRecording(false);
					break;
				}
				return true;
			}
		});
		initFacePanel();
	}

	/**
	 * Three pages of 20 faces plus the delete key, as KFExpressions lays them out.
	 */
	private void initFacePanel() {
		final int[][] icons = { KFExpressions.expressionIconsPage1, KFExpressions.expressionIconsPage2,
				KFExpressions.expressionIconsPage3 };
		final String[][] texts = { KFExpressions.expressionTextsPage1, KFExpressions.expressionTextsPage2,
				KFExpressions.expressionTextsPage3 };
		final int size = (int) (36 * getResources().getDisplayMetrics().density);
		final List<View> pages = new ArrayList<View>();
		for (int p = 0; p < icons.length; p++) {
			final int[] pageIcons = icons[p];
			final String[] pageTexts = texts[p];
			GridView grid = new GridView(this);
			grid.setNumColumns(7);
			grid.setVerticalSpacing(6);
			grid.setAdapter(new BaseAdapter() {
				@Override
				public int getCount() {
					return pageIcons.length;
				}

				@Override
				public Object getItem(int position) {
					return pageIcons[position];
				}

				@Override
				public long getItemId(int position) {
					return position;
				}

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					ImageView view = convertView == null ? new ImageView(EALLChatActivity.this)
							: (ImageView) convertView;
					view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
					view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					view.setImageResource(pageIcons[position]);
					return view;
				}
			});
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (position == pageIcons.length - 1) {
						deleteBeforeCursor();
					} else {
						insertFace(pageTexts[position]);
					}
				}
			});
			pages.add(grid);
		}
		vpFace.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	private void insertFace(String face) {
		int start = Math.max(etContent.getSelectionStart(), 0);
		etContent.getText().insert(start, KFExpressionUtil.getExpressionString(this, face, FACE_PATTERN));
	}

	/**
	 * Deletes the face (a whole "[微笑]") or the single character before the cursor.
	 */
	private void deleteBeforeCursor() {
		Editable text = etContent.getText();
		int end = etContent.getSelectionStart();
		if (end <= 0) {
			return;
		}
		String before = text.subSequence(0, end).toString();
		int start = end - 1;
		if (before.endsWith("]")) {
			int open = before.lastIndexOf('[');
			if (open >= 0 && KFExpressions.textToCodeMap.containsKey(before.substring(open))) {
				start = open;
			}
		}
		text.delete(start, end);
	}

	private void hidePanels() {
		vpFace.setVisibility(View.GONE);
		llMore.setVisibility(View.GONE);
	}

	private void togglePanel(View panel) {
		boolean show = panel.getVisibility() != View.VISIBLE;
		hidePanels();
		if (show) {
			KeyBoardUtil.hideKeyboard(this);
			setVoiceMode(false);
			panel.setVisibility(View.VISIBLE);
		}
	}

	private void setVoiceMode(boolean voice) {
		btnRecord.setVisibility(voice ? View.VISIBLE : View.GONE);
		etContent.setVisibility(voice ? View.GONE : View.VISIBLE);
		btnVoice.setText(voice ? R.string.chat_keyboard : R.string.chat_voice);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:
			sendText();
			break;
		case R.id.btn_voice:
			boolean voice = btnRecord.getVisibility() != View.VISIBLE;
			hidePanels();
			setVoiceMode(voice);
			if (voice) {
				KeyBoardUtil.hideKeyboard(this);
			} else {
				KeyBoardUtil.showKeyboard(etContent);
			}
			break;
		case R.id.btn_face:
			togglePanel(vpFace);
			break;
		case R.id.btn_more:
			togglePanel(llMore);
			break;
		case R.id.et_content:
			hidePanels();
			break;
		case R.id.tv_more_image:
			hidePanels();
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
					REQUEST_GALLERY);
			break;
		case R.id.tv_more_camera:
			hidePanels();
			NavigateManager.Chat.gotoChatImagePreview(this, REQUEST_CAMERA);
			break;
		case R.id.tv_more_location:
			hidePanels();
			startActivityForResult(new Intent(this, EALLSendLocationActivity.class), REQUEST_LOCATION);
			break;
		case R.id.tv_right:
			anonymousCall();
			break;
		}
	}

	private void sendText() {
		String text = etContent.getText().toString();
		if (text.trim().length() == 0) {
			return;
		}
		control.sendSingleTextMessage(this, text, target, extra, extraUid, extraHid, sendKey, bundle);
		etContent.setText("");
	}

	/**
	 * Sends what gotoChatSaleHouse brought: the house card, or the house text with its changed
	 * price as alter_info.
	 */
	private void sendShared() {
		if (EALLParameters.houseType.equals(showType)) {
			control.sendSingleHouseTypeMessage(this, target, extra, extraUid, extraHid, sendKey, houseDetail,
					bundle);
		} else {
			control.sendSingleTextMessage(this, nonNull(textEntity.getText()), target, extra, extraUid, extraHid,
					sendKey, bundle, nonNull(textEntity.getAlter_info()));
		}
	}

	private String getAgentUid() {
		return bundle == null ? null : bundle.getString("agent_uid");
	}

	private String getAgentId() {
		return bundle == null ? null : bundle.getString("agent_id");
	}

	private void anonymousCall() {
		if (!UrlManager.checkToken()) {
			launchLoginPop();
		} else if (!IsNullOrEmpty.isEmpty(getAgentUid())) {
			control.anonymousCallUid(getAgentUid());
		} else {
			control.anonymousCallId(getAgentId());
		}
	}

	/************************************ 语音 ************************************/

	private void startRecording() {
		recordPath = KFFileUtils.getTempWritePath("voice_" + System.currentTimeMillis() + ".amr");
		try {
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(recordPath);
			recorder.prepare();
			recorder.start();
			recordStart = System.currentTimeMillis();
			btnRecord.setText(R.string.chat_voice_release);
		} catch (Exception e) {
			e.printStackTrace();
			releaseRecorder();
			Toast.makeText(this, R.string.chat_voice_failed, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Sends the recording when asked to and at least a second long; ChatControl.UploadAudio
	 * renames it to name_<secs>.amr.
	 */
	private void stopRecording(boolean send) {
		if (recorder == null) {
			return;
		}
		btnRecord.setText(R.string.chat_voice_press);
		boolean ok = true;
		try {
			recorder.stop();
		} catch (Exception e) {
			ok = false;
		}
		releaseRecorder();
		int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000);
		if (ok && send && seconds >= 1) {
			control.UploadAudio(this, target, recordPath, seconds, extra, extraUid, extraHid, sendKey, bundle);
		} else {
			new File(recordPath).delete();
			if (send) {
				Toast.makeText(this, R.string.chat_voice_too_short, Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void releaseRecorder() {
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
	}

	/************************************ 结果 ************************************/

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		switch (requestCode) {
		case REQUEST_CAMERA:
			sendImage(data.getStringExtra("theLarge"));
			break;
		case REQUEST_GALLERY:
			sendImage(getImagePath(data.getData()));
			break;
		case REQUEST_LOCATION:
			control.sendSingleLocationMessage(this, target, data.getStringExtra("name"),
					data.getStringExtra("address"), data.getDoubleExtra("lat", 0), data.getDoubleExtra("lon", 0),
					extra, extraUid, extraHid, sendKey, bundle);
			break;
		}
	}

	private void sendImage(String path) {
		if (!IsNullOrEmpty.isEmpty(path) && new File(path).exists()) {
			control.UploadImage(this, target, path, extra, extraUid, extraHid, sendKey, bundle);
		}
	}

	private String getImagePath(Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/************************************ 回调 ************************************/

	/**
	 * The first page, or a reload after an upload changed stored messages: replaces the list.
	 */
	public void callBackGetSingleChatEntity() {
		List<EALLChatEntity> list = modelMap.getList(new ModelMap.GString("entities"));
		Boolean need = modelMap.get(new ModelMap.GString("need"));
		List<EALLChatEntity> ordered = ascending(list);
		adapter.clearAll();
		adapter.addALL(ordered);
		adapter.refresh();
		lvChat.setPullRefreshEnable(need != null && need);
		scrollToBottom();
		if (sharePending) {
			sharePending = false;
			sendShared();
		}
	}

	/**
	 * An older page: put before the shown messages, keeping the view on the first old one.
	 */
	public void callBackGetPullChatEntity() {
		List<EALLChatEntity> older = ascending(modelMap.<EALLChatEntity> getList(new ModelMap.GString("entities")));
		Boolean need = modelMap.get(new ModelMap.GString("need"));
		lvChat.stopRefresh();
		lvChat.setPullRefreshEnable(need != null && need);
		if (older.isEmpty()) {
			Toast.makeText(this, R.string.no_more_message, Toast.LENGTH_SHORT).show();
			return;
		}
		List<EALLChatEntity> all = new ArrayList<EALLChatEntity>(older);
		all.addAll(adapter.getData());
		adapter.clearAll();
		adapter.addALL(all);
		adapter.refresh();
		lvChat.setSelection(older.size());
	}

	/**
	 * Text, house or location message stored (and sent when connected).
	 */
	public void handleCallBackSendMessage() {
		EALLChatEntity entity = modelMap.get(new ModelMap.GString("send_entity"));
		if (entity != null) {
			adapter.addALL(Collections.singletonList(entity));
			adapter.refresh();
			scrollToBottom();
		}
	}

	/**
	 * An image or voice message was stored or changed status; the stored rows are read again.
	 */
	public void tempCallBack() {
		control.getSingleChatEntity(target, me, 0, Math.max(PAGE_SIZE, adapter.getCount() + 1));
	}

	public void successOrFailedCallBack() {
		tempCallBack();
	}

	public void anonymousCallFinish() {
		TipDialog.onOKDialog(this, getString(R.string.message_dialog_suc_hid_call));
	}

	private static List<EALLChatEntity> ascending(List<EALLChatEntity> newestFirst) {
		List<EALLChatEntity> list = newestFirst == null ? new ArrayList<EALLChatEntity>()
				: new ArrayList<EALLChatEntity>(newestFirst);
		Collections.reverse(list);
		return list;
	}

	private void scrollToBottom() {
		lvChat.setSelection(adapter.getCount());
	}

	@Override
	public void onRefresh() {
		if (adapter.getCount() == 0) {
			lvChat.stopRefresh();
			return;
		}
		control.getSingleChatEntity(target, me, adapter.getCount(), PAGE_SIZE);
	}

	@Override
	public void onLoadMore() {
	}

	/************************************ 生命周期 ************************************/

	@Override
	protected void onResume() {
		super.onResume();
		IMTagClass.tagValue = target;
		ChowDBManager.clearConversationCount(target, me);
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopRecording(false);
		IMTagClass.tagValue = "";
		ChowDBManager.clearConversationCount(target, me);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& (vpFace.getVisibility() == View.VISIBLE || llMore.getVisibility() == View.VISIBLE)) {
			hidePanels();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(messageReceiver);
		adapter.unregisterMySensorListener();
		super.onDestroy();
	}
}
