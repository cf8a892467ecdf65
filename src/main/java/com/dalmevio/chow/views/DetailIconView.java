/*
 * Shows the room-layout, area and price row of a sale or rental listing. bindContent inflates the
 * row and injects its views. bindBuyEntity or bindRentEntity then turns the entity into plain
 * numbers and a display price and passes them to showDetails, which sets the texts, colors and
 * price icon. The string "-1" is carried through as the marker for a negotiable price. Any object
 * of another type returns before the row is added.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.HouseRentDetailEntity;
import com.dalmevio.chow.util.FormatUtil;

/**
 * 详情页，属性icon展示View
 */
public class DetailIconView extends DetailViewInteface<Object> {

    TextView mTvAverage;

    ImageView mIvSaletop;

    TextView mTvPrice;

    TextView mTvSalediff;

    TextView mTvRoom;

    TextView mTvArea;

    public DetailIconView(Activity activity) {
        super(activity);
    }

    /**
     * 显示户型、面积及价格信息
     */
    private void showDetails(int room, int hall, int toilet, String price,
                             double area, double diffPrice) {
        mTvRoom.setText(FormatUtil.getRoomHallString(room, hall, toilet));
        mTvArea.setText(activity.getString(R.string.square_meters,
                FormatUtil.getNoDecimalString(area)));
        // price is either the literal "-1" or an already formatted price text. "-1" switches to
        // the negotiable text in black, hides the difference and average views, and uses the
        // neutral icon.
        if ("-1".equals(price)) {
            mTvPrice.setText(activity.getString(R.string.price_discuss));
            mTvPrice.setTextColor(activity.getResources().getColor(com.galmerel.baseui.R.color.font_black_2));
            mTvSalediff.setVisibility(View.GONE);
            mTvAverage.setVisibility(View.GONE);
            mIvSaletop
                    .setImageResource(R.drawable.icon_homedetail_sale_money);
        } else {
            // The average view is hidden in this branch as well, so it is never visible after
            // showDetails.
            mTvAverage.setVisibility(View.GONE);
            mTvPrice.setText(price);
            // The sign of diffPrice picks the style. For example, -12.0 gives the green color on
            // both views, the absolute value 12 formatted into price_wanyuan followed by the down
            // arrow, and the down icon. Exactly 0 hides the difference view and uses the neutral
            // icon.
            if (diffPrice > 0) {
                mTvSalediff.setBackgroundColor(activity.getResources()
                        .getColor(com.dalmevio.chow.msezhonghuan.R.color.house_detail_price_up_yellow_color));
                mTvPrice.setTextColor(activity.getResources()
                        .getColor(com.dalmevio.chow.msezhonghuan.R.color.house_detail_price_up_yellow_color));
                mTvSalediff
                        .setText(activity
                                .getString(
                                        R.string.price_wanyuan,
                                        ""
                                                + FormatUtil
                                                .getNoDecimalString(Math
                                                        .abs(diffPrice)))
                                + activity.getString(R.string.arrow_up));
                mIvSaletop
                        .setImageResource(R.drawable.icon_homedetail_sale_money_up);
            } else if (diffPrice < 0) {
                mTvSalediff.setBackgroundColor(activity.getResources()
                        .getColor(com.dalmevio.chow.msezhonghuan.R.color.house_detail_price_down_green_color));
                mTvPrice.setTextColor(activity.getResources()
                        .getColor(com.dalmevio.chow.msezhonghuan.R.color.house_detail_price_down_green_color));
                mTvSalediff
                        .setText(activity
                                .getString(
                                        R.string.price_wanyuan,
                                        ""
                                                + FormatUtil
                                                .getNoDecimalString(Math
                                                        .abs(diffPrice)))
                                + activity
                                .getString(R.string.arrow_down));
                mIvSaletop
                        .setImageResource(R.drawable.icon_homedetail_sale_money_down);
            } else {
                mTvSalediff.setVisibility(View.GONE);
                mTvPrice.setTextColor(activity.getResources().getColor(com.galmerel.baseui.R.color.font_black_2));
                mIvSaletop
                        .setImageResource(R.drawable.icon_homedetail_sale_money);
            }

        }
    }

    /**
     * 绑定二手房数据
     */
    private void bindBuyEntity(HouseBuyDetailEntity buyEntity) {
        // The sale price is formatted by getNoDecimalString. A "-1" result is passed on raw so
        // showDetails can recognize it, while any other value is wrapped in the price_wanyuan
        // resource.
        String salePrice = FormatUtil.getNoDecimalString(String.valueOf(buyEntity
                .getSale_price()));
        // Area and average price difference arrive as strings and are parsed with
        // Double.parseDouble, which throws NumberFormatException on non-numeric text.
        showDetails(buyEntity.getRoom(), buyEntity.getLiving_room(),
                buyEntity.getWashroom(),
                "-1".equals(salePrice) ? salePrice
                        : activity.getString(R.string.price_wanyuan, salePrice), Double.parseDouble(buyEntity
                .getArea()), Double.parseDouble(buyEntity
                .getAvg_price_diff()));
    }

    /**
     * 绑定出租房数据
     */
    private void bindRentEntity(HouseRentDetailEntity rentEntity) {
        // The rent price follows the same "-1" rule but uses the per-month resource. Room counts
        // are parsed with Integer.parseInt, and the difference is fixed at 0, so a rental always
        // takes the neutral branch with the difference view hidden.
        String rentPrice = FormatUtil.getNoDecimalString(rentEntity
                .getRent_price());
        showDetails(Integer.parseInt(rentEntity.getRoom()),
                Integer.parseInt(rentEntity.getLiving_room()),
                Integer.parseInt(rentEntity.getWashroom()),
                "-1".equals(rentPrice) ? rentPrice
                        : activity.getString(R.string.price_yuan_every_month, rentPrice),
                Double.parseDouble(rentEntity.getArea()), 0);
    }

    @Override
    protected void bindContent(Object o, LinearLayout linearLayout) {
        // The row is inflated without a parent, and injection fills the fields before either bind
        // method touches them.
        View mParent = LayoutInflater.from(activity).inflate(
                R.layout.detail_icon_layout, null);
        ButterKnife.inject(this, mParent);

        // Only HouseBuyDetailEntity and HouseRentDetailEntity are handled. Anything else,
        // including null, returns before addView, so no row appears.
        if (o instanceof HouseBuyDetailEntity) {
            bindBuyEntity((HouseBuyDetailEntity) o);
        } else if (!(o instanceof HouseRentDetailEntity)) {
            return;
        } else {
            bindRentEntity((HouseRentDetailEntity) o);
        }

        linearLayout.addView(mParent);
    }
}
