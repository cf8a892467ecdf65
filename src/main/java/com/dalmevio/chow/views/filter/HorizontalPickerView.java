/*
 * Shows a horizontally scrolling, single-selection list of filter conditions, with a centred
 * marker image beneath it. The constructors build both child views. setAdapter must be called
 * before addCondition, fillData or getSelectCondition, because each of those reads the adapter
 * field, which stays null until then. fillData appends a whole list. addCondition appends one
 * entry, replacing a trailing custom one, and selects it. getSelectCondition returns whichever
 * entry the gallery currently has selected.
 */
package com.dalmevio.chow.views.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.ui.adapter.BaseListAdapter;

import java.util.List;

public class HorizontalPickerView extends FrameLayout {
    private ImageView indicator;
    private Gallery gallery;
    private BaseListAdapter<IFilterEntitySelections> adapter;

    public HorizontalPickerView(Context context) {
        this(context, null);
    }

    public HorizontalPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews(){
        indicator = createIndicator();
        gallery = createGallery();
        // The indicator is added first, so the gallery, added second, is drawn on top of it within
        // the FrameLayout.
        addView(indicator);
        addView(gallery);
    }

    private ImageView createIndicator(){
        ImageView in = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL;
        in.setLayoutParams(layoutParams);
        in.setBackgroundResource(R.drawable.shape_round);
        return in;
    }

    private Gallery createGallery(){
        Gallery g = new Gallery(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        g.setSpacing(0);
        g.setLayoutParams(layoutParams);
        return g;
    }

    public <P extends IFilterEntitySelections> void addCondition(P condition){
        // Requires at least one item in the adapter: with a count of 0, the index read below would
        // be -1.
        int count = adapter.getCount();
        // 最后一项若是自定义条件，则先移除再添加新的
        IFilterEntitySelections lastItem = adapter.getData().get(count - 1);
        // Keeps at most one custom entry at the end. For example, [A, B, custom1] plus custom2
        // becomes [A, B, custom2], while [A, B] plus custom2 becomes [A, B, custom2].
        if (lastItem.isCustomEntity()){
            adapter.getData().remove((count-1));
        }
        adapter.add(condition);
        adapter.notifyDataSetChanged();
        // The entry just added is always the last one, so it becomes the selection.
        gallery.setSelection(adapter.getCount()-1);
    }

    /**
     * 将数据源添加到适配器予以展示出来
     *
     * @param conditionSelections 筛选
     */
    public void fillData(List<IFilterEntitySelections> conditionSelections) {
        adapter.addALL(conditionSelections);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获得被选中的筛选条件
     *
     * @return IFilterEntitySelections
     */
    public IFilterEntitySelections getSelectCondition() {
        // Reads the gallery's current position, so the result follows the user's scrolling as well
        // as setSelection calls.
        return adapter.getItem(gallery.getSelectedItemPosition());
    }

    /**
     * 重制状态
     */
    public void resetStatus(){
        // Moves only the selection back to the first item; the data is untouched, so a custom
        // entry added through addCondition remains.
        gallery.setSelection(0);
    }
    /**
     * 设置适配器
     *
     * @param adapter 适配器
     */
    public void setAdapter(BaseListAdapter<IFilterEntitySelections> adapter) {
        // The gallery and this view share one adapter instance, so edits made through the field
        // show in the gallery after notifyDataSetChanged.
        gallery.setAdapter(adapter);
        this.adapter = adapter;
    }
}
