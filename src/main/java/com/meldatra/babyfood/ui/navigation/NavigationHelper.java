package com.meldatra.babyfood.ui.navigation;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.meldatra.babyfood.R;

/**
 * Navigation shared by the screens: back from a pushed screen, and the about dialog.
 */
public final class NavigationHelper {

    /**
     * Closes the screen with the slide-out-to-the-right transition, as SmartFragmentActivity's
     * Back does.
     */
    public static void navigateBack(FragmentActivity activity) {
        activity.finish();
        // overridePendingTransition only takes effect right after finish or startActivity, so it
        // follows finish.
        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * Shows the about dialog with the app's name and version.
     */
    public static void navigate(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.BaseDialog);
        dialog.setContentView(R.layout.dialog_about);
        // Touching outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        try {
            // When the package info cannot be read, the version text stays as the layout has it.
            String version = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName;
            ((TextView) dialog.findViewById(R.id.version)).setText(
                    activity.getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
        }
        dialog.show();
    }
}
