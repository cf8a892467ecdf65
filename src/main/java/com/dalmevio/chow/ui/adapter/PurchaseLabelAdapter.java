/*
 * Shows a fixed array of label strings as a list of checkboxes and keeps a separate list of the
 * labels that are ticked. The constructor fills that list from the labels already chosen. getView
 * ticks each row whose text is in the list, and each row's check listener adds or removes its own
 * text as the user toggles it. Callers read the result through getLabels, which hands back the
 * adapter's own list object.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

import java.util.ArrayList;

public class PurchaseLabelAdapter extends BaseAdapter {

    /**
     * Row texts: position n shows items[n], and getCount and getItem both read this array, so it
     * must not be null.
     */
    private String[] items;
    /**
     * Texts that are ticked, in the order they were seeded or ticked. selectLabel keeps out
     * repeats, so a text appears twice only if the seeding array already held it twice.
     */
    private ArrayList<String> labels;
    private LayoutInflater inflater;

    public PurchaseLabelAdapter(Context context, String[] items, String[] selectedLabels) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        initSelectedLabels(selectedLabels);
    }

    /**
     * Adds the text only when it is absent. The empty-list branch skips the search because nothing
     * can match: ticking "A" into [] gives [A], and ticking it again leaves [A].
     */
    private void selectLabel(String item) {
        if (labels != null) {
            if (!labels.isEmpty()) {
                if (!containsLabel(item, labels)) {
                    labels.add(item);
                }
            } else {
                labels.add(item);
            }
        }
    }

    private void initSelectedLabels(String[] selectedLabels) {
        // Always starts from a fresh list, so a null or empty selectedLabels gives an empty
        // selection rather than a null field.
        labels = new ArrayList<>();
        if (selectedLabels != null && selectedLabels.length > 0) {
            for (int i = 0; i < selectedLabels.length; i++) {
                labels.add(i, selectedLabels[i]);
            }
        }
    }

    /**
     * Linear search using equals on each stored entry. A null or empty list returns false without
     * scanning.
     */
    private boolean containsLabel(String str, ArrayList<String> items) {
        if (null != items && !items.isEmpty()) {
            for (String text : items) {
                if (text.equals(str)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Removes matching entries by index. Does nothing when the list is null or empty.
     */
    private void deselectLabel(String item) {
        if (labels != null && !labels.isEmpty()) {
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).equals(item)) {
                    labels.remove(i);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the live list rather than a copy, so later toggles appear in it, and caller edits
     * change what getView ticks.
     */
    public ArrayList<String> getLabels() {
        return labels;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_purchase_label_dialog_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.checkBox.setText(items[position]);
        // Tick state is always written from the selection, with the previous row's listener
        // detached first so a recycled checkbox does not report the change.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(containsLabel(items[position], labels));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectLabel(items[position]);
                } else {
                    deselectLabel(items[position]);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's checkbox so binding needs no view lookup; ButterKnife.inject fills the
     * field.
     */
    static class ViewHolder {

        CheckBox checkBox;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
