/*
 * Chat tab that shows a notification entry with an unread badge and a swipe-to-delete list of IM
 * conversations loaded through ChatControl. Views are injected in onCreateView, and a loading
 * animation runs until getAllConversationsCallBack shows either the list or the empty state.
 * Control results come back through the shared modelMap and are read in the *CallBack methods.
 * Deleting a conversation leads to deleteCallBack, which then requests unread counts; their
 * callback updates the badge, the activity's total and whether the notification entry is shown.
 * Between onStart and onStop, a broadcast receiver reloads the conversations whenever a new
 * message arrives.
 */
package com.dalmevio.chow.ui.fragment;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.im.db.EALLConversationEntity;
import com.dalmevio.chow.im.ui.entity.IMTagClass;
import com.dalmevio.chow.im.xmpp.XmppBuddies;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.NewMainEntryActivity;
import com.dalmevio.chow.ui.adapter.ConversationListAdapter;
import com.dalmevio.chow.ui.control.ChatControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.DisplayUtil;
import com.dalmevio.chow.util.ServiceUtil;
import com.dalmevio.chow.views.ColorBonusView;
import com.dalmevio.chow.widget.CircleImageView;
import com.dalmevio.chow.widget.swipemenulistview.SwipeMenu;
import com.dalmevio.chow.widget.swipemenulistview.SwipeMenuCreator;
import com.dalmevio.chow.widget.swipemenulistview.SwipeMenuItem;
import com.dalmevio.chow.widget.swipemenulistview.SwipeMenuListView;

import java.util.List;

public class MainChatFragment extends BaseAsynFragment<ChatControl> {


    /**
     * These fields are package-private so that MainChatFragment$$ViewInjector in the same package
     * can assign them and clear them again.
     */
    CircleImageView notificationAvatar;
    TextView unreadCountView;
    RelativeLayout notificationIconLayout;
    TextView notificationIconText;
    ColorBonusView bonusView;
    RelativeLayout notificationLayout;
    View notificationDivider;

    /*****
     * conversation list
     ********************/
    SwipeMenuListView conversationListView;
    ImageView loadingImageView;
    TextView noDataTextView;
    RelativeLayout noDataLayout;
    private ConversationListAdapter conversationAdapter;

    /**
     * This stays null until showLoading runs, which is why showEmpty and showList check it before
     * stopping.
     */
    private AnimationDrawable loadingAnimation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMTagClass.tagValue = "";
        // getActivity() is already attached in onCreate, so the system service lookup in
        // clearNotification can run here.
        clearNotification();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_chat_fragment, null);
        ButterKnife.inject(this, view);
        // Loading is shown before any data arrives and stays until a conversation callback
        // replaces it.
        showLoading();
        initNotificationClicks();
        return view;
    }

    private void initNotificationClicks() {
        notificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UrlManager.checkToken()) {
                    NavigateManager.gotoNotificationActivity(getActivity());
                } else {
                    launchLoginPop();
                }
            }
        });
        notificationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the entry neither opens a menu nor
                // fires its click.
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        IMTagClass.tagValue = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        clearNotification();
        // 连接IM服务
        if (!XmppBuddies.isConnected()) {
            // The implicit connect action is turned into an explicit intent, and the service is
            // started only when that succeeds and returns non-null.
            Intent serviceIntent = ServiceUtil.createExplicitFromImplicitIntent(getActivity(), new Intent("com.dalmevio.chow.action.CONNECT"));
            if (serviceIntent != null) {
                getActivity().startService(serviceIntent);
            }
        }
        // Conversations are reloaded on each resume, so changes made on other screens show up on
        // return.
        control.getAllConversations(getActivity());

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            IMTagClass.tagValue = "";
            IMTagClass.tagLabel = "conversation";
        }
    }

    /**
     * Examples: notificationCount 150 shows "99+", 5 shows "5", and 0 hides the badge while
     * keeping its space (INVISIBLE). The activity gets the unclamped sum, for example 3 + 150 =
     * 153, and the cast requires a NewMainEntryActivity host.
     */
    public void setNotificationCount(int imCount, int notificationCount) {
        if (notificationCount > 99) {
            unreadCountView.setVisibility(View.VISIBLE);
            unreadCountView.setText("99+");
        } else if (notificationCount > 0) {
            unreadCountView.setVisibility(View.VISIBLE);
            unreadCountView.setText("" + notificationCount);
        } else {
            unreadCountView.setVisibility(View.INVISIBLE);
        }

        ((NewMainEntryActivity) getActivity()).dealWithUnreadChatCount(imCount + notificationCount);
    }

    public void clearNotification() {
        NotificationManager mNotifyMgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the system notification with id 200 is cancelled, and any others stay.
        mNotifyMgr.cancel(200);
    }

    /**
     * 设置提醒布局出现和消失
     *
     * @param visible 1为出现，其他值为消失
     */
    private void setNotificationVisible(int visible) {
        // Example: visible 1 shows the entry and plays the bonus animation, while 0 or any other
        // value hides the entry and divider without animation.
        if (visible == 1) {
            notificationLayout.setVisibility(View.VISIBLE);
            notificationDivider.setVisibility(View.VISIBLE);
            bonusView.showWithAnim();
        } else {
            notificationLayout.setVisibility(View.GONE);
            notificationDivider.setVisibility(View.GONE);
        }
    }

    /*****
     * conversation list*******************
     ********************************************************/

    private void showLoading() {
        noDataLayout.setVisibility(View.VISIBLE);
        loadingImageView.setVisibility(View.VISIBLE);
        noDataTextView.setText(getString(R.string.pull_to_refresh_bottom));
        // The loading image's drawable must be an AnimationDrawable, or this cast throws.
        loadingAnimation = (AnimationDrawable) loadingImageView.getDrawable();
        loadingAnimation.start();
    }

    private void showEmpty() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        noDataLayout.setVisibility(View.VISIBLE);
        loadingImageView.setVisibility(View.GONE);
        noDataTextView.setText(getString(R.string.null_conversation));
        // The list is hidden here and shown again by showList, so exactly one of the list and the
        // placeholder is visible.
        conversationListView.setVisibility(View.GONE);
    }

    private void showList() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        noDataLayout.setVisibility(View.GONE);
        conversationListView.setVisibility(View.VISIBLE);
    }

    /**
     * This runs on every non-empty load, so the swipe menu creator and the click listeners are
     * replaced each time rather than added twice.
     */
    private void initConversationList() {
        initSwipeMenu();

        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEvent(getActivity(), "click_remind_im_info");
                final EALLConversationEntity conversationEntity = conversationAdapter.getItem(position);
                NavigateManager.Chat.gotoChat(getActivity(), conversationEntity.getUser());
            }
        });
        conversationListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        });
    }

    private void initSwipeMenu() {
        // set creator
        conversationListView.setMenuCreator(new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                deleteItem.setBackground(com.dalmevio.chow.msezhonghuan.R.color.font_red);
                // set item width
                int width = DisplayUtil.dip2px(getActivity(), 90);
                deleteItem.setWidth(width);
                // set a icon
                deleteItem.setIcon(R.drawable.delete_conversation_icon);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        });

        // set OnMenuItemClickListener
        conversationListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    // Index 0 is the only menu item the creator adds, the delete item.
                    case 0:
                        // delete
                        final EALLConversationEntity entity = conversationAdapter.getItem(position);
                        // The row stays in the adapter here and is removed only when
                        // deleteCallBack runs.
                        control.deleteConversation(entity);
                        break;
                }
                return true;
            }
        });
    }

    public void deleteCallBack() {
        // The cast requires key 1 to hold the deleted EALLConversationEntity at the time this
        // callback runs.
        EALLConversationEntity entity = (EALLConversationEntity) modelMap.get(1);
        conversationAdapter.removeEntity(entity);
        conversationAdapter.notifyDataSetChanged();
        // 在删除结果读出之后再取未读数（两者都用键 1）
        control.getUnreadCount();
    }

    public void getAllConversationsCallBack() {
        // Both a null list and an empty list lead to the empty state.
        List<EALLConversationEntity> list = modelMap.getList(new ModelMap.GString("list"));
        if (list == null || list.size() == 0) {
            showEmpty();
        } else {
            showList();
            initConversationList();
            // Each load builds a new adapter that replaces the old one instead of updating it.
            conversationAdapter = new ConversationListAdapter(getActivity(), list);
            conversationListView.setAdapter(conversationAdapter);
        }
    }

    public void getUnreadCountCallBack() {
        // Keys 1, 2 and 3 hold the IM unread count, the other unread count and the visibility
        // flag, and unboxing a missing key throws NullPointerException.
        int unreadImCount = (int) modelMap.get(1);
        int unreadNormalCount = (int) modelMap.get(2);
        int showNotification = (int) modelMap.get(3);
        setNotificationCount(unreadImCount, unreadNormalCount);
        setNotificationVisible(showNotification);
    }


    /***************************** 广播接收器，收到新消息时刷新会话列表*********************************************/
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.dalmevio.chow.action.MESSAGE_RECEIVED")) {
                control.getAllConversations(getActivity());
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalmevio.chow.action.MESSAGE_RECEIVED");
        // The receiver is registered here and unregistered in onStop, so it reloads only while the
        // fragment is started, and each unregister matches one register.
        getActivity().registerReceiver(messageReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(messageReceiver);
    }
}
