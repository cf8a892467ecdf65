/*
 * A full-screen picker for districts and business areas, laid over an Activity's window. The
 * constructor inflates module_area_select, binds its views, pads it below the status bar, adds it
 * to the decor view, asks the inherited control to load the selected city's districts, and starts
 * a loading animation. The lists arrive through getDistrictsFromLocalCallBack or
 * getSearchConfigCallBack. Each one stops the animation and fills the TwoLevelLinear. show and
 * close slide the container in and out along translationY, using windowBottom as the off-screen
 * offset. Tapping an item closes the panel and passes the chosen pair to the
 * OnClickAreaSelectViewItem.
 */
package com.dalmevio.chow.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.chow.R;
import com.dalmevio.chow.common.BaseAsynObject;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.SpUtil;
import com.nineoldandroids.animation.ObjectAnimator;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectView extends BaseAsynObject<SingleControl> implements TwoLevelLinear.OnDistrictBizItemClickListener{


    @InjectView(R.id.iv_close)
    ImageView closeButton;

    @InjectView(R.id.lv_two_level_list)
    TwoLevelLinear listView;

    @InjectView(R.id.loading_img)
    ImageView loadingImage;

    @InjectView(R.id.loading_rl)
    RelativeLayout loadingLayout;

    @InjectView(R.id.ll_container)
    LinearLayout containerLayout;

    private Context context;

    private View rootView;

    private AnimationDrawable loadingAnimation;

    private OnClickAreaSelectViewItem listener;

    /**
     * Bottom edge, in pixels, of the window's visible display frame, recorded by
     * getStatusBarHeight during construction. It is the hidden translationY for the slide
     * animations, so it stays 0 until then.
     */
    private int windowBottom;


    public interface OnClickAreaSelectViewItem{

        void clickDistrictAndBiz(District districtPo, BizArea bizAreaPo);

    }

    /**
     * The order matters. super.onCreate runs first so control exists before loadDistrict.
     * ButterKnife.inject runs before initLoadAnim and setOnDistrictBizItemClickListener because
     * both read the bound fields.
     */
    public AreaSelectView(final Activity context,OnClickAreaSelectViewItem listener) {
        super.onCreate(context);
        this.context=context;
        ViewGroup contentViewGroup = (ViewGroup) context.getWindow().getDecorView();
        this.rootView = LayoutInflater.from(context).inflate(R.layout.module_area_select, null);
        ButterKnife.inject(this, rootView);
        // getStatusBarHeight also stores windowBottom as a side effect. The returned height
        // becomes top padding, so the panel's content starts below the status bar.
        int statusHeight = getStatusBarHeight(contentViewGroup);
        rootView.setPadding(0,statusHeight,0,0);
        contentViewGroup.addView(rootView);
        control.loadDistrict(SpUtil.getSelectedCity(context));
        initLoadAnim();

        if (listener == null) {
            throw new RuntimeException("请在使用AreaSelectView时 实现选择完地区后的回调接口 OnClickAreaSelectViewItem");
        }
        this.listener = listener;
        listView.setOnDistrictBizItemClickListener(this);
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight(ViewGroup contentViewGroup) {
        int statusBarHeight;
        Rect rect = new Rect();
        contentViewGroup.getWindowVisibleDisplayFrame(rect);
        Logger.i("status bar height is " + rect.top);
        Logger.i("status bar bottom is " + rect.bottom);
        windowBottom = rect.bottom;

        // A frame top of 0 gives no status bar height, so a fixed 30 pixels is used instead.
        if (rect.top == 0) {
            statusBarHeight = 30;
        } else {
            statusBarHeight = rect.top;
        }
        return statusBarHeight;
    }


    @OnClick(R.id.iv_close)
    public void onClickClose() {
        close();
    }

    public void close(){
        // Only containerLayout moves, from 0 down to windowBottom over 300 ms. rootView keeps its
        // visibility, which is why show can slide the same container back.
        ObjectAnimator animator = ObjectAnimator.ofFloat(containerLayout, "translationY", 0, windowBottom);
        animator.setDuration(300);
        animator.start();
    }



    public void getDistrictsFromLocalCallBack() {
        onLoadFinish();
        // Reads the list stored under "districts" in the inherited modelMap. The cast is
        // unchecked, so a non-District element only fails later, when it is used.
        List<District> districts = (List<District>) modelMap.getList("districts");
        listView.setAdapterData(districts,true);
    }

    public void getSearchConfigCallBack() {
        onLoadFinish();
        DistrictsListSharePreference districtsListSharePreference =
                getSharePreference(DistrictsListSharePreference.class, context);
        // The list is only replaced when the preference yields one. The loading state ends either
        // way.
        ArrayList<District> districts = districtsListSharePreference.containerValueAsync();
        if(districts!=null){
            listView.setAdapterData(districts,true);
        }
    }


    public void initLoadAnim() {
        // The loading image's drawable must be an AnimationDrawable, otherwise the cast throws.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.start();
    }


    public void onLoadFinish() {
        // If initLoadAnim has not run yet, both the stop and the hiding of the loading layout are
        // skipped.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public void setCurrentSelection(String districtId,String bizAreaId){
        listView.setCurrentSelection(districtId,bizAreaId);
    }

    @Override
    public void onDistrictBizItemClicked(District districtPo, BizArea bizAreaPo) {
        // The slide-out only starts here and runs on its own, so the listener is called at once
        // while the panel is still animating away.
        close();
        listener.clickDistrictAndBiz(districtPo,bizAreaPo);
    }

    public void show(){
        rootView.setVisibility(View.VISIBLE);
        // Makes rootView visible, then reverses close: windowBottom to 0 over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(containerLayout, "translationY", windowBottom, 0);
        animator.setDuration(300);
        animator.start();
    }

}
