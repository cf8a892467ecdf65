/*
 * Runs one pull-to-refresh list of second-hand houses whose content depends on a
 * RecentlyTypeContentEntity: browsing history, favourites or followed houses. getInstance stores
 * the type entity in the arguments and onCreate reads it back; every switch here then uses it to
 * pick the request, the no-data text and how returned items are reordered. getData sends the
 * request through the page control when the view is created and on each pull-to-refresh. An OK
 * result that carries an updated SaleHouseListEntity is merged into the adapter's list, and then
 * the adapter is told to redraw.
 */
package com.dalmevio.chow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.entity.RecentlyTypeContentEntity;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.ui.adapter.HouseListAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecondHouseHistoryFragment extends BaseAsynListPullFragment<PageControl,SaleHouseListEntity,HouseListAdapter> {
    private RecentlyTypeContentEntity typeEntity;


    /**
     * Use this factory instead of the constructor, because onCreate reads the type back from the
     * "entity" argument and every other method depends on it.
     */
    public static SecondHouseHistoryFragment getInstance(RecentlyTypeContentEntity recentlyTypeContentEntity) {
        SecondHouseHistoryFragment fragment = new SecondHouseHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", recentlyTypeContentEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getNoDataTextRes() {
        return typeEntity.getTitleNoDataId();
    }

    /**
     * History asks for the "sale" history list. Favourites and followed houses both send the same
     * favourite-list request with "0" and 30. Any other type sends nothing.
     */
    public void getData() {
        switch (typeEntity.getType()) {
            case RecentlyTypeContentEntity.SECOND_HOUSE_HISTORY_FLAG:
                control.getSecondHouseHistoryList("sale");
                break;
            case RecentlyTypeContentEntity.SECOND_HOUSE_FAVOURITE_FLAG:
            case RecentlyTypeContentEntity.SECOND_HOUSE_MYFOLLOW_FLAG:
                control.getSecondHouseFavouriteList("0", 30);
                break;
        }
    }


    /**
     * For the favourite type this returns the id of the last item already loaded in the adapter;
     * every other type returns "0".
     */
    public String getLastId(int type) {


        String item_id = "0";
        switch (type) {

            case RecentlyTypeContentEntity.SECOND_HOUSE_FAVOURITE_FLAG:
                List<SaleHouseListEntity> datas = adapter.getData();
                item_id = datas.get(datas.size() - 1).getId();
                break;

        }
        return item_id;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        Bundle bundles = data.getExtras();
        // Only an OK result whose extras hold a SaleHouseListEntity under "entity" changes the
        // list, and all three list types take the same refresh path below.
        Serializable serializable = bundles.getSerializable("entity");
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (typeEntity.getType()) {
                    case RecentlyTypeContentEntity.SECOND_HOUSE_HISTORY_FLAG:
                        if (serializable instanceof SaleHouseListEntity) {
                            SaleHouseListEntity entity = (SaleHouseListEntity) serializable;
                            if (entity != null) {
                                refreshItem(entity);
                                notifyDataChanged();
                            }
                        }
                        break;
                    case RecentlyTypeContentEntity.SECOND_HOUSE_FAVOURITE_FLAG:
                        if (serializable instanceof SaleHouseListEntity) {
                            SaleHouseListEntity entity = (SaleHouseListEntity) serializable;
                            if (entity != null) {
                                refreshItem(entity);
                                notifyDataChanged();
                            }
                        }
                        break;
                    case RecentlyTypeContentEntity.SECOND_HOUSE_MYFOLLOW_FLAG:
                        if (serializable instanceof SaleHouseListEntity) {
                            SaleHouseListEntity entity = (SaleHouseListEntity) serializable;
                            if (entity != null) {
                                refreshItem(entity);
                                notifyDataChanged();
                            }
                        }
                        break;
                }
                break;

        }
    }

    /**
     * Finds the returned entity with indexOf, which compares by equals. It does nothing if the
     * adapter has no list or the item is not in it. For history and followed lists the item is
     * moved to the top. In favourites, an item no longer marked as favourite is removed, while one
     * still marked falls through to the followed case and is moved up. For example, with [A, B, C]
     * and B returned, is_favorite 0 gives [A, C]; any other value gives [B, A, C].
     */
    private void refreshItem(SaleHouseListEntity entity) {
        ArrayList<SaleHouseListEntity> datas = adapter.getData();
        if (datas == null) return;
        int index = datas.indexOf(entity);
        if (index == -1) return;
        switch (typeEntity.getType()) {
            case RecentlyTypeContentEntity.SECOND_HOUSE_FAVOURITE_FLAG:
                // no longer a favourite: drop it from the list
                if (entity.getIs_favorite() == 0) {
                    datas.remove(index);
                    break;
                }
            case RecentlyTypeContentEntity.SECOND_HOUSE_MYFOLLOW_FLAG:
                datas.remove(index);
                datas.add(0, entity);
                break;
            case RecentlyTypeContentEntity.SECOND_HOUSE_HISTORY_FLAG:
                datas.remove(index);
                datas.add(0, entity);
                break;
            default:
                break;
        }
    }

    private void notifyDataChanged() {
        // The list was changed in place, so the adapter must be notified here or the rows on
        // screen keep their old order.
        adapter.notifyDataSetChanged();
        if (0 == adapter.getData().size()) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the view exists, since getData, getNoDataTextRes and every switch here need
        // the type.
        typeEntity = (RecentlyTypeContentEntity) getArguments().getSerializable("entity");
        adapter = new HouseListAdapter(getActivity(), true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    @Override
    protected void onScrollLast() {
        switch (typeEntity.getType()) {
            case RecentlyTypeContentEntity.SECOND_HOUSE_MYFOLLOW_FLAG:
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (typeEntity.getType()) {
            case RecentlyTypeContentEntity.SECOND_HOUSE_HISTORY_FLAG:
                // All three types open the same buy detail page, and the fragment itself, not its
                // activity, is passed to the navigator.
                NavigateManager.gotoHouseBuyDetailActivity(this, adapter.getItem(position).getId());
                break;
            case RecentlyTypeContentEntity.SECOND_HOUSE_FAVOURITE_FLAG:
                NavigateManager.gotoHouseBuyDetailActivity(this, adapter.getItem(position).getId());
                break;
            case RecentlyTypeContentEntity.SECOND_HOUSE_MYFOLLOW_FLAG:
                NavigateManager.gotoHouseBuyDetailActivity(this, adapter.getItem(position).getId());
                break;
        }
    }



    @Override
    public void onRefreshStarted(View view) {
        // A pull-to-refresh repeats the initial request for the current type.
        getData();
    }

    @Override
    public void onRefresh(int flag, Bundle extras) {
        super.onRefresh(flag, extras);
    }
}
