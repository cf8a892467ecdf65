/*
 * Shows a list of visit entries for one item, taking the item id and the screen title from the
 * launching intent. onCreate removes the window title, inflates and binds the layout, sets the
 * title bar and asks the control to fetch the visits for the id. getVisitList then reads the list
 * from modelMap under the integer key 1 and attaches a new adapter to the list view.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.FollowVisitEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.SecondHouseDetailVisitAdapter;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.widget.CircleImageView;

import java.util.List;

public class VisitListActivity extends BaseActivity<PageControl> {
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvRight;
    LinearLayout llTop;
    CircleImageView ivAgentPhoto;
    LinearLayout llPhoto;

    TextView tvAgentName;
    TextView tvAgentTel;
    ImageView ivZan;
    ImageView ivChat;
    ImageView ivCall;
    LinearLayout llMenu;
    LinearLayout llBottom;
    ListView lvMylist;
    List<FollowVisitEntity> visitList;
    SecondHouseDetailVisitAdapter adapter;

    /**
     * Depends on lvMylist, so it only works after ButterKnife.inject in onCreate. Each call builds
     * a fresh adapter that replaces the one before it.
     */
    public void getVisitList() {
        visitList = modelMap.getList(new ModelMap.GInteger(1));
        adapter = new SecondHouseDetailVisitAdapter(this, visitList);
        lvMylist.setAdapter(adapter);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_mylistview);
        // Binding needs the inflated layout, so it must follow setContentView.
        ButterKnife.inject(this);

        initTitleBar(getIntent().getStringExtra("title"));
        control.getVisitList(getIntent().getStringExtra("id"));
    }
}
