/*
 * Supplies a fixed list of strings to a wheel picker through WheelAdapter by indexing straight
 * into the list.
 */
package com.dalmevio.chow.ui.adapter;

import com.solok.datetime.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class TakeTimeAdapter implements WheelAdapter {
    List<String> items;

    public TakeTimeAdapter(List<String> items) {
        // A null list is replaced by an empty one, so getItemsCount returns 0 rather than
        // throwing.
        if (items != null) this.items = items;
        else this.items = new ArrayList<String>();
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getMaximumLength() {
        // A fixed 6 is reported whatever the items' real lengths are.
        return 6;
    }
}
