/*
 * Shows the user's own listed houses and opens a detail screen for the tapped one. onCreate sets
 * up the title bar and a right-hand button, asks the PageControl for the list and shows a progress
 * dialog. The result comes back through one of two callbacks. getMyHouse reads the list from
 * modelMap under key GInteger(1) and builds a new adapter on it. getMyHouseNoData only shows the
 * empty label.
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
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.MyHouseAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;

import java.util.List;

public class MyHouseActivity extends BaseActivity<PageControl> {

    LinearLayout llBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvNodata;
    ListView lvMyhouse;
    MyHouseAdapter adapter;
    /**
     * Null until the first getMyHouse call. Each success replaces it, and the item click listener
     * indexes into it by position, so it must be the same list the adapter shows.
     */
    private List<SaleHouseListEntity> houseList;

    /**
     * A new adapter is built and set on every call rather than the old one being updated, so the
     * list view always shows the latest fetched list.
     */
    public void getMyHouse() {
        msgDialogDismiss();
        houseList = modelMap.getList(new ModelMap.GInteger(1));
        tvNodata.setVisibility(View.GONE);
        adapter = new MyHouseAdapter(this, houseList,true);
        lvMyhouse.setAdapter(adapter);
    }

    public void getMyHouseNoData() {
        msgDialogDismiss();
        tvNodata.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so this line
        // has to stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhouse);
        // Injection needs the views from activity_myhouse, so it must follow setContentView.
        ButterKnife.inject(this);
        initTitleBar(getResources().getString(R.string.my_house));
        // 我的出售：按交易状态查看我发布的出售房源
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.my_sale_house);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.gotoHouseSaleList(MyHouseActivity.this);
            }
        });
        // The request is sent before the dialog is shown. The dialog is dismissed in whichever
        // callback answers it.
        control.getMyHouseList();
        msgDialogShow(this);

        lvMyhouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Matching is exact on the type string. 售 opens the detail screen in "sale" mode
                // and 租 in "rent" mode, while 已售 and 已租 each go to their own screen. Any other
                // type does nothing.
                if(houseList.get(position).getType().equals("售")){
                    NavigateManager.gotoMyHouseDetailActivity(MyHouseActivity.this,"sale",houseList.get(position).getId());
                }else if(houseList.get(position).getType().equals("租")){
                    NavigateManager.gotoMyHouseDetailActivity(MyHouseActivity.this,"rent",houseList.get(position).getId());
                }else if(houseList.get(position).getType().equals("已售")){
                    NavigateManager.gotoMyCompletedHouse(MyHouseActivity.this,houseList.get(position).getId());
                }else if(houseList.get(position).getType().equals("已租")){
                    NavigateManager.gotoMyRentHouseActivity(MyHouseActivity.this,houseList.get(position).getId());
                }
            }
        });
    }
}
