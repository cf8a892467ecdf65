package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * City grid adapter that ignores the SimpleAdapter from/to mapping and binds the CityImage and
 * CityName keys itself.
 */
public class IconAdapter extends SimpleAdapter {
    private Context context;
    private DisplayImageOptions imageOptions;

    /**
     * Constructor
     *
     * @param context  The context where the View associated with this
     *                 SimpleAdapter is running
     * @param data     A List of Maps. Each entry in the List corresponds to one
     *                 row in the list. The Maps contain the data for each row, and
     *                 should include all the entries specified in "from"
     * @param resource Resource identifier of a view layout that defines the
     *                 views for this list item. The layout file should include at
     *                 least those named views defined in "to"
     * @param from     A list of column names that will be added to the Map
     *                 associated with each item.
     * @param to       The views that should display column in the "from"
     *                 parameter.
     */
    public IconAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
                       String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.context = context;
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row must really be a HashMap of strings, or this cast throws ClassCastException.
        HashMap<String, String> map = (HashMap<String, String>) getItem(position);
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // The resource passed to the constructor is ignored; rows always use city_item.
            convertView = LayoutInflater.from(context).inflate(R.layout.city_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // A missing key yields null, which ImageLoader treats as an empty image address.
        ImageLoader.getInstance().displayImage(map.get("CityImage"), holder.mCityIcon, imageOptions);
        holder.mCityName.setText(map.get("CityName"));
        return convertView;
    }

    static class ViewHolder {
        ImageView mCityIcon;
        TextView mCityName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
