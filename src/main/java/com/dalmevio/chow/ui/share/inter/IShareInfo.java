/*
 * Finished share payload: title, body, link and image URL, each resolved with a Context.
 */
package com.dalmevio.chow.ui.share.inter;

import android.content.Context;

public interface IShareInfo {
    String getShareTitle(Context context);
    String getShareContent(Context context);
    String getShareUrl(Context context);
    String getShareImgUrl(Context context);
}
