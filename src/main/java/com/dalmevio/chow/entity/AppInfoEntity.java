/*
 * Holds an app's label, package name, icon Drawable and an Intent, each stored and returned as
 * given.
 */
package com.dalmevio.chow.entity;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfoEntity implements ParserEntity, Serializable {
    private String appLabel;
    private String pkgName;
    private Drawable appIcon;
    /**
     * The Intent and the icon are kept as references to the caller's objects; nothing here copies
     * them, so changes made through those objects show through the getters.
     */
    private Intent intent;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
