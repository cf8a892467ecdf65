/*
 * Lists price records for one item, identified by the intent's "id" extra, under a title taken
 * from the "title" extra. onCreate only asks the PageControl to load the list. The records appear
 * once getPriceList runs: it reads the list modelMap holds under key 1 and binds it to the list
 * view through SecondHouseDeatilPriceLogAdapter.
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
import com.dalmevio.chow.entity.PriceListEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.SecondHouseDeatilPriceLogAdapter;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.widget.CircleImageView;

import java.util.List;

public class PriceListActivity extends BaseActivity<PageControl> {
    LinearLayout backLayout;
    TextView titleText;
    TextView rightText;
    LinearLayout topLayout;
    CircleImageView agentPhoto;
    LinearLayout photoLayout;
    TextView agentNameText;
    TextView agentTelText;
    ImageView zanIcon;
    ImageView chatIcon;
    ImageView callIcon;
    LinearLayout menuLayout;
    LinearLayout bottomLayout;
    ListView mylistView;

    SecondHouseDeatilPriceLogAdapter priceLogAdapter;
    List<PriceListEntity> priceEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, or Android throws. Removing the
        // window title leaves initTitleBar's own bar as the only header.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mylistview);
        ButterKnife.inject(this);
        initTitleBar(getIntent()
                .getStringExtra("title"));

        control.getPriceList(getIntent().getStringExtra("id"));

    }

    public void getPriceList() {
        priceEntities = modelMap.getList(new ModelMap.GInteger(1));
        priceLogAdapter = new SecondHouseDeatilPriceLogAdapter(this, priceEntities);
        mylistView.setAdapter(priceLogAdapter);
    }

}
