package com.dalmevio.chow.ui;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.NavigateManager;

/**
 * 修改房源的看房时间。发布房源后（gotoAddSaleFinish，未要求结果）设置完毕进入发布完成页；
 * 从房源详情以请求码打开时设置完毕返回 RESULT_OK。
 */
public class UpdateVisitTimeActivity extends BaseVisitTimeActivity {

	@Override
	public void onSetOk() {
		if (getCallingActivity() == null) {
			NavigateManager.gotoSubmitSaleHouseFinish(this, getIntent().getStringExtra("uid"));
		} else {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void initExtra() {
		visitTimeGroup.check(R.id.rb_appoint);
	}

	@Override
	protected void initBlackListManager() {

	}
}
