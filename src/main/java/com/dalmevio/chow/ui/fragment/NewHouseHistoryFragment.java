/*
 * Lists new-house items for one recently-viewed category: history, favourites or followed. The
 * category comes from the RecentlyTypeContentEntity passed to getInstance and read back in
 * onCreate. getData picks the request for that category, both when the view is created and on
 * pull-to-refresh. When a page returns an updated NewHouseEntity, the list is edited in place
 * according to the category and redrawn. If that leaves it empty, the no-data view is shown.
 */
package com.dalmevio.chow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.entity.NewHouseEntity;
import com.dalmevio.chow.entity.RecentlyTypeContentEntity;
import com.dalmevio.chow.ui.adapter.NewHouseListAdapter;
import com.dalmevio.chow.ui.control.PageControl;

import java.util.ArrayList;
import java.util.List;

public class NewHouseHistoryFragment extends BaseAsynListPullFragment<PageControl, NewHouseEntity, NewHouseListAdapter>{

    private RecentlyTypeContentEntity recentType;

    /**
     * The category is stored in the fragment arguments under "entity" rather than in a field, so
     * Android keeps it when the fragment is recreated.
     */
    public static NewHouseHistoryFragment getInstance(RecentlyTypeContentEntity type) {
        NewHouseHistoryFragment fragment = new NewHouseHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getNoDataTextRes() {
        // Relies on onCreate having set recentType first.
        return recentType.getTitleNoDataId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recentType = (RecentlyTypeContentEntity) getArguments().getSerializable("entity");
        adapter = new NewHouseListAdapter(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts once per view creation, so a recreated view fetches its list again.
        getData();
    }

    @Override
    public void onRefreshStarted(View view) {
        getData();
    }

    @Override
    public void onRefresh(int tag, Bundle data) {
        super.onRefresh(tag, data);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    @Override
    protected void onScrollLast() {
        recentType.getType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Object object = data.getExtras().getSerializable("entity");
                    // Any result that is not a NewHouseEntity, including a missing extra, ends
                    // handling without touching the list.
                    if (!(object instanceof NewHouseEntity))return;
                    NewHouseEntity entity = (NewHouseEntity)object;
                    if (entity != null) {
                        applyHistoryChange(entity);
                        adapter.notifyDataSetChanged();
                        // 如果当前列表为空，切换为无数据视图
                        if (adapter.getData().size() == 0) {
                            getDataEmpty();
                        }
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
     * @param entity
     */
    private void applyHistoryChange(NewHouseEntity entity) {
        ArrayList<NewHouseEntity> data = adapter.getData();
        if (data == null)return;
        // indexOf matches through NewHouseEntity.equals; an entity that is not in the list leaves
        // it unchanged.
        int index = data.indexOf(entity);
        if (index == -1)return;
        switch (recentType.getType()) {
            case RecentlyTypeContentEntity.NEW_HOUSE_HISTORY_FLAG:
                // History moves the returned entity to the top: with [A, B, C] and B returned, the
                // list becomes [B, A, C], holding the returned object in place of the old one.
                data.remove(index);
                data.add(0, entity);
                break;
            case RecentlyTypeContentEntity.NEW_HOUSE_FAVOURITE_FLAG:
                // Favourites and follows drop the item once getFocused() is 0. Any other value
                // keeps the old listed object rather than the returned one.
                if (entity.getFocused() == 0) {
                    data.remove(index);
                }
                break;
            case RecentlyTypeContentEntity.NEW_HOUSE_MYFOLLOW_FLAG:
                if (entity.getFocused() == 0) {
                    data.remove(index);
                }
                break;
            default:
                break;
        }
    }

    public void getData(){
        switch (recentType.getType()) {
            case RecentlyTypeContentEntity.NEW_HOUSE_HISTORY_FLAG:
                control.getNewHouseHistoryList("new");
                break;
            // The favourite and follow categories send the same request, so both show the same
            // list.
            case RecentlyTypeContentEntity.NEW_HOUSE_FAVOURITE_FLAG:
                control.getNewHouseFavouriteList("0", 30);
                break;
            case RecentlyTypeContentEntity.NEW_HOUSE_MYFOLLOW_FLAG:
                control.getNewHouseFavouriteList("0", 30);
                break;
            default:
                break;
        }
    }

    /**
     * 根据标识返回列表末项的ID
     *
     * @param tag
     *
     * @return
     */
    public String getLastId(int tag) {
        String id;
        switch (tag) {
            case RecentlyTypeContentEntity.NEW_HOUSE_FAVOURITE_FLAG:
                // Only the favourite tag reads from the list. It takes the item at size - 1, so it
                // needs at least one item. Every other tag yields "0".
                List<NewHouseEntity> newData = adapter.getData();
                id = newData.get(newData.size() - 1).getId();
                break;
            default:
                id = "0";
                break;
        }
        return id;
    }
}
