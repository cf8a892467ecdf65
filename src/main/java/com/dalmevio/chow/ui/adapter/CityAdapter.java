/*
 * City picker list whose rows show a city name and, on the first row only, a location icon when
 * that city is flagged as current. Rows reuse recycled views through a holder bound by
 * ButterKnife. addALL appends and update replaces the data, and both notify the view, unlike the
 * base class methods.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.City;

import java.util.List;

/**
 * <p>
 * 切换城市控制
 * </p>
 */
public class CityAdapter extends BaseListAdapter<City> {

    public CityAdapter(Context context) {
        super(context);
    }

    /**
     * 修改UI
     */
    public void addALL(List<City> list) {
        super.addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_select_city, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        City city = getItem(position);
        holder.cityName.setText(city.getName());
        // A current city at any position other than 0 shows no icon. INVISIBLE rather than GONE
        // keeps the icon's space in every row.
        holder.locationIcon.setVisibility(position == 0 && city.isCurrentCity() ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    public void update(List<City> items) {
        // Clearing first makes update a full replacement; a null or empty list leaves the adapter
        // empty.
        super.clearAll();
        super.addALL(items);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView cityName;
        ImageView locationIcon;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
