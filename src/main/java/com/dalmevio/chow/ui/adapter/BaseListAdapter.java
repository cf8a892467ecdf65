/*
 * Generic list adapter base that holds items in an ArrayList and shares one inflater. Subclasses
 * implement getView and must call notifyDataSetChanged themselves, since add, addALL, removeEntity
 * and clearAll do not.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected LayoutInflater inflater;
    /**
     * Stored only, through setCurItemViewType, for subclasses to read.
     */
    protected int itemViewType = 0;
    protected Context context;
    /**
     * The two-argument constructor replaces this with the caller's list by reference, and getData
     * returns it, so edits made outside show up in the adapter.
     */
    private ArrayList<T> items = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public BaseListAdapter(Context context, ArrayList<T> items) {
        this(context);
        this.items = items;
    }

    public void add(T entity) {
        items.add(entity);
    }

    public void addALL(List<T> t) {
        // Null or empty input is ignored.
        if (t == null || t.size() == 0) {
            return;
        } else {
            items.addAll(t);
        }
    }

    public void clearAll() {
        items.clear();
    }

    public int getCount() {
        return items.size();
    }

    public int getCurItemViewType() {
        return itemViewType;
    }

    public ArrayList<T> getData(){
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public void removeEntity(T item) {
        items.remove(item);
    }

    public void setCurItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
