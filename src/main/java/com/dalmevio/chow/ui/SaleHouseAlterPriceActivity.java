/*
 * Takes a new sale price and reopens the chat with a price-change note attached to either a
 * house-detail entity or a text entity, as chosen by the "show_type" extra. The target user, both
 * entities and an optional starting price come from Intent extras. A TextWatcher mirrors the input
 * into price, and a click reads it again before submitPrice checks it. onCreate order matters:
 * views are injected before the Intent is read and the field is prefilled.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.entity.HouseDetailEntity;
import com.dalmevio.chow.im.ui.entity.TextEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.TipTool;

public class SaleHouseAlterPriceActivity extends BaseActivity<SingleControl> implements View.OnClickListener {
	ImageView ivBack;

	EditText etInputPrice;

	TextView tvComment;

	LinearLayout llContent;

	private String showType;

	private UserEntity userEntity;

	private HouseDetailEntity houseDetail;

	private TextEntity textEntity;

	/**
	 * Starts as "" so the empty check in submitPrice works before any typing; the value is never
	 * trimmed, so spaces count as a price.
	 */
	private String price = "";

	private String showPrice;


	private int getLayoutId() {
		return R.layout.activity_sale_house_alter_price;
	}

	private void readIntent() {
		Intent intent = getIntent();
		userEntity = (UserEntity) intent.getSerializableExtra("user_entity");
		houseDetail = (HouseDetailEntity) intent.getSerializableExtra("houseDetailEntity");
		textEntity = (TextEntity) intent.getSerializableExtra("textEntity");
		showType = intent.getStringExtra("show_type");
		showPrice = intent.getStringExtra("show_price");

	}

	/**
	 * Runs before bindListeners, so the watcher does not see the prefill; the click handler reads
	 * the field again, so an unchanged prefilled price still gets submitted.
	 */
	private void showInitialPrice() {
		if (!IsNullOrEmpty.isEmpty(showPrice)) {
			etInputPrice.setText(showPrice);
		}
	}

	private void bindListeners() {
		ivBack.setOnClickListener(this);
		tvComment.setOnClickListener(this);

		etInputPrice.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				price = etInputPrice.getText().toString();
			}
		});
	}

	/**
	 * Checks run in order: empty price, then missing target, then show type. A price of "150"
	 * gives the note 售价修改为150万元. If show_type matches neither type, nothing opens, but the screen
	 * still finishes.
	 */
	private void submitPrice() {
		if (price.equals("")) {
			TipTool.onCreateTip(this, "请输入价格");
		} else {
			if (userEntity.getTarget() == null) {
				TipTool.onCreateTip(this, "目标用户不存在,请返回");
			} else {
				String alterText = "售价修改为" + price + "万元";
				if (showType.equals(EALLParameters.SHOW_TYPE_HOUSE)) {
					// The note is appended straight onto the existing description with no
					// separator, and it is also stored on its own as alter_info.
					houseDetail.setDesc(houseDetail.getDesc() + alterText);
					houseDetail.setAlter_info(alterText);
					NavigateManager.Chat.gotoChatSaleHouse(this, showType, userEntity, houseDetail);
				} else if (showType.equals(EALLParameters.SHOW_TYPE_TEXT)) {
					textEntity.setAlter_info(alterText);
					NavigateManager.Chat.gotoChatSaleHouse(this, showType, userEntity, textEntity);
				}
				finish();
			}
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_comment:
				price = etInputPrice.getText().toString();
				submitPrice();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		ButterKnife.inject(this);
		readIntent();
		showInitialPrice();
		bindListeners();

	}
}
