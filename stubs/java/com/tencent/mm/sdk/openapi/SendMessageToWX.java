// Stand-in for the old WeChat SDK's SendMessageToWX (SDK not served).
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

    public static class Req {
        public String transaction;
        public WXMediaMessage message;
        /** 0: chat session, 1: timeline (friend circle). */
        public int scene;
    }
}
