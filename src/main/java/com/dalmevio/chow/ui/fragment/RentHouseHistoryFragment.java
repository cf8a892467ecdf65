/*
 * Lists rental houses for one recently-viewed category: history, favourites or followed. The
 * category is passed to getInstance and read back in onCreate. getData picks the request for that
 * category, both when the view is created and on pull-to-refresh. Tapping an item in any of the
 * three known categories opens the rental detail page through NavigateManager with this fragment.
 * A returned entity is applied to the list by applyHistoryChange, then refreshListState redraws
 * the list and falls back to the no-data view when it is empty.
 */
package com.dalmevio.chow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.entity.RecentlyTypeContentEntity;
import com.dalmevio.chow.entity.RentHouseListEntity;
import com.dalmevio.chow.ui.adapter.HouseListAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;

import java.util.ArrayList;
import java.util.List;

public class RentHouseHistoryFragment extends BaseAsynListPullFragment<PageControl, RentHouseListEntity, HouseListAdapter> {

    private RecentlyTypeContentEntity recentType;

    @Override
    protected int getNoDataTextRes() {
        // Needs recentType, so it is valid only after onCreate has run.
        return recentType.getTitleNoDataId();
    }

    /**
     * The category travels in the arguments under "entity", which Android keeps when the fragment
     * is recreated.
     */
    public static RentHouseHistoryFragment getInstance(RecentlyTypeContentEntity type) {
        RentHouseHistoryFragment fragment = new RentHouseHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recentType = (RecentlyTypeContentEntity) getArguments().getSerializable("entity");
        adapter = new HouseListAdapter<RentHouseListEntity>(getActivity(), true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    @Override
    public void onRefreshStarted(View view) {
        // Pull-to-refresh repeats the same first request that view creation makes.
        getData();
    }

    @Override
    public void onRefresh(int tag, Bundle data) {
        super.onRefresh(tag, data);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Each known category opens the same detail page; an unknown type ignores the tap.
        switch (recentType.getType()) {
            case RecentlyTypeContentEntity.RENT_HOUSE_HISTORY_FLAG:
                NavigateManager.gotoHouseRentDetailActivityFromFragment(this, adapter.getItem(position).getId());
                break;
            case RecentlyTypeContentEntity.RENT_HOUSE_FAVOURITE_FLAG:
                NavigateManager.gotoHouseRentDetailActivityFromFragment(this, adapter.getItem(position).getId());
                break;
            case RecentlyTypeContentEntity.RENT_HOUSE_MYFOLLOW_FLAG:
                NavigateManager.gotoHouseRentDetailActivityFromFragment(this, adapter.getItem(position).getId());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onScrollLast() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The returned intent must carry extras, since getExtras() is dereferenced before the
            // result code is checked.
            Object object = data.getExtras().getSerializable("entity");
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // All three categories handle the result in the same way; the per-category
                    // difference lives in applyHistoryChange.
                    switch (recentType.getType()) {
                        case RecentlyTypeContentEntity.RENT_HOUSE_HISTORY_FLAG:
                            // A result that is not a RentHouseListEntity, including a missing
                            // extra, returns without touching the list.
                            if (!(object instanceof RentHouseListEntity)) return;
                            RentHouseListEntity entity = (RentHouseListEntity) object;
                            if (entity != null) {
                                applyHistoryChange(entity);
                                refreshListState();
                            }
                            break;
                        case RecentlyTypeContentEntity.RENT_HOUSE_FAVOURITE_FLAG:
                            if (!(object instanceof RentHouseListEntity)) return;
                            entity = (RentHouseListEntity) object;
                            if (entity != null) {
                                applyHistoryChange(entity);
                                refreshListState();
                            }
                            break;
                        case RecentlyTypeContentEntity.RENT_HOUSE_MYFOLLOW_FLAG:
                            if (!(object instanceof RentHouseListEntity)) return;
                            entity = (RentHouseListEntity) object;
                            if (entity != null) {
                                applyHistoryChange(entity);
                                refreshListState();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 根据存储类型，返回上层页面时，修改对应逻辑
     *
     * @param newentity
     */
    private void applyHistoryChange(RentHouseListEntity newentity) {
        ArrayList<RentHouseListEntity> data = adapter.getData();
        if (data == null) return;
        // indexOf matches through RentHouseListEntity.equals; an entity that is not in the list
        // leaves it unchanged.
        int index = data.indexOf(newentity);
        if (index == -1) return;
        switch (recentType.getType()) {
            case RecentlyTypeContentEntity.RENT_HOUSE_HISTORY_FLAG:
                // Moves the returned entity to the top: with [A, B, C] and B returned, the list
                // becomes [B, A, C], holding the returned object in place of the old one.
                data.remove(index);
                data.add(0, newentity);
                break;
            case RecentlyTypeContentEntity.RENT_HOUSE_FAVOURITE_FLAG:
                // Favourites drop the item only when getIf_deleted() is 0; otherwise the old
                // listed object stays.
                if (newentity.getIf_deleted() == 0) {
                    data.remove(index);
                }
                break;
            case RecentlyTypeContentEntity.RENT_HOUSE_MYFOLLOW_FLAG:
                // Unlike favourites, follow keeps the item whatever its flags and moves it to the
                // top.
                data.remove(index);
                data.add(0, newentity);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新列表，列表为空时切换为无数据视图
     */
    private void refreshListState() {
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            getDataEmpty();
        }
    }

    public void getData() {
        switch (recentType.getType()) {
            case RecentlyTypeContentEntity.RENT_HOUSE_HISTORY_FLAG:
                control.getRentHouseHistoryList("rent");
                break;
            // The favourite and follow categories send the same request, so both show the same
            // list.
            case RecentlyTypeContentEntity.RENT_HOUSE_FAVOURITE_FLAG:
                control.getRentHouseFavouriteList("0", 30);
                break;
            case RecentlyTypeContentEntity.RENT_HOUSE_MYFOLLOW_FLAG:
                control.getRentHouseFavouriteList("0", 30);
                break;
            default:
                break;
        }
    }

    /**
     * 根据标识返回列表末项的ID
     *
     * @param tag
     * @return
     */
    public String getLastId(int tag) {
        String id;
        switch (tag) {
            case RecentlyTypeContentEntity.RENT_HOUSE_FAVOURITE_FLAG:
                // Only the favourite tag reads the list. It takes the item at size - 1, so it
                // needs at least one item. Any other tag yields "0".
                List<RentHouseListEntity> rentData = adapter.getData();
                id = rentData.get(rentData.size() - 1).getId();
                break;
            default:
                id = "0";
                break;
        }
        return id;
    }

}
