/*
 * Lists the user's house purchase demands for the selected city and lets each row be deleted from
 * a swipe menu. The city id is read once in onCreate and passed to every list, refresh, load-more
 * and delete request. The list also reloads on each onResume. A swipe on a row opens a
 * confirmation dialog, and confirming sends deleteBuyHouseDemand. deleteHouseDemandCallBack then
 * shows a toast and reloads the first page.
 */
package com.dalmevio.chow.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.NewDemandHouseDetailEntity;
import com.dalmevio.chow.ui.DemandHouseDetailActivity;
import com.dalmevio.chow.ui.adapter.PurchaseListAdapter;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.util.DisplayUtil;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.widget.swipemenulistview.SwipeMenu;
import com.dalmevio.chow.widget.swipemenulistview.SwipeMenuCreator;
import com.dalmevio.chow.widget.swipemenulistview.SwipeMenuItem;
import com.orhanobut.logger.Logger;

public class HousePurchaseListFragment extends BaseSwipeListFragment<PageControl, NewDemandHouseDetailEntity, PurchaseListAdapter> {

    private String cityId;

    @Override
    protected int getNoDataTextRes() {
        return R.string.loading_no_purchase_house;
    }

    public void delPurchaseHouse(final String id) {
        TipDialog.onWarningDialog(getActivity(), "确定删除该购房需求吗？", "提示", "删除", new TipDialog.SureListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent only from the confirm listener, so closing the dialog
                // any other way keeps the demand.
                control.deleteBuyHouseDemand(cityId, id);
            }
        });

    }

    public void deleteHouseDemandCallBack() {
        TipTool.onCreateToastDialog(getActivity(), "删除成功");

        // Reloads the first page after the toast, so the deleted row disappears from the list.
        control.getPurchaseHouseList(cityId);
    }

    @Override
    public SwipeMenuCreator makeSwipeMenuCreator() {
        // Every row gets one red item, 90 dp wide, titled R.string.delete in white 18-size text.
        // Because it is the only item, onMenuItemClick treats any menu click as a delete.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteDiscussItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                deleteDiscussItem.setBackground(com.dalmevio.chow.msezhonghuan.R.color.font_red);
                // set item width
                deleteDiscussItem.setWidth(DisplayUtil.dip2px(getActivity(), 90));
                // set item title
                deleteDiscussItem.setTitle(R.string.delete);
                deleteDiscussItem.setTitleColor(getResources().getColor(com.galmerel.baseui.R.color.white));
                // set item title fontsize
                deleteDiscussItem.setTitleSize(18);
                menu.addMenuItem(deleteDiscussItem);

            }
        };
        return creator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PurchaseListAdapter(getActivity());
        City currentCity = SpUtil.getSelectedCity(getActivity());
        // Read once at creation, so a city picked later is not seen until the fragment is created
        // again.
        cityId = currentCity.getId();
        Logger.i("city id " + cityId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(getActivity(), DemandHouseDetailActivity.class));
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The menu index is not checked because each menu holds only the delete item, which sits
        // at index 0.
        delPurchaseHouse(adapter.getItem(position).getId());
        return false;
    }


    @Override
    public void onRefreshStarted(View view) {
        control.getPurchaseHouseList(cityId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings the list up to date after returning from another
        // screen.
        control.getPurchaseHouseList(cityId);
    }

    @Override
    protected void onScrollLast() {
        // Loads the next page for the same city id as the first page.
        control.getPurchaseHouseListMore(cityId);
    }
}
