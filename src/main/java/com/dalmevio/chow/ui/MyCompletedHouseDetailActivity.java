/*
 * Shows one completed deal: the house title and price, the agent's card with call and chat
 * actions, and a list of transfer steps. onCreate binds the views and asks the SingleControl to
 * load the deal whose id came in the intent. getMyCompletedHouseCallback then reads the result
 * from modelMap key 1 and fills the three sections in order. onResume makes the same request
 * again, so each return to the screen reloads the deal and rebuilds the listeners and the adapter.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentInfomationEntity;
import com.dalmevio.chow.entity.MyCompletedHouseEntity;
import com.dalmevio.chow.entity.TransferEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.adapter.TransferAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.views.MyExpandableListView;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 成交房源详情
 */
public class MyCompletedHouseDetailActivity extends
		BaseActivity<SingleControl> {

	LinearLayout llBack;

	TextView tvTitle;

	TextView tvRight;

	LinearLayout layoutTop;

	TextView tvHousetitle;

	TextView tvHouseprice;

	FrameLayout flHousetitle;

	CircleImageView ivAgentPhoto;

	LinearLayout llPhoto;

	TextView tvAgentName;

	TextView tvAgentTel;

	ImageView ivZan;

	ImageView ivChat;

	ImageView ivCall;

	LinearLayout llMenu;

	LinearLayout llBottom;

	LinearLayout llLayoutJindu;

	ScrollView svJindu;

	TextView tvLine1;

	TextView tvLine2;

	MyExpandableListView myexpandlist;



	/**
	 * Set only by the callback; the click listeners read it when tapped, so they see the most
	 * recently loaded deal.
	 */
	MyCompletedHouseEntity houseEntity;

	TransferAdapter transferAdapter;

	/**
	 * The deal id from the intent extra "id", kept so that onResume can repeat the request.
	 */
	private String dealId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features cannot be requested once the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mysalehouse_header);
		ButterKnife.inject(this);
		initTitleBar(getResources().getString(R.string.my_sale_house));
		dealId = getIntent().getStringExtra("id");
		control.getMyCompletedHouse(dealId);
	}

	/**
	 * Adds a comma every three characters counting from the right, by reversing, chunking and
	 * reversing back. Example: "1234567" reverses to "7654321", the chunks give "765,432,1", and
	 * reversing yields "1,234,567". Every character counts toward a group, including any sign or
	 * decimal point. A null input throws NullPointerException in the StringBuilder constructor.
	 */
	private static String addThousandSeparators(String money) {
		// 将字符串进行反转
		StringBuilder sb = new StringBuilder(money).reverse();
		String financeFormat = "";
		// 循环给反转后的字符串添加千位分隔符
		for (int i = 0; i < sb.length(); i++) {
			// The index i counts groups, not characters. When fewer than three characters remain,
			// the tail is appended and the loop ends. For "654321", i=2 reaches this branch with
			// an empty tail after "654,321,", which leaves the trailing comma that is removed
			// below.
			if (i * 3 + 3 > sb.length()) {
				financeFormat += sb.substring(i * 3, sb.length());
				break;
			}
			financeFormat += sb.substring(i * 3, i * 3 + 3) + ",";
		}
		// 字符串最后一个字符为","时将起去除
		if (financeFormat.endsWith(",")) {
			financeFormat = financeFormat.substring(0, financeFormat.length() - 1);
		}
		sb = new StringBuilder(financeFormat);
		// 将添加了分隔符的字符串反转并输出
		money = sb.reverse().toString();
		return money;
	}

	/**
	 * Fills the agent card and wires the call and chat icons. With a null agent nothing is shown,
	 * and this call sets no listeners.
	 */
	private void showAgentInfo(final AgentInfomationEntity agentEntity) {
		if (agentEntity != null) {

			ImageLoader.getInstance().displayImage(agentEntity.getAvatar(),
					ivAgentPhoto);
			tvAgentName.setText(agentEntity.getUsername());
			tvAgentTel.setText(agentEntity.getTel());
			ivCall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The number is checked again at tap time; a null or empty number shows a
					// toast instead of dialing. ACTION_CALL dials directly, which on Android needs
					// the CALL_PHONE permission.
					if (agentEntity.getTel() != null
							&& !agentEntity.getTel().equals("")) {
						Intent intent = new Intent(
								Intent.ACTION_CALL,
								Uri.parse("tel:"
										+ agentEntity.getTel()));
						startActivity(intent);
					} else {
						Toast.makeText(MyCompletedHouseDetailActivity.this,
								"\u7ecf\u7eaa\u4eba\u6ca1\u6709\u7559\u4e0b\u8054\u7cfb\u65b9\u5f0f", Toast.LENGTH_SHORT).show();
					}
				}
			});

			ivChat.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Builds a chat target from the agent's IM id, phone, name and avatar, then
					// opens the chat screen with it.
					UserEntity userEntity = new UserEntity();
					userEntity.setTarget(agentEntity.getIm());
					userEntity.setUser_tel(agentEntity.getTel());
					userEntity.setNickname(agentEntity.getUsername());
					userEntity.setImg(agentEntity.getAvatar());

					NavigateManager.Chat.gotoChat(
							MyCompletedHouseDetailActivity.this, userEntity);
				}
			});
		}
	}

	private void showTransfers(List<TransferEntity> list) {
		// A null or empty transfer list hides the whole section instead of showing an empty list.
		if (list != null && list.size() > 0) {
			transferAdapter = new TransferAdapter(
					MyCompletedHouseDetailActivity.this, list);
			myexpandlist.setAdapter(transferAdapter);
		} else {
			llLayoutJindu.setVisibility(View.GONE);
		}
	}

	private void initBlackListManager() {
		// Needs houseEntity to be set; it is called only from the callback, after that field is
		// assigned.
		tvHousetitle.setText(houseEntity.getTitle());
		// The payment string gets comma grouping, and a fixed suffix is appended.
		tvHouseprice.setText(addThousandSeparators(houseEntity.getPayment())
				+ "\u5143");
		tvLine1.setVisibility(View.VISIBLE);

		ivZan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without agent info the tap is ignored. Otherwise the comment screen gets the
				// agent id as a string, the deal id prefixed with "deal:", and the agent entity.
				if (houseEntity.getUserInfo() == null) {
					return;
				}
				NavigateManager.gotoCommentActivity(
						MyCompletedHouseDetailActivity.this, houseEntity
								.getUserInfo().getId() + "", "deal:" + houseEntity.getDeal_id(),
						houseEntity.getUserInfo());
			}
		});
	}

	public void getMyCompletedHouseCallback() {
		// Reads the deal stored under key 1 of the shared modelMap. It must be assigned before the
		// three steps below, which all use it.
		houseEntity = (MyCompletedHouseEntity) modelMap.get(1);
		initBlackListManager();
		showAgentInfo(houseEntity.getUserInfo());
		showTransfers(houseEntity.getTransfer());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requests the deal again each time the screen returns to the front.
		control.getMyCompletedHouse(dealId);
	}
}
