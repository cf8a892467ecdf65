package com.dalmevio.chow.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public class KeyBoardUtil {
	/** Lets a view made in onCreate get attached to its window before the keyboard is asked for. */
	private static final long SHOW_DELAY = 200;

	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view == null) {
			view = activity.getWindow().getDecorView();
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Focuses the view and opens the keyboard for it.
	 */
	public static void showKeyboard(final View view) {
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) view.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
				}
			}
		}, SHOW_DELAY);
	}
}
