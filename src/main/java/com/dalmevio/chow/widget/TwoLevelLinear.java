/*
 * A two-column filter picker: a parent list and a child list, each a ListView, added in order with
 * weights 2 and 1. Callers load parent entries with setAdapterData or setAdapterDate.
 * selectedEntity tracks the parent whose children fill the child list. Clicking a parent swaps the
 * child list and may re-expand the columns with an animation. Clicking a child reports the parent
 * and child to the registered listeners. An optional near parent can be inserted at index 0 and
 * kept disabled until enabled. Location callbacks store the position that a click on it is checked
 * against.
 */
package com.dalmevio.chow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.ui.adapter.FilterAdapter;
import com.dalmevio.chow.ui.adapter.FilterLevelOneAdapter;
import com.dalmevio.chow.ui.listener.OnGetLocationListener;
import com.dalmevio.chow.util.SpUtil;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级筛选列表
 */
public class TwoLevelLinear extends LinearLayout implements AdapterView.OnItemClickListener, OnGetLocationListener {
    /**
     * Both lists use this view as their item click listener, and onItemClick tells them apart by
     * identity.
     */
    private ListView levelOneList;
    private ListView levelTwoList;
    /**
     * Both adapters are created on the first data load. Several public methods assume they exist,
     * so data must be loaded first.
     */
    private FilterLevelOneAdapter levelOneAdapter;
    private FilterAdapter levelTwoAdapter;
    /**
     * Read in initView and used as the end positions of the translation animation.
     */
    private int levelTwoWidth;
    private int levelOneWidth;

    /**
     * The parent whose children are currently in levelTwoList. Child click positions are resolved
     * against its child list.
     */
    private IFilterEntitySelections selectedEntity;
    private ArrayList<IFilterEntitySelections> dataList;
    /**
     * When true, the next parent click restores the 2:1 weights and plays the animation.
     */
    private boolean levelOneCollapsed = false;
    /**
     * Only affects setAdapterData calls made after it is set, because the near entry is inserted
     * there.
     */
    private boolean showNear = false;
    private Context context;
    private OnLocationError locationErrorListener;
    /**
     * Null until onSucceed delivers a location. The near check in onItemClick reads it.
     */
    private BDLocation location;
    /**
     * Start value of both translations. It is the parent list's width as read in setAdapterData.
     */
    private int levelOneOffset;
    /**
     * Set by makeNearEnable and cleared by removeStatus. Makes every setAdapterData re-enable
     * position 0 after the data reset.
     */
    private boolean nearEnabled = false;
    private boolean nearViewRemoved = false;

    /**
     * 启用“附近”选项
     */
    public void makeNearEnable(){
        // Before the first data load only the flag is recorded, and setAdapterData applies it
        // later.
        if(levelOneAdapter!=null){
            levelOneAdapter.removeDisablePosition();
        }
        nearEnabled = true;
    }


    public void setErrorListener(OnLocationError listener) {
        this.locationErrorListener = listener;
    }

    public interface OnLocationError {
        public void locationNotIdentical(String bLocation);
    }

    public void isShowNear(boolean is) {
        this.showNear = is;
    }


    public TwoLevelLinear(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TwoLevelLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TwoLevelLinear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Falls back to the first parent: loads its children into the child list and checks parent row
     * 0. Requires loaded data, which guarantees levelTwoAdapter exists.
     */
    public void setItem0Selection() {
        if (dataList != null && dataList.size() > 0) {
            selectedEntity = dataList.get(0);
            levelTwoAdapter.resetData(selectedEntity.getChildList());
            levelOneList.setItemChecked(0, true);
            levelOneList.setItemChecked(0, true);
        }
    }

    /**
     * Empties the child list, gives the parent list weight 0, clears the highlighted parent and
     * re-enables position 0. Does nothing before any data load.
     */
    public void resetAllStatus() {
        if (levelTwoAdapter != null) {
            collapseLevelOne();
            levelOneAdapter.setSelectItem("");
            levelOneAdapter.removeDisablePosition();
        }
    }

    /**
     * After this, a setAdapterData with showNear on leaves position 0 disabled.
     */
    public void removeStatus(){
        nearEnabled = false;
        nearViewRemoved = false;
    }

    /**
     * Width fills the parent and the given weight sets the share of leftover space. Weight 0 takes
     * no share.
     */
    private LinearLayout.LayoutParams createLayoutParams(int weight) {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
    }

    private void initView() {
        levelOneList = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.listview_filter, null);
        levelOneList.setOnItemClickListener(this);
        addView(levelOneList, createLayoutParams(2));

        levelTwoList = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.listview_filter, null);
        levelTwoList.setOnItemClickListener(this);
        addView(levelTwoList, createLayoutParams(1));

        // Read right after addView, in the constructor, before this view has gone through a layout
        // pass.
        levelTwoWidth = levelTwoList.getWidth();
        levelOneWidth = levelOneList.getWidth();
    }

    /**
     * Empties the child list and drops the parent list's weight to 0. The flag makes the next
     * parent click re-expand and animate.
     */
    private void collapseLevelOne() {
        if (levelTwoAdapter != null) {
            levelTwoAdapter.resetData(new ArrayList<IFilterEntitySelections>());
        }
        levelOneList.setLayoutParams(createLayoutParams(0));
        levelOneCollapsed = true;
    }

    private void animateLists() {
        // Both lists slide on translationX from levelOneOffset to their stored widths, together,
        // over 1000 ms.
        ObjectAnimator an1 = ObjectAnimator.ofFloat(levelOneList,"translationX",new float[]{levelOneOffset,levelOneWidth});
        ObjectAnimator an2 = ObjectAnimator.ofFloat(levelTwoList,"translationX",new float[]{levelOneOffset,levelTwoWidth});
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(an1, an2);
        set.start();
    }
    /**
     * A District with three distance children. The unchecked cast means the caller's list must
     * accept a District.
     */
    private <P extends IFilterEntitySelections> P getNearData(){
        List<BizArea> bizAreas = new ArrayList<>();
        bizAreas.add(new BizArea("1000米以内", "distance", "1000m"));
        bizAreas.add(new BizArea("2000米以内", "distance", "2000m"));
        bizAreas.add(new BizArea("3000米以内", "distance", "3000m"));
        return (P) new District("附近","distance",bizAreas);
    }

    /**
     * data must be non-empty and actually an ArrayList, because of get(0) and the cast. The list
     * is modified when the near entry is inserted. selectedEntity is taken before that insert.
     * Example with showNear and [A, B]: the list becomes [near, A, B], the child list shows A's
     * children, and position 0 is disabled.
     */
    public <P extends IFilterEntitySelections> void setAdapterData(List<P> data,boolean isNear) {
        Logger.i("setAdapterData");
        dataList = (ArrayList<IFilterEntitySelections>) data;
        levelOneCollapsed = isNear;
        selectedEntity = data.get(0);
        levelOneList.setLayoutParams(createLayoutParams(0));
        // getWidth reports the size from the last layout pass, not from the params just set.
        levelOneOffset = levelOneList.getWidth();
        if (showNear){
            data.add(0,getNearData());
        }
        if (levelOneAdapter == null) {
            levelOneAdapter = new FilterLevelOneAdapter<>(getContext(), data);

            levelOneList.setAdapter(levelOneAdapter);
        } else {
            levelOneAdapter.resetData(data);
        }
        if (showNear){
            levelOneAdapter.setDisableByPosition(0);
        }
        if (levelTwoAdapter == null) {
            levelTwoAdapter = new FilterAdapter<>(getContext(), selectedEntity.getChildList());
            levelTwoList.setAdapter(levelTwoAdapter);
        } else {
            levelTwoAdapter.resetData(selectedEntity.getChildList());
        }
        // Runs after the disable above, so an earlier makeNearEnable overrides the showNear
        // disabling.
        if (nearEnabled){
            levelOneAdapter.removeDisablePosition();
        }
        if (nearViewRemoved){
            levelOneAdapter.removeDisableView();
        }
    }

    /**
     * Only disables position 0, and passing true does nothing. Requires levelOneAdapter to exist.
     */
    public void setNearEnable(boolean enable) {
        if (!enable) {
            levelOneAdapter.setDisableByPosition(0);
        }
    }

    /**
     * Loads parents like setAdapterData but without the near entry or the flags. It then resets
     * both levels to the unrestricted selection.
     */
    public <P extends IFilterEntitySelections> void setAdapterDate(List<P> data) {
        dataList = (ArrayList<IFilterEntitySelections>) data;
        selectedEntity = data.get(0);
        if (levelOneAdapter == null) {
            levelOneAdapter = new FilterLevelOneAdapter<>(getContext(), data);
            levelOneList.setAdapter(levelOneAdapter);
        } else {
            levelOneAdapter.resetData(data);
        }

        if (levelTwoAdapter == null) {
            levelTwoAdapter = new FilterAdapter<>(getContext(), selectedEntity.getChildList());
            levelTwoList.setAdapter(levelTwoAdapter);
        } else {
            levelTwoAdapter.resetData(selectedEntity.getChildList());
        }
        setCurrentSelection("不限", "不限");
    }

    /**
     * 设置当前选中项
     */
    public void setCurrentSelection(String content1, String content2) {
        // 不选择父级Item && 设置不限
        if (content1 == null || "".equals(content1) || content1.equals(getContext().getString(R.string.buxian))) {
            // An empty or unrestricted parent checks parent row 0, empties the child list and
            // gives the parent list weight 0.
            levelOneList.setItemChecked(0, true);
            levelTwoAdapter.resetData(new ArrayList<IFilterEntitySelections>());
            levelOneList.setLayoutParams(createLayoutParams(0));
        } else {
            // Both highlights are set by title before the loop, whether or not a parent matches.
            levelOneAdapter.setSelectItem(content1);
            levelTwoAdapter.setSelectItem(content2);
            boolean parentSelected = false;
            // Each pass loads that parent's children before comparing titles from warpEntity()[0].
            // Example with [A, B, C] and content1 "B": pass 0 loads A's children and skips, pass 1
            // loads B's children, matches and checks parent row 1.
            for (int index1 = 0; index1 < dataList.size(); index1++) {
                selectedEntity = dataList.get(index1);
                levelTwoAdapter.resetData(selectedEntity.getChildList());
                if (!content1.equals(selectedEntity.warpEntity()[0].getFilterTitle())) {
                    continue;
                }
                parentSelected = true;
                levelOneList.setItemChecked(index1, true);
                // An empty or unrestricted child checks child row 0 and leaves the column weights
                // unchanged.
                if (content2 == null || "".equals(content2) || content2.equals(getContext().getString(R.string.buxian))) {
                    levelTwoList.setItemChecked(0, true);
                    break;
                }
                int size = selectedEntity.getChildList().size();
                // The loop does not stop at a match, so every child with that title is checked in
                // turn.
                for (int index2 = 0; index2 < size; index2++) {
                    if (content2.equals(selectedEntity.getChildList().get(index2).warpEntity()[0].getFilterTitle())) {
                        levelTwoList.setItemChecked(index2, true);
                    }
                }
                levelOneList.setLayoutParams(createLayoutParams(2));
                levelTwoList.setLayoutParams(createLayoutParams(1));
                break;
            }
            // When no title matched, the child list still holds the last parent's children until
            // setItem0Selection replaces them.
            if (!parentSelected) {
                setItem0Selection();
            }

        }
    }

    /**
     * 重置列表选中状态
     */
    public void resetCondition() {
        // selectedEntity is not changed here. It is only used to tell whether any data has been
        // loaded.
        levelOneList.setItemChecked(0, true);
        levelTwoList.setAdapter(levelTwoAdapter);
        if (selectedEntity != null) {
            levelTwoAdapter.resetData(dataList.get(0).getChildList());
            levelTwoList.setItemChecked(0, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == levelOneList) {
            IFilterEntitySelections clicked = (IFilterEntitySelections) levelOneAdapter.getItem(position);
            //附近检查
            if (showNear) {
                // The check runs only when an error listener is set and a location has come. On a city mismatch the listener is told and the click returns
                // before any selection changes.
                if ("附近".equals(clicked.getFilterTitle())) {
                    if (locationErrorListener != null && location != null) {
                        City city = SpUtil.getSelectedCity(context);
                        if (!location.getCity().contains(city.getName())) {
                            locationErrorListener.locationNotIdentical(location.getCity());
                            return;
                        }
                    }
                }
            }

            selectedEntity = clicked;
            // The first parent click after a collapse restores the weights and plays the slide
            // animation.
            if (levelOneCollapsed) {//开合动画
                levelOneCollapsed = false;
                levelOneList.setLayoutParams(createLayoutParams(2));
                levelTwoList.setLayoutParams(createLayoutParams(1));
                animateLists();
            }
            levelOneAdapter.setSelectItem(selectedEntity.getFilterTitle());
            levelTwoList.setAdapter(levelTwoAdapter);
            levelTwoAdapter.resetData(selectedEntity.getChildList());
            //不限
            if (selectedEntity.getFilterTitle().equals("不限") && districtBizItemClickListener != null) {
                collapseLevelOne();
                districtBizItemClickListener.onDistrictBizItemClicked((District) selectedEntity, new BizArea("不限", "biz_area_id", "0"));
            } else {
                // collapsed was cleared above, so this always re-applies the 2:1 weights whenever
                // the branch above is not taken.
                if (!levelOneCollapsed) {
                    levelOneList.setLayoutParams(createLayoutParams(2));
                    levelTwoList.setLayoutParams(createLayoutParams(1));
                }
            }
        } else if (parent == levelTwoList) {
            // position indexes selectedEntity's children, which is what levelTwoAdapter was last
            // loaded with. The custom listener gets the parent and then the child.
            if (customItemClickListener != null) {
                customItemClickListener.onItemSureClickListener(selectedEntity, selectedEntity.getChildList().get(position));
            }


            //行政区下的商圈
            levelTwoAdapter.setSelectItem(selectedEntity.getChildList().get(position).getFilterTitle());
            // The casts require the parent to be a District and its children BizAreas.
            if (districtBizItemClickListener != null) {
                districtBizItemClickListener.onDistrictBizItemClicked((District) selectedEntity, (BizArea) selectedEntity.getChildList().get(position));
            }
        }
    }

    /**
     * Receives district and business-area pairs from both columns, including the unrestricted
     * shortcut.
     */
    private OnDistrictBizItemClickListener districtBizItemClickListener;

    public void setOnDistrictBizItemClickListener(OnDistrictBizItemClickListener l) {
        districtBizItemClickListener = l;
    }

    public static interface OnDistrictBizItemClickListener {
        void onDistrictBizItemClicked(District district, BizArea bizArea);
    }

    /**
     * Receives parent and child on every child click, before the child highlight changes.
     */
    private OnCustomItemClickListener customItemClickListener;

    public void setListener(OnCustomItemClickListener listener) {
        this.customItemClickListener = listener;
    }

    public static interface OnCustomItemClickListener {
        void onItemSureClickListener(IFilterEntitySelections... arg);
    }

    /**
     * A failed location leaves the stored location and the near entry's state as they were.
     */
    @Override
    public void onFailed() {
    }

    @Override
    public void onSucceed(BDLocation location) {
        // Kept for the city comparison made when the near entry is clicked; with a location the
        // near entry can be used.
        this.location = location;
        makeNearEnable();
    }

    @Override
    public void onPrepare() {
        // Disables position 0 when location preparation is reported. Does nothing before the first
        // data load.
        if (levelOneAdapter != null) {
            levelOneAdapter.setDisableByPosition(0);
            Logger.i("onPrepare");
        }
    }
    public void removeNear() {
        // With this flag false, setAdapterData does not call removeDisableView.
        nearViewRemoved = false;
    }
}
