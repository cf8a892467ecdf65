/*
 * Shows a list of sale houses that is passed in through the fragment arguments, without loading
 * any data itself. onCreate reads the list from the "entity_sale" argument. onCreateView either
 * binds the list to a MyHouseAdapter or shows the no-data text when the list is absent. Tapping a
 * row opens that house's sale detail page.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.ui.adapter.MyHouseAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;

import java.util.ArrayList;
import java.util.List;

/**
 * 租售 出售 House Fragment
 */
public class SecondHouseFragment extends BaseAsynFragment<PageControl> {

    private MyHouseAdapter adapter;
    private List<SaleHouseListEntity> entities;
    private ListView listView;
    private TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entities = new ArrayList<SaleHouseListEntity>();
        // The caller must put the list in the arguments as a Serializable under "entity_sale". If
        // it is missing, entities ends up null and the view shows only the empty text.
        entities = (List<SaleHouseListEntity>) getArguments().getSerializable("entity_sale");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saleandrentlist, container, false);
        emptyView = (TextView) view.findViewById(R.id.tv_nodata);
        listView = (ListView) view.findViewById(R.id.lv_saleandrent);
        if (entities != null) {
            emptyView.setVisibility(View.GONE);
            // The adapter and the click handler use the same list object, so row p in the list
            // view always maps to entities.get(p).
            adapter = new MyHouseAdapter(getActivity(), entities ,false);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //出售详情页
                    NavigateManager.gotoSecondHouseDetailActivity(getActivity(), entities.get(position).getId(), "sale");
                }
            });
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
