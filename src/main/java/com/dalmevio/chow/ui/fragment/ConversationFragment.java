/*
 * Shows the chat conversation list. ChatControl loads all conversations, and
 * getAllConversationsCallBack reads the result from modelMap under "list" to fill the list or show
 * the empty state. A receiver registered in onStart and removed in onStop reloads the list
 * whenever the message-received action arrives. onResume also reloads it, cancels notification 200
 * and starts the connect service when XMPP is not connected. IMTagClass's static tag fields are
 * reset on create, on pause and when the page becomes visible.
 */
package com.dalmevio.chow.ui.fragment;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.ui.entity.IMTagClass;
import com.dalmevio.chow.im.xmpp.XmppBuddies;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.ConversationListAdapter;
import com.dalmevio.chow.ui.control.ChatControl;
import com.dalmevio.chow.util.ServiceUtil;

import java.util.List;

public class ConversationFragment extends
		BaseAsynFragment<ChatControl> {

	ListView listView;
	private ConversationListAdapter adapter;
	ImageView emptyImage;
	TextView emptyText;
	RelativeLayout noDataLayout;

	//接收推送监听方法
	private BroadcastReceiver messageReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Compares against the only action that onStart registers this receiver for.
			if(intent.getAction().equals("com.dalmevio.chow.action.MESSAGE_RECEIVED")) {
				control.getAllConversations(getActivity());
			}
		}
	};

	/**
	 * 消除未读消息图标
	 */
	public void clearNotification() {
		NotificationManager notificationManager = (NotificationManager) getActivity()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels just the notification with id 200; notifications with other ids stay.
		notificationManager.cancel(200);
	}

	//获取会话列表回调方法
	public void getAllConversationsCallBack() {
		// A missing or empty list shows the no-data layout with its image and the
		// empty-conversation text, hides the list and returns before the adapter is touched.
		List list = modelMap.getList(new ModelMap.GString("list"));
		if(null == list || list.size() == 0) {
			noDataLayout.setVisibility(View.VISIBLE);
			emptyImage.setVisibility(View.VISIBLE);
			emptyText.setText(getString(R.string.null_conversation));
			listView.setVisibility(View.GONE);
			return;
		}
		noDataLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		// The adapter is built once and then refilled: clearAll followed by addALL replaces its
		// rows, and setAdapter attaches it again on each callback.
		if(adapter == null) {
			adapter = new ConversationListAdapter(getActivity(), list);
		}
		adapter.clearAll();
		adapter.addALL(list);
		listView.setAdapter(adapter);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IMTagClass.tagValue = "";
		clearNotification();
	}

	//初始化view
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_conversation, null);
		ButterKnife.inject(this, mView);
		// Until the first callback arrives, the no-data layout shows only a text, with its image
		// hidden.
		noDataLayout.setVisibility(View.VISIBLE);
		emptyImage.setVisibility(View.INVISIBLE);
		emptyText.setText(getString(R.string.pull_to_refresh_bottom));
		return mView;
	}

	@Override
	public void onPause() {
		super.onPause();
		IMTagClass.tagValue = "";
	}

	// 实例化数据
	@Override
	public void onResume() {
		super.onResume();
		this.clearNotification();
		// The connect service starts only when XmppBuddies reports no connection. ServiceUtil
		// turns the implicit action into an explicit intent before startService.
		if(!XmppBuddies.isConnected()) {
			//启动聊天服务
			getActivity().startService(
					ServiceUtil.createExplicitFromImplicitIntent(getActivity(), new Intent(
							"com.dalmevio.chow.action.CONNECT")));
		}
		control.getAllConversations(getActivity());
	}

	//注册监听方法
	@Override
	public void onStart() {
		super.onStart();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dalmevio.chow.action.MESSAGE_RECEIVED");
		// Registering here and unregistering in onStop means message broadcasts reload the list
		// only while the fragment is started.
		getActivity().registerReceiver(messageReceiver, filter);
	}

	//解除注册监听方法
	@Override
	public void onStop() {
		super.onStop();
		getActivity().unregisterReceiver(messageReceiver);
	}

	//设置可不可见
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Only the visible case sets the tags; becoming hidden leaves them as they were.
		if(isVisibleToUser) {
			IMTagClass.tagValue = "";
			IMTagClass.tagLabel = "conversation";
		}
	}



}
