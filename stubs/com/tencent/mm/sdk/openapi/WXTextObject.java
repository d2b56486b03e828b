/*
 * Stand-in for the WeChat SDK's text content: the field the app fills.
 */
package com.tencent.mm.sdk.openapi;

public final class WXTextObject {
    public String text;
}
