/*
 * Builds and shows modal dialogs from an inflated dialog layout. Each overload either fills in
 * defaults and passes them to a fuller overload, or inflates the layout, sets the title, message
 * and button texts, shows the dialog and attaches click handlers. Confirm handlers that take a
 * listener dismiss first, then run the supplied SureListener or, when it is null, finish the host
 * Activity. Cancel handlers only dismiss, unless a cancel listener is passed. Several overloads
 * write the static title, message, button text and button color before delegating, so a value
 * stored by one call is still there for the next call that reads the field.
 */
package com.dalmevio.chow.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.chow.msezhonghuan.R;

/**
 * 
 * @doc 自定义dialog，提供OK与Warning样式
 */
public class TipDialog {
	// 默认标题
	private static String title = "";
	// 默认提示
	private static String defaultMessage = "";
	/**
	 * Shared confirm-button text. onOKDialog(Activity,String,String) and several onWarningDialog
	 * overloads overwrite it before delegating.
	 */
	private static String buttonText = "";
	/**
	 * Shared confirm-button color resource id. Every overload without a color parameter reads it.
	 * Once the isRedText overload sets it to red, later calls that read it also get red.
	 */
	private static int  buttonColor=R.color.font_deep_green;

	/**
	 * Callback for a dialog button, given the clicked button container. Every handler that calls
	 * it has already dismissed the dialog.
	 */
	public interface SureListener {
		public void onClick(View v);
	}

	/**
	 * OK dialog
	 * @param context
	 * @param message 提示信息
	 */
	public static void onOKDialog(Activity context, String message) {
		// A null title makes the delegate hide the title view.
		onOKDialog(context, message, null);
	}

	/**
	 * OK dialog
	 * @param context
	 * @param message 提示信息
	 * @param titleTemp 标题
	 */
	public static void onOKDialog(Activity context, String message,
			String titleTemp) {
		// Stores the localized OK text in the shared field, then passes it on. In the next
		// overload the buttonText parameter shadows that field.
		buttonText = context.getString(com.dalmevio.chow.R.string.ok);
		onOKDialog(context, message, titleTemp, buttonText);
	}

	/**
	 * OK dialog
	 * @param context
	 * @param message 提示信息
	 * @param titleTemp 标题
	 * @param buttonText 按钮文字
	 */
	public static void onOKDialog(final Activity context, String message,
			String titleTemp, String buttonText) {
		LayoutInflater inflater = context.getLayoutInflater();
		Builder ok_Builder = new Builder(context);
		View layout = inflater.inflate(com.dalmevio.chow.R.layout.warning_dialog,
				null);
		View line = layout.findViewById(com.dalmevio.chow.R.id.divider1);
		final RelativeLayout cancelRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.cancel_rl);
		RelativeLayout confirmRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.confirm_rl);
		TextView titleView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.dialog_title);
		TextView messageView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.warning_words);
		TextView confirmBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.confirm);
		// Only a non-null, non-empty title is shown. Null or "" sets the title view to GONE, so it
		// takes no space.
		if (titleTemp != null && !"".equals(titleTemp)) {
			titleView.setText(titleTemp);
		} else {
			titleView.setVisibility(View.GONE);
		}
		messageView.setText(message);
		messageView.setGravity(Gravity.CENTER);
		// Removing the cancel container leaves confirm as the only button.
		cancelRl.setVisibility(View.GONE);
		confirmBtn
				.setTextColor(context.getResources().getColor(buttonColor));
		confirmBtn.setText(buttonText);
		ok_Builder.setView(layout).create();
		// The dialog returned by show() is the one the click handlers below dismiss.
		final AlertDialog ok_dialog = ok_Builder.show();
		// This confirm button only dismisses. With no listener involved, it never finishes the
		// Activity.
		confirmRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
			}
		});
	}

	/**
	 * OK dialog
	 * @param context
	 * @param message 提示信息
	 * @param titleTemp 标题
	 * @param buttonText 按钮文字
	 *  @param sureListener 按钮监听
	 */
	public static void onOKDialog(final Activity context, String message,
			String titleTemp, String buttonText,final SureListener sureListener) {
		LayoutInflater inflater = context.getLayoutInflater();
		Builder ok_Builder = new Builder(context);
		View layout = inflater.inflate(com.dalmevio.chow.R.layout.warning_dialog,
				null);
		View line = layout.findViewById(com.dalmevio.chow.R.id.divider1);
		final RelativeLayout cancelRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.cancel_rl);
		RelativeLayout confirmRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.confirm_rl);
		TextView titleView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.dialog_title);
		TextView messageView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.warning_words);
		TextView confirmBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.confirm);
		if (titleTemp != null && !"".equals(titleTemp)) {
			titleView.setText(titleTemp);
		} else {
			titleView.setVisibility(View.GONE);
		}
		messageView.setText(message);
		messageView.setGravity(Gravity.CENTER);
		// The cancel container stays visible and no color is set, so the confirm text keeps the
		// layout's own color.
		confirmBtn.setText(buttonText);
		ok_Builder.setView(layout).create();
		final AlertDialog ok_dialog = ok_Builder.show();
		
		// Cancel only closes the dialog and never calls sureListener.
		cancelRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
		
			}
		});
		// Dismissing before the callback removes the dialog window before a possible finish() of
		// the Activity.
		confirmRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
				// With no listener, confirming closes the calling Activity.
				if(sureListener!=null){
					sureListener.onClick(v);
				}else{
					context.finish();
				}
			}
		});
	}
	/**
	 * OK dialog
	 * @param context
	 * @param message 提示信息
	 * @param titleTemp 标题
	 * @param buttonText 按钮文字
	 *  @param sureListener 按钮监听
	 */
	public static void onOKDialogNoCancel(final Activity context, String message,
			String titleTemp, String buttonText,final SureListener sureListener) {
		LayoutInflater inflater = context.getLayoutInflater();
		Builder ok_Builder = new Builder(context);
		View layout = inflater.inflate(com.dalmevio.chow.R.layout.warning_dialog,
				null);
		View line = layout.findViewById(com.dalmevio.chow.R.id.divider1);
		final RelativeLayout cancelRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.cancel_rl);
		RelativeLayout confirmRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.confirm_rl);
		TextView titleView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.dialog_title);
		TextView messageView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.warning_words);
		TextView confirmBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.confirm);
		if (titleTemp != null && !"".equals(titleTemp)) {
			titleView.setText(titleTemp);
		} else {
			titleView.setVisibility(View.GONE);
		}
		messageView.setText(message);
		messageView.setGravity(Gravity.CENTER);
		// The cancel container is hidden, so confirm is the only button the user can press.
		cancelRl.setVisibility(View.GONE);
		confirmBtn.setText(buttonText);
		ok_Builder.setView(layout).create();
		final AlertDialog ok_dialog = ok_Builder.show();
		
		cancelRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
		
			}
		});
		confirmRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
				// Same rule as in onOKDialog: null sureListener means confirming finishes the
				// Activity.
				if(sureListener!=null){
					sureListener.onClick(v);
				}else{
					context.finish();
				}
			}
		});
	}

	/**
	 * Warning dialog
	 * @param context
	 */
	public static void onWarningDialog(final Activity context) {
		// Loads the default title, message and give-up button text into the shared fields. It then
		// delegates with the current shared color.
		title = context.getString(com.dalmevio.chow.R.string.tips_title);
		defaultMessage = context.getString(com.dalmevio.chow.R.string.tips_message_default);
		buttonText = context.getString(com.dalmevio.chow.R.string.giveup);
		onWarningDialog(context, defaultMessage,title, buttonText, buttonColor);
	}

	/**
	 * Warning dialog
	 * @param context
	 * @param message 提醒信息
	 */
	public static void onWarningDialog(final Activity context, String message) {
		// A null listener means confirming this dialog finishes the Activity.
		onWarningDialog(context, message, null);
	}

	/**
	 * Warning dialog
	 * @param context
	 * @param message 提醒信息
	 * @param listener 自定义回调监听
	 */
	public static void onWarningDialog(final Activity context, String message,
			final SureListener listener) {
		// Loads the default title and give-up text into the shared fields. The caller's listener
		// is passed through unchanged.
		title = context.getResources().getString(com.dalmevio.chow.R.string.tips_title);
		buttonText = context.getResources().getString(com.dalmevio.chow.R.string.giveup);
		onWarningDialog(context, message, title, buttonText, buttonColor, listener);
	}

	/**
	 * Warning dialog
	 * @param context
	 * @param message 提醒信息
	 * @param buttonText 按钮文字
	 * @param listener 自定义回调监听
	 * @param isRedText 红色字体
	 */
	public static void onWarningDialog(final Activity context, String message,
			String buttonText, final SureListener listener, boolean isRedText) {
		title = context.getString(com.dalmevio.chow.R.string.tips_title);
		// Stores the caller's text in the shared field, replacing what later default-text calls
		// would otherwise keep.
		TipDialog.buttonText = buttonText;
		// When false, the shared color stays as it is. When true, it becomes red for this call and
		// every later call that reads buttonColor.
		if (isRedText)
			TipDialog.buttonColor = R.color.font_red;
		onWarningDialog(context, message, title, TipDialog.buttonText,
				TipDialog.buttonColor, listener);
	}
	
	/**
	 * Warning dialog
	 * @param context
	 * @param message 提醒信息
	 * @param titleTemp 标题
	 * @param buttonText 按钮文字
	 */
	public static void onWarningDialog(final Activity context, String message,
			String titleTemp, final String buttonText) {
		// Fills in the shared color and, through the next overload, a null listener, so confirming
		// finishes the Activity.
		onWarningDialog(context, message, titleTemp, buttonText, buttonColor);
	}
	/**
	 * Warning dialog
	 * @param context
	 * @param message 提醒信息
	 * @param titleTemp 标题
	 * @param buttonText 按钮文字
	 * @param colorResult 颜色
	 */
	public static void onWarningDialog(final Activity context, String message,
			String titleTemp, final String buttonText,final int colorResult) {
		// Passing no listener makes the confirm button finish the Activity.
		onWarningDialog(context,message,titleTemp,buttonText,colorResult,null);
	}
	/**
	 * Warning dialog
	 * @param context
	 * @param message 提醒信息
	 * @param titleTemp 标题
	 * @param buttonText 按钮文字
	 * @param colorResult 颜色
	 * @param listener 按钮点击回调监听
	 */
	public static void onWarningDialog(final Activity context, String message,
			String titleTemp, final String buttonText,final int colorResult,final SureListener listener) {
		LayoutInflater inflater = context.getLayoutInflater();
		Builder ok_Builder = new Builder(context);
		View layout = inflater.inflate(com.dalmevio.chow.R.layout.warning_dialog,
				null);
		final RelativeLayout cancelRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.cancel_rl);
		RelativeLayout confirmRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.confirm_rl);
		TextView titleView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.dialog_title);
		TextView messageView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.warning_words);
		TextView cancelBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.cancel);
		TextView confirmBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.confirm);
		
		// The title is set as given, without the empty check the OK dialogs use, so the title view
		// stays in the layout.
		titleView.setText(titleTemp);
		messageView.setText(message);
		messageView.setGravity(Gravity.CENTER);
		confirmBtn.setText(buttonText);
		// colorResult must be a color resource id, not an ARGB value, because it is resolved
		// through getColor.
		confirmBtn.setTextColor(context.getResources().getColor(colorResult));
		ok_Builder.setView(layout).create();
		final AlertDialog ok_dialog = ok_Builder.show();
		cancelRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
			}
		});
		confirmRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
				// A non-null listener replaces the default finish() of the Activity.
				if(listener!=null){
			    	  listener.onClick(v);
			      }else{
			    	  context.finish();
			      }
			}
		});
	
	}

	/**
	 * Warning dialog
	 * @param context
	 * @param message 提醒信息
	 * @param titleTemp 标题
	 * @param buttonText 按钮文字
	 * @param listener 按钮点击回调监听
	 */
	public static void onWarningDialog(final Activity context, String message,
			String titleTemp, final String buttonText,final SureListener listener) {
		// Adds the shared color and keeps the caller's listener.
		onWarningDialog(context, message, titleTemp, buttonText,buttonColor,listener);
	}
	/**
	 * Warning dialog
	 * @param context
	 * @param message 提醒信息
	 * @param titleTemp 标题
	 * @param cancelText 取消按钮文字
	 * @param buttonText 按钮文字
	 * @param colorResult 按钮字体颜色
	 * @param sureListener 确定按钮点击回调监听
	 * @param cancelListener 取消按钮点击回调监听
	 */
	public static void onWarningDialog(final Activity context, String message,
			String titleTemp, String cancelText, final String buttonText,final int colorResult,
			final SureListener sureListener,final SureListener cancelListener) {
		LayoutInflater inflater = context.getLayoutInflater();
		Builder ok_Builder = new Builder(context);
		View layout = inflater.inflate(com.dalmevio.chow.R.layout.warning_dialog,
				null);
		final RelativeLayout cancelRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.cancel_rl);
		RelativeLayout confirmRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.confirm_rl);
		TextView titleView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.dialog_title);
		TextView messageView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.warning_words);
		TextView cancelBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.cancel);
		TextView confirmBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.confirm);
		
		titleView.setText(titleTemp);
		
		messageView.setText(message);
		messageView.setGravity(Gravity.CENTER);
		confirmBtn.setText(buttonText);
		// The cancel text is customizable here, unlike in the shorter overloads.
		cancelBtn.setText(cancelText);
		confirmBtn.setTextColor(context.getResources().getColor(colorResult));
		// setCancelable(false) stops the back key and outside touches from closing the dialog, so
		// only the two buttons dismiss it.
		ok_Builder.setView(layout).setCancelable(false).create();
		final AlertDialog ok_dialog = ok_Builder.show();
		cancelRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
				  // The cancel listener is optional. When it is null, cancel only closes the
				  // dialog.
				  if(cancelListener!=null){
				    	  cancelListener.onClick(v);
				      }
			}
		});
		confirmRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
			    // The confirm rule is unchanged: null sureListener finishes the Activity.
			    if(sureListener!=null){
			    	  sureListener.onClick(v);
			      }else{
			    	  context.finish();
			      }
			}
		});
	
	}
	/**
	 * Warning dialog
	 * @param context
	 * @param message 提醒信息
	 * @param titleTemp 标题
	 * @param cancelText 取消按钮文字
	 * @param buttonText 按钮文字
	 * @param sureListener 确定按钮点击回调监听
	 * @param cancelListener 取消按钮点击回调监听
	 */
	public static void onWarningDialog(final Activity context, String message,
			String titleTemp, String cancelText, final String buttonText,
			final SureListener sureListener,final SureListener cancelListener) {
		LayoutInflater inflater = context.getLayoutInflater();
		Builder ok_Builder = new Builder(context);
		View layout = inflater.inflate(com.dalmevio.chow.R.layout.warning_dialog,
				null);
		final RelativeLayout cancelRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.cancel_rl);
		RelativeLayout confirmRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.confirm_rl);
		TextView titleView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.dialog_title);
		TextView messageView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.warning_words);
		TextView cancelBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.cancel);
		TextView confirmBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.confirm);
		
		titleView.setText(titleTemp);
		
		messageView.setText(message);
		messageView.setGravity(Gravity.CENTER);
		confirmBtn.setText(buttonText);
		cancelBtn.setText(cancelText);
		// No color is applied in this overload, so the confirm text keeps the layout's color. Like
		// the previous overload, it cannot be dismissed by back or outside touch.
		ok_Builder.setView(layout).setCancelable(false).create();
		final AlertDialog ok_dialog = ok_Builder.show();
		cancelRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
				  if(cancelListener!=null){
				    	  cancelListener.onClick(v);
				      }
			}
		});
		confirmRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
			    if(sureListener!=null){
			    	  sureListener.onClick(v);
			      }else{
			    	  context.finish();
			      }
			}
		});
	
	}
	/**
	 * 手动提醒退出dialog
	 * @param context
	 * @param message 提醒信息
	 * @param isRedText 是否红色字体
	 */
	public static void onWarningDialog(final Activity context, String message,
			boolean isRedText) {
		// Uses the give-up text and a null listener, so confirming finishes the Activity.
		// isRedText may switch the shared color to red.
		onWarningDialog(context, message,
				context.getString(com.dalmevio.chow.R.string.giveup), null, isRedText);
	}
	/**
	 * 
	 * @param context
	 * @param message 提醒信息
	 * @param titleTemp 标题
	 * @param confirmBtn 确定按钮文字
	 * @param colorResut 按钮字体颜色
	 * @param cancelText 取消按钮文字
	 * @param listener 点击监听
	 */
	public static void onWarningDialogAllCustom(final Activity context, String message,
			String titleTemp, String confirmBtn,final int colorResut,String cancelText,
			final SureListener listener) {
		LayoutInflater inflater = context.getLayoutInflater();
		Builder ok_Builder = new Builder(context);
		View layout = inflater.inflate(com.dalmevio.chow.R.layout.warning_dialog,
				null);
		final RelativeLayout cancelRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.cancel_rl);
		RelativeLayout confirmRl = (RelativeLayout)layout
				.findViewById(com.dalmevio.chow.R.id.confirm_rl);
		TextView titleView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.dialog_title);
		TextView messageView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.warning_words);
		TextView cancelBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.cancel);
		TextView confirmBtnText = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.confirm);
		// Both button texts come from the caller. This variant stays cancelable by back and
		// outside touch.
		cancelBtn.setText(cancelText);
		titleView.setText(titleTemp);
		messageView.setText(message);
		messageView.setGravity(Gravity.CENTER);
		confirmBtnText.setText(confirmBtn);
		confirmBtnText.setTextColor(context.getResources().getColor(colorResut));
		ok_Builder.setView(layout).create();
		final AlertDialog ok_dialog = ok_Builder.show();
		// Cancel only dismisses. The single listener applies to confirm alone.
		cancelRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
			}
		});
		confirmRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
				if(listener!=null){
			    	  listener.onClick(v);
			      }else{
			    	  context.finish();
			      }
			}
		});
	}
	/**
	 * 
	 * @param context
	 * @param message 提醒信息
	 * @param titleTemp 标题
	 * @param buttonText 确定按钮文字
	 * @param colorResutl 按钮字体颜色
	 * @param listener 点击监听
	 */
	public static void onWarningDialogRedColor(final Activity context, String message,
			String titleTemp, final String buttonText,final int colorResutl,final SureListener listener) {
		LayoutInflater inflater = context.getLayoutInflater();
		Builder ok_Builder = new Builder(context);
		// Same flow as onWarningDialog, but it inflates red_dialog. That layout must provide the
		// same view ids, or the lookups return null and the setText calls fail.
		View layout = inflater.inflate(com.dalmevio.chow.R.layout.red_dialog,
				null);
		final RelativeLayout cancelRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.cancel_rl);
		RelativeLayout confirmRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.confirm_rl);
		TextView titleView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.dialog_title);
		TextView messageView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.warning_words);
		TextView cancelBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.cancel);
		TextView confirmBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.confirm);
		
		titleView.setText(titleTemp);
		
		messageView.setText(message);
		messageView.setGravity(Gravity.CENTER);
		confirmBtn.setText(buttonText);
		confirmBtn.setTextColor(context.getResources().getColor(colorResutl));
		ok_Builder.setView(layout).create();
		final AlertDialog ok_dialog = ok_Builder.show();
		cancelRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
			}
		});
		confirmRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
				// The confirm rule is unchanged: null listener finishes the Activity.
				if(listener!=null){
			    	  listener.onClick(v);
			      }else{
			    	  context.finish();
			      }
			}
		});
	}
	/**
	 * Warning dialog
	 * @param context
	 * @param message 提醒信息
	 * @param titleTemp 标题
	 * @param buttonText 按钮文字
	 * @param colorResult 颜色
	 * @param listener 监听点击事件
	 * @param checkChangedListener 监听checkbox事件
	 */
	public static void onWarningDialogWithCheckBox(final Activity context, String message,
			String titleTemp, final String buttonText,final int colorResult,final SureListener listener,final CompoundButton.OnCheckedChangeListener checkChangedListener) {
		LayoutInflater inflater = context.getLayoutInflater();
		Builder ok_Builder = new Builder(context);
		View layout = inflater.inflate(com.dalmevio.chow.R.layout.warning_dialog,
				null);
		final RelativeLayout cancelRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.cancel_rl);
		RelativeLayout confirmRl = (RelativeLayout) layout
				.findViewById(com.dalmevio.chow.R.id.confirm_rl);
		// The checkbox is made visible explicitly here. Other methods leave it with the layout's
		// own visibility.
		CheckBox checkBox=(CheckBox)layout.findViewById(com.dalmevio.chow.R.id.cb_flag_notip);
		checkBox.setVisibility(View.VISIBLE);
		TextView titleView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.dialog_title);
		TextView messageView = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.warning_words);
		TextView cancelBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.cancel);
		TextView confirmBtn = (TextView) layout
				.findViewById(com.dalmevio.chow.R.id.confirm);
		
		titleView.setText(titleTemp);
		
		messageView.setText(message);
		messageView.setGravity(Gravity.CENTER);
		confirmBtn.setText(buttonText);
		confirmBtn.setTextColor(context.getResources().getColor(colorResult));
		ok_Builder.setView(layout).create();
		final AlertDialog ok_dialog = ok_Builder.show();
		cancelRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
			}
		});
		confirmRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ok_dialog.dismiss();
				if(listener!=null){
					listener.onClick(v);
				}else{
					context.finish();
				}
			}
		});
		// The change listener is attached after show(), so only user toggles reach it. The dialog
		// never reads the box, so the caller must follow its state through this listener.
		checkBox.setOnCheckedChangeListener(checkChangedListener);
	}
}
