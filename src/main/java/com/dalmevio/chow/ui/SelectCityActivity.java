/*
 * Loads the available cities through the SingleControl and lets the user pick one, optionally
 * narrowing the list by typing. onCreate chooses the title from intent flags and starts the load.
 * getCityAvailableFinish fills the adapter from modelMap. After each edit, cityEditText asks the
 * control to filter the full list, and getSearchCitysCallBack shows the result. A pick either
 * returns the city with result code 102 or opens the add-house screen with houseType.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import java.io.Serializable;
import java.util.List;

public class SelectCityActivity extends BaseActivity<SingleControl> implements AdapterView.OnItemClickListener {

    @InjectView(R.id.et_city)
    EditText cityEditText;

    @InjectView(R.id.lv_city)
    ListView cityList;

    @InjectView(R.id.tv_list_city)
    TextView listEmptyText;

    CityAdapter cityAdapter;

    /**
     * Full list from the last load; filtering always runs against this list, not against the
     * adapter's filtered contents.
     */
    List<City> cities;
    /**
     * Stays 0 when "changeCity" is set, because it is then never read from the intent; that path
     * returns the city and does not use houseType.
     */
    private int houseType;

    public void cuentCityIsNotOpen() {
        // Fills the point_city_not_open format with the value under key 2 in modelMap.
        String point_city_not_open = String.format(getString(R.string.point_city_not_open), modelMap.get(2));
        listEmptyText.setText(point_city_not_open);
        listEmptyText.setVisibility(View.VISIBLE);
    }

    public void getCityAvailableFinish() {
        cities = modelMap.getList(1);
        if (cities != null && !cities.isEmpty()) {
            cityAdapter.update(cities);
            // Posting waits until the list has laid out the new rows, so getLastVisiblePosition is
            // current. If the last city is visible, all the cities fit and the filter field is
            // hidden: 5 cities with last visible 4 hide it, while 30 cities with last visible 9
            // show it.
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
            // A null or empty result hides the filter field and shows an empty message instead.
            cityEditText.setVisibility(View.GONE);
            listEmptyText.setVisibility(View.VISIBLE);
            listEmptyText.setText("城市列表为空");
        }

    }

    /**
     * Same outcome as an empty load result, but with its own message.
     */
    public void getCityEmpty() {
        listEmptyText.setText("尚无城市列表");
        listEmptyText.setVisibility(View.VISIBLE);
        cityEditText.setVisibility(View.GONE);
    }

    public void getSearchCitysCallBack() {
        List<City> citys = modelMap.getList("searchResultList");
        // Only the adapter changes; cities keeps the full list for the next filter.
        cityAdapter.update(citys);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_city);
        ButterKnife.inject(this);
        // Title choice: "changeCity" takes priority. Otherwise "housetype" (default 103) decides:
        // 109 gives the purchase-demand title, 103 the valuation title, and any other value the
        // sale title.
        if (getIntent().getBooleanExtra("changeCity", false)) {
            initActionBar(true, getString(R.string.title_select_district));
        } else {
            houseType = getIntent().getIntExtra("housetype", 103);
            if (houseType == 109) {
                initActionBar(true, getString(R.string.purchase_demand_select_which_area_title));
            } else {
                initActionBar(true, (houseType == 103) ? R.string.title_valuation_select_city_valuation : R.string.title_valuation_select_city_sale);
            }
        }
        cityAdapter = new CityAdapter(this);
        cityList.setAdapter(cityAdapter);
        // The adapter is attached before the load starts because the result is written into it.
        control.getCityAvailable();
        cityEditText.addTextChangedListener(new MyTextChangeListener());
        cityList.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Either flag returns the city to the caller with result code 102 instead of navigating
        // onward.
        if (getIntent().getBooleanExtra("isChangeCity", false) || getIntent().getBooleanExtra("changeCity", false)) {
            Intent intent = new Intent();
            intent.putExtra("city", (Serializable) cityAdapter.getItem(position));
            setResult(102, intent);
            finish();
        } else {
            // Uses the adapter, so after a filter the position refers to the city shown.
            NavigateManager.gotoAddHouse(this, cityAdapter.getItem(position), houseType);
        }
    }

    private class MyTextChangeListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit and passes the trimmed text, so " bei " is sent as "bei".
            control.getSearchCitys(cities, s.toString().trim());
        }
    }
}
