/*
 * Shows a paged, pull-to-refresh list of visit records for one user and one sale house, both read
 * from the fragment arguments "uid" and "sale_house" in onCreate. The first load and every pull
 * refresh call control.getHouseVistList with that pair, while reaching the last row calls
 * getHouseMoreVistList with the same pair. Action callbacks from the host activity and results for
 * request code 100 are passed on to the adapter.
 */
package com.dalmevio.chow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NotificationSaleHouseEntity;
import com.dalmevio.chow.entity.VistInfoEntity;
import com.dalmevio.chow.ui.HouseListActivity;
import com.dalmevio.chow.ui.adapter.HouseVistListAdapter;
import com.dalmevio.chow.ui.control.PageControl;

public class HouseVistFragment extends BaseAsynListPullFragment<PageControl, VistInfoEntity, HouseVistListAdapter> {


    private String uid;

    private NotificationSaleHouseEntity saleHouse;


    /*
        activity回调接口
     */
    public void actionCallback(String action, String key, int what, Bundle bundle) {
        adapter.actionCallback(action, key, what, bundle);
    }

    @Override
    protected int getNoDataTextRes() {
        return R.string.visit_empty_data;
    }

    @Override
    protected void onScrollLast() {
        control.getHouseMoreVistList(uid, saleHouse);
    }

    @Override
    public void onRefreshStarted(View view) {
        control.getHouseVistList(uid, saleHouse);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new HouseVistListAdapter(getActivity(), this);
        // The host activity must be a HouseListActivity, otherwise this cast throws
        // ClassCastException.
        adapter.setActionListener(((HouseListActivity) getActivity()));
        uid = getArguments().getString("uid");
        saleHouse = (NotificationSaleHouseEntity) getArguments().getSerializable("sale_house");
        // The first load starts before any view exists and needs uid and saleHouse to be read
        // first.
        control.getHouseVistList(uid, saleHouse);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A result without the "position" extra falls back to 0, so the first row is
                    // updated.
                    int position = data.getIntExtra("position", 0);
                    adapter.updateArbitration(position);
                }
                break;
        }
    }

    public void hideFootView(){
        setFootViewVisibility(View.GONE);
    }
}
