/*
 * Shows one mixed list of notifications by routing each entry to a child adapter for its type and
 * asking that child to build the row view. addALL stores the entries in this adapter and also adds
 * each one, or its visit or appointment payload, to the matching child. getView maps the type to a
 * child and requests the view at the entry's index in that child's data, and falls back to a
 * placeholder layout. Changes in the appointment and visit children are forwarded through a
 * DataSetObserver, so this list redraws with them. Action callbacks, the action listener and
 * arbitration updates are passed on to the children.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NotificationEntity;
import com.dalmevio.chow.ui.blacklist.IBlacklistBridge;

import java.util.List;

public class NotificationAdapter extends BaseListAdapter<NotificationEntity> {
    private AppointmentAdapter appointmentAdapter;
    public HouseVistListAdapter houseVisitAdapter;
    private NotificationSimpleAdapter simpleAdapter;
    private NotificationStatusChangeAdapter statusChangeAdapter;
    private Context context5;

    /**
     * Turns a change in a child adapter into a change of this adapter, so the outer list redraws
     * when a registered child changes.
     */
    private class AdapterDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    }

    private AdapterDataObserver dataObserver;

    public NotificationAdapter(Context context, Fragment fragment) {
        super(context);
        context5=context;
        // The observer is created before any child, because the two children below are registered
        // with it as soon as they are built. statusChangeAdapter and simpleAdapter are not
        // registered.
        dataObserver = new AdapterDataObserver();

        appointmentAdapter = new AppointmentAdapter(context);
        appointmentAdapter.registerDataSetObserver(dataObserver);

        houseVisitAdapter = new HouseVistListAdapter(context, fragment);
        houseVisitAdapter.registerDataSetObserver(dataObserver);

        statusChangeAdapter = new NotificationStatusChangeAdapter(context);

        simpleAdapter = new NotificationSimpleAdapter(context);
    }

    /**
     * Clears this list and all four children together, so that later indexOf lookups in getView do
     * not find entries left over from a previous load.
     */
    @Override
    public void clearAll() {
        super.clearAll();
        appointmentAdapter.clearAll();
        houseVisitAdapter.clearAll();
        statusChangeAdapter.clearAll();
        simpleAdapter.clearAll();
    }

    @Override
    public void addALL(List<NotificationEntity> data) {
        super.addALL(data);

        for (int i=0; i<data.size(); i++) {
            NotificationEntity data1 = data.get(i);
            switch (data1.getType()) {
                case "demand_matched":
                    simpleAdapter.add(data1);
                    break;
                case "sale_house_to_erp":
                case "house_erp_snapshot":
                case "house_erp":
                    statusChangeAdapter.add(data1);
                    break;
                case "visit":
                    if(data1.getVisit() != null){
                        houseVisitAdapter.add(data1.getVisit());
                    }
                    break;
                case "visit_appointment":
                    if(data1.getAppointment() != null){
                        appointmentAdapter.add(data1.getAppointment());
                    }
                    break;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Maps the type string to a local code, and an unknown string leaves -1. The three status
        // types keep separate codes, but all of them resolve to the same child below.
        int type = -1;
        NotificationEntity data = getItem(position);
        switch (data.getType()) {
            case "visit_appointment":
                type = 0;
                break;
            case "visit":
                type = 1;
                break;
            case "house_erp_snapshot":
                type = 2;
                break;
            case "house_erp":
                type = 3;
                break;
            case "sale_house_to_erp":
                type = 4;
                break;
            case "demand_matched":
                type = 5;
                break;
        }

        // Unknown types and entries without their payload fall back to the placeholder
        View view = null;
        // The convertView passed in is ignored, so every call builds a new view through the child,
        // which gets a null convertView and no parent. indexOf matches by equals(), so the same
        // payload or entity added in addALL must still be in the child's data.
        switch (type) {
            case 0:
                if(data.getAppointment() != null){
                    view = appointmentAdapter.getView(appointmentAdapter.getData().indexOf(data.getAppointment()), null, null);
                }
                break;
            case 1:
                if(data.getVisit() != null){
                    view = houseVisitAdapter.getView(houseVisitAdapter.getData().indexOf(data.getVisit()), null, null);
                }
                break;
            case 2:
            case 3:
            case 4:
                view = statusChangeAdapter.getView(statusChangeAdapter.getData().indexOf(data), null, null);
                break;
            case 5:
                view = simpleAdapter.getView(simpleAdapter.getData().indexOf(data), null, null);
                break;
        }
        // A null view, such as for unknown types, gets the placeholder layout.
        if(view == null) {
            view = inflater.inflate(R.layout.notification_unknown, null);
        }
        return view;
    }

    /**
     * Here position acts as a selector: 3 and 102 go to the visit adapter and 2 to the appointment
     * adapter. Other values are ignored.
     */
    public void actionCallback(String status, String content, int position, Bundle data) {
        switch (position) {
            case 3:
            case 102:
                houseVisitAdapter.actionCallback(status, content, position, data);
                break;
            case 2:
                appointmentAdapter.actionCallback(status, content, position, data);
                break;
        }
    }

    /**
     * Only the appointment and visit children receive the listener. The status and simple children
     * are not given it.
     */
    public void setActionListener(IBlacklistBridge.ActionListener actionListener) {
        appointmentAdapter.setActionListener(actionListener);
        houseVisitAdapter.setActionListener(actionListener);
    }

    /**
     * Forwards only to the visit adapter and passes position through unchanged.
     */
    public void updateArbitration(int position) {
        houseVisitAdapter.updateArbitration(position);
    }
}
