/*
 * Shows a round avatar image with a small badge over it that is either shown or hidden. Each
 * constructor that receives attrs reads the badge attribute first and then inflates the child
 * layout, so the XML value is applied once the badge view exists. Callers then fill the view in
 * one of two ways: from a drawable id, or from an AgentBase, whose avatar URL is loaded through
 * the shared ImageLoader and whose authorized value drives the badge.
 */
package com.dalmevio.chow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class FlagCircleImageView extends FrameLayout {


    int vipFlagType;
    /**
     * Memory and disk caching are on, and the default head drawable is shown while loading, for an
     * empty URI and on failure. The fade-in has zero duration.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .displayer(new FadeInBitmapDisplayer(0))
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .showImageOnLoading(R.drawable.default_agent_head)
            .showImageForEmptyUri(R.drawable.default_agent_head)
            .showImageOnFail(R.drawable.default_agent_head)
            .build();
    CircleImageView circleHeadView;
    ImageView vipImageView;
    private Context context;

    public FlagCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
        initView(context);

    }

    /**
     * No attributes are read here, so vipFlagType stays 0 and the badge starts hidden.
     */
    public FlagCircleImageView(Context context) {
        super(context);
        initView(context);
    }

    public FlagCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAttributes(attrs);
        initView(context);
    }


    public void displayImage(String imgUrl) {
        ImageLoader.getInstance().displayImage(imgUrl, circleHeadView, displayOptions);
    }


    public void fillCircleHeadView(int resId, int vipFlags, OnClickListener onClickListener) {

        setImageResource(resId);
        setVipFlag(vipFlags);

        if (onClickListener != null) {
            setOnClickListener(onClickListener);
        }

    }


    /**
     * A null agent leaves the current image and badge untouched.
     */
    public void fillCircleHeadView(AgentBase agentBase) {
        if (agentBase == null) {
            return;
        }


        displayImage(agentBase.getUser_avatar());
        setVipFlag(agentBase.getUserEntity().getAuthorized());

    }

    /**
     * With isNeedSkip false or a null agent, no listener is set and any earlier one stays in
     * place. The checks run at click time: when UrlManager.checkToken() returns false the login
     * screen opens instead, and only uids starting with "a" lead to the agent detail page, so
     * other uids do nothing.
     */
    public void fillCircleHeadView(final AgentBase agentBase, final Context context, boolean isNeedSkip) {

        fillCircleHeadView(agentBase);
        if (isNeedSkip && agentBase != null) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UrlManager.checkToken()) {
                        launchLoginPop(context);
                        return;
                    }

                    if (agentBase.getUid() != null && agentBase.getUid().startsWith("a")) {
                        NavigateManager.gotoAgentDetail(context, agentBase.getUid());
                    }
                }
            });
        }


    }

    /**
     * This must run before any setter, because they all dereference circleHeadView or
     * vipImageView, which are only assigned here.
     */
    public void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.vip_circle_image_view, null);
        circleHeadView = (CircleImageView) view.findViewById(R.id.circle_head);
        vipImageView = (ImageView) view.findViewById(R.id.vip);
        setVipFlag(vipFlagType);
        addView(view);
    }

    public void launchLoginPop(Context context) {
        NavigateManager.goToLoginActivity(context, 1);
    }

    public void setAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.FlagCircleImageView);
        try {
            vipFlagType = array.getInteger(0, 0);
        } finally {
            array.recycle();
        }

    }

    public void setImageResource(int id) {
        circleHeadView.setImageResource(id);
    }

    /**
     * Only 1 shows the badge; 0 and every other value hide it, so 2 or -1 behave like 0.
     */
    public void setVipFlag(int value) {

        switch (value) {
            case 0:
                vipImageView.setVisibility(View.GONE);
                break;
            case 1:
                vipImageView.setVisibility(View.VISIBLE);
                break;
            default:
                vipImageView.setVisibility(View.GONE);
        }

    }


}
