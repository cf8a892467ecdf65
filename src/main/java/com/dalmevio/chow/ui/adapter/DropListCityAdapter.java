/*
 * Shows city names in a spinner-style control. getView builds the closed-state label and
 * getDropDownView builds the centered row of the open list. Both read the City at the given
 * position from the list handed to BaseListAdapter at construction.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.City;

import java.util.List;

public class DropListCityAdapter extends BaseListAdapter<City> {

    public DropListCityAdapter(Context context, List<City> cityList) {
        super(context);
        addALL(cityList);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        TextView textView = (TextView) inflater.inflate(R.layout.simple_list_dropdown_item_top, null);
        textView.setGravity(Gravity.CENTER);
        City city = getItem(position);
        textView.setText(city.getName());
        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed-state label uses the item_drop_list layout, and its gravity is left as that
        // layout sets it.
        TextView textView = (TextView) inflater.inflate(R.layout.item_drop_list, null);
        City city = getItem(position);
        textView.setText(city.getName());
        return textView;
    }
}
