/*
 * Fills the middle section of a sale listing's detail page: expected and unit price, the
 * higher/lower marker and difference against the average, send, view, appointment and visit
 * counts, and the valuation link. bindContent inflates straight into the container, injects
 * fields, and stores the entity and uid tags that the click handlers read later; getView wraps it
 * and then places the bonus banner over a placeholder row. The valuation listener must be set
 * before binding, and the send count animates only while the database flags the house.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseSaleDetailEntity;
import com.dalmevio.chow.im.db.ChowDBManager;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.widget.DashedLine;
import com.dalmevio.chow.widget.FocusInfoTextView;
import com.nineoldandroids.animation.ValueAnimator;

/***
 * <p/>
 * 详情页中间部分，展示均价，预约，看房次数，发送次数一类布局
 *
 *
 */
public class DetailMidView extends DetailViewInteface<HouseSaleDetailEntity> {
    TextView expectPriceText;
    TextView unitPriceText;
    TextView hightLowText;
    TextView avgDiffText;
    FocusInfoTextView sendCountText;
    TextView visitTimeText;
    TextView appointmentCountText;
    TextView visitCountText;
    TextView bounsHoldText;
    LinearLayout appointmentLayout;
    LinearLayout visitCountLayout;
    DashedLine dashedLine;
    FocusInfoTextView viewCountText;

    LinearLayout avgDiffLayout;

    TextView valuationHouseText;

    /**
     * Attached only inside bindContent, so a listener set after binding takes effect at the next
     * bind.
     */
    private View.OnClickListener valuationClickListener;
    /**
     * Kept so onVisitCountClick can pass the house's notification entity; it is null until
     * bindContent runs.
     */
    private HouseSaleDetailEntity houseEntity;

    public DetailMidView(Activity activity) {
        super(activity);
    }

    private int sentCount = 0;

    @Override
    protected void bindContent(HouseSaleDetailEntity mid, LinearLayout view) {
        // Inflating with the container as root attaches the views at once, so the injection below
        // searches the container itself.
        inflater.inflate(R.layout.detail_merge_mid, view);
        houseEntity = mid;
        ButterKnife.inject(this, view);
        String expectPrice = mid.getExpectPrice(activity);
        expectPriceText.setText(expectPrice.startsWith(activity.getString(R.string.special_expect_price)) ? activity.getString
                (R.string.expect_price) : expectPrice);
        // An expected price whose text starts with "-1" hides the unit price row; any other value
        // shows the average price there.
        if (expectPrice.startsWith("-1")){
            unitPriceText.setVisibility(View.GONE);
        }else {
            unitPriceText.setVisibility(View.VISIBLE);
            unitPriceText.setText(mid.getAvgPrice(activity));
        }

        // Zero hides the difference row; a positive diff, e.g. 5, shows 高 on orange with orange
        // text, and a negative one shows 低 on green.
        if (mid.getAvg_price_diff() == 0){
            avgDiffLayout.setVisibility(View.GONE);
        }else {
            if (mid.getAvg_price_diff() > 0) {
                hightLowText.setText("高");
                hightLowText.setBackgroundResource(com.dalmevio.chow.msezhonghuan.R.color.font_orange);
                avgDiffText.setText(mid.getAvgDiff(activity));
                avgDiffText.setTextColor(activity.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.font_orange));
            } else {
                hightLowText.setText("低");
                hightLowText.setBackgroundResource(com.dalmevio.chow.msezhonghuan.R.color.font_green);
                avgDiffText.setText(mid.getAvgDiff(activity));
                avgDiffText.setTextColor(activity.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.font_green));
            }
        }

        // The same entity is read through its DetailMidEntity contract; its sent count must parse
        // as an int.
        showSendCount(mid);
        appointmentCountText.setText(mid.getAppointMent(activity));
        appointmentLayout.setTag(mid.getUid());
        visitCountText.setText(mid.getVisitCount(activity));
        visitCountLayout.setTag(mid.getUid());
        // Underlined so the text reads as a link; the uid tag set below is what onVisitTime passes
        // on.
        visitTimeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        visitTimeText.getPaint().setAntiAlias(true);
        visitTimeText.setTag(mid.getUid());

        if (mid.getView_count()>0){
            viewCountText.setVisibility(View.VISIBLE);
            viewCountText.setText(String.valueOf(mid.getView_count()));
        }else {
            viewCountText.setVisibility(View.GONE);
        }

        setTvValuationHouseText(mid.getValuation_house_id());
        bindValuationClick();

    }

    /**
     * The dashed line's top relative to its parent, which is 0 until layout has run.
     */
    public int getLineTop() {
        return dashedLine.getTop();
    }

    /**
     * Runs fillView on the middle container, then picks the bonus banner's state from the visit
     * bonus status: "0" or "-2" hide it, "1" shows it, any other value shows it only if the
     * database says this house still needs it.
     */
    public void getView(final HouseSaleDetailEntity intent, LinearLayout mid, final LinearLayout bonus) {
        fillView(intent, mid);
        if ("0".equals(intent.getVisit_bonus_status()) || "-2".equals(intent.getVisit_bonus_status())) {
            bounsHoldText.setVisibility(View.GONE);
            bonus.setVisibility(View.GONE);
        } else if ("1".equals(intent.getVisit_bonus_status())) {
            // INVISIBLE keeps the placeholder's space; after 500 ms, once it is laid out, the
            // banner's top margin is set to the placeholder's top so it covers that row. The
            // banner must carry FrameLayout parameters or the cast fails.
            bounsHoldText.setVisibility(View.INVISIBLE);
            bounsHoldText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bonus.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bonus
                            .getLayoutParams();
                    layoutParams.topMargin = bounsHoldText.getTop();
                    bonus.setLayoutParams(layoutParams);
                }
            }, 500);
        } else {
            if (ChowDBManager.getHouseNeedShow(intent.getUid())) {
                bounsHoldText.setVisibility(View.INVISIBLE);
                bounsHoldText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bonus.setVisibility(View.VISIBLE);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bonus
                                .getLayoutParams();
                        layoutParams.topMargin = bounsHoldText.getTop();
                        bonus.setLayoutParams(layoutParams);
                    }
                }, 500);
            } else {
                bounsHoldText.setVisibility(View.GONE);
                bonus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logs an analytics event and opens the appointment list for the uid tagged on the clicked
     * layout in bindContent.
     */
    public void onAppointmentClick(View view) {
        EallApplication.getInstance().getMobclickAgent().onEvent(activity,"click_sell_house_order");
        Bundle bundle = new Bundle();
        bundle.putString("uid", (String) view.getTag());
        NavigateManager.gotoHouseList(activity, NavigateManager.HouseListType.APPOINTMENT, bundle);
    }

    /**
     * Also passes the house's notification entity, so bindContent must have run first or
     * houseEntity is null.
     */
    public void onVisitCountClick(View view) {
        EallApplication.getInstance().getMobclickAgent().onEvent(activity, "click_sell_house_have_look");
        Bundle bundle = new Bundle();
        bundle.putString("uid", (String) view.getTag());
        bundle.putSerializable("sale_house", houseEntity.getNotificationHouseSaleEntity());
        NavigateManager.gotoHouseList(activity, NavigateManager.HouseListType.VISIT, bundle);
    }

    public void onVisitTime(View view) {
        EallApplication.getInstance().getMobclickAgent().onEvent(activity, "click_sell_house_checking_time_settings");
        NavigateManager.gotoUpdateVisitTime(activity, (String) view.getTag());
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.valuationClickListener = clickListener;
    }

    private void bindValuationClick(){
        if(valuationClickListener!=null)
            valuationHouseText.setOnClickListener(valuationClickListener);
    }

    public void setTvValuationHouseText(String ex) {
        valuationHouseText.setText(R.string.sale_house_to_valuation);
    }

    /**
     * Integer.parseInt throws NumberFormatException on non-integer text. If the database marks the
     * uid for a jump, the text counts up from 0, e.g. to 12 over 1.5 s after a 1 s delay, and the
     * flag is cleared so later binds show the number directly.
     */
    public void showSendCount(DetailMidEntity entity) {
        sentCount = Integer.parseInt(entity.getSentCount(activity));
        if (ChowDBManager.getHouseNeedJump(entity.getUid())) {
            ValueAnimator va = new ValueAnimator();
            va.setIntValues(0, sentCount);
            va.setStartDelay(1000);
            va.setDuration(1500);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    sendCountText.setText(animation.getAnimatedValue() + "");
                }
            });
            va.start();
            ChowDBManager.updateHouseEntityJump(entity.getUid(), false);
        } else {
            sendCountText.setText(sentCount + "");
        }

    }
}
