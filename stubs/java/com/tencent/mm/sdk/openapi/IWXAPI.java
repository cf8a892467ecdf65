// Stand-in for the old WeChat SDK's IWXAPI (SDK not served).
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** True if the request was handed to WeChat. */
    boolean sendReq(SendMessageToWX.Req req);
}
