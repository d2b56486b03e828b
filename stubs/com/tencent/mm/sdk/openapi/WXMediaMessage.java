/*
 * Stand-in for the WeChat SDK's message holder: the fields the app fills.
 */
package com.tencent.mm.sdk.openapi;

public final class WXMediaMessage {
    public WXTextObject mediaObject;

    public String description;
}
