/*
 * Keeps the row data for the main screen list: a head section, followed by one of four content
 * lists chosen by currentType (5, 6, 7 or 10). getCount and getItem treat head plus current list
 * as one sequence. The last row of a content list may be a non-data footer, such as type 203 for
 * loading. addContentData inserts before that footer, and addContentFootItem replaces it. change
 * switches lists and asks the listener for network data when the new list has nothing to show.
 */
package com.dalmevio.chow.ui.main.manager;

import com.dalmevio.chow.ui.main.entity.MainUIEntity;

import java.util.ArrayList;

public class FormatMainManager {
    private ArrayList<MainUIEntity> headItems = new ArrayList<>();
    private ArrayList<MainUIEntity> newHouseItems = new ArrayList<>();
    private ArrayList<MainUIEntity> secondHouseItems = new ArrayList<>();
    private ArrayList<MainUIEntity> agentItems = new ArrayList<>();
    private ArrayList<MainUIEntity> rentItems = new ArrayList<>();


    /**
     * Starts at 0, so until change is called, getCurrentList falls through to secondHouseItems.
     */
    private int currentType;

    /**
     * Any type other than 5, 6, 7 or 10, including the initial 0, maps to secondHouseItems.
     */
    private ArrayList<MainUIEntity> getCurrentList() {
        switch (currentType) {
            case 5:
                return newHouseItems;
            case 6:
                return agentItems;
            case 7:
                return secondHouseItems;
            case 10:
                return rentItems;
        }
        return secondHouseItems;
    }

    public void addAgentData(ArrayList<MainUIEntity> agentData) {
        agentItems.addAll(agentData);
    }

    /**
     * Inserts at size - 1 so the last row, the footer, stays at the end. Example: [a, b, footer]
     * becomes [a, b, data..., footer]. The target list must hold at least one row; on an empty
     * list the index is -1 and addAll throws IndexOutOfBoundsException. Types other than 5, 6, 7
     * and 10 are ignored.
     */
    public void addContentData(int type, ArrayList<MainUIEntity> data) {

        switch (type) {
            case 6:
                agentItems.addAll(agentItems.size() - 1, data);
                break;
            case 5:
                newHouseItems.addAll(newHouseItems.size() - 1, data);
                break;
            case 10:
                rentItems.addAll(rentItems.size() - 1, data);
                break;
            case 7:
                secondHouseItems.addAll(secondHouseItems.size() - 1, data);
                break;
        }
    }

    /**
     * When the current list's last row is not a 5, 6 or 7 data row, it is treated as a footer and
     * replaced. Example: [7, 7, 203] plus a new footer becomes [7, 7, new]. On an empty list,
     * isMainData is true, so nothing is removed.
     */
    public void addContentFootItem(MainUIEntity item) {
        if (!isMainData()) {
            getCurrentList().remove(getCurrentList().size() - 1);
        }
        getCurrentList().add(item);
    }

    public void addHeadItem(MainUIEntity headItem) {
        this.headItems.add(headItem);
    }

    public void addNewHouseData(ArrayList<MainUIEntity> houseData) {
        this.newHouseItems.addAll(houseData);
    }

    public void addSecondHouseData(ArrayList<MainUIEntity> secondHouseItems) {
        this.secondHouseItems.addAll(secondHouseItems);
    }

    /**
     * Calling with the current type does nothing, so no repeated network request is made.
     */
    public void change(int type, OnCallNetworkDataListener listener) {
        if (this.currentType != type) {
            this.currentType = type;
            // Loads only when the list is empty or holds just one type-202 row. In the 202 case,
            // isMainData is false, so addContentFootItem swaps that row for the 203 loading row.
            // The listener must be non-null here.
            if (getCurrentList()
                    .size() == 0 || (getCurrentList().size() == 1 && getCurrentList().get(0).getType() == 202)) {
                addContentFootItem(new MainUIEntity(203));
                listener.callNetworkData();
            }
        }


    }

    public int getCount() {
        return headItems.size() + getCurrentList().size();
    }

    /**
     * Example with 2 head rows and 3 content rows: position 3 maps to content index 1. Position 5
     * or more gets a fresh 203 row instead of throwing. A negative position throws from
     * headItems.get.
     */
    public MainUIEntity getItem(int position) {

        int headSize = headItems.size();
        int contentSize = getCurrentList().size();

        int allSize = headSize + contentSize;

        if (allSize <= position) {
            return new MainUIEntity(203);
        }
        return position < headSize ? headItems.get(position) : getCurrentList().get(position -
                headSize);
    }

    public int getType(int position) {
        return getItem(position).getType();
    }


    /**
     * Replaces the whole list, so no footer is kept unless data ends with one; unknown types are
     * ignored.
     */
    public void initContentData(int type, ArrayList<MainUIEntity> data) {
        switch (type) {
            case 6:
                agentItems.clear();
                agentItems.addAll(data);
                break;
            case 5:
                newHouseItems.clear();
                newHouseItems.addAll(data);
                break;
            case 10:
                rentItems.clear();
                rentItems.addAll(data);
                break;
            case 7:
                secondHouseItems.clear();
                secondHouseItems.addAll(data);
                break;
        }
    }

    /**
     * True only when the current list is non-empty and ends with a type-203 loading row.
     */
    public boolean isLoadingMore() {
        return getCurrentList().size() > 0 && getCurrentList().get(getCurrentList().size() - 1)
                .getType() == 203;
    }

    /**
     * 用于ListView可以有效的"移除头部正处于Loading的item"
     */
    public void removeHeadLoading(int type) {
        // Walks from the end and removes only the last head row of the given type; nothing happens
        // if none matches.
        for (int i = headItems.size() - 1; i >= 0; i--) {
            if (type == headItems.get(i).getType()) {
                headItems.remove(i);
                break;
            }
        }

    }

    public void updateHead(int type, Object data) {
        // Scans from the end and updates only the last head row of that type.
        for (int i = headItems.size() - 1; i >= 0; i--) {
            MainUIEntity item = headItems.get(i);
            if (item.getType() == type) {
                item.setEntity(data);
                break;
            }
        }
    }

    /**
     * A last row of type 5, 6 or 7 counts as data; any other last type, including 10, counts as a
     * footer. An empty list counts as data.
     */
    public boolean isMainData() {
        int type = -1;
        boolean isMain = false;
        ArrayList<MainUIEntity> currentList = getCurrentList();
        int size = currentList.size();
        if (size > 0) {
            type = currentList.get(size - 1)
                    .getType();
            isMain = type == 7 || type == 6 || type == 5;
        } else {
            isMain = true;
        }
        return isMain;
    }

    /**
     * Invoked by change when the newly selected list needs its first page loaded.
     */
    public interface OnCallNetworkDataListener {
        void callNetworkData();
    }
}
