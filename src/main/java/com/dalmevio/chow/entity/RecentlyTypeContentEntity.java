/*
 * Describes one tab or section of the recently-viewed, favourite and follow-up house lists,
 * identified by an int type code. The code picks a display title from the app's string resources
 * and a resource id for the empty-list message. RecentlyTypeEntity creates these objects with the
 * flag constants defined here, and callers pass a Context to getTitle to resolve the text.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;

import java.io.Serializable;

/**
 * SECOND_HOUSE_HISTORY_FLAG_Type and NEW_HOUSE_HISTORY_FLAG share the value 1, so a switch on type
 * cannot tell them apart. Both reach the NEW_HOUSE_HISTORY_FLAG case in getTitleNoDataId.
 */
public class RecentlyTypeContentEntity implements ParserEntity, Serializable {

    /** 历史数据-二手房 */
    public static final int SECOND_HOUSE_HISTORY_FLAG = 0;

    /** 历史数据-二手房 用途标记*/
    public static final int SECOND_HOUSE_HISTORY_FLAG_Type = 1;

    /** 历史数据-新房 */
    public static final int NEW_HOUSE_HISTORY_FLAG = 1;

    /** 历史数据-租房 */
    public static final int RENT_HOUSE_HISTORY_FLAG = 2;

    /** 关注数据-二手房 */
    public static final int SECOND_HOUSE_FAVOURITE_FLAG = 3;

    /** 关注数据-新房 */
    public static final int NEW_HOUSE_FAVOURITE_FLAG = 4;

    /** 关注信息-租房 */
    public static final int RENT_HOUSE_FAVOURITE_FLAG = 5;

    /** 我的跟进二手房 */
    public static final int SECOND_HOUSE_MYFOLLOW_FLAG = 6;

    /** 我的跟进新房 */
    public static final int NEW_HOUSE_MYFOLLOW_FLAG = 7;

    /** 我的跟进租房 */
    public static final int RENT_HOUSE_MYFOLLOW_FLAG = 8;

    /** 标题 */
    private String title;

    /** 没有数据空串提示 */
    private int titleNoDataId;

    /** 标题类型 */
    private int type;

    /**
     * The type is the only state the title and empty-message lookups depend on.
     */
    public RecentlyTypeContentEntity(final int type) {
        super();
        this.type = type;
    }

    /**
     * Looks up the title each time it is called and caches it in the title field. Favourites and
     * follow-ups reuse the same browse-history strings as history: second-hand types 0, 3 and 6
     * share one string, and rent types 2, 5 and 8 share another.
     */
    public String getTitle(final Context context) {
        switch (this.type) {
            case SECOND_HOUSE_HISTORY_FLAG:
                this.title = context.getString(R.string.browse_history_second_house_list);
                break;
            case RENT_HOUSE_HISTORY_FLAG:
                this.title = context.getString(R.string.browse_history_rent_house_list);
                break;
            case SECOND_HOUSE_FAVOURITE_FLAG:
                this.title = context.getString(R.string.browse_history_second_house_list);
                break;
            case NEW_HOUSE_FAVOURITE_FLAG:
                this.title = context.getString(R.string.browse_history_new_house_list);
                break;

            case RENT_HOUSE_FAVOURITE_FLAG:
                this.title = context.getString(R.string.browse_history_rent_house_list);
                break;

            case SECOND_HOUSE_MYFOLLOW_FLAG:
                this.title = context.getString(R.string.browse_history_second_house_list);
                break;
            case NEW_HOUSE_MYFOLLOW_FLAG:
                this.title = context.getString(R.string.browse_history_new_house_list);
                break;
            case RENT_HOUSE_MYFOLLOW_FLAG:
                this.title = context.getString(R.string.browse_history_rent_house_list);
                break;
            // Types with no case here, including 1, leave title untouched, so the method returns
            // whatever setTitle last stored, or null if it was never called.
            default:
                break;
        }
        return this.title;
    }

    /**
     * Computes the result from type on every call and returns a string resource id rather than
     * text. Callers resolve that id themselves.
     */
    public int getTitleNoDataId() {
        int titleNoDataId = R.string.attention_history_second_house_no_data_record;
        switch (this.type) {
            case SECOND_HOUSE_HISTORY_FLAG:
                titleNoDataId = R.string.browse_history_second_house_no_data_record;
                break;
            case NEW_HOUSE_HISTORY_FLAG:
                titleNoDataId = R.string.browse_history_new_house_no_data_record;
                break;
            case RENT_HOUSE_HISTORY_FLAG:
                titleNoDataId = R.string.browse_history_rent_house_no_data_record;
                break;
            case SECOND_HOUSE_FAVOURITE_FLAG:
            // Types 3 and 6 both map to the second-hand favourite empty message.
            case SECOND_HOUSE_MYFOLLOW_FLAG:// 我的跟进的二手房和新房是使用的关注的数据
                titleNoDataId = R.string.attention_history_second_house_no_data_record;
                break;
            case NEW_HOUSE_FAVOURITE_FLAG:
                titleNoDataId = R.string.attention_history_new_house_no_data_record;
                break;
            case RENT_HOUSE_FAVOURITE_FLAG:
                titleNoDataId = R.string.attention_history_rent_house_no_data_record;
                break;
            case NEW_HOUSE_MYFOLLOW_FLAG:
                titleNoDataId = R.string.attention_history_new_house_no_data_record;
                break;
            // Types 5 and 8 share the rent favourite empty message, and types 4 and 7 share the
            // new-house favourite one, so the follow-up lists reuse the favourites' wording.
            case RENT_HOUSE_MYFOLLOW_FLAG:// 我的跟进的租房是使用的关注的数据
                titleNoDataId = R.string.attention_history_rent_house_no_data_record;
                break;
            // Any code outside 0 to 8, for example 9, falls back to history_last_no_data.
            default:
                titleNoDataId = R.string.history_last_no_data;
                break;
        }
        return titleNoDataId;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Setting a title only lasts until getTitle runs for types 0 and 2 to 8, because that method
     * overwrites it.
     */
    public void setTitle(final String title) {
        this.title = title;
    }

    public void setTitleNoDataId(final int titleNoDataId) {
        this.titleNoDataId = titleNoDataId;
    }

    public void setType(final int type) {
        this.type = type;
    }
}
