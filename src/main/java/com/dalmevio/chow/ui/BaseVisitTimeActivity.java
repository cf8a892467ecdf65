/*
 * Lets the user choose on which days and during which hours a listed house may be visited, then
 * saves that choice. On create it requests the current visit times for the intent's house uid, and
 * getVisitTimeFinish fills the day list, marking days that already have a time. showSelectTime
 * opens a sliding panel with start and end hour wheels for one list position, and confirming
 * writes the picked range into that day. The save menu item encodes the checked days into one
 * string for control.updateVisitTime. The radio group decides whether the list is shown, which
 * changes what save and back do.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevio.chow.entity.VisitTime;
import com.dalmevio.chow.entity.WarpVisitTime;
import com.dalmevio.chow.msezhonghuan.R;
import com.dalmevio.chow.ui.adapter.TakeTimeAdapter;
import com.dalmevio.chow.ui.adapter.VistTimeAdapter;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.listener.SlideOutDownAnimatorListener;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.StringUtils;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;
import com.solok.datetime.OnWheelChangedListener;
import com.solok.datetime.WheelAdapter;
import com.solok.datetime.WheelView;

import java.util.List;

/**
 *
 * 房源约看
 */
public abstract class BaseVisitTimeActivity extends BaseActivity<SingleControl> {

    protected RadioGroup visitTimeGroup;
    protected RadioButton appointButton;
    protected RadioButton unappointButton;
    protected ListView visitTimeList;
    protected View fullMaskView;
    protected LinearLayout panelView;
    Button cancelButton;
    Button confirmButton;
    TextView dayLabel;
    WheelView startWheel;
    WheelView endWheel;
    /**
     * Holds the displayed days; its item at a position is what showSelectTime edits.
     */
    protected VistTimeAdapter visitTimeAdapter;
    protected WarpVisitTime visitTimeInfo;
    /**
     * Per-day entries shown in the list. They are null until getVisitTimeFinish runs, and
     * isAllUnchecked, save and confirm all read them.
     */
    protected List<VisitTime> visitTimes;
    /**
     * Current start and end values from the wheels. showSelectTime seeds them, the change
     * listeners update them, and onClickConfirmTimePick joins them.
     */
    private String startTime;
    private String endTime;
    /**
     * Captured in onCreateOptionsMenu. setSaveMenuEnabled needs it, so it must not run before the
     * menu exists.
     */
    private Menu optionsMenu;
    protected WarpVisitTime fetchedVisitTime;
    /**
     * House uid from the intent extra "uid"; save does nothing while it is empty.
     */
    private String houseUid;
    /**
     * List position whose time the open panel edits; showSelectTime sets it and confirm reads it.
     */
    private int selectedPosition;


    protected abstract void initBlackListManager();

    // 供子类重写的初始化钩子
    protected void initExtra() {
    }

    /**
     * 判断是否全部都未选择约看
     *
     * @return true is all unchecked
     * false is has check
     */
    protected boolean isAllUnchecked() {
        // Counts unchecked days and compares the count with the size, so an empty list counts as
        // all unchecked. For example, 7 days with one checked gives 6 != 7 and returns false.
        int i = 0;
        for (VisitTime vt : visitTimes) {
            if (vt.isCheck() == false) {
                i++;
            }
        }
        return i == visitTimes.size();
    }

    public void back() {
        // Order matters. An open time panel is closed first. Only with the panel hidden does a
        // visible list lead to a dialog: one about dropping visits entirely when no day is
        // checked, otherwise one about discarding changes. With the list hidden the activity just
        // finishes.
        if (panelView.getVisibility() == View.VISIBLE) {
            hideShare();
        } else if (visitTimeList.getVisibility() == View.VISIBLE && isAllUnchecked()) {
            showGiveUpAppointDialog();
        } else if (visitTimeList.getVisibility() == View.VISIBLE) {
            showGiveUpChangeDialog();
        } else {
            finish();
        }
    }

    public class GiveUpListner implements TipDialog.SureListener {
        @Override
        public void onClick(View view) {
            // Confirming stores "0" as the visit time, the same value save sends when the list is
            // hidden.
            control.updateVisitTime(houseUid, "0");
        }
    }

    public class GiveUpDataChangeListner implements TipDialog.SureListener {
        @Override
        public void onClick(View view) {

            // Confirming leaves through onSetOk without sending the changed times.
            onSetOk();
        }
    }

    private void showGiveUpAppointDialog() {
        GiveUpListner giveUpListner = new GiveUpListner();
        TipDialog.onWarningDialog(this,
                getString(com.dalmevio.chow.R.string.title_dialog_give_up_set_vist_time),
                getString(com.dalmevio.chow.R.string.point),
                getString(com.dalmevio.chow.R.string.yes_no_appoint),
                giveUpListner);
    }

    private void showGiveUpChangeDialog() {
        GiveUpDataChangeListner giveUpDataChangeListner = new GiveUpDataChangeListner();
        TipDialog.onWarningDialog(this,
                getString(com.dalmevio.chow.R.string.title_dialog_give_up_has_change_data),
                getString(com.dalmevio.chow.R.string.point),
                getString(com.dalmevio.chow.R.string.yes_give_up),
                giveUpDataChangeListner);
    }

    public abstract void onSetOk();

    public void getVisitTimeFinish() {

       // Expects modelMap to hold a WarpVisitTime under "warpVisitTime" by the time this callback
       // runs.
       fetchedVisitTime = (WarpVisitTime) modelMap
               .get("warpVisitTime");
        visitTimes = fetchedVisitTime.getVisit_time();
        for (VisitTime vt : visitTimes) {

            // A day with a real time is checked. A day with no time or "0" stays unchecked and
            // gets the full-day default, so the picker has a range to start from.
            if (!IsNullOrEmpty.isEmpty(vt.getTime()) && !"0".equals(vt.getTime())) {
                vt.setCheck(true);
            } else {
                vt.setTime("08:00-20:00");
            }
        }

        // When nothing was checked, the last two days are checked as a default, so the list needs
        // at least two entries here. For example, seven days all "0" end with days 6 and 7 checked
        // at 08:00-20:00.
        if (isAllUnchecked()) {
            visitTimes.get(visitTimes.size() - 1).setCheck(true);
            visitTimes.get(visitTimes.size() - 2).setCheck(true);
        }

        fetchedVisitTime.setVisit_time(visitTimes);
        visitTimeInfo = fetchedVisitTime;

        visitTimeAdapter.addALL(visitTimes);

        // The subclass hook runs only after the list data is in place.
        initBlackListManager();
    }

    private void setSaveMenuEnabled(boolean enabled) {
        optionsMenu.findItem(com.dalmevio.chow.R.id.menu_save).setEnabled(enabled);
    }

    public void hideShare() {
        // Save is re-enabled here because showSelectTime disables it while the panel is open.
        setSaveMenuEnabled(true);
        fullMaskView.setVisibility(View.GONE);
        YoYo.with(Techniques.SlideOutDown)
                .duration(200)
                .withListener(new SlideOutDownAnimatorListener(panelView))
                .playOn(panelView);
    }

    public void initVistTime() {
        houseUid = getIntent().getStringExtra("uid");
        // The response arrives later through getVisitTimeFinish, which fills the list.
        control.getVisitTime(houseUid);
    }

    public void onClickCancleTimePick(View view) {
        hideShare();
    }

    public void onClickConfirmTimePick(View view) {
        // When FormatUtil.compareTime returns true for the pair, the toast is shown and the panel
        // stays open with the day unchanged. Otherwise the day at selectedPosition gets
        // "start-end" and the panel closes.
        if(FormatUtil.compareTime(startTime,endTime)){
            TipTool.onCreateToastDialog(this,"最迟时间设置不合理，请检查（应该晚于最早时间）");
        }else{
            String updateTime = startTime + '-' + endTime;
            visitTimes.get(selectedPosition).setTime(updateTime);
            visitTimeAdapter.update(visitTimes);
            hideShare();
        }
    }

    public void onClickFullMask(View view) {
        hideShare();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalmevio.chow.R.layout.activity_add_sale_finish);
        ButterKnife.inject(this);

        // initExtra runs before the adapter is created and the request is sent, so subclasses can
        // prepare state first. The adapter must exist before initVistTime, because the response
        // fills it.
        initActionBar(true, com.dalmevio.chow.R.string.title_activity_add_valuation_house);
        initExtra();
        visitTimeAdapter = new VistTimeAdapter(this);
        visitTimeList.setAdapter(visitTimeAdapter);

        bindCheckedListener();
        initVistTime();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.set_visit_time, menu);
        // Kept so setSaveMenuEnabled can toggle the save item later.
        this.optionsMenu = menu;

        return true;
    }


    /**
     * 当返回操作发生的时候调用该方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to back() and false is returned without super, so the activity closes
        // only through back()'s own finish or through the dialogs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                result = true;
                back();
                break;
            case com.dalmevio.chow.R.id.menu_save:
                // Without a house uid the click is consumed and nothing is sent.
                if (IsNullOrEmpty.isEmpty(houseUid)) {
                    return true;
                }
                StringBuffer visitTimeBuffer = new StringBuffer("");

                if (visitTimeList.getVisibility() == View.VISIBLE) {
                    // With no day checked, save asks about giving up instead; breaking here leaves
                    // result false.
                    if (isAllUnchecked()) {
                        showGiveUpAppointDialog();
                        break;
                    }
                    // Each checked day adds its 1-based position, "@", its time and ";". For
                    // example, days 1 and 3 checked at 08:00-20:00 give
                    // "1@08:00-20:00;3@08:00-20:00;", and the trailing ";" is cut before sending.
                    // At least one day is checked at this point, so the string is never empty.
                    for (int i = 0; i < visitTimes.size(); i++) {
                        VisitTime visitTime = visitTimes.get(i);
                        String time = visitTime.getTime();
                        visitTimeBuffer.append(visitTime.isCheck() ? (i + 1 + "@" + time + ";") : "");
                    }
                    String str = visitTimeBuffer.toString();
                    control.updateVisitTime(houseUid, str.substring(
                            0, str.length() - 1));

                } else {
                    // With the list hidden (the non-appoint choice), "0" is sent instead of any
                    // times.
                    control.updateVisitTime(houseUid, "0");
                }
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Shows the success tip, then leaves through the subclass's onSetOk.
     */
    public void updateVisitTimeFinish() {

        TipTool.onCreateTip(this, getString(com.dalmevio.chow.R.string.msg_add_sale_house_suc),
                TipTool.Status.RIGHT);

        onSetOk();
    }

    OnWheelChangedListener startChangeListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(com.solok.datetime.WheelView wheel, int oldValue, int newValue) {
            // Stores the adapter's text at the wheel's current item as startTime.
            int currentItem = wheel.getCurrentItem();
            startTime = wheel.getAdapter().getItem(currentItem);
        }
    };

    /**
     * Same as the start listener, but for endTime.
     */
    OnWheelChangedListener endChangeListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(com.solok.datetime.WheelView wheel, int oldValue, int newValue) {
            int currentItem = wheel.getCurrentItem();
            endTime = wheel.getAdapter().getItem(currentItem);
        }
    };

    public void showSelectTime(int position) {
        // Save stays disabled while the panel is open; hideShare turns it back on.
        setSaveMenuEnabled(false);
        WheelAdapter startAdapter;
        WheelAdapter endAdapter;

        // Both wheels share the list from getListNumberString(0, 23), and the parsed hour is used
        // directly as the item index.
        List<String> listNumber = StringUtils.getListNumberString(0, 23);
        startAdapter = new TakeTimeAdapter(listNumber);
        endAdapter = new TakeTimeAdapter(listNumber);

        selectedPosition = position;

        VisitTime visitTime = visitTimeAdapter.getItem(selectedPosition);
        String time = visitTime.getTime();
        // A time such as "08:00-20:00" splits into two parts. parseStartHour takes the hour of
        // each, giving 8 and 20, which become the wheels' current items.
        String[] startEndTime = time.split("-");
        if (startEndTime.length == 2) {
            int startHour = parseStartHour(startEndTime[0]);
            int endHour = parseStartHour(startEndTime[1]);
            setupWheel(startWheel, startAdapter, startChangeListener, startHour, com.dalmevio.chow.R.string.empty);
            setupWheel(endWheel, endAdapter, endChangeListener, endHour, com.dalmevio.chow.R.string.empty);
            // startTime and endTime are seeded from the initial items, because the change
            // listeners update them only when a wheel moves.
            startTime = startAdapter.getItem(startHour);
            endTime = endAdapter.getItem(endHour);
        } else {
            // With a malformed time the wheels are left as they were, but the panel below is still
            // toggled.
            TipTool.onCreateToastDialog(this, "时间格式异常");
        }

        // The same call toggles the panel. A hidden panel slides in with the mask and the day's
        // label; a visible one is closed through hideShare.
        if (panelView.getVisibility() == View.GONE || panelView.getVisibility() == View.INVISIBLE) {
            panelView.setVisibility(View.VISIBLE);
            fullMaskView.setVisibility(View.VISIBLE);
            dayLabel.setText(visitTime.getDay());
            YoYo.with(Techniques.SlideInUp)
                    .duration(200)
                    .playOn(panelView);
        } else {
            hideShare();
        }
    }

    /**
     * Returns the hour before the colon, so "20:00" gives 20. Text without exactly one colon gives
     * 0, and a non-numeric hour makes Integer.parseInt throw NumberFormatException. Used for both
     * the start and end halves.
     */
    private int parseStartHour(String startEndTime) {
        String[] time = startEndTime.split(":");
        if (time.length == 2) {
            return Integer.parseInt(time[0]);
        }
        return 0;
    }

    private void setupWheel(WheelView wheelView, WheelAdapter adapter,
                            OnWheelChangedListener wheelChangedListener, int defultValue, int label) {
        // Sets up each wheel the same way: non-cyclic, five rows visible, starting at defultValue,
        // labelled with the given string resource, and reporting changes to the given listener.
        wheelView.setAdapter(adapter);
        wheelView.setCyclic(false);
        wheelView.setNeedShaddos(false);
        wheelView.setVisibleItems(5);
        wheelView.setCurrentItem(defultValue);
        // 滚轮尺寸参数
        wheelView.b = getResources().getDimensionPixelSize(R.dimen.font_size_smaller);
        WheelView.a = getResources().getDimensionPixelSize(R.dimen.activity_user_module_big_margin);
        wheelView.setLabel(getString(label));
        wheelView.addChangingListener(wheelChangedListener);
    }


    private class VistTimeOnCheckedChangeListener implements
            RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Only the appoint choice shows the day list. Any other choice makes it INVISIBLE,
            // which back() and save treat as no visit times.
            if (checkedId == com.dalmevio.chow.R.id.rb_appoint) {
                visitTimeList.setVisibility(View.VISIBLE);
            } else {
                visitTimeList.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void bindCheckedListener() {
        visitTimeGroup
                .setOnCheckedChangeListener(new VistTimeOnCheckedChangeListener());
    }


}
