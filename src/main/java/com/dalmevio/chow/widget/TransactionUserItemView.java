/*
 * A LinearLayout row for one party to a transaction: avatar, type label, a company-and-name line
 * and a call icon. fillView sets the texts, loads the avatar through
 * FlagCircleImageView.displayImage and attaches a click handler to the call icon. That handler
 * forwards taps to the listener set by setListener. The listener is read when the tap happens, so
 * setListener works whether it is called before or after fillView.
 */
package com.dalmevio.chow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

/**
 * 交易相关人员
 */
public class TransactionUserItemView extends LinearLayout {

    /**
     * Callback for taps on the call icon. It receives the tapped icon view.
     */
    public static interface IOnClickItem {
        public void onClickCall(View v);
    }

    FlagCircleImageView avatar;
    TextView userType;
    TextView userInfo;
    ImageView callIcon;
    LinearLayout callLayout;
    DashedLine dashedLine;

    private IOnClickItem listener;

    public TransactionUserItemView(Context context) {
        this(context, null);
    }

    public TransactionUserItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransactionUserItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.transaction_user_item, this);
        ButterKnife.inject(this, view);
    }

    public void fillView(String companyName, String realName, String userTypeString, String image) {
        userType.setText(userTypeString);
        // The two parts are joined with two spaces. For example "A" and "B" become "A  B", and a
        // null part shows as the text "null" through string concatenation.
        userInfo.setText(companyName + "  " + realName);
        avatar.displayImage(image);
        // Each fillView replaces the icon's previous click handler. With no listener set, a tap
        // does nothing.
        callIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickCall(v);
                }
            }
        });
    }

    public void setListener(IOnClickItem listener) {
        this.listener = listener;
    }
}
