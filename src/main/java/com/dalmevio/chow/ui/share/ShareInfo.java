/*
 * Mutable holder for the share URL, image URL, text and title, served through IShareInfo. The
 * Context-taking getters ignore the context and return the same stored fields as the plain
 * getters. Each field stays null until its setter is called.
 */
package com.dalmevio.chow.ui.share;

import android.content.Context;

import com.dalmevio.chow.ui.share.inter.IShareInfo;

public class ShareInfo implements IShareInfo {

    private String shareUrl;
    private String imgUrl;
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String getShareContent(Context context) {
        return content;
    }

    @Override
    public String getShareImgUrl(Context context) {
        return imgUrl;
    }

    @Override
    public String getShareTitle(Context context) {
        return title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Returns the same value as getShareUrl(); the context is not used.
     */
    @Override
    public String getShareUrl(Context context) {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
