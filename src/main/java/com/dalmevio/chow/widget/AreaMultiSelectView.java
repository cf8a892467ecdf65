/*
 * Picker for districts and business areas, inflated as an overlay onto an Activity's decor view.
 * The constructor binds the layout, asks control to load districts for the saved city and starts a
 * loading animation; getDistrictsFromLocalCallBack then fills the two-level list. In single mode
 * each click goes straight to the listener. In multi mode clicks toggle entries in
 * selectedDistricts, shown as a one-row chip grid and handed over on submit, and an id of "0"
 * means the whole level, with rules that stop broader and narrower entries from overlapping.
 */
package com.dalmevio.chow.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.common.BaseAsynObject;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.SpecificDistrict;
import com.dalmevio.chow.ui.adapter.AreaMultiGirdAdapter;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.DisplayUtil;
import com.dalmevio.chow.util.SpUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AreaMultiSelectView extends BaseAsynObject<SingleControl> implements AdapterView.OnItemClickListener, AreaMultiGirdAdapter.DeleteItemListener, TwoListViewLinearView.onClickDistrictListener {
    private List<District> districts;
    private boolean multiMode;
    private AnimationDrawable loadingAnimation;
    private Context context;
    private AreaMultiGirdAdapter selectedAdapter;
    private onClickMultiDistrictListener multiDistrictListener;
    GridView girdView;
    HorizontalScrollView selectedScrollView;
    TwoListViewLinearView twoLevelListView;
    ImageView loadingImage;
    RelativeLayout loadingLayout;
    RelativeLayout contentLayout;
    TextView submitTextView;
    /**
     * When the constructor receives a list it keeps that list, so selection changes are made on it
     * in place and submit hands back the same list.
     */
    private ArrayList<SpecificDistrict> selectedDistricts = new ArrayList<>();

    /**
     * A null bizArea gives biz id "0" and an empty name, which manageExistList reads as the whole
     * district; district must be non-null.
     */
    public SpecificDistrict getCurrentSpecificDistrict(District district, BizArea bizArea) {
        SpecificDistrict sd = new SpecificDistrict();
        sd.setBiz_area_id(bizArea != null ? bizArea.getBiz_area_id() : "0");
        sd.setBiz_area(bizArea != null ? bizArea.getBiz_area() : "");
        sd.setDistrict_id(district.getDistrict_id());
        sd.setDistrict(district.getDistrict());
        return sd;
    }

    /**
     * Reads the "districts" list from modelMap, hides the loading view, then marks the current
     * selection in the two-level list.
     */
    public void getDistrictsFromLocalCallBack() {
        onLoadFinish();
        districts = (List<District>) modelMap.getList("districts");
        twoLevelListView.setData(districts, true);
        twoLevelListView.setCurrentSelection(selectedDistricts);
    }

    public void initLoadAnim() {
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.start();
    }

    /**
     * Removes entries the new choice overlaps before it is added. A whole-city choice (both ids
     * "0") clears everything; otherwise whole-city entries go first, then a whole district drops
     * its specific areas and a specific area drops its whole-district entry. Example: with {d5,
     * whole} selected, choosing {d5, b9} removes {d5, whole}. A district id of "0" with a real biz
     * id removes only whole-city entries.
     */
    public void manageExistList(SpecificDistrict specificDistrict) {
        boolean allDistrict = specificDistrict.getDistrict_id().equals("0") && specificDistrict.getBiz_area_id().equals("0");
        if (allDistrict) {
            selectedDistricts.clear();
        } else {
            removeEntities(specificDistrict, true, true);
            boolean noBiz = !specificDistrict.getDistrict_id().equals("0") && specificDistrict.getBiz_area_id().equals("0");
            if (noBiz) {
                removeEntities(specificDistrict, false, false);
            } else {
                boolean hasBizDis = !specificDistrict.getDistrict_id().equals("0") && !specificDistrict.getBiz_area_id().equals("0");
                if (hasBizDis) {
                    removeEntities(specificDistrict, false, true);
                }
            }
        }
    }

    @Override
    public void onClickAreaListener(District district, BizArea bizArea) {
        if (multiMode) {
            SpecificDistrict specificDistrict = getCurrentSpecificDistrict(district, bizArea);
            // Tapping a chosen entry again deselects it; contains and remove rely on
            // SpecificDistrict's equality.
            if (selectedDistricts.contains(specificDistrict)) {
                selectedDistricts.remove(specificDistrict);
                selectedAdapter.removeEntity(specificDistrict);
            } else {
                manageExistList(specificDistrict);
                selectedDistricts.add(specificDistrict);
                selectedAdapter.setData(selectedDistricts);
            }
            updateStatus();
        } else {
            if (multiDistrictListener != null)
                multiDistrictListener.onSingleClickListener(district, bizArea);
        }
    }

    /**
     * Handles the no-limit item exactly as onClickAreaListener handles an area.
     */
    @Override
    public void onClickNoLimitListener(District district, BizArea bizArea) {
        if (multiMode) {
            SpecificDistrict specificDistrict = getCurrentSpecificDistrict(district, bizArea);
            if (selectedDistricts.contains(specificDistrict)) {
                selectedDistricts.remove(specificDistrict);
                selectedAdapter.removeEntity(specificDistrict);
            } else {
                manageExistList(specificDistrict);
                selectedDistricts.add(specificDistrict);
                selectedAdapter.setData(selectedDistricts);
            }
            updateStatus();
        } else {
            if (multiDistrictListener != null)
                multiDistrictListener.onSingleClickListener(district, bizArea);
        }
    }

    /**
     * Sends the live selection list, so a listener that keeps it sees later changes.
     */
    public void onClickSubmit() {
        if (multiDistrictListener != null)
            multiDistrictListener.onMultiClickListener(selectedDistricts);
    }

    /**
     * Called back by the chip adapter, which registers this listener in setupSelectedGrid; the
     * list is updated here and updateStatus refreshes the grid.
     */
    @Override
    public void onDeleteItemListener(SpecificDistrict selectedDistrict) {
        if (selectedDistricts.contains(selectedDistrict)) {
            selectedDistricts.remove(selectedDistrict);
        }
        updateStatus();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (selectedAdapter != null)
            selectedAdapter.updateChooseStatus(position);
    }

    /**
     * Does nothing until initLoadAnim has run, so the loading layout stays visible if loading
     * finishes before the animation exists.
     */
    public void onLoadFinish() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each flag pair enables one rule: (true, true) drops whole-city entries, (false, false) drops
     * specific areas in specificDistrict's district, and (false, true) drops that district's
     * whole-district entry; (true, false) removes nothing. The three conditions need different
     * flags, so at most one matches an entry and iterator.remove runs at most once per element.
     */
    public void removeEntities(SpecificDistrict specificDistrict, boolean all, boolean allBiz) {
        if (selectedDistricts == null || selectedDistricts.isEmpty()) return;
        Iterator<SpecificDistrict> iterator = selectedDistricts.iterator();
        while (iterator.hasNext()) {
            SpecificDistrict ed = iterator.next();
            if (allBiz && all && ed.getBiz_area_id().equals("0") && ed.getDistrict_id().equals("0")) {
                iterator.remove();
            }
            boolean hasBiz = !all && !allBiz && !ed.getDistrict_id().equals("0") && !ed.getBiz_area_id().equals("0");
            if (hasBiz && specificDistrict.getDistrict_id().equals(ed.getDistrict_id())) {
                iterator.remove();
            }
            boolean notBiz = !all && allBiz && !ed.getDistrict_id().equals("0") && ed.getBiz_area_id().equals("0");
            if (notBiz && specificDistrict.getDistrict_id().equals(ed.getDistrict_id())) {
                iterator.remove();
            }
        }
    }

    private void setupSelectedGrid(boolean multiMode2) {
        if (multiMode2) {
            boolean hasItems = selectedDistricts != null && !selectedDistricts.isEmpty();
            selectedScrollView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
            selectedAdapter = new AreaMultiGirdAdapter(context);
            selectedAdapter.setData(selectedDistricts);
            // One column per chip and a width of 130dp per chip keep every chip on a single row
            // that the horizontal scroller can pan; three chips give 390dp and three columns.
            girdView.setLayoutParams(buildGridLayoutParams());
            girdView.setNumColumns(selectedDistricts.size());
            girdView.setAdapter(selectedAdapter);
            girdView.setOnItemClickListener(this);
            selectedAdapter.setOnDeleteItemListener(this);
        } else {
            selectedScrollView.setVisibility(View.GONE);
            submitTextView.setVisibility(View.GONE);
        }
    }

    private ViewGroup.LayoutParams buildGridLayoutParams() {
        ViewGroup.LayoutParams params = girdView.getLayoutParams();
        params.width = DisplayUtil.dip2px(context, 130.0F) * selectedDistricts.size();
        return params;
    }

    private void bindDistrictListener() {
        twoLevelListView.setOnClickDistrictListener(this);
    }

    private void initView(Activity context, boolean multiMode) {
        // Inflating with a null root and then adding to the decor view places the picker over the
        // whole window.
        ViewGroup root = (ViewGroup) context.getWindow().getDecorView();
        View view = LayoutInflater.from(context).inflate(R.layout.widget_multi_choice_district, null);
        // Injection must come first, because the later steps use the bound views.
        ButterKnife.inject(this, view);
        root.addView(view);
        bindDistrictListener();
        control.localMultiDistrict(SpUtil.getSelectedCity(context));
        initLoadAnim();
        setupSelectedGrid(multiMode);
    }

    public void setOnClickMultiDistrictListener(onClickMultiDistrictListener multiDistrictListener) {
        this.multiDistrictListener = multiDistrictListener;
    }

    /**
     * Recomputes row visibility, grid width and column count from the current list, then refreshes
     * the chips and the two-level list. Callers reach it only in multi mode, where selectedAdapter
     * exists.
     */
    public void updateStatus() {
        boolean hasItems = selectedDistricts != null && !selectedDistricts.isEmpty();
        selectedScrollView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        girdView.setLayoutParams(buildGridLayoutParams());
        girdView.setNumColumns(selectedDistricts.size());
        selectedAdapter.notifyDataSetChanged();
        twoLevelListView.setCurrentSelection(selectedDistricts);
    }

    /**
     * super.onCreate runs before initView, which uses control; a null list keeps the empty
     * default.
     */
    public AreaMultiSelectView(Activity context, ArrayList<SpecificDistrict> selectedDistricts, boolean multiMode) {
        super.onCreate(context);
        this.context = context;
        if (selectedDistricts != null)
            this.selectedDistricts = selectedDistricts;
        this.multiMode = multiMode;
        initView(context, multiMode);
    }

    public interface onClickMultiDistrictListener {
        public void onMultiClickListener(ArrayList<SpecificDistrict> specificDistricts);

        public void onSingleClickListener(District district, BizArea bizArea);
    }
}
