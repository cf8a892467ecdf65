/*
 * Builds a list of title/value rows for a second-hand sale, new development, rental or community
 * detail page. bindContent inflates a container layout, injects its views and routes by entity
 * type to a bind method. Each bind method pairs a fixed title array with values read from the
 * entity, and addInfoRows appends one HouseDetailItemLinearLayout per non-empty value. For new
 * developments, infoType chooses between feature/opening/check-in rows and project-size rows.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmerel.baseui.R;
import com.dalmevio.chow.entity.CommunityDetailEntity;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.HouseNewDetailEntity;
import com.dalmevio.chow.entity.HouseRentDetailEntity;
import com.dalmevio.chow.util.StringUtils;
import com.dalmevio.chow.widget.HouseDetailItemLinearLayout;

/**
 * 详情信息，item_layout
 */
public class DetailInfoItemView extends DetailViewInteface<Object> {

    LinearLayout llContainer;

    TextView tvBottomInfo;

    View mViewLine;

    /**
     * Read only by bindNew: 1, the default, selects bindNewOpen and 2 selects bindNewSale. Any
     * other value adds no rows.
     */
    private int infoType = 1;

    public DetailInfoItemView(Activity activity) {
        super(activity);
    }

    public DetailInfoItemView(Activity activity, int infoType) {
        super(activity);
        this.infoType = infoType;
    }

    /**
     * 绑定小区的信息
     */
    private void bindCommunity(CommunityDetailEntity entity) {
        // Titles and values are parallel arrays, and values[i] is shown under titles[i], so both
        // must keep the same order and length.
        String[] titles = new String[]{"房屋类型", "建筑类型", "建成年代", "物业费", "总户数", "绿化率", "容积率",
                "开发商", "物业公司"};

        String[] values = new String[]{entity.getHouse_type(),
                entity.getBuilding_type(), entity.getBuilt_year(),
                entity.getPropertyCost(activity), entity.getHouseCount(), entity.getGreening_rate(),
                entity.getFloor_area_ratio(), entity.getDeveloper_name(),
                entity.getProperty_company()};
        addInfoRows(titles, values);
    }

    /**
     * 绑定二手房的信息
     */
    private void bindBuy(HouseBuyDetailEntity entity) {
        String[] titles = new String[]{"特点", "户型", "面积", "朝向", "楼层",
                "梯户", "房屋类型", "装修情况", "建成年代", "建筑结构"};

        String[] values = new String[]{entity.getFeature(activity),
                entity.getHouseType(),
                entity.getBuildingArea(activity),
                entity.getDirection(), entity.getFloor(),
                entity.getLiftRoom(), entity.getPurpose(), entity.getDecoration(),
                entity.getBuildYear(), entity.getBuilding_type()};

        addInfoRows(titles, values);
    }

    /**
     * 绑定新房的信息
     */
    private void bindNew(HouseNewDetailEntity entity) {
        switch (infoType) {
            case 1:
                bindNewOpen(entity);
                break;
            case 2:
                bindNewSale(entity);
                break;
        }
    }

    /**
     * 绑定出租房的信息
     */
    private void bindRent(HouseRentDetailEntity entity) {
        String[] titles = new String[]{"户型", "面积", "朝向", "楼层", "装修",
                "梯户", "房屋类型", "建成年代"};

        String[] values = new String[]{entity.getRoomHallString(),
                entity.getAreaString(activity), entity.getDirection(),
                entity.getFloor(), entity.getDecoration(),entity.getLiftRoom(),
                entity.getPurpose(), entity.getBuildYear()};

        addInfoRows(titles, values);
    }

    /**
     * 添加信息item_layout，跳过内容为空的项
     */
    private void addInfoRows(String[] titles, String[] values) {
        // The first pass records the index of the last non-empty value, so the second pass knows
        // which row loses its underline. For values {"a", "", "b", ""}, lastShown is 2, rows 0 and
        // 2 are added, and row 2 hides its line.
        int length = titles.length;
        int lastShown = -1;
        // Both loops run to titles.length and index values with it, so values must be at least as
        // long as titles.
        for (int j = 0; j < length; j++) {
            if (!TextUtils.isEmpty(values[j])) {
                lastShown = j;
            }
        }
        for (int i = 0; i < length; i++) {
            // When every value is empty, lastShown stays -1 and no row is added, yet bindContent
            // still appends the empty container.
            if (!TextUtils.isEmpty(values[i])) {
                HouseDetailItemLinearLayout item_layout = new HouseDetailItemLinearLayout(
                        activity);
                item_layout.setTitleColor(activity.getResources().getColor(R.color.font_black_2));
                item_layout.setContentColor(activity.getResources().getColor(R.color.font_black_2));
                // The line is hidden on the last row shown, skipping trailing empty values.
                if (i == lastShown) {
                    // 最后一个 隐藏下划线
                    item_layout.hideViewLine();
                }

                // The row titled "特点" goes through setContentFeature instead of the plain
                // title-and-text setter.
                if (titles[i].equals("特点")) {
                    item_layout.setContentFeature(activity, values[i]);
                } else {
                    item_layout.setTitleAndContentText(titles[i], values[i]);
                }
                llContainer.addView(item_layout);
            }
        }
    }

    /**
     * 绑定特点、开盘、入住信息
     */
    private void bindNewOpen(HouseNewDetailEntity entity) {
        String[] titles = new String[]{"特点", "开盘日期", "入住日期"};
        // replaceAll puts a space after each "、" separator in the opening-time text before the
        // result goes through StringUtils.toDBC.
        String[] values = new String[]{entity.getFeature(activity),
                StringUtils.toDBC(entity.getOpenTimeText()
                        .replaceAll("、", "、 ")),
                entity.getCheckinTimeText()};

        addInfoRows(titles, values);
    }

    /**
     * 绑定户数、车位、面积等楼盘信息
     */
    private void bindNewSale(HouseNewDetailEntity entity) {
        String[] titles = new String[]{"总户数", "车位", "绿化率", "容积率", "建筑面积",
                "占地面积", "开发商", "物业公司"};

        String[] values = new String[]{entity.getUsers_count() + "",
                entity.getParking_count(),
                entity.getGreenRatioText(),
                entity.getPlotRatioText(), entity.getBuildingAreaText(),
                entity.getFloorAreaText(), entity.getDeveloper(),
                entity.getProperty_company()};

        addInfoRows(titles, values);
    }


    @Override
    protected void bindContent(Object o, LinearLayout linearLayout) {
        // The layout is inflated with no parent and injected before any bind method runs, since
        // they all write into llContainer or tvBottomInfo.
        View mParent = LayoutInflater.from(activity).inflate(com.dalmevio.chow.R.layout.detail_info_item_view,
                null);
        ButterKnife.inject(this, mParent);

        // tvBottomInfo is made visible only for second-hand sale entities and hidden for the other
        // three types. An object of none of the four types, including null, returns before the
        // container is added.
        if (o instanceof HouseBuyDetailEntity) {
            tvBottomInfo.setVisibility(View.VISIBLE);
            bindBuy((HouseBuyDetailEntity) o);

        } else if (o instanceof HouseNewDetailEntity) {
            tvBottomInfo.setVisibility(View.GONE);
            bindNew((HouseNewDetailEntity) o);

        } else if (o instanceof HouseRentDetailEntity) {
            tvBottomInfo.setVisibility(View.GONE);
            bindRent((HouseRentDetailEntity) o);

        } else if (!(o instanceof CommunityDetailEntity)) {
            return;
        } else {
            tvBottomInfo.setVisibility(View.GONE);
            bindCommunity((CommunityDetailEntity) o);
        }

        linearLayout.addView(mParent);
    }
}
