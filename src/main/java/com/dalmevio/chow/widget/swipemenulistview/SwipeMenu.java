/*
 * Ordered collection of SwipeMenuItem objects, tagged with a view type and carrying the context
 * used to build them.
 */
package com.dalmevio.chow.widget.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private Context mContext;
    private List<SwipeMenuItem> mItems;
    private int mViewType;

    public SwipeMenu(Context context) {
        mContext = context;
        mItems = new ArrayList<SwipeMenuItem>();
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public Context getContext() {
        return mContext;
    }

    public SwipeMenuItem getMenuItem(int index) {
        return mItems.get(index);
    }

    /**
     * Returns the live list, so changes made by the caller alter this menu.
     */
    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }

    public int getViewType() {
        return mViewType;
    }

    /**
     * Removes the first match only; SwipeMenuItem does not override equals, so only the same
     * instance matches.
     */
    public void removeMenuItem(SwipeMenuItem item) {
        mItems.remove(item);
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }
}
