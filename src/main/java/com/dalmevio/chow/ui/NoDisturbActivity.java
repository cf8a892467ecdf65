/*
 * Lets the user switch a do-not-disturb period on or off and pick its start and end hours, storing
 * the period as one hyphen-joined string in DefaultSharePrefrence. onCreate binds the views, then
 * restoreState sets the toggle, the row and the label from the stored string. The toggle listener
 * is attached only after that, so restoring the toggle cannot rewrite the preference. Tapping the
 * row fills two hour wheels from the stored string and slides the panel in; the wheel listeners
 * track startTime and endTime, which confirm joins and saves.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevio.chow.msezhonghuan.R;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.chow.ui.adapter.TakeTimeAdapter;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.ui.listener.SlideOutDownAnimatorListener;
import com.dalmevio.chow.util.StringUtils;
import com.dalmevio.chow.util.TipTool;
import com.solok.datetime.OnWheelChangedListener;
import com.solok.datetime.WheelAdapter;
import com.solok.datetime.WheelView;
import com.zcw.togglebutton.ToggleButton;

import java.util.List;

public class NoDisturbActivity extends BaseActivity<BaseControl> {
    ToggleButton toggleNoDisturb;
    TextView timeText;
    RelativeLayout noDisturbRl;
    Button cancelButton;
    Button confirmButton;
    WheelView startWheel;
    WheelView endWheel;
    LinearLayout panel;
    ImageView backButton;
    /**
     * The selected item text of each wheel, set by showSelectTime and the change listeners and
     * read by onClickConfirmTimePick. Both stay null until the picker has been shown once.
     */
    private String startTime;
    private String endTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalmevio.chow.R.layout.activity_no_disturb);
        ButterKnife.inject(this);
        restoreState();
        initBlackListManager();
    }

    private void initBlackListManager() {
        toggleNoDisturb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

            @Override
            public void onToggle(boolean on) {
                // Turning on stores the default period string and displays it as is. Turning off
                // stores an empty string, which restoreState reads as disabled.
                if(on){
                    noDisturbRl.setVisibility(View.VISIBLE);
                    getDefaultSharePrefrence().no_disturb(getString(com.dalmevio.chow.R.string.no_disturb_default));
                    timeText.setText(getString(com.dalmevio.chow.R.string.no_disturb_default));
                }else{
                    noDisturbRl.setVisibility(View.GONE);
                    getDefaultSharePrefrence().no_disturb("");
                }
            }
        });

    }
    private void restoreState(){
        DefaultSharePrefrence sharePrefrence=getSharePrefence(DefaultSharePrefrence.class);
        String timeDistrub=sharePrefrence.no_disturb();
        // Null and empty both mean disabled. When both halves of the split are equal, the all-day
        // label is shown instead of the raw string.
        if(timeDistrub!=null&&!"".equals(timeDistrub)){
            toggleNoDisturb.setToggleOn();
            noDisturbRl.setVisibility(View.VISIBLE);
            String[] arrays=timeDistrub.split("-");
            if(arrays[0].equals(arrays[1])){
                timeText.setText("全天");
            }else{
                timeText.setText(timeDistrub);
            }

        }else{
            toggleNoDisturb.setToggleOff();
            noDisturbRl.setVisibility(View.GONE);
        }
    }
    public void close(){
        finish();
    }
    public void hideShare(){
        // Shared exit path for cancel, confirm and a second tap on the row; it animates the panel
        // out over 200 ms.
        YoYo.with(Techniques.SlideOutDown).duration(200).withListener(new SlideOutDownAnimatorListener(
                panel)).playOn(panel);
    }
    public void onClickCancleTimePick(View v){
        hideShare();
    }
    public void onClickConfirmTimePick(View v){
        // The saved string joins the two items with a hyphen, the same separator that restoreState
        // and showSelectTime split on. The all-day label changes only the display; the stored
        // value still holds both equal parts.
        String time=startTime+"-"+endTime;
        if(endTime.equals(startTime)){
            timeText.setText("全天");
        }else{
            timeText.setText(time);
        }
        getDefaultSharePrefrence().no_disturb(time);
        hideShare();
    }
    public void showTimePicker(){
        DefaultSharePrefrence sharePrefrence=getSharePrefence(DefaultSharePrefrence.class);
        showSelectTime(sharePrefrence.no_disturb());
    }
    /**
     * Takes the part before the colon as the hour. A value without exactly one colon yields 0, so
     * the wheel starts at its first item: "22:00" gives 22, while "22" gives 0. A non-numeric hour
     * part throws NumberFormatException.
     */
    private int parseHour(String time){
        String[] hourAndMiniute=time.split(":");
        if(hourAndMiniute.length==2){
            return Integer.parseInt(hourAndMiniute[0]);
        }else{
            return 0;
        }
    }
    OnWheelChangedListener startChangedListener=new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Reads the item through getCurrentItem rather than newValue, so startTime holds the
            // text the wheel is showing.
            int now=wheel.getCurrentItem();
            startTime=wheel.getAdapter().getItem(now);
        }
    };
    OnWheelChangedListener endChangedListener=new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            int now=wheel.getCurrentItem();
            endTime=wheel.getAdapter().getItem(now);
        }
    };
    /**
     * now is used directly as an adapter index, so it must lie within the 24 hour items.
     * labelIndex is a string resource id, not a position.
     */
    private void setupWheel(WheelView wheel,WheelAdapter adapter,OnWheelChangedListener listener,int now,int labelIndex){
        wheel.setAdapter(adapter);
        wheel.setCyclic(false);
        wheel.setNeedShaddos(false);
        wheel.setVisibleItems(5);
        wheel.setCurrentItem(now);
        wheel.b=this.getResources().getDimensionPixelSize(R.dimen.font_size_smaller);
        WheelView.a=this.getResources().getDimensionPixelSize(R.dimen.activity_user_module_big_margin);
        wheel.setLabel(getString(labelIndex));
        wheel.addChangingListener(listener);
    }
    /**
     * Both wheels list hours 0 to 23 from the same source list. The empty string stored while the
     * toggle is off splits into one part, so a toast is shown and the wheels are left as they
     * were, but the panel still opens.
     */
    public void showSelectTime(String valueTime) {
        List<String>  srcList= StringUtils.getListNumberString(0, 23);
        TakeTimeAdapter startAdapter =new TakeTimeAdapter(srcList);
        TakeTimeAdapter endAdapter =new TakeTimeAdapter(srcList);
        String[] times=valueTime.split("-");
        if(times.length==2){
            int startHour=parseHour(times[0]);
            int endHour=parseHour(times[1]);
            setupWheel(startWheel,startAdapter,startChangedListener,startHour,com.dalmevio.chow.R.string.empty);
            setupWheel(endWheel, endAdapter,endChangedListener,endHour,com.dalmevio.chow.R.string.empty);
            // setupWheel adds each listener after setCurrentItem, so the listeners never record
            // the starting positions. These two lines record them, which lets confirm work without
            // any scrolling.
            startTime=startAdapter.getItem(startHour);
            endTime=endAdapter.getItem(endHour);
        }else{
            TipTool.onCreateToastDialog(this,"时间格式异常");
        }

        // Works as a toggle: a hidden panel is made visible and slid up over 200 ms, and a visible
        // one is slid out.
        if (panel.getVisibility() == View.GONE || panel.getVisibility() ==View.INVISIBLE) {
                panel.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInUp).duration(200).playOn(panel);
        } else {
            hideShare();
        }
    }
}
