/*
 * Shows centered status toasts, but only while this app's package owns the top running task.
 * onCreateTip builds a custom view with a right or wrong icon and an optional message.
 * onCreateToastDialog shows a plain text toast. Both store their toast in currentToast, and
 * onCreateToastDialog cancels the stored one before showing its own.
 */
package com.dalmevio.chow.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmevio.chow.R;

import java.util.List;

/**
 * 
 * @doc toast提示信息
 */
public class TipTool {

	/**
	 * The last toast shown by either method, kept so that onCreateToastDialog can cancel it.
	 */
	private static Toast currentToast = null;

	public static enum Status {
		RIGHT, WRONG
	}

	/**
	 * 创建toast，默认为正确提示toast
	 * 
	 */
	public static void onCreateTip(Context context) {
		onCreateTip(context, null, Status.RIGHT);
	}
	/**
	 * 创建toast，不显示文字
	 * 
	 */
	public static void onCreateTip(Context context, Status status) {
		onCreateTip(context, null, status);
	}
	/**
	 * 创建toast，默认为正确提示
	 * 
	 */
	public static void onCreateTip(Context context, String message) {
		onCreateTip(context, message, Status.RIGHT);
	}
	/**
	 * 创建toast
	 * 
	 */
	public static void onCreateTip(Context context, String message, Status status) {
		// A null status is rejected as well, with the same message.
		if (context == null || status == null)
			throw new IllegalArgumentException("Context can't be null.");
		View layout = LayoutInflater.from(context).inflate( R.layout.toast_tips , null);
		ImageView imageView = (ImageView) layout
				.findViewById(R.id.toast_tips_image);
		TextView messageView = (TextView) layout
				.findViewById(R.id.toast_tips_message);
		// Any status other than WRONG, which here means RIGHT, shows the yes icon.
		if (status == Status.WRONG) {
			imageView.setImageResource(R.drawable.no);
		} else {
			imageView.setImageResource(R.drawable.yes);
		}
		// A null or empty message hides the text view, so only the icon shows.
		if (message != null && !"".equals(message) ) {
			messageView.setText(message);
			messageView.setVisibility(View.VISIBLE);
		} else {
			messageView.setVisibility(View.GONE);
		}

		// 仅当本应用处于前台时显示
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is queried. A null or empty list skips the toast.
		List<RunningTaskInfo> runningTafskInfoList = am.getRunningTasks(1);
		if (runningTafskInfoList != null
				&& !runningTafskInfoList.isEmpty()
				&& runningTafskInfoList.get(0) != null
				&& context.getPackageName().equals(
						runningTafskInfoList.get(0).baseActivity
								.getPackageName())) {
			currentToast = new Toast(context);
			currentToast.setGravity(Gravity.CENTER
					| Gravity.CENTER_HORIZONTAL, 0, 0);
			// Messages longer than 15 characters get the long duration. A 16-character message
			// shows with LENGTH_LONG, a 15-character one with LENGTH_SHORT.
			if (message != null && !"".equals(message) && message.length() > 15 ) {
				currentToast.setDuration(Toast.LENGTH_LONG);
			} else {
				currentToast.setDuration(Toast.LENGTH_SHORT);
			}
			currentToast.setView(layout);
			currentToast.show();
		}
	}
	
	
	/**
	 * 创建toast
	 * 
	 */
	public static void onCreateToastDialog(Context context, String message ) {
		// 仅当本应用处于前台时显示
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> runningTafskInfoList = am.getRunningTasks(1);
		if (runningTafskInfoList != null
				&& !runningTafskInfoList.isEmpty()
				&& runningTafskInfoList.get(0) != null
				&& context.getPackageName().equals(
						runningTafskInfoList.get(0).baseActivity
								.getPackageName())) {
			// Cancelling the stored toast first makes a new message replace the old one instead of
			// waiting behind it.
			if (currentToast != null ) {
				currentToast.cancel();
			} 
			// Uses the same 15-character rule. The message must be non-null here because its
			// length is read directly.
			currentToast = Toast.makeText(context, message, message.length() > 15 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
			currentToast.setGravity(Gravity.CENTER| Gravity.CENTER_HORIZONTAL, 0, 0);
			currentToast.show();
				}
	}
	
}
