/*
 * Shows a list of VisitTime entries, each as a checkbox labelled with the day and an underlined
 * time range. Checking a box writes the state straight back into its VisitTime item. Tapping the
 * time calls showSelectTime on the owning BaseVisitTimeActivity with that row's position. Time
 * ranges are shown zero-padded as "HH:mm-HH:mm". addALL appends items and update replaces the
 * whole list; both refresh the list.
 */
package com.dalmevio.chow.ui.adapter;

import android.graphics.Paint;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.VisitTime;
import com.dalmevio.chow.ui.BaseVisitTimeActivity;

import java.util.List;

public class VistTimeAdapter extends BaseListAdapter<VisitTime> {

    private SparseBooleanArray checkedStates;
    private BaseVisitTimeActivity activity;

    public VistTimeAdapter(BaseVisitTimeActivity activity) {
        super(activity);
        this.activity = activity;
        checkedStates = new SparseBooleanArray();
    }

    static class ViewHolder {
        CheckBox checkBox;                          //选择
        TextView timeText;                          //时间

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Pads by length only: any string not exactly 5 characters gets one leading "0". For example,
     * "8:00" becomes "08:00" and "12:30" stays as it is.
     */
    private String padTime(String time) {
        if (time.length() != 5) {
            return "0".concat(time);
        }
        return time;
    }


    /**
     * Splitting "8:00-20:00" on "-" gives two parts, and the result is "08:00-20:00". Input that
     * does not split into exactly two parts, such as "8:00", shows the fixed range "08:00-20:00".
     */
    private String formatTimeRange(String time) {
        String[] ts = time.split("-");
        if (ts.length != 2) {
            return "08:00-20:00";
        }

        StringBuffer timeBf = new StringBuffer();
        timeBf.append(padTime(ts[0]))
                .append("-")
                .append(padTime(ts[1]));

        return timeBf.toString();
    }

    @Override
    public void addALL(List<VisitTime> list) {
        super.addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no listener from an
        // earlier position is left on the row.
        convertView = inflater.inflate(R.layout.item_vist_time, null);
        ViewHolder viewHolder = new ViewHolder(convertView);

        VisitTime item = getItem(position);

        viewHolder.checkBox.setText(item.getDay() + "                                 ");
        // The listener is attached after setChecked, so restoring the saved state does not write
        // it back into the item.
        viewHolder.checkBox.setChecked(item.isCheck());
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item is looked up by position when the box is checked, so the change goes
                // into the adapter's current item at that index.
                getItem(position).setCheck(isChecked);
            }
        });

        String time = item.getTime();
        viewHolder.timeText.setText(formatTimeRange(time));
        setDownLine(viewHolder.timeText);      //设置下划线
        viewHolder.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showSelectTime(position);
            }
        });

        return convertView;
    }

    public void setDownLine(TextView textView) {
        // setFlags replaces every paint flag with underline alone; that is why anti-aliasing is
        // switched back on in the next step.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * Calls the superclass addALL directly, so the list is refreshed once here instead of twice
     * through the overridden addALL.
     */
    public void update(List<VisitTime> list) {
        super.clearAll();
        super.addALL(list);
        notifyDataSetChanged();
    }
}
