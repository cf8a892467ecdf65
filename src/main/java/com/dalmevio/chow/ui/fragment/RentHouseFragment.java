/*
 * Shows a fixed list of rental houses handed over in the fragment arguments under "entity_rent",
 * with a no-data label when that list is absent. Outside callers can change the view later:
 * getMyFavoriteRentNoData shows the label, and getMyRentFavorite swaps in a list taken from
 * modelMap. Tapping an item opens its detail page in "rent" mode.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.MyHouseAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;

import java.util.ArrayList;
import java.util.List;

public class RentHouseFragment extends BaseAsynFragment<PageControl> {

	private List<SaleHouseListEntity> houseList;// 数据源
	private MyHouseAdapter adapter;
	private ListView listView;
	private TextView noDataView;//无数据提示

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		houseList = new ArrayList<SaleHouseListEntity>();
		// A missing "entity_rent" argument leaves houseList null, which onCreateView shows as the
		// no-data label.
		houseList = (List<SaleHouseListEntity>) getArguments().getSerializable(
				"entity_rent");
		
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_saleandrentlist, container, false);
		noDataView = (TextView) view.findViewById(R.id.tv_nodata);
		listView = (ListView) view.findViewById(R.id.lv_saleandrent);
		// houseList is read here at view creation; getMyRentFavorite gives the list a new
		// adapter when the data is reassigned.
		if (houseList != null) {
			noDataView.setVisibility(View.GONE);			
			adapter = new MyHouseAdapter(getActivity(), houseList, false);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The position is looked up in houseList at click time, so once
					// getMyRentFavorite replaces the field, clicks open items from the new list.
					NavigateManager.gotoSecondHouseDetailActivity(getActivity(), houseList.get(position).getId(), "rent");
				}
			});
		}else{
			noDataView.setVisibility(View.VISIBLE);
		}	
		
		return view;
	}	
	
	//获取我的收藏租房无数据
	public void getMyFavoriteRentNoData(){
		// Only shows the label; the list and its adapter stay as they were. The view must already
		// exist.
		noDataView.setVisibility(View.VISIBLE);
	}
	
	//获取我的收藏租房有数据
	public void getMyRentFavorite(){
		// Reassigns the field and gives the visible list a new adapter over it.
		houseList = modelMap.getList(new ModelMap.GInteger(1));
		noDataView.setVisibility(View.GONE);
		adapter = new MyHouseAdapter(getActivity(), houseList, false);
		listView.setAdapter(adapter);
	}

}
