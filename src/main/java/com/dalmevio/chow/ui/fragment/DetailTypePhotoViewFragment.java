package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.dialog.CustomDetailTypePhotoDialog;

/**
 * 户型图页（DetailTypePhotoView 的分页）：与 DetailRentalPhotoViewFragment 相同的参数
 * ("position"、"entity" 户型列表) 和布局；点击图片打开带价格、首付信息的 CustomDetailTypePhotoDialog。
 */
public class DetailTypePhotoViewFragment extends DetailRentalPhotoViewFragment {

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_house_type) {
			CustomDetailTypePhotoDialog dialog = new CustomDetailTypePhotoDialog();
			// 对话框读取同样的 "position" 和 "entity"，从当前户型开始浏览
			dialog.setArguments(new Bundle(getArguments()));
			dialog.show(getFragmentManager(), "");
		}
	}
}
