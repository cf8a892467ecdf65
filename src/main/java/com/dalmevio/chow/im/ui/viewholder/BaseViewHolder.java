/*
 * Holds the shared views of one chat message row as public fields.
 * BaseViewHolder$$ViewInjector.inject fills them from the inflated layout and reset nulls them
 * again, so they are null before inject and after reset.
 */
package com.dalmevio.chow.im.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.chow.widget.CircleImageView;

public class BaseViewHolder {

    // 通用信息
    public  CircleImageView userHead;
    public  LinearLayout userHeadLayout;
    public  TextView extra;//附加信息
    public  TextView sendTime;
    public  RelativeLayout mainContent;
    public  LinearLayout contentLayout;
    public  CircleImageView meUserHead;
    public  LinearLayout meUserHeadLayout;
    public  View targetEmpty;
    public  View meEmpty;
    public  ProgressBar sendProgress;
    public  ImageView failureIcon;
}
