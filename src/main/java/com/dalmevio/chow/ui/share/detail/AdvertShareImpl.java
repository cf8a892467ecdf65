/*
 * Shares an activity entity by overriding part of the null-returning base. The share URL and
 * browser URL both come from the activity's URL, the title comes from its title, and no image URL
 * is given.
 */
package com.dalmevio.chow.ui.share.detail;

import android.content.Context;

import com.dalmevio.chow.entity.ActivitesDetailEntity;

public class AdvertShareImpl extends AdvertShareAbstractImpl{

    private ActivitesDetailEntity activity;
    private Context context;

    public AdvertShareImpl(ActivitesDetailEntity activity,Context context){
        this.activity=activity;
        this.context=context;
    }


    @Override
    public String getImgUrl() {
        return null;
    }

    @Override
    public String getUrl(Context context) {
        // The Context argument is ignored. The value comes from the activity stored by the
        // constructor, so a null activity makes this throw.
        return activity.getUrl();
    }

    public String getTitle() {
        return activity.getTitle();
    }

    public String getBrowserUrl() {
        return activity.getUrl();
    }
}
