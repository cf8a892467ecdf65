/*
 * Shows a closeable screen whose grid lists sale-price choices taken from the filter configuration
 * for the city stored in SpUtil. onCreate binds the views, asks the FilterControl for that
 * configuration and wires the close button. The answer is handled by one of two callbacks. Each
 * reads "filterConfigEntity" from the shared modelMap and hands its sale-price selections to the
 * grid.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.filter.FilterConfigEntity;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.ui.adapter.ConfigPriceAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.widget.RangeBar.RangeTextBar;

import java.util.ArrayList;

public class ConfigPriceActivity extends BaseActivity<FilterControl> {
    ImageView closeImage;

    RangeTextBar priceRangeBar;

    GridView priceGrid;

    /**
     * A null or empty list returns early, so the grid keeps whatever adapter it already had.
     * Otherwise a fresh adapter replaces the old one on every call.
     */
    private void showSelections(ArrayList<SelectionEntity> selectionEntityArrayList) {
        if (selectionEntityArrayList == null || selectionEntityArrayList.size() == 0)
            return;
        ConfigPriceAdapter configPriceAdapter = new ConfigPriceAdapter(this);
        configPriceAdapter.addALL(selectionEntityArrayList);
        priceGrid.setAdapter(configPriceAdapter);
    }

    private void initBlackListManager() {
        control.getFilterConfig(SpUtil.getSelectedCity(this));
    }

    private void bindCloseListener() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getFilterConfigLocalCallBack() {
        // Both callbacks are identical. Each null-checks the chain down to the sale-price
        // condition and does nothing if any link in it is missing.
        FilterConfigEntity filterConfigEntity = (FilterConfigEntity) modelMap.get("filterConfigEntity");
        if (filterConfigEntity != null && filterConfigEntity.getConditions() != null && filterConfigEntity.getConditions().getSale_price() != null)
            showSelections(filterConfigEntity.getConditions().getSale_price().getSelections());
    }

    public void getFilterConfigNetCallBack() {
        FilterConfigEntity filterConfigEntity = (FilterConfigEntity) modelMap.get("filterConfigEntity");
        if (filterConfigEntity != null && filterConfigEntity.getConditions() != null && filterConfigEntity.getConditions().getSale_price() != null)
            showSelections(filterConfigEntity.getConditions().getSale_price().getSelections());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_price);
        // Binds closeImage, priceRangeBar and priceGrid. It must come before the request and the
        // listener setup, because both of them dereference these fields.
        ButterKnife.inject(this);
        initBlackListManager();
        bindCloseListener();

    }
}
