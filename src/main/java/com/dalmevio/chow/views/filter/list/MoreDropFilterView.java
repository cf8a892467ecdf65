/*
 * The "more" drop-down filter: a column of MoreConditionItemView rows, an action button that
 * gathers every row's selection for the listener, and a custom-range panel that slides up. setData
 * builds the rows from the type's EMoreCondition and fills each row with its own adapter and list.
 * A custom-title click in a row stores that row as currentItem, configures the range bar and
 * animates the panel in. Moving the thumbs rebuilds selection; the custom action button adds it to
 * currentItem and slides the panel away, as the close button also does. currentItem, selection and
 * height are shared across these callbacks.
 */
package com.dalmevio.chow.views.filter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.entity.filter.type.EFilterType;
import com.dalmevio.chow.entity.filter.type.EMoreCondition;
import com.dalmevio.chow.ui.adapter.PickConditionAdapter;
import com.dalmevio.chow.views.filter.MoreConditionItemView;
import com.dalmevio.chow.widget.RangeBar.RangeBar;
import com.dalmevio.chow.widget.RangeBar.RangeTextBar;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class MoreDropFilterView extends AbsDropFilter implements View.OnClickListener{

    LinearLayout conditionContainer;
    ScrollView scrollView;
    Button actionButton;
    ViewStub customStub;
    /**
     * Null until setData runs; reset checks for this, and onClickFilterAction needs setData to
     * have run first.
     */
    List<MoreConditionItemView> moreViews;

    private RelativeLayout customContainer;
    private TextView customTitle;
    private RangeTextBar rangeBar;
    private Button customActionButton;
    private ImageView closeButton;
    /**
     * Null until the range bar first reports a change; each later change replaces it.
     */
    private SelectionEntity selection;
    private MoreConditionItemView currentItem;

    private EMoreCondition moreCondition;
    /**
     * The panel's height in pixels, measured once it is shown; hidePanel slides the panel down by
     * this distance.
     */
    private int height = 0;

    public MoreDropFilterView(Context context, EFilterType type) {
        super(context, type);
        // Assigned after setUpView has already run from the base constructor, so moreCondition is
        // usable only from setData onward.
        moreCondition = type.getEMoreCondition();
    }

    private void hidePanel(){
        // Reverses the show animation: the panel moves down by its measured height while the close
        // button turns from 0 to 180 degrees.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(customContainer, "translationY", 0.0F, height);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(closeButton, "rotation", 0.0f,180.0f);
        objectAnimator.setDuration(300);
        rotationAnimator.setDuration(300);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hides only once the slide, with its 200 ms delay, ends, 500 ms in, after the
                // rotation.
                customContainer.setVisibility(View.GONE);
            }
        });
        objectAnimator.setStartDelay(200);
        objectAnimator.start();
        rotationAnimator.start();
    }

    private void removeFromParent(View child){
        // addView throws for a child that already has a parent, so any existing parent is removed
        // first.
        ViewGroup parent = (ViewGroup) child.getParent();
        if (parent != null){
           parent.removeView(child);
        }
    }

    private void updateRangeSelection(RangeTextBar bar,EFilterType type,int leftIndex,int rightIndex){
        // Example with a range of 500 and a bar tick count of 6: leftIndex 2 and rightIndex 6 give
        // min 1000 plus the unit, max "不限", key "1000-不限" and value "range:1000;3000". A leftIndex
        // of 0 shows "不限" on the bar, but the key still starts with "0-".
        String min = leftIndex == 0 ? "不限" : type.getRange()*leftIndex+type.getUnit();
        String max = rightIndex == bar.getTickCount() ? "不限" : type.getRange()*rightIndex+type.getUnit();
        bar.setText(min,max);
        String key = type.getRange()*leftIndex + "-" + max;
        String value = "range:" + type.getRange()*leftIndex + ";" + type.getRange()*rightIndex;
        selection = new SelectionEntity(key,type.getQuery(),value);
        selection.setIsCustom(true);
    }

    @Override
    public int initLayout() {
        return R.layout.layout_more_container;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                hidePanel();
                break;
            case R.id.btn_more_custom_action:
                // The icon is set only on commit. The selection is then appended to the row that
                // opened the panel, which selects it there, and the panel closes.
                selection.setIcon(R.drawable.selector_condition_area_mi_cust);
                currentItem.addCondition(selection);
                hidePanel();
                break;
        }
    }

    public void onClickFilterAction(){
        // Builds one SelectionEntity array per row, in row order, and hands the whole list to the
        // listener in a single call.
        int count = moreViews.size();
        List<SelectionEntity[]> list = new ArrayList<>();
        for (int i = 0;i<count;i++){
          list.add(moreViews.get(i).getSelectFilterEntity());
        }
        listener.onClickMoreActionFilter(list);
    }

    @Override
    public void reset() {
        if (moreViews != null){
            for (MoreConditionItemView view : moreViews){
                view.resetSelect();
            }
        }
    }

    /**
     * 填充数据
     *
     * @param data 数据
     */
    @Override
    public void setData(List data) {

       // Each call builds a fresh set of rows, all sharing one ClickMoreConditionCustom, so a
       // custom click in any row opens this view's panel.
       moreViews =  moreCondition.getListMoreViews(getContext(),new ClickMoreConditionCustom());
       for (MoreConditionItemView view : moreViews){
           removeFromParent(view);
           conditionContainer.addView(view);
       }

       // The i-th element of data is the i-th row's list, so data must not have more entries than
       // moreViews; each row gets its own adapter.
       for (int i =0;i<data.size();i++){
          List<IFilterEntitySelections> selectionList = (List)data.get(i);
          PickConditionAdapter<IFilterEntitySelections> adapter = new PickConditionAdapter<>(getContext());
          moreViews.get(i).fillData(adapter,selectionList);
       }
    }


    @Override
    public void setUpView() {
       // Inflating the stub adds the custom panel to this view, and its children can only be found
       // after that, so the lookups follow.
       customStub.inflate();
       customContainer = ButterKnife.findById(this,R.id.rl_container_custom);
       customTitle = ButterKnife.findById(this,R.id.tv_title_custom);
       rangeBar = ButterKnife.findById(this,R.id.rtb_rangeTextBar_custom);
       customActionButton = ButterKnife.findById(this,R.id.btn_more_custom_action);
       closeButton = ButterKnife.findById(this,R.id.iv_close);
       customActionButton.setOnClickListener(this);
       closeButton.setOnClickListener(this);
    }

    public class RangeBarChangeListener implements RangeBar.OnRangeBarChangeListener {

        EFilterType type;

        public RangeBarChangeListener(EFilterType type){
            this.type = type;
        }

        @Override
        public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
            // Thumbs at both ends mean the full range, so the commit button is hidden; with 6
            // ticks, left 0 and right 5 hide it.
            if (leftThumbIndex == 0 && rightThumbIndex == (MoreDropFilterView.this.rangeBar.getTickCount()-1)){
                customActionButton.setVisibility(GONE);
            }else {
                customActionButton.setVisibility(VISIBLE);
            }

            // Adding 1 turns the last thumb index into the tick count, which updateRangeSelection
            // checks to show "不限" as the maximum.
            updateRangeSelection(MoreDropFilterView.this.rangeBar,type,leftThumbIndex,rightThumbIndex+1);
        }
    }

    public class ClickMoreConditionCustom implements MoreConditionItemView.OnCustomClickListener {

        @Override
        public void onClickCustom(MoreConditionItemView item,EFilterType type) {
            currentItem = item;
            customContainer.setVisibility(View.VISIBLE);
            customTitle.setText(type.getCustomTitle());

            // The tick count comes from the row and is at least 2; each step of the bar covers
            // type.getRange() units.
            rangeBar.setTickCount(item.getTickCount());
            rangeBar.setRange(type.getRange());
            rangeBar.setOnRangeBarChangeListener(new RangeBarChangeListener(type));
            // Posted so that it runs after layout, when getHeight reports the panel's real size
            // instead of the 0 a not-yet-laid-out view gives.
            customContainer.post(new Runnable() {
                @Override
                public void run() {
                    height = customContainer.getHeight();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(customContainer, "translationY", height, 0.0F);
                    objectAnimator.setDuration(300);
                    objectAnimator.start();
                    // The rotation starts 200 ms late and ends at 500 ms, after the 300 ms slide.
                    ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(closeButton, "rotation", -180.0F, 0);
                    rotationAnimator.setDuration(300);
                    rotationAnimator.setStartDelay(200);
                    rotationAnimator.start();
                }
            });
        }
    }
}
