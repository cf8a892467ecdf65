/*
 * Shows one row per agent appointment with accept and refuse controls, and drives the accept and
 * refuse flows. getView picks a layout, plain or bonus wording and a status line from each entity.
 * The accept and refuse buttons send their clicks to this adapter, which reads the row position
 * from the button's tag. Accepting goes to the action listener with action 2; actionCallback,
 * given action 2, passes the house uid and position on to the control, and
 * addressOpenToAgentCallBack then confirms and updates. updateAppont and updateAppont2 read the
 * row position from modelMap, set the local status and redraw, and the first also offers a
 * calendar entry.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AppointmentsEntity;
import com.dalmevio.chow.entity.CalendarEventEntity;
import com.dalmevio.chow.entity.NotificationSaleHouseEntity;
import com.dalmevio.chow.ui.BaseActivity;
import com.dalmevio.chow.ui.blacklist.IBlacklistBridge;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.CalendarUtil;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.NetWorkUtil;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class AppointmentAdapter extends BaseAsyncListAdapter<SingleControl, AppointmentsEntity> implements
        View.OnClickListener {
    /**
     * Set fresh at the start of every getView call and shared by all rows, so code that runs
     * later, such as a click, cannot rely on it. The row click listener copies it into
     * rowShowHouse instead.
     */
    private boolean showHouse;

    /**
     * Records whether the last bound row used bonus wording; getView rewrites it for each row.
     */
    private boolean bonusMode = false;

    public AppointmentAdapter(Context context) {
        super(context);
        // The adapter keeps its own context and inflater. getView inflates with inflater2 and
        // reads colours and label text through context2.
        this.context2 = context;
        this.inflater2 = LayoutInflater.from(context);
    }

    /**
     * Only action 2 does anything. It reads back the position and house_uid that the accept click
     * put in the Bundle and passes them, with host, to control.addressOpenToAgent. Any other
     * action code is ignored.
     */
    public void actionCallback(String host, String appName, int action, Bundle data) {
        int pos = 0;
        switch (action) {
            case 2:
                pos = data.getInt("position");
                control.addressOpenToAgent(host, data.getString("house_uid"), pos);
                break;
            default:
                break;
        }
    }

    public void addressOpenToAgentCallBack() {
        // modelMap must hold Integer values under keys 1 (mode) and 2 (row position) before this
        // runs. A missing key unboxes null and throws NullPointerException.
        int mode = (Integer) modelMap.get(1);
        int position = (Integer) modelMap.get(2);
        final AppointmentsEntity appointmentsEntity = getItem(position);
        // Mode 0 first shows a dialog naming the agent and updates only on confirm; any other mode
        // updates at once. Status 1 here is the accept value, against 0 for refusal in onClick.
        if (mode == 0) {
            TipDialog.onWarningDialogAllCustom((BaseActivity) context,
                    context.getString(R.string.dialog_accept_appoint, appointmentsEntity.getAgent().getUser_name()),
                    context.getString(R.string.point), context.getString(R.string.accept_appoint),
                    com.galmerel.baseui.R.color.font_black_2,
                    context.getString(R.string.cancel), new TipDialog.SureListener() {
                        @Override
                        public void onClick(View view) {
                            control.updateAppointment(appointmentsEntity.getId(), 1, position);
                        }
                    });
        } else {
            control.updateAppointment(appointmentsEntity.getId(), 1, position);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final AppointmentsEntity appointmentsEntity = getItem(position);
        // A row shows the house only when the entity has a sale house that isTag does not flag;
        // otherwise it is an agent row.
        if (appointmentsEntity.getSale_house() != null && (!appointmentsEntity.getSale_house().isTag())) {
            showHouse = true;
        } else {
            showHouse = false;
        }
        ViewHolder holder;
        // Recycled views are reused whatever layout they were inflated with; both layouts carry
        // tv_house, so the lookup below always finds it.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // New views use notification_appointment for house rows and
            // house_appointment_list_item otherwise.
            int layout = R.layout.house_appointment_list_item;
            if (!showHouse) {
                layout = R.layout.house_appointment_list_item;
                view = inflater2.inflate(layout, parent, false);
            } else {
                layout = R.layout.notification_appointment;
                view = inflater2.inflate(layout, parent, false);
            }
            holder = new ViewHolder(view);
            // Click listeners are attached once per inflated view. The row position reaches
            // onClick through the button tags set below, and those are set only while the status
            // is 0, the state that shows the buttons.
            holder.acceptButton.setOnClickListener(this);
            holder.cancelButton.setOnClickListener(this);
            view.setTag(holder);
        }
        // Status is a numeric string; Integer.valueOf throws NumberFormatException on non-numeric
        // text.
        int appointmentStatus = Integer.valueOf(appointmentsEntity.getStatus());
        // Plain wording applies when bonus_id is "0" or degraded is "1". For example, bonus_id "7"
        // with degraded "1" still gets plain wording, while bonus_id "7" with degraded "0" gets
        // bonus wording.
        if ("0".equals(appointmentsEntity.getBonus_id()) || "1".equals(appointmentsEntity.getDegraded())) {
            bonusMode = false;
            // not bonus mode
            holder.bonusView.setVisibility(View.GONE);
            holder.appointmentStatus.setVisibility(View.VISIBLE);
            // The label appends one of two visit-type texts: type 2 picks the first, any other
            // type the second. Appending "" lets the comparison work whatever type getType
            // returns.
            holder.appointmentStatus.setText(context2.getResources().getText(R.string.sale_list_appointment_text)
                    + ("2".equals(appointmentsEntity.getType() + "") ? "带客户看房" : "经纪人实勘"));

            if (appointmentStatus == 0) {
                // not accept
                holder.statusText.setVisibility(View.GONE);
                holder.acceptButton.setVisibility(View.VISIBLE);
                holder.acceptButton.setText("接受");
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.acceptButton.setTag(position);
                holder.cancelButton.setTag(position);
            } else if (appointmentStatus == 1) {
                // accepted
                holder.statusText.setVisibility(View.VISIBLE);
                holder.acceptButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.statusText.setText("已接受");
                holder.statusText.setTextColor(context2.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_green));
            }
        } else {
            bonusMode = true;
            // bonus mode
            holder.bonusView.setVisibility(View.VISIBLE);
            // Shows the bonus amount through the bonus_unit format string and hides the plain
            // status label.
            holder.bonusUnit.setText(context.getString(R.string.bonus_unit, appointmentsEntity.getBonus()));
            holder.appointmentStatus.setVisibility(View.GONE);
            if (appointmentStatus == 0) {
                // not accept
                holder.statusText.setVisibility(View.GONE);
                holder.acceptButton.setVisibility(View.VISIBLE);
                holder.acceptButton.setText("同意参与");
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.acceptButton.setTag(position);
                holder.cancelButton.setTag(position);
            } else if (appointmentStatus == 1) {
                // accepted
                holder.statusText.setVisibility(View.VISIBLE);
                holder.acceptButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.statusText.setText("已同意参与");
                holder.statusText.setTextColor(context2.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.font_green));
            }
        }

        // Each negative status replaces what the branches above set: both buttons are hidden and a
        // coloured status text is shown. Status values other than 0, 1 and -1 to -5 change none of
        // these three views.
        if (appointmentStatus == -1) {
            // declined
            holder.statusText.setVisibility(View.VISIBLE);
            holder.acceptButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.statusText.setText("已被业主拒绝");
            holder.statusText.setTextColor(context2.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_red));
        } else if (appointmentStatus == -2) {
            // overtime
            holder.statusText.setVisibility(View.VISIBLE);
            holder.acceptButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.statusText.setText("已过期");
            holder.statusText.setTextColor(context2.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_grey));
        } else if (appointmentStatus == -3) {
            // sold
            holder.statusText.setVisibility(View.VISIBLE);
            holder.acceptButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.statusText.setText("已售出");
            holder.statusText.setTextColor(context2.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_grey));
        } else if (appointmentStatus == -5) {
            // deleted by the owner
            holder.statusText.setVisibility(View.VISIBLE);
            holder.acceptButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.statusText.setText("已被业主删除");
            holder.statusText.setTextColor(context2.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_grey));
        }
        else if (appointmentStatus == -4) {
            // in a limited-time sale
            holder.statusText.setVisibility(View.VISIBLE);
            holder.acceptButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.statusText.setText("正在参加限期突击卖房");
            holder.statusText.setTextColor(context2.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_grey));
        }
        holder.userName.setText(appointmentsEntity.getAgent().getUser_name()); 
        holder.company.setText(appointmentsEntity.getAgent().getCompany());
        // visit_time and create_time are numeric strings, and Long.parseLong throws on null or
        // non-numeric text. launchCalender treats the same visit_time as seconds.
        holder.date.setText(FormatUtil.convertDateToString(Long.parseLong(appointmentsEntity.getVisit_time())));
        holder.createTime.setText(FormatUtil.convertDateToStringWithoutWeek(Long.parseLong(appointmentsEntity.getCreate_time())));

        // The note text is built from the note and the valuated price. When the result is empty
        // the note view is hidden; otherwise the text is wrapped in the note string.
        String note = FormatUtil.formatNoteWithPriceNoTitle(context, appointmentsEntity.getNote(),
                appointmentsEntity.getValuate_price());
        if (IsNullOrEmpty.isEmpty(note)) {
            holder.note.setVisibility(View.GONE);
        } else {
            holder.note.setVisibility(View.VISIBLE);
            holder.note.setText(context.getString(R.string.note, note));
        }
        // The price view is hidden on every bind.
        holder.price.setVisibility(View.GONE);
        holder.agentHead.fillCircleHeadView(appointmentsEntity.getAgent(), context, true);

        if (showHouse) {
            // tv_house is looked up on the row view itself, since the holder has no field for it.
            TextView textView = (TextView) view.findViewById(R.id.tv_house);
            textView.setText(appointmentsEntity.getSale_house().getCommunity()
                    + FormatUtil.getHouseHallString(appointmentsEntity.getSale_house().getBuilding_no(), appointmentsEntity.getSale_house().getUnit_no(), appointmentsEntity
                    .getSale_house().getRoom_no()));
        }

        // A new listener is set on every bind, capturing this row's entity and this row's
        // showHouse value.
        final boolean rowShowHouse = showHouse;
        view.setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View view) {
                // A house row reacts only when its house is marked deleted ("1"), by showing a
                // notice; clicking a house row whose house is not deleted does nothing. An agent
                // row opens that agent's detail screen by uid.
                if (rowShowHouse) {
                    if ("1".equals(appointmentsEntity.getSale_house().getDeleted())) {
                        TipDialog.onOKDialog((BaseActivity)context,context.getString(R.string.house_been_deleted),null,context.getString(R.string.ok));
                        return;
                    }
                } else
                    // goto agent info
                    NavigateManager.gotoAgentDetail(context, appointmentsEntity.getAgent().getUid());
            }
        });

        return view;
    }

    /**
     * @return true:launch calendar successfully.
     */
    public boolean launchCalender(final AppointmentsEntity appointmentsEntity) {
        // Builds a calendar event for the appointment and returns the result of
        // CalendarUtil.addEvent. The sale house must be non-null, because the title and the
        // location read it.
        CalendarUtil cu = new CalendarUtil(context);
        CalendarEventEntity entity = new CalendarEventEntity();
        NotificationSaleHouseEntity saleHouseEntity = appointmentsEntity.getSale_house();
        // Title wording: bonus_id "0" with type 1 gives the survey wording, and bonus_id "0" with
        // any other type gives the viewing wording. Any other bonus_id gives the bonus-task
        // wording. Unlike getView, this choice does not look at degraded.
        if ("0".equals(appointmentsEntity.getBonus_id()))
            if ("1".equals(appointmentsEntity.getType() + "")) {
                entity.setTitle(appointmentsEntity.getAgent().getCompany() + "-"
                        + appointmentsEntity.getAgent().getUser_name() + " 实勘 "
                        + saleHouseEntity.getCommunity()
                        + " "
                        + FormatUtil.getHouseHallString(saleHouseEntity.getBuilding_no(), saleHouseEntity.getUnit_no(), saleHouseEntity
                        .getRoom_no()));
            } else {
                entity.setTitle(appointmentsEntity.getAgent().getCompany() + "-"
                        + appointmentsEntity.getAgent().getUser_name() + " 带客看房 "
                        + saleHouseEntity.getCommunity()
                        + " "
                        + FormatUtil.getHouseHallString(saleHouseEntity.getBuilding_no(), saleHouseEntity.getUnit_no(), saleHouseEntity
                        .getRoom_no()));
            }
        else {
            entity.setTitle(appointmentsEntity.getAgent().getCompany() + "-"
                    + appointmentsEntity.getAgent().getUser_name() + " 红包带看任务 "
                    + saleHouseEntity.getCommunity()
                    + " "
                    + FormatUtil.getHouseHallString(saleHouseEntity.getBuilding_no(), saleHouseEntity.getUnit_no(), saleHouseEntity
                    .getRoom_no()));
        }

        entity.setDescripition(appointmentsEntity.getAgent().getUser_name() + "-"
                + appointmentsEntity.getAgent().getCompany()
                + " "
                + appointmentsEntity.getAgent().getPhone() + "\n来自“示例房产” app");
        entity.setLocation(saleHouseEntity.getCommunity());
        // visit_time is taken as seconds and scaled to milliseconds, and the event lasts 30
        // minutes. For example, visit_time 1000 gives a start of 1,000,000 ms and an end of
        // 1,000,000 + 1,800,000 = 2,800,000 ms.
        entity.setStartTime(Long.parseLong(appointmentsEntity.getVisit_time()) * 1000);
        entity.setEndTime(Long.parseLong(appointmentsEntity.getVisit_time()) * 1000 + 30 * 60 * 1000);
        entity.setRemindTime(30);
        if (cu.addEvent(entity)) {
            return true;
        } else
            return false;

    }

    @Override
    public void onClick(final View view) {
        // The tag is the row position that getView stored when it showed the buttons.
        final int position = (Integer) view.getTag();
        final AppointmentsEntity appointmentsEntity = getItem(position);
        switch (view.getId()) {
            case R.id.app_accept:
                EallApplication.getInstance().getMobclickAgent().onEvent(context, "click_sell_house_order_accept");
                Bundle b = new Bundle();
                b.putInt("position", position);
                // house_uid is null when the appointment has no sale house. actionCallback reads
                // position and house_uid back from this Bundle.
                b.putString("house_uid", appointmentsEntity.getSale_house() == null ? null : appointmentsEntity.getSale_house().getUid());
                b.putString("agent_name", appointmentsEntity.getAgent().getUser_name());
                // Action code 2 is the one actionCallback handles.
                actionListener.action(appointmentsEntity.getAgent().getUid(), appointmentsEntity.getAgent()
                        .getUser_name(), 2, b);
                break;
            case R.id.app_cancel:
                EallApplication.getInstance().getMobclickAgent().onEvent(context, "click_sell_house_order_refuse");
                NetWorkUtil netWorkUtil = new NetWorkUtil(context);
                // Refusing needs a network connection; without one, only a toast appears and
                // nothing is sent.
                if (!netWorkUtil.isNetConnected()) {
                    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT)
                            .show();
                } else
                    TipDialog.onWarningDialog((BaseActivity) context,
                            context.getString(R.string.refuse_appointment), context.getString(R.string.point),
                            context.getString(R.string.refuse), com.dalmevio.chow.msezhonghuan.R.color.font_red,
                            new TipDialog.SureListener() {
                                @Override
                                public void onClick(View v) {
                                    // On confirm, the control is asked to record the refusal for
                                    // this row's id and position. updateAppont2 is what marks the
                                    // row -1 locally.
                                    control.updateAppointment(appointmentsEntity.getId(), 0, position);

                                }
                            });

                break;
        }
    }

    /**
     * Holds the row's views, which ButterKnife.inject fills in the constructor; the view passed in
     * must contain every bound id.
     */
    static class ViewHolder {
        TextView userName;
        TextView company;
        TextView bonusUnit;
        RelativeLayout bonusView;
        TextView appointmentStatus;
        TextView date;
        TextView price;
        TextView note;
        TextView acceptButton;
        ImageButton cancelButton;
        TextView statusText;
        TextView createTime;
        FlagCircleImageView agentHead;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    private Context context2;
    private LayoutInflater inflater2;

    /**
     * Must be set through setActionListener before any accept button is pressed, because onClick
     * calls it directly.
     */
    private IBlacklistBridge.ActionListener actionListener;

    public void setActionListener(IBlacklistBridge.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void updateAppont() {
        // Reads the position under the String key "position", unlike the Integer keys 1 and 2 that
        // addressOpenToAgentCallBack uses.
        final int position = (Integer) modelMap.get("position");
        final AppointmentsEntity appont = getItem(position);
        // Marks the row accepted locally and redraws, so getView shows the accepted text and hides
        // the buttons without reloading the list.
        appont.setStatus("1");
        this.notifyDataSetChanged();

        // Then offers to add the visit to the calendar. Analytics record a different event name
        // depending on whether launchCalender succeeded.
        TipDialog.onWarningDialog((BaseActivity) context,
                context.getString(R.string.add_calender_tip), context.getString(R.string.tips_title),
                context.getString(R.string.add), new TipDialog.SureListener() {
                    @Override
                    public void onClick(View view) {
                        if (launchCalender(appont)) {
                            EallApplication.getInstance().getMobclickAgent()
                                    .onEvent(context, "click_sell_house_order_accept");
                            TipTool.onCreateTip(context,
                                    context.getString(R.string.add_calender_success));
                        } else {
                            EallApplication.getInstance().getMobclickAgent().onEvent(context, "click_sell_house_order_accept_calendar_add_no");
                        }

                    }

                });
    }

    public void updateAppont2() {
        // Marks the row declined (-1) locally and redraws, so the row shows the declined text with
        // both buttons hidden.
        final int position = (Integer) modelMap.get("position");
        final AppointmentsEntity appont = getItem(position);
        appont.setStatus("-1");
        this.notifyDataSetChanged();
    }
}
