/*
 * Backs a grid of picked districts in which only the last item counts as chosen. That item is
 * drawn enabled with a close icon, and the others are drawn disabled. Every change to the list,
 * whether through setData, addEntity, removeEntity or the close icon, reruns updateChooseStatus so
 * the chosen flag moves to the new last item, then redraws. Removal through the close icon also
 * reports the removed district to the delete listener, and addEntity stops at ten items.
 */
package com.dalmevio.chow.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.SpecificDistrict;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class AreaMultiGirdAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SpecificDistrict> districts;
    private LayoutInflater inflater;

    public AreaMultiGirdAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        districts = new ArrayList<SpecificDistrict>();
    }

    public void setData(ArrayList<SpecificDistrict> districts) {
        // The adapter keeps its own list and copies the given items into it, so later changes to
        // the caller's list do not reach the grid.
        this.districts.clear();
        this.districts.addAll(districts);
        this.notifyDataSetChanged();
        updateChooseStatus(getLastIndex());
    }

    /**
     * update the choose status up to gridview view convert view.
     */
    public void updateChooseStatus(int lastIndex) {
        // Only the item at lastIndex keeps the chosen flag. For example, with three items and
        // lastIndex 2, items 0 and 1 become unchosen and item 2 chosen. An empty list or an
        // out-of-range index leaves all flags as they were.
        if (isNotNullOrEmpty() && lastIndex >= 0 && lastIndex < getCount()) {
            for (int i = 0; i < getCount(); i++) {
                districts.get(i).setIsChoosed(i == lastIndex);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * data is not null and data is not empty
     */
    public boolean isNotNullOrEmpty() {
        return (districts != null && (!districts.isEmpty()));
    }

    @Override
    public int getCount() {
        return (districts != null) ? districts.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return districts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            // Inflated with no parent, so the root layout params from the XML are not applied.
            view = inflater.inflate(R.layout.item_area_multi_gird, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SpecificDistrict district = getDistrict(i);
        viewHolder.communityName.setText(district.getBiz_area());
        if (district.isChoosed()) {
            viewHolder.communityLayout.setEnabled(true);
            viewHolder.communityName.setEnabled(true);
            viewHolder.closeIcon.setVisibility(View.VISIBLE);
            // The close listener captures this bind's position i and is set again on each bind
            // that shows the icon.
            viewHolder.closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeAt(i);
                }
            });
        } else {
            viewHolder.communityLayout.setEnabled(false);
            viewHolder.communityName.setEnabled(false);
            viewHolder.closeIcon.setVisibility(View.GONE);
        }
        return view;
    }

    private SpecificDistrict getDistrict(int i) {
        return districts.get(i);
    }

    private void removeAt(int i) {
        // Removes the item, moves the chosen flag to the new last item, then tells the listener
        // which district was removed. An out-of-range index only redraws.
        if (isNotNullOrEmpty() && i >= 0 && i < getCount()) {
            SpecificDistrict district = getDistrict(i);
            districts.remove(i);
            updateChooseStatus(getLastIndex());
            if (deleteListener != null) {
                deleteListener.onDeleteItemListener(district);
            }
        }
        this.notifyDataSetChanged();
    }

    public void addEntity(SpecificDistrict specificDistrict) {
        // Items past ten are ignored without notice. For example, with ten items in the list, an
        // eleventh call adds nothing but still redraws.
        if (districts != null && getCount() < 10) {
            districts.add(specificDistrict);
            updateChooseStatus(getLastIndex());
        }
        this.notifyDataSetChanged();
    }

    /**
     * remove one specific district from the list.
     */
    public void removeEntity(SpecificDistrict specificDistrict) {
        if (isNotNullOrEmpty()) {
            // contains and remove match by equals, and remove drops only the first match.
            if (districts.contains(specificDistrict)) {
                districts.remove(specificDistrict);
            }
            updateChooseStatus(getLastIndex());
        }
        this.notifyDataSetChanged();
    }

    private int getLastIndex() {
        return isNotNullOrEmpty() ? (districts.size() - 1) : -1;
    }

    public ArrayList<SpecificDistrict> getList() {
        // Returns the live list. Edits made through it bypass the chosen-flag update and
        // notifyDataSetChanged.
        return districts;
    }

    private DeleteItemListener deleteListener;

    public void setOnDeleteItemListener(DeleteItemListener listener) {
        this.deleteListener = listener;
    }

    public interface DeleteItemListener {
        public void onDeleteItemListener(SpecificDistrict district);
    }

    static class ViewHolder {
        TextView communityName;
        ImageView closeIcon;
        LinearLayout communityLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
