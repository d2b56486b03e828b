/*
 * Stand-in for the WeChat SDK's send request: the fields the app fills.
 */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
    public static final class Req {
        public String transaction;

        public WXMediaMessage message;

        public int scene;
    }
}
