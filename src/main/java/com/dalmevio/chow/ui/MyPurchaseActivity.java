/*
 * Shows the user's purchase requests as a list. Tapping one opens the houses visited for that
 * request, and the right-hand title button opens the full list of purchase requests. The
 * SingleControl fetches the data. getMyClientCallBack then reads the list from modelMap under
 * GInteger(1) and builds a new adapter, while getMyClientNodata shows the empty label.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.MyClientEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.MypurchaseAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;

import java.util.List;

public class MyPurchaseActivity extends BaseActivity<SingleControl> {
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvNodata;
    ListView lvMypurchase;
    MypurchaseAdapter adapter;

    /**
     * Replaced on each success callback. The item click listener indexes into it by position.
     */
    private List<MyClientEntity> clients;

    public void getMyClientCallBack(){
        msgDialogDismiss();
        tvNodata.setVisibility(View.GONE);
        clients = modelMap.getList(new ModelMap.GInteger(1));
        adapter = new MypurchaseAdapter(this, clients);
        lvMypurchase.setAdapter(adapter);
    }

    public void getMyClientNodata(){
        msgDialogDismiss();
        tvNodata.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested after super.onCreate but still before setContentView, which Android requires
        // of window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mypurchase);
        ButterKnife.inject(this);
        initTitleBar(getResources().getString(R.string.my_purchase_house));
        // 更多：我发布的全部购房需求；点一条求购看经纪人带看过的房源
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.goToHousePurchaseListActivity(MyPurchaseActivity.this);
            }
        });
        lvMypurchase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the tapped request's id to the next screen.
                NavigateManager.gotoVisitDemandHouseActivity(MyPurchaseActivity.this, clients.get(position).getId());
            }
        });

        // On first launch onResume follows onCreate, so two list requests go out. The progress
        // dialog is shown only here.
        control.getMyClient();
        msgDialogShow(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen fetches the list again, and the next callback rebuilds the
        // adapter.
        control.getMyClient();
    }
}
