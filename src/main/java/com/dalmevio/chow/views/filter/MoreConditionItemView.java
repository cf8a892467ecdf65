/*
 * One row of the "more" filter panel: a title, a HorizontalPickerView of conditions, and a
 * custom-title view. The custom-title view is shown when the row's type has a custom title, and it
 * reports clicks to a listener along with this row and its type. Construction reads the title
 * attribute, then inflates and binds the layout. fillData installs an adapter and list in the
 * picker, then derives a tick count from the list's last entry for the custom range panel. setType
 * should come first, because onClickCustom passes the type and updateTickCount reads
 * type.getRange().
 */
package com.dalmevio.chow.views.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.entity.filter.type.EFilterType;
import com.dalmevio.chow.ui.adapter.BaseListAdapter;

import java.util.List;

public class MoreConditionItemView extends LinearLayout {
    /**
     * These fields are not private because the injector in this package assigns them directly.
     */
    TextView customTitleView;
    TextView titleView;
    HorizontalPickerView pickView;

    private String title = "";
    private OnCustomClickListener customClickListener;
    private EFilterType type;
    /**
     * Tick count for the custom range bar. It is 0 until fillData derives one, and getTickCount
     * raises anything below 2 to 2.
     */
    private int tickCount = 0;

    public MoreConditionItemView(Context context) {
        this(context, null);
    }

    /**
     * Calls the two-argument superclass constructor, then reads attributes and inflates once on
     * this path.
     */
    public MoreConditionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initViews so that title already holds the attribute value
        // when initViews writes it into titleView.
        setAttributeSet(attrs);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MoreConditionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttributeSet(attrs);
        initViews();
    }

    private void initViews() {
        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_horizontal_pick, this);
        // Fills the bound fields from the inflated layout; this must happen before titleView is
        // used on the next line.
        ButterKnife.inject(this, root);
        titleView.setText(title);
    }

    private void updateTickCount(IFilterEntitySelections filterEntitySelections){
        if (filterEntitySelections instanceof SelectionEntity){
           // Example: the value "range:0;3000" splits on ';' into ["range:0", "3000"], and with a
           // range of 500, tickCount becomes 3000/500 = 6. Integer division drops remainders, so
           // 3200 also gives 6. Fewer than two parts, a non-digit second part, or a range of 0 or
           // less leave tickCount unchanged.
           String[] row = ((SelectionEntity)filterEntitySelections).getValue().split(";");
           if (row.length >=2 && TextUtils.isDigitsOnly(row[1])){
               if (type.getRange() > 0){
                   int val = Integer.valueOf(row[1]);
                   tickCount = val/type.getRange();
               }
           }
        }
    }

    private void applyTypeTitle(){
        if (!TextUtils.isEmpty(type.getCustomTitle())) {
            setCustomTitle(type.getCustomTitle());
        }
    }

    private void setAttributeSet(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MoreConditionItemView);
        try {
            // Index 0 is the first attribute of the MoreConditionItemView styleable; getString
            // returns null when the attribute is absent, which replaces the "" default.
            title = a.getString(0);

        } finally {
            a.recycle();
        }
    }

    private void setCustomTitle(String title) {
        // The only place in this class that makes the custom title visible, reached only through
        // setType with a non-empty custom title.
        customTitleView.setVisibility(VISIBLE);
        customTitleView.setText(title);
    }


    public <P extends IFilterEntitySelections> void addCondition(P condition){
        pickView.addCondition(condition);
    }


    /**
     * 填充数据
     */
    public void fillData(BaseListAdapter<IFilterEntitySelections> adapter, List<IFilterEntitySelections> list) {
        pickView.setAdapter(adapter);
        pickView.fillData(list);
        // Requires a non-empty list; the tick count is derived from its last entry.
        updateTickCount(list.get(list.size()-1));
    }

    public SelectionEntity[] getSelectFilterEntity() {
        // Converts the picker's current selection with warpEntity;
        // MoreDropFilterView.onClickFilterAction collects one such array per row.
        return pickView.getSelectCondition().warpEntity();
    }

    public int getTickCount() {
        // Floors the value at 2, so a tickCount of 0 or 1 yields 2, while 6 yields 6.
        return tickCount >= 2 ? tickCount : 2;
    }

    public String getTitle() {
        return title;
    }

    public EFilterType getType() {
        return type;
    }

    public void onClickCustom() {
        // Passes this row and its type, so one shared listener can tell which row opened the
        // custom panel.
        if (customClickListener != null) customClickListener.onClickCustom(MoreConditionItemView.this,type);
    }

    /**
     * 状态重制
     */
    public void resetSelect() {
        pickView.resetStatus();
    }

    public void setCustomActionListener(OnCustomClickListener onCustomClickListener) {
        this.customClickListener = onCustomClickListener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // Updates both the view and the field, whereas setAttributeSet sets only the field before
        // inflation.
        this.title = title;
    }

    public void setType(EFilterType type) {
        this.type = type;
        // Applying the type at once shows the custom title as soon as the type is known.
        applyTypeTitle();
    }

    public interface OnCustomClickListener {
        public void onClickCustom(MoreConditionItemView item,EFilterType type);
    }
}
