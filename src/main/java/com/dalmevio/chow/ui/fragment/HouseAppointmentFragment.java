/*
 * Shows the appointment list of the user whose "uid" comes in the arguments. The first page loads
 * in onCreate and again on pull-to-refresh, and further pages load through
 * getAppointmentMoreVistList at the end of the list. The adapter's action listener is the host
 * activity, so the host must be a HouseListActivity or the cast in onCreate throws. actionCallback
 * passes its results straight to the adapter.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AppointmentsEntity;
import com.dalmevio.chow.ui.HouseListActivity;
import com.dalmevio.chow.ui.adapter.AppointmentAdapter;
import com.dalmevio.chow.ui.control.PageControl;

public class HouseAppointmentFragment extends BaseAsynListPullFragment<PageControl, AppointmentsEntity, AppointmentAdapter> {
    private String uid;

    @Override
    protected int getNoDataTextRes() {
        return R.string.appointment_empty_data;
    }

    public void actionCallback(String houseId, String key, int did, Bundle bundle) {
        adapter.actionCallback(houseId, key, did, bundle);
    }

    public void hideFootView() {
        setFootViewVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AppointmentAdapter(getActivity());
        adapter.setActionListener((HouseListActivity) getActivity());// 这里做一下耦合
        uid = getArguments().getString("uid");
        // The first request goes out in onCreate, before any view exists, and uses the uid just
        // read.
        control.getAppointmentList(uid);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefreshStarted(View view) {
        control.getAppointmentList(uid);
    }


    @Override
    protected void onScrollLast() {
        control.getAppointmentMoreVistList(uid);
    }
}
