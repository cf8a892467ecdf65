/*
 * Builds a labelled text input: the RelativeLayout inflates one of two layouts, each holding a
 * point label and a single-line EditText, with the label on the left or the right. XML attributes
 * are read first by setAttributes, since initialize uses pointOnLeft, pointText, maxLength and
 * inputType to pick the layout and set up the field. Tapping the label focuses the input and opens
 * the keyboard, unless setListenerClickUnit replaces that handler. The other methods pass text,
 * listeners and label styling straight to the two child views.
 */
package com.dalmevio.chow.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.KeyBoardUtil;

/**
 * 封装的EditView
 */
public class EditViewHelper extends RelativeLayout {
	/**
	 * Callback for label taps; it receives the label view's tag.
	 */
	public interface OnClickUnitListener {
		public void onClickUnit(Object tag);
	}

	private TextView pointView;
	private EditText inputView;
	private String pointText;
	private Context context;
	private int maxLength;
	private boolean pointOnLeft = true;
	private int inputType;
	private boolean unitClickable;

	public EditViewHelper(Context context) {
		super(context);
		this.context = context;
		setAttributes(null);
		initialize();
	}

	public EditViewHelper(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setAttributes(attrs);
		initialize();
	}

	@TargetApi(11)
	public EditViewHelper(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setAttributes(attrs);
		initialize();
	}

	public void addTextWatch(TextWatcher watcher) {
		this.inputView.addTextChangedListener(watcher);
	}

	public Editable getText() {
		return inputView.getText();
	}

	/**
	 * In the layout editor nothing is inflated, so pointView and inputView stay null there; every
	 * other method depends on them.
	 */
	public void initialize() {
		if (isInEditMode())
			return;

		View view = null;
		if (pointOnLeft) {
			view = LayoutInflater.from(context).inflate(
					R.layout.editview_helper_tv_left, this);
		} else {
			view = LayoutInflater.from(context).inflate(
					R.layout.editview_helper_tv_right, this);
		}

		pointView = (TextView) view.findViewById(R.id.tv_point);
		inputView = (EditText) view.findViewById(R.id.et_input);
		inputView.setSingleLine(true);// 单行显示

		inputView.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.font_blue_deep));
		pointView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 设置焦点到输入框后，打开键盘
				inputView.setFocusable(true);
				inputView.requestFocus();
				KeyBoardUtil.showKeyboard(inputView);
				String inputText = inputView.getText().toString();
				if (!TextUtils.isEmpty(inputText)) {
					inputView.setSelection(inputText.length());// 设置光标在最后
				}

			}
		});

		if (pointText != null) {
			pointView.setText(pointText);
		}

		// The filter cuts input longer than maxLength characters.
		InputFilter[] filters = { new InputFilter.LengthFilter(maxLength) };
		inputView.setFilters(filters);
		// The decimal flag alone carries no input class, so it is combined with TYPE_CLASS_NUMBER
		// to give a decimal number keyboard.
		if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
			inputView.setInputType(inputType | InputType.TYPE_CLASS_NUMBER);
		} else {
			inputView.setInputType(inputType);
		}
	}

	public void requestFocusInput() {
		inputView.requestFocus();
	}

	/**
	 * Values are read by index into the EditViewHelper styleable; the finally block recycles the
	 * array even if a read throws.
	 */
	public void setAttributes(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.EditViewHelper);

		inputType = 0;
		unitClickable = false;
		maxLength = 50;
		try {
			pointText = a.getString(0);
			unitClickable = a.getBoolean(1, true);
			pointOnLeft = a.getBoolean(3, true);
			maxLength = a.getInteger(2, 50);
			inputType = a.getInteger(4, 50);
		} finally {
			a.recycle();
		}
	}

	/**
	 * Only the input is enabled or disabled; the label and this layout keep their state.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		inputView.setEnabled(enabled);
	}

	/**
	 * Replaces the label handler set in initialize, so a label tap then focuses the input without
	 * opening the keyboard or moving the cursor.
	 */
	public void setListenerClickUnit(final OnClickUnitListener listener) {
		pointView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onClickUnit(v.getTag());
				inputView.setFocusable(true);
				inputView.requestFocus();
			}
		});
	}

	public void setPointText(String pointText) {
		pointView.setText(pointText);
	}

	public void setPointTextColor(int color) {
		pointView.setTextColor(color);
	}

	public void setPointVisibility(int visibility) {
		pointView.setVisibility(visibility);
	}

	public void setText(String text) {
		inputView.setText(text);
	}

}
