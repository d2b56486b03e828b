/*
 * Runs once at process start: it replaces the default channel with a manifest meta-data value and
 * computes the grid and thumbnail pixel sizes into Config, so screens can read them after launch.
 */
package com.meldatra.babyfood;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meldatra.babyfood.util.FileUtils;

public class InitApp extends Application {
    private static final String TAG = InitApp.class.getSimpleName();

    private Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        // A missing or empty value keeps the default channel already in Config.
        String channel = FileUtils.getMetaData(appContext, "UMENG_CHANNEL");
        if (!TextUtils.isEmpty(channel)) {
            Config.channel = channel;
        }

        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();

        Config.gridMargin = (int) appContext.getResources().getDimension(R.dimen.grid_margin);

        // Two columns share the width left after three margins; e.g. 1080 px wide with a 16 px
        // margin gives (1080-48)/2 = 516 wide and 516*147/261 = 290 high after integer truncation.
        Config.itemWidth = (dm.widthPixels - Config.gridMargin * 3) / 2;
        Config.itemHeight = Config.itemWidth * 147 / 261;

        Config.thumbWidth = dm.widthPixels / 5;
        Config.thumbHeight = Config.thumbWidth * 147 / 261;
    }
}
