/*
 * Operations each drop-down filter panel offers: fill data, inflate, finish loading, reset.
 */
package com.dalmevio.chow.views.filter.list;

import android.view.ViewGroup;

import java.util.List;

public interface IDropFilter {
    void fillData(List data);

    void inflate(ViewGroup container);

    void onLoadFinish();

    void reset();
}
