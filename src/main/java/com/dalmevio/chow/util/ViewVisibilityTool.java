package com.dalmevio.chow.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * 
 * @doc 控件显示与隐藏的公共方法类
 */
public class ViewVisibilityTool {
	/**
	 * Decides visibility at call time; it is queried once per call, not observed.
	 */
	public interface OnViewIsShow {
		boolean isShow();
	}

	/**
	 * 根据参数判断控件的显示与文本 ResId对应@字符串id OnViewIsShow 接口
	 * 
	 * */
	public static void setViewTextAndCtrlIsShow(Context context,
			TextView textView, int ResId, OnViewIsShow onViewIsShow,
			Object... object) {
		textView.setVisibility((onViewIsShow.isShow() ? View.VISIBLE
				: View.GONE));
		// getString already applies the format arguments, so its result is set as is.
		textView.setText(context.getString(ResId, object));
	}

	/**
	 * 根据参数判断控件的显示与文本 OnViewIsShow 接口
	 * 
	 * */
	public static void setViewTextAndCtrlIsShow(TextView textView, String s,
			OnViewIsShow onViewIsShow) {
		textView.setVisibility((onViewIsShow.isShow() ? View.VISIBLE
				: View.GONE));
		textView.setText(s);
	}

	/**
	 * 设置多个控件可见不可见状态
	 * 
	 * View... v 可变参数 可以传递一个或多个View参数 visible 可见状态
	 * */

	public static void setVisible(int visible, View... v) {
		// Null entries are skipped and logged, so one missing view does not stop the rest. A null
		// array itself throws.
		for (View view : v) {
			if (view != null) {
				view.setVisibility(visible);
			} else {
				Log.d("NULL-View", "aaa");
			}
		}
	}
}
