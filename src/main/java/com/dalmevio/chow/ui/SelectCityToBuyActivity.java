/*
 * Lets the user pick a city, then opens the filter screen for it, reusing the activity_select_city
 * layout. onCreate starts the city load through the SingleControl. getCityAvailableFinish fills
 * the adapter from modelMap and shows the filter field only when the list overflows the screen. A
 * tap passes the chosen city along with the whole list.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.ui.adapter.CityAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;

import java.util.ArrayList;
import java.util.List;

public class SelectCityToBuyActivity extends BaseActivity<SingleControl> implements AdapterView.OnItemClickListener {


    @InjectView(R.id.tv_list_city)
    TextView emptyText;
    @InjectView(R.id.et_city)
    EditText cityEditText;
    @InjectView(R.id.lv_city)
    ListView cityList;

    CityAdapter cityAdapter;
    /**
     * Set from key 1 of modelMap by getCityAvailableFinish; item clicks index into it directly.
     */
    List<City> cities;
    City selectedCity;


    public void cuentCityIsNotOpen() {
        // The located city's name comes from modelMap key 2, supplied by the control.
        String point_city_not_open = String.format(getString(R.string.point_city_not_open), modelMap.get(2));
        emptyText.setText(point_city_not_open);
        emptyText.setVisibility(View.VISIBLE);
    }

    public void getCityAvailableFinish() {
        cities = modelMap.getList(1);
        if (cities != null && !cities.isEmpty()) {
            cityAdapter.update(cities);
            // Posted so the visibility check sees the list after layout: the field hides when the
            // last city's row is visible, for example 4 cities with last visible position 3.
            cityList.post(new Runnable() {
                @Override
                public void run() {
                    if (cityList.getLastVisiblePosition() == cities.size() - 1) {
                        cityEditText.setVisibility(View.GONE);
                    } else {
                        cityEditText.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // A null or empty result hides the filter field and shows the empty message.
            cityEditText.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("城市列表为空");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.inject(this);
        initActionBar(true, getString(R.string.title_activity_select_city_to_buy));
        cityAdapter = new CityAdapter(this);
        cityList.setAdapter(cityAdapter);
        // The adapter is attached before the load starts, since getCityAvailableFinish writes into
        // it.
        control.getCityAvailable();
        cityList.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.menu_select_city_to_buy, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is consumed here with no further action; other items go to the base
            // class.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes cities rather than the adapter. The cast requires the stored list to be an
        // ArrayList, and the whole list is passed on.
        NavigateManager.gotoFilterErpHouseActivity(this, cities.get(position), (ArrayList<City>) cities);

    }
}
