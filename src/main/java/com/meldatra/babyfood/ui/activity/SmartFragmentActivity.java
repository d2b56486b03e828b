/*
 * Shows a single BaseFragment whose class is named in the launch intent, so any fragment can run
 * as its own screen. On a first start the class is created by reflection, given all the intent
 * extras as its arguments and added to the container. When the activity is recreated, the fragment
 * restored by the fragment manager is reused instead. The back key and activity results are passed
 * on to that fragment.
 */
package com.meldatra.babyfood.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.ui.category.BaseFragment;
import com.meldatra.babyfood.util.ActivityTracker;
import com.umeng.analytics.MobclickAgent;

/**
 * 以Fragment方式运行的Activity。
 *
 * 启动时必须包含以下Extras
 * - extra_fragment_class_name
 */
public class SmartFragmentActivity extends FragmentActivity {
    private final static String TAG = SmartFragmentActivity.class.getSimpleName();

    private Context context;

    /**
     * The one fragment this activity hosts. onBackPressed and onActivityResult reach it through
     * this field.
     */
    private BaseFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // used for ActivityTracker
        context = getApplicationContext();
        ActivityTracker.getInstance(context).add(TAG);

        setContentView(R.layout.activity_fragment_container);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        if (savedInstanceState != null) {
            // The saved state brings the fragment back with the activity; adding one more would
            // show it twice.
            currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            currentFragment.markVisible();
            return;
        }

        // A fragment that cannot be loaded ends the activity, as a null intent does.
        try {
            String fragmentClazz = intent.getStringExtra("extra_fragment_class_name");
            // The named class needs a public no-argument constructor and must extend BaseFragment.
            // A missing extra, an unknown class or a wrong type throws here.
            currentFragment = (BaseFragment) Class.forName(fragmentClazz).newInstance();
            // The whole extras bundle, class name included, becomes the fragment's arguments.
            currentFragment.setArguments(intent.getExtras());
            currentFragment.markVisible();
        } catch (Exception e) {
            finish();
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, currentFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance(context).remove(TAG);
    }

    @Override
    public void onBackPressed() {
        try {
            currentFragment.isBusy();
        } catch (Exception e) {
        }

        super.onBackPressed();

        // Set after the default back handling so the closing screen slides out to the right.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The fragment gets the result before the activity's own handling. An exception, such
            // as when no fragment was set, is ignored.
            currentFragment.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
