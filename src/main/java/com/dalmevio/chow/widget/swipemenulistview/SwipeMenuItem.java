/*
 * Plain holder for one swipe menu entry's id, icon, background, title, title size, title color and
 * width; any field never set stays null or zero.
 */
package com.dalmevio.chow.widget.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    private int id;
    private Context mContext;
    private Drawable mIcon;
    private Drawable mBackground;
    private String mTitle;
    private int mTitleSize;
    private int mTitleColor;
    private int width;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public int getTitleSize() {
        return mTitleSize;
    }

    public int getWidth() {
        return width;
    }

    /**
     * This method and the other resource id overloads resolve the id at once through the
     * constructor's context, which throws if the resources do not contain it.
     */
    public void setBackground(int resId) {
        mBackground = mContext.getResources().getDrawable(resId);
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public void setIcon(int resId) {
        mIcon = mContext.getResources().getDrawable(resId);
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(int resId) {
        // Resolves the string now and stores it through setTitle(String), so getTitle returns the
        // resolved text rather than the id.
        setTitle(mContext.getString(resId));
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        mTitleSize = titleSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
