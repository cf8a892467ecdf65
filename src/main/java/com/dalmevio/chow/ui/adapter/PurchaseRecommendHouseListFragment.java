/*
 * Shows one of the two house lists carried by a NewDemandHouseDetailEntity, either the
 * auto-matched houses or the agent-recommended ones, using data passed in the fragment's
 * arguments. getInstance packs the entity and a type into the arguments. onCreate reads them back,
 * picks the list and fills the adapter. onActivityCreated calls getDataComplete at once with no
 * fetch in between. Tapping a row opens that house's detail page, while refresh and scroll-to-end
 * do nothing.
 */
package com.dalmevio.chow.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NewDemandHouseDetailEntity;
import com.dalmevio.chow.entity.NewDemandHouseDetailRecommendEntity;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.ui.fragment.BaseAsynListPullFragment;

import java.util.List;

public class PurchaseRecommendHouseListFragment extends BaseAsynListPullFragment<PageControl, NewDemandHouseDetailRecommendEntity, HouseListAdapter> {

	/**
	 * Starts at 1 but is overwritten from the arguments in onCreate.
	 */
	private int type = 1;

    /**
     * Type 1 returns match_house_list, and every other value returns recommend_house_list, so type
     * 2 and type 0 both give the recommended list. Needs arguments holding a "data" entity, as set
     * by getInstance.
     */
    private List<NewDemandHouseDetailRecommendEntity> getHouseList(int type) {
        List<NewDemandHouseDetailRecommendEntity> houseList;
        NewDemandHouseDetailEntity detail = (NewDemandHouseDetailEntity) getArguments().getSerializable("data");
        switch (type) {
            case 1:
                houseList = detail.getMatch_house_list();
                break;
            default:
                houseList = detail.getRecommend_house_list();
                break;
        }
        return houseList;
    }

    /**
     * The "data" and "type" keys must match the ones read in onCreate and getHouseList. The entity
     * travels through the Bundle as a Serializable.
     */
    public static PurchaseRecommendHouseListFragment getInstance(int type, NewDemandHouseDetailEntity data) {
        PurchaseRecommendHouseListFragment fragment = new PurchaseRecommendHouseListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

	@Override
	protected int getNoDataTextRes() {
		return R.string.no_data;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		super.getDataComplete();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter must exist before addALL below; the true flag is passed unchanged to
		// HouseListAdapter.
		adapter = new HouseListAdapter(
				getActivity(), true);
		type = getArguments().getInt("type");
        List<NewDemandHouseDetailRecommendEntity> houseList = getHouseList(type);
        // HouseListAdapter shows BaseHouseListEntity rows: the matched houses go in as sale houses, by their common fields.
        adapter.addALL(JSON.parseArray(JSON.toJSONString(houseList), SaleHouseListEntity.class));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Finds the tapped entity by position in the adapter and opens the detail screen with its
		// id.
		NavigateManager.gotoHouseBuyDetailActivity(this,
				adapter.getItem(position).getId());
	}

	/**
	 * Empty because the list is fixed when the fragment is created, so a pull or reaching the end
	 * loads nothing.
	 */
	@Override
	public void onRefreshStarted(View view) {

	}

	@Override
	protected void onScrollLast() {
	}

}
