/*
 * Shows a district list and a biz-area list side by side and reports picks through
 * onClickDistrictListener. setData must run first: it copies the districts, fills the first list
 * and takes the first entry as selectedDistrict. Clicking the district with id "0" sets the first
 * list's weight to 0 and reports it; any other district fills the second list with its biz areas,
 * and a click there reports that district with the biz area at the clicked row.
 * setCurrentSelection restores a saved selection by looking districts up by id.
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

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.SpecificDistrict;
import com.dalmevio.chow.ui.adapter.TwoListViewLinearOneAdapter;
import com.dalmevio.chow.ui.adapter.TwoListViewLinearTwoAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class TwoListViewLinearView extends LinearLayout {

    private Context context;

    private ListView firstListView;

    private ListView secondListView;

    private ArrayList<District> districts;

    /**
     * This is true only after setData was passed true, and the first click in the first list
     * clears it, so the slide animation runs at most once per such setData.
     */
    private boolean needsAnimation;

    /**
     * The district whose biz areas back the second list; secondItemClickListener indexes into its
     * biz area list by row.
     */
    private District selectedDistrict;
    // 第一个列表的适配器
    private TwoListViewLinearOneAdapter firstAdapter;
    // 第二个列表的适配器
    private TwoListViewLinearTwoAdapter secondAdapter;

    private onClickDistrictListener districtListener;

    /**
     * These are the animation end points, captured once in init before the view is laid out;
     * listStartX is the start point, read in setData.
     */
    private int firstListWidth;
    private int secondListWidth;
    private int listStartX;

    public TwoListViewLinearView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TwoListViewLinearView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TwoListViewLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private LinearLayout.LayoutParams buildLayoutParams(int weight) {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
    }

    private void init() {
        firstListView = (ListView) LayoutInflater.from(context).inflate(R.layout.listview_filter, null);
        firstListView.setOnItemClickListener(firstItemClickListener);
        secondListView = (ListView) LayoutInflater.from(context).inflate(R.layout.listview_filter, null);
        secondListView.setOnItemClickListener(secondItemClickListener);
        secondAdapter = new TwoListViewLinearTwoAdapter(context);
        secondListView.setAdapter(secondAdapter);
        // Weights 2 and 1 form the two-list layout; other methods set the first list to weight 0
        // in the no-limit and no-selection cases.
        addView(firstListView, buildLayoutParams(2));
        addView(secondListView, buildLayoutParams(1));
        firstListWidth = firstListView.getWidth();
        secondListWidth = secondListView.getWidth();
    }

    /**
     * 添加动画
     */
    private void animateLists() {
        // Each list slides along x from listStartX to the other list's captured width over 1000
        // ms, with both animators started together.
        ObjectAnimator leftAnimator = ObjectAnimator.ofFloat(firstListView, "translationX",
                new float[]{listStartX, secondListWidth});
        ObjectAnimator rightAnimator = ObjectAnimator.ofFloat(secondListView, "translationX",
                new float[]{listStartX, firstListWidth});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(leftAnimator, rightAnimator);
        animatorSet.start();
    }

    /**
     * 设置区域数据，默认选中第一项
     */

    public void setData(List<District> districtPojos, boolean noLimiate) {
        // The references are copied into a new list, so later changes to the caller's list leave
        // this view alone; an empty list is not accepted, because get(0) throws.
        this.districts = new ArrayList<District>();
        this.districts.addAll(districtPojos);
        this.needsAnimation = noLimiate;
        selectedDistrict = districtPojos.get(0);
        firstListView.setLayoutParams(buildLayoutParams(0));
        // 获取第一个列表的宽度
        listStartX = firstListView.getWidth();
        // The adapter is created on the first call and reused afterwards, being refilled with the
        // new copy each time.
        if (firstAdapter == null) {
            firstAdapter = new TwoListViewLinearOneAdapter(context);
            firstAdapter.resetData(districts);
        } else {
            firstAdapter.resetData(districts);
        }
        firstListView.setAdapter(firstAdapter);

    }

    /**
     * 根据已有选择项设置当前页面的选择状态，无选择项时清除选择
     */
    public void setCurrentSelection(ArrayList<SpecificDistrict> specificDistricts) {
        // Null or empty input only clears the second list's selection and leaves the layout as it
        // is.
        if (specificDistricts != null && !specificDistricts.isEmpty()) {
            secondAdapter.clearSelection();
            // Each entry that has a district name redoes the first-list selection and refills the
            // second list, so with several entries the last one decides both.
            for (int i=0; i<specificDistricts.size(); i++) {
                if (isNotNullOrEmpty(specificDistricts.get(i).getDistrict())) {
                    // firstAdapter gets a fresh copy, while selectedDistrict becomes the matching
                    // instance from districts, because only that instance carries the biz areas.
                    // setData must have run before this.
                    District firstSelection = this.getSearchDistrict(specificDistricts.get(i));
                    for (District district : districts) {
                        if (district.getDistrict_id().equals(specificDistricts.get(i).getDistrict_id())) {
                            selectedDistrict = district;
                        }
                    }


                    firstAdapter.setSelectionItem(firstSelection);
                    //获取district下默认的bizArea
                    secondAdapter.resetData(getDefaultBizArea(specificDistricts.get(i)));
                    if (isNotNullOrEmpty(specificDistricts.get(i).getBiz_area())) {
                        secondAdapter.setSelection(getSearchBizArea(specificDistricts.get(i)));
                    }

                }
            }
            //第二列表存在选择项且第一列表已选中区域时显示两个列表
            if (secondAdapter.getSelectionList() != null && !secondAdapter.getSelectionList().isEmpty()) {
                if (firstAdapter.getDistrict() != null) {
                    firstListView.setLayoutParams(buildLayoutParams(2));
                    secondListView.setLayoutParams(buildLayoutParams(1));
                } else {
                    firstListView.setLayoutParams(buildLayoutParams(0));
                }
            } else {
                firstListView.setLayoutParams(buildLayoutParams(0));
            }
        } else {
            secondAdapter.clearSelection();
            secondAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 校验字符串是否为空
     */
    public boolean isNotNullOrEmpty(String string) {
        return string != null && !"".equals(string);
    }

    /**
     * 根据系统选择项返回作为适配器中选择的district
     */
    public District getSearchDistrict(SpecificDistrict specificDistrict) {
        // Returns null for null input; otherwise it returns a new District holding only the name
        // and id, with no biz areas.
        District district = null;
       if (specificDistrict != null) {
            district = new District();
            district.setDistrict(specificDistrict.getDistrict());
            district.setDistrict_id(specificDistrict.getDistrict_id());
        }
        return district;
    }

    /**
     *根据系统选择项返回作为适配器中选择的bizArea
     */

    public BizArea getSearchBizArea(SpecificDistrict specificDistrict) {
        // Works like getSearchDistrict, copying the biz area's name and id plus its district's
        // name and id.
        BizArea bizArea = null;
        if (specificDistrict != null) {
            bizArea = new BizArea();
            bizArea.setBiz_area(specificDistrict.getBiz_area());
            bizArea.setBiz_area_id(specificDistrict.getBiz_area_id());
            bizArea.setDistrict(specificDistrict.getDistrict());
            bizArea.setDistrict_id(specificDistrict.getDistrict_id());
        }
        return bizArea;
    }

    /**
     * 判断是否点击不限
     */

    public boolean isNoLimitSelection(District selectedItem) {
        // The id "0" marks the no-limit entry, and a null item never counts as one.
        return selectedItem != null && selectedItem.getDistrict_id().equals("0");
    }

    /**
     * 根据区域id获得选中项的商圈信息
     */

    public List<BizArea> getDefaultBizArea(SpecificDistrict defaultSelectedDistrict) {
        // A linear scan by id that returns the first match, or null when setData has not run, the
        // list is empty or no id matches.
        if (districts != null && !districts.isEmpty()) {
            for (District district : districts) {
                if (district.getDistrict_id().equals(defaultSelectedDistrict.getDistrict_id())) {
                    return district.getBiz_area();
                }
            }
        }
        return null;
    }
    /**
     * 点击事件
     */
    AdapterView.OnItemClickListener firstItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectedDistrict = firstAdapter.getItem(position);
            if (isNoLimitSelection(selectedDistrict)) {
                // Both branches set weight 0; the first one also clears needsAnimation, so a later
                // ordinary click will not animate.
                if (needsAnimation) {
                    needsAnimation = false;
                    firstListView.setLayoutParams(buildLayoutParams(0));
                } else {
                    firstListView.setLayoutParams(buildLayoutParams(0));
                }
                firstAdapter.setSelectionItem(selectedDistrict);
                if (districtListener != null) {
                    // Reports the no-limit district with its first biz area, or with null when it
                    // has none.
                    if (selectedDistrict.getBiz_area() == null || selectedDistrict.getBiz_area().isEmpty()) {
                        districtListener.onClickNoLimitListener(selectedDistrict, null);
                    } else {
                        districtListener.onClickNoLimitListener(selectedDistrict, selectedDistrict.getBiz_area().get(0));
                    }

                }
            } else {
                // On the first ordinary click after setData was passed true, the two-list weights
                // are set and both lists slide.
                if (needsAnimation) {
                    needsAnimation = false;
                    firstListView.setLayoutParams(buildLayoutParams(2));
                    secondListView.setLayoutParams(buildLayoutParams(1));
                    animateLists();

                }
                firstAdapter.setSelectionItem(selectedDistrict);
                if (secondAdapter == null) {
                    secondAdapter = new TwoListViewLinearTwoAdapter(context);
                    secondAdapter.resetData(selectedDistrict.getBiz_area());
                } else {
                    secondAdapter.resetData(selectedDistrict.getBiz_area());
                }
                secondListView.setAdapter(secondAdapter);
                // needsAnimation is always false by this point, so the weights are reapplied on
                // every ordinary click.
                if (!needsAnimation) {
                    firstListView.setLayoutParams(buildLayoutParams(2));
                    secondListView.setLayoutParams(buildLayoutParams(1));
                }

            }
        }
    };

    AdapterView.OnItemClickListener secondItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (districtListener != null) {
                // This assumes the second list's rows follow the order of selectedDistrict's biz
                // area list, which holds when that list was filled from selectedDistrict.
                districtListener.onClickAreaListener(selectedDistrict, selectedDistrict.getBiz_area().get(position));
            }
        }
    };

    public void setOnClickDistrictListener(onClickDistrictListener districtListener) {
        this.districtListener = districtListener;
    }

    /**
     * A callback for the two kinds of pick: the no-limit district, or a biz area within a
     * district.
     */
    public interface onClickDistrictListener {
        void onClickNoLimitListener(District district, BizArea bizArea);
        void onClickAreaListener(District district, BizArea bizArea);
    }


}
