/*
 * Callback that fills a given SwipeMenu, for example by adding items and setting its view type.
 */
package com.dalmevio.chow.widget.swipemenulistview;

public interface SwipeMenuCreator {

    public void create(SwipeMenu menu);
}
