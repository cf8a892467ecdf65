// Stand-in for the old WeChat SDK's WXWebpageObject (SDK not served).
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {

    public String webpageUrl;
}
