/*
 * Shows the user's houses for sale in a pull-to-refresh grid. The first page loads on every
 * onResume and on refresh, and more items load at the end of the list. The adapter is given this
 * fragment. delSaleHouse asks for confirmation before calling deleteSaleHouse, and deleteSuccess
 * then shows a toast and reloads. Tapping an item opens the house detail when it has a house_id,
 * and the edit screen otherwise.
 */
package com.dalmevio.chow.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.SaleHouseEntityV27;
import com.dalmevio.chow.ui.adapter.NewHouseSaleGridAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;

public class HouseSaleGridFragment
        extends
        BaseAsynListPullFragment<PageControl, SaleHouseEntityV27, NewHouseSaleGridAdapter> {
    private SaleHouseEntityV27 selectedHouse;

    @Override
    protected int getNoDataTextRes() {
        return R.string.loading_no_sale_house;
    }

    public void delSaleHouse(final String id) {
        TipDialog.onWarningDialog(getActivity(), "您确定要删除这套房子吗？",
                "提示", "删除", new TipDialog.SureListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteSaleHouse runs only after the user confirms in the dialog.
                        control.deleteSaleHouse(id);
                    }
                });

    }

    /**
     * 删除成功
     */
    public void deleteSuccess() {
        TipTool.onCreateToastDialog(getActivity(), "删除成功");
        // Reloads the first page so the deleted house leaves the grid.
        control.getHouseOnSaleList();
    }

    /**
     * 查询是否有房源
     */
    public boolean hasHouse() {
        // True once the adapter holds at least one item, so it reflects only the pages loaded so
        // far.
        if (this.adapter.getCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 房源列表为空时的回调
     */
    public void houseListIsEmpty() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new NewHouseSaleGridAdapter(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The item is read through parent.getAdapter(), which may wrap the field adapter with
        // header rows, so the item matches the clicked position. A null item, such as a header,
        // leads to no navigation.
        selectedHouse = (SaleHouseEntityV27) parent.getAdapter().getItem(
                position);
        // Opens the detail when there is a house_id; without one, the edit form.
        if (selectedHouse != null && selectedHouse.getHouse_id() != null) {
            NavigateManager.gotoHouseBuyDetailActivity(this,
                    selectedHouse.getHouse_id());
        } else if (selectedHouse != null) {
            // 尚未成为在售房源（无 house_id）的可编辑户型和期望售价
            NavigateManager.gotoUpdateSaleHouse(getActivity(), selectedHouse);
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        control.getHouseOnSaleList();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the grid current after returning from the detail or edit
        // screen.
        control.getHouseOnSaleList();
    }

    @Override
    protected void onScrollLast() {

        // Load-more takes no arguments, unlike the city-scoped lists above.
        control.getMoreHouseOnSaleList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
