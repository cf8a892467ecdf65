/*
 * Groups a section title with its list of sub-tabs for the recently-viewed screen. The constructor
 * takes one of three group codes and, through initTypes and addType, fills typeList with
 * RecentlyTypeContentEntity objects using the matching flag constants. title and typeList are
 * public fields as well as having accessors.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 最近用户动作实体类
 */
public class RecentlyTypeEntity implements ParserEntity, Serializable {

    /** 浏览历史 */
    public static final int HOUSE_HISTORY_TYPE = 1;

    /** 关注房源的Type */
    public static final int HOUSE_FAVOURITE_TYPE = 2;

    /** 我的跟进的Type */
    public static final int HOUSE_MYFOLLOW_TYPE = 3;

    /** 标题 */
    public String title;

    /** 标题类型 */
    private int type;

    /** 标题内容 */
    public ArrayList<RecentlyTypeContentEntity> typeList;

    /**
     * The list must be created before initTypes runs, because addType does nothing while typeList
     * is null.
     */
    public RecentlyTypeEntity(final String title, final int type) {
        super();
        this.title = title;
        this.type = type;
        this.typeList = new ArrayList<RecentlyTypeContentEntity>();
        this.initTypes(type);
    }

    /**
     * 按标题类型添加子类型
     */
    private void initTypes(final int type) {
        // Browsing history gets two sub-tabs (second-hand and rent, with no new-house tab), while
        // favourites and follow-ups get three each. Any other code leaves typeList empty.
        switch (type) {
            case HOUSE_HISTORY_TYPE://浏览历史
                this.addType(RecentlyTypeContentEntity.SECOND_HOUSE_HISTORY_FLAG);
                this.addType(RecentlyTypeContentEntity.RENT_HOUSE_HISTORY_FLAG);
                break;
            case HOUSE_FAVOURITE_TYPE://关注房源
                this.addType(RecentlyTypeContentEntity.SECOND_HOUSE_FAVOURITE_FLAG);
                this.addType(RecentlyTypeContentEntity.NEW_HOUSE_FAVOURITE_FLAG);
                this.addType(RecentlyTypeContentEntity.RENT_HOUSE_FAVOURITE_FLAG);
                break;
            // This case has no break and runs on into default, which only breaks, so the result is
            // the same three entries.
            case HOUSE_MYFOLLOW_TYPE:// 我的跟进
                this.addType(RecentlyTypeContentEntity.SECOND_HOUSE_MYFOLLOW_FLAG);
                this.addType(RecentlyTypeContentEntity.NEW_HOUSE_MYFOLLOW_FLAG);
                this.addType(RecentlyTypeContentEntity.RENT_HOUSE_MYFOLLOW_FLAG);
            default:
                break;
        }
    }

    public void addType(final int type) {
        // The null check matters once setTypeList(null) has been called: later addType calls are
        // then silently ignored instead of throwing.
        if (null != this.typeList) {
            this.typeList.add(new RecentlyTypeContentEntity(type));
        }
    }

    public String getTitle() {
        return this.title;
    }

    public ArrayList<RecentlyTypeContentEntity> getTypeList() {
        return this.typeList;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setTypeList(final ArrayList<RecentlyTypeContentEntity> typeList) {
        this.typeList = typeList;
    }
}
