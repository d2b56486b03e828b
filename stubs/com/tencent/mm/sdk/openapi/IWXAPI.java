/*
 * Stand-in for the WeChat SDK's API, which no package registry serves under this package name.
 * WeChat is not on this device: see WXAPIFactory.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    int getWXAppSupportAPI();

    boolean sendReq(SendMessageToWX.Req req);
}
