/*
 * Stand-in for the WeChat SDK's factory. WeChat is not on this device, so the API it hands out
 * answers a support level of 0 and refuses every request; callers fall back to their own sharing.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public int getWXAppSupportAPI() {
                // Fixed 0; the real one asks WeChat.
                return 0;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                return false;
            }
        };
    }
}
