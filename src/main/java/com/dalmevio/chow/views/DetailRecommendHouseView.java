/*
 * Shows a list of recommended houses as one section of a detail page. bindContent inflates the
 * layout and binds its list view. Only when the data holds at least one house does it fill an
 * adapter, size the list to its rows, wire row clicks and append the section to the parent. A null
 * or empty list leaves the parent untouched.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.IHouseList;
import com.dalmevio.chow.entity.RentHouseListEntity;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.ui.adapter.HouseListAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.ListViewTool;

import java.util.List;

public class DetailRecommendHouseView extends DetailViewInteface<List<IHouseList>> {

	ListView recommendHouseList;
    private HouseListAdapter adapter;

	public DetailRecommendHouseView(Activity activity) {
		super(activity);
	}

    /**
     * Each call builds a fresh adapter. The row count is passed to ListViewTool, which sizes the
     * list for that many rows.
     */
    private void showHouseList(List<IHouseList> data) {
        adapter = new HouseListAdapter(activity, true);
        adapter.addALL(data);
        recommendHouseList.setAdapter(adapter);
        ListViewTool.setListViewHeightBasedOnChildren(recommendHouseList,data.size());
        recommendHouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row opens the buy or the rent detail screen, chosen by the entity's runtime
                // type. A click on any other IHouseList type does nothing.
                IHouseList houseEntity = adapter.getItem(position);
                if (houseEntity instanceof SaleHouseListEntity) {
                    NavigateManager.gotoHouseBuyDetailActivity(activity,houseEntity.getId());
                } else if(houseEntity instanceof RentHouseListEntity) {
                    NavigateManager.gotoHouseRentDetailActivity(activity,houseEntity.getId());
                }
            }
        });
    }

	@Override
	protected void bindContent(List<IHouseList> data, LinearLayout viewParent) {
		View view = LayoutInflater.from(activity).inflate(R.layout.detail_recommend_house, null);
		// Injection runs before the empty check, so recommendHouseList is set even when the
		// section is not added.
		ButterKnife.inject(this, view);
        if (data != null && data.size() > 0){
            showHouseList(data);
            viewParent.addView(view);
        }
	}
}
