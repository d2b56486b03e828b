/*
 * Decides whether ads may be shown by requiring an ads_enabled flag in two preference stores, and
 * holds the ad container and action bar found in a fragment's view. The static helpers each build
 * a throwaway instance just to attach an activity, because isAdsEnabled reads preferences through
 * that activity's application context. A long-lived instance from create() is bound with initViews
 * and unbound with release. The popup switch lives in Config, so it is shared across the whole
 * process rather than per instance.
 */
package com.meldatra.babyfood.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.meldatra.babyfood.Config;
import com.meldatra.babyfood.R;
import com.meldatra.babyfood.prefs.PrefsHelper;
import com.meldatra.babyfood.ui.activity.MainActivity;
import com.meldatra.babyfood.ui.widget.ActionBar;

public final class AdManager {

    public static AdManager create() {
        return new AdManager();
    }

    /**
     * @param activity 当前Activity
     * @return true 如果广告已启用
     */
    public static boolean shouldShowAds(Activity activity) {
        // The throwaway instance exists only so isAdsEnabled has an activity; the result is
        // exactly that check.
        AdManager ads = new AdManager();
        ads.activity = activity;

        if (!ads.isAdsEnabled()) {
            return false;
        }

        return true;
    }

    public static boolean pauseAds(Activity activity) {
        new AdManager().activity = activity;
        return false;
    }

    public static boolean resumeAds(Activity activity) {
        new AdManager().activity = activity;
        return false;
    }

    public static void showRecommendedApps(Activity activity) {
        new AdManager().activity = activity;
    }

    public static void showRecommendedGames(Activity activity) {
        new AdManager().activity = activity;
    }

    public static boolean loadAds(Activity activity) {
        new AdManager().activity = activity;
        return false;
    }

    /**
     * Changes the process-wide Config flag, so it affects every later initViews call, not just
     * this activity.
     */
    public static void enablePopupAds(Activity activity) {
        new AdManager().activity = activity;
        Config.popupEnabled = true;
    }

    public static void onResumeAds(Activity activity) {
        new AdManager().activity = activity;
    }

    public final void initViews(Fragment fragment, View parent) {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity; return before anything dereferences it.
        if (null == activity) {
            return;
        }
        this.activity = activity;

        adsContainer = (ViewGroup) parent.findViewById(R.id.ads_container);
        actionBar = (ActionBar) parent.findViewById(R.id.action_bar);

        if (isAdsEnabled() && Config.popupEnabled) {
            if (!(activity instanceof MainActivity)) {
                Context appContext = activity.getApplicationContext();
                PrefsHelper.getBoolean(appContext, "ads_popup_enabled", true);
            }
        }
    }

    /**
     * Empties the ad container and drops the activity and container references so the manager
     * stops holding the screen's views; actionBar is left as is.
     */
    public final void release() {
        if (null != adsContainer) {
            adsContainer.removeAllViews();
            adsContainer = null;
        }
        activity = null;
    }

    protected Activity activity;
    protected ViewGroup adsContainer;
    protected ActionBar actionBar;

    protected AdManager() {

    }

    /**
     * Requires activity to be set first. Ads count as enabled only when ads_enabled is true both
     * in the smart_pref file and through PrefsHelper; each defaults to true when absent.
     */
    private boolean isAdsEnabled() {
        Context appContext = activity.getApplicationContext();

        SharedPreferences mgrPrefs
                = appContext.getApplicationContext().getSharedPreferences("smart_pref", Context.MODE_PRIVATE);
        boolean enabled = mgrPrefs.getBoolean("ads_enabled", true);

        return enabled && PrefsHelper.getBoolean(appContext, "ads_enabled", true);
    }

}
