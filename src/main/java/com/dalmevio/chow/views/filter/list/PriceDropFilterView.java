/*
 * Drop-down price filter with preset prices in a grid and a custom span on a tick bar; each path
 * builds a SelectionEntity and reports it through the inherited listener's
 * onClickPriceActionFilter. setData fills the adapter and sizes the bar from the last preset's
 * value. A grid click reports at once; moving the bar only builds a custom entity and shows the
 * action button, and that button's click reports it. The view fields are bound by the injector, so
 * they must be set before setData, reset or setUpView.
 */
package com.dalmevio.chow.views.filter.list;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.entity.filter.type.EFilterType;
import com.dalmevio.chow.msezhonghuan.R;
import com.dalmevio.chow.ui.adapter.ConfigPriceAdapter;
import com.dalmevio.chow.widget.RangeBar.RangeBar;
import com.dalmevio.chow.widget.RangeBar.RangeTextBar;

import java.util.List;

public class PriceDropFilterView extends AbsDropFilter {

    GridView priceGridView;
    TextView customTitleView;
    RangeTextBar rangeTextBar;
    Button priceActionButton;

    private ConfigPriceAdapter priceAdapter;
    private SelectionEntity selectedEntity;

    public PriceDropFilterView(Context context, EFilterType type) {
        super(context, type);
    }

    /**
     * Expects a value such as "0;3000" and divides its second number by the type's range step, so
     * step 500 gives 6 ticks; any result below 2 is raised to 2. A value without ';' or with a
     * non-integer second part throws.
     */
    private int computeTickCount(SelectionEntity entity) {
        String[] rangeValues = entity.getValue().split(";");
        int upperBound = Integer.valueOf(rangeValues[1]);
        int tickCount = upperBound / type.getRange();
        return tickCount < 2 ? 2 : tickCount;
    }

    private void dispatchPriceFilter() {
        listener.onClickPriceActionFilter(selectedEntity);
    }

    /**
     * A start index of 0, or an end index equal to the tick count, gets the fixed 不限 label.
     * Example with step 500 and indexes 2 and 4: the labels are 1000 and 2000 plus the unit, the
     * title is "1000-2000" plus the unit, and the value is "range:1000;2000". The title's start is
     * always the bare number, without a unit.
     */
    private void updateRangeSelection(RangeTextBar bar, EFilterType type, int startIndex, int endIndex) {
        String startLabel = startIndex == 0 ? "不限" : type.getRange() * startIndex + type.getUnit();
        String endLabel = endIndex == bar.getTickCount() ? "不限" : type.getRange() * endIndex + type.getUnit();
        bar.setText(startLabel, endLabel);
        String titleText = type.getRange() * startIndex + "-" + endLabel;
        String valueText = "range:" + type.getRange() * startIndex + ";" + type.getRange() * endIndex;
        selectedEntity = new SelectionEntity(titleText, type.getQuery(), valueText);
        selectedEntity.setIsCustom(true);
    }

    private void setupRangeBar(List items) {
        if (items == null || items.isEmpty()) return;
        SelectionEntity lastEntity = (SelectionEntity) items.get(items.size() - 1);
        int tickCount = computeTickCount(lastEntity);
        customTitleView.setText(type.getCustomTitle());
        rangeTextBar.setTickCount(tickCount);
        rangeTextBar.setRange(type.getRange());
        rangeTextBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar bar, int i, int j) {
                // j is the last index, so covering the whole bar means no filter: preset 0 is
                // highlighted and the button is hidden. Passing j + 1 below makes that last index
                // equal the tick count, which updateRangeSelection labels as open-ended.
                if (i == 0 && j == rangeTextBar.getTickCount() - 1) {
                    priceActionButton.setVisibility(View.GONE);
                    priceAdapter.setSelect(0);
                } else {
                    priceActionButton.setVisibility(View.VISIBLE);
                    priceAdapter.resetSelectStatus();
                }
                updateRangeSelection(rangeTextBar, type, i, j + 1);
                rangeTextBar.setTextColor(PriceDropFilterView.this.getResources().getColor(R.color.fumeilai_theme_orange));
            }
        });
    }

    void selectPosition(int position) {
        priceAdapter.setSelect(position);
        selectedEntity = priceAdapter.getSelectEntity();
        rangeTextBar.reset();
        priceActionButton.setVisibility(View.GONE);
        dispatchPriceFilter();
    }

    @Override
    public int initLayout() {
        return com.dalmevio.chow.R.layout.activity_config_price;
    }

    public void onClickPriceAction() {
        priceAdapter.resetSelectStatus();
        dispatchPriceFilter();
    }

    @Override
    public void reset() {
        priceGridView.setSelection(0);
        if (priceAdapter != null) {
            // setSelect toggles an item that is already selected, so the selection is cleared first.
            priceAdapter.resetSelectStatus();
            priceAdapter.setSelect(0);
            selectedEntity = priceAdapter.getSelectEntity();
        }
        rangeTextBar.resetWithRedText();
        priceActionButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setData(List data) {
        if (priceAdapter == null) {
            priceAdapter = new ConfigPriceAdapter(getContext());
            priceAdapter.addALL(data);
            priceGridView.setAdapter(priceAdapter);
        } else {
            priceAdapter.resetData(data);
        }
        setupRangeBar(data);
        // selectedEntity is not taken from the adapter here; it keeps its earlier value until a
        // click or reset.
        priceAdapter.setSelect(0);
    }

    @Override
    public void setUpView() {
        if (type.equals(EFilterType.AVERAGE_PRICE)) {
            priceGridView.setNumColumns(2);
        }
    }
}
