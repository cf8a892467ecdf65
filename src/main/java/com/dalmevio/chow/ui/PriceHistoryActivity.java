/*
 * Shows a list of past prices that the caller passes in the intent, as a serializable ArrayList
 * under "priceList". onCreate binds the views, sets a titled action bar, reads the list, and then
 * hands it to a PriceHistoryAdapter on the list view. The list has to be read before bindAdapter
 * uses it.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.PriceHistoryEntity;
import com.dalmevio.chow.ui.adapter.PriceHistoryAdapter;

import java.util.ArrayList;

public class PriceHistoryActivity extends BaseActivity{

    ListView priceListView;
    private ArrayList<PriceHistoryEntity> priceList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_history);
        ButterKnife.inject(this);
        initActionBar(true, "历史报价");
        initBlackListManager();
        bindAdapter();
    }
    private void initBlackListManager(){
        // The cast fails at run time if the extra holds some other Serializable type.
        priceList= (ArrayList<PriceHistoryEntity>) getIntent().getSerializableExtra("priceList");
    }
    private void bindAdapter(){
        PriceHistoryAdapter adapter=new PriceHistoryAdapter(this);
        adapter.addALL(priceList);
        priceListView.setAdapter(adapter);
    }
}
