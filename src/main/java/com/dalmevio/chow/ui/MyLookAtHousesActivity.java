/*
 * Shows two tabs of house-viewing records: houses still to be viewed with an agent (type 0) and
 * houses already viewed (type 1). Type 0 uses its own ListView and adapter. Type 1 uses the
 * pull-to-refresh list and adapter inherited from BasePullToRefreshListActivity. The radio group
 * sets currentType, swaps the visible panel and calls getDifferentTypeData, which sends the
 * matching PageControl request. Type 0 results come back through getWithLookHouseSuccess, Empty
 * and Fail. Type 1 results arrive through the base class's getData callbacks, overridden here to
 * also update the right tab's label. Reaching the end of the type 1 list asks for more.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AlreadyLookHouseEntity;
import com.dalmevio.chow.ui.adapter.MyAlreadyLookHouseAdapter;
import com.dalmevio.chow.ui.adapter.MyWithLookHouseAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;

import java.util.List;

/**
 * 我的看房
 */
public class MyLookAtHousesActivity extends BasePullToRefreshListActivity<PageControl, AlreadyLookHouseEntity, MyAlreadyLookHouseAdapter> implements RadioGroup.OnCheckedChangeListener {
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlTitleBar;
    RadioButton rbLeft;
    RadioButton rbRight;
    RadioGroup rgContainer;
    ListView lvWithLook;
    RelativeLayout rlWithLookFail;
    RelativeLayout rlWithLookContainer;
    FrameLayout flRootview;
    LinearLayout llContentType;
    TextView tvWithLookHint;
    ImageView ivWithLookHint;

    // 带看列表的Adapter
    private MyWithLookHouseAdapter withLookAdapter;


    // 当前数据视图的分类类型 (0 带看 1已看)
    private int currentType = 0;

    /**
     * 当 R.id.rb_left 选中的时候显示的内容为 带看房的内容
     *
     * @param show 是否显示
     */
    private void showWithLookPanel(boolean show) {
        // The two panels are mutually exclusive. True shows the type 0 container and hides the
        // root frame that holds the type 1 list.
        rlWithLookContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        flRootview.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    /**
     * 进入户型详情
     *
     * @param position
     */
    private void openHouseDetail(int position) {
        // Reads from the inherited type 1 adapter, so position must index into that list.
        NavigateManager.gotoHouseBuyDetailActivity(this, adapter.getItem(position).getHouse_info().getRoom_id());
    }

    private void bindListeners() {
        rgContainer.setOnCheckedChangeListener(this);
        // Taps on lvWithLook go to this activity's onItemClick, which ignores them.
        lvWithLook.setOnItemClickListener(this);
    }

    public void backOperation() {
        finish();
    }

    public void getAlreadyWithLookTypeCount(int count) {
        rbRight.setText(getString(R.string.my_look_at_house_already_look_houses_default_value));
    }

    @Override
    public void getDataAdequate() {
        super.getDataAdequate();
        // The count is taken from the first loaded item. The empty path passes 0 instead, since
        // there is no item 0.
        if (adapter != null) {
            getAlreadyWithLookTypeCount(adapter.getItem(0).getCount());
        }
    }

    @Override
    public void getDataEmpty() {
        super.getDataEmpty();
        getAlreadyWithLookTypeCount(0);
    }

    @Override
    public void getDataInadequate() {
        super.getDataInadequate();
        if (adapter != null) {
            getAlreadyWithLookTypeCount(adapter.getItem(0).getCount());
        }
    }

    public void getDifferentTypeData() {

        // Any value other than 0 or 1 sends no request.
        switch (currentType) {
            case 0: // 带看
                control.getWithLookHouseList();
                break;
            case 1:// 已看
                control.getAlreadyWithLookHouseList();
                break;
        }


    }

    @Override
    public int getPullLayout() {
        return R.layout.activity_my_look_at_house;
    }

    @Override
    int getTitleNoData() {
        // String resource the base class uses as the empty message for the type 1 list.
        return R.string.my_look_at_house_no_already_look_house;
    }

    public void getWithLookHouseEmpty() {
        lvWithLook.setVisibility(View.GONE);
        rlWithLookFail.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the image's space in the layout while the empty text is shown. The fail
        // path below leaves both the image and the hint text as they were.
        ivWithLookHint.setVisibility(View.INVISIBLE);
        tvWithLookHint.setText(getString(R.string.my_look_at_house_no_with_look_house));
    }

    public void getWithLookHouseFail() {
        lvWithLook.setVisibility(View.GONE);
        rlWithLookFail.setVisibility(View.VISIBLE);
    }

    /**
     * 显示带看的户型
     */
    public void getWithLookHouseSuccess() {
        // The type 0 list is read from modelMap under the string key "3". The adapter is created
        // once, then cleared and refilled on each success, so repeated loads do not stack up.
        List withLookHouseList = modelMap.getList("3");
        if (withLookAdapter == null) {
            withLookAdapter = new MyWithLookHouseAdapter(this);
        }
        withLookAdapter.clearAll();
        withLookAdapter.addALL(withLookHouseList);
        lvWithLook.setAdapter(withLookAdapter);
        lvWithLook.setVisibility(View.VISIBLE);
        rlWithLookFail.setVisibility(View.GONE);
        getWithLookTypeCount(withLookHouseList.size());
    }

    public void getWithLookTypeCount(int count) {
        rbLeft.setText(getString(R.string.my_look_at_house_with_look_houses_default_value));
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A tab change always both switches the panel and sends a new request for that tab.
        switch (checkedId) {
            case R.id.rb_left://顾问带
                currentType = 0;
                showWithLookPanel(true);
                break;
            case R.id.rb_right://已看
                currentType = 1;
                showWithLookPanel(false);
                break;
        }

        getDifferentTypeData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the adapter is already set while the base
        // class's onCreate executes.
        adapter = new MyAlreadyLookHouseAdapter(this);
        super.onCreate(savedInstanceState);
        // Turns off the pull-to-refresh gesture on the inherited layout.
        pullToRefreshLayout.setEnabled(false);
        // This class never calls setContentView, so the views only exist after super.onCreate.
        // Injection and the listener binding must follow it.
        ButterKnife.inject(this);
        bindListeners();
        getDifferentTypeData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only taps from the inherited type 1 list open a house detail.
        if (parent != lvWithLook) {
            openHouseDetail(position);
        }


    }

    @Override
    public void onRefreshStarted(View view) {
        getDifferentTypeData();
    }

    @Override
    void onScrollLast() {
        // Always asks for more type 1 records, whichever tab is showing.
        control.getMoreAlreadyWithLookHouseList();
    }
}
