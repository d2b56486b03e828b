/*
 * Hosts the app's four-tab home screen. A ViewPager backed by TabPagerAdapter shows one
 * BaseFragment per tab, and selectTab keeps the pager position, the highlighted tab button and
 * each fragment's visible or hidden mark in step, whether a change starts from a button tap or a
 * swipe. onCreate also starts the analytics and update agents, enables popup ads and binds
 * DownloadService, whose binder callbacks keep downloadEntry current until onDestroy unregisters
 * and unbinds. The back key goes through onKeyUp, which at most once per activity instance shows
 * an exit dialog picked by a stored type; that dialog can lead to shareApp or openMarket.
 */
package com.meldatra.babyfood.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.ads.AdManager;
import com.meldatra.babyfood.prefs.PrefsHelper;
import com.meldatra.babyfood.prefs.EventCounter;
import com.meldatra.babyfood.service.DownloadEntry;
import com.meldatra.babyfood.service.DownloadService;
import com.meldatra.babyfood.service.IDownloadClient;
import com.meldatra.babyfood.service.IDownloadService;
import com.meldatra.babyfood.ui.category.BaseFragment;
import com.meldatra.babyfood.ui.category.CategoryListFragment;
import com.meldatra.babyfood.ui.category.FavoriteListFragment;
import com.meldatra.babyfood.ui.category.MainMenuFragment;
import com.meldatra.babyfood.ui.category.SearchFragment;
import com.meldatra.babyfood.ui.dialog.ExitDialog;
import com.meldatra.babyfood.util.ActivityTracker;
import com.meldatra.babyfood.util.ConfigChecker;
import com.meldatra.babyfood.util.FileUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private final static String TAG = MainActivity.class.getSimpleName();

    /**
     * Holds the application context rather than the activity, so it can be used for preferences,
     * analytics, the tracker and the service binding, and it stays valid after the activity is
     * gone.
     */
    Context context;

    //region tabs

    private ArrayList<TabHolder> tabs = new ArrayList<TabHolder>();

    /**
     * Page i of the pager always shows tabs.get(i).fragment, so a tab index and a page position
     * are the same number.
     */
    private ViewPager viewPager;

    /**
     * Starts at -1 so the first selectTab(0) passes the guard and marks tab 0 visible without
     * hiding any tab, because no index equals -1. onStart, onStop and onActivityResult also use
     * this value to index tabs.
     */
    private int currentTab = -1;

    private TabPagerAdapter pagerAdapter;

    /**
     * Does nothing when pos is already current. Otherwise it walks every tab: the chosen one is
     * marked visible and its button selected, the one that was current is marked hidden, and every
     * other button is deselected. For example, moving from 0 to 2 calls markVisible on tab 2 and
     * markHidden on tab 0 only.
     */
    private void selectTab(int pos) {
        if (currentTab != pos) {
            for (int i = 0; i < tabs.size(); i++) {
                TabHolder tab = tabs.get(i);
                if (i == pos) {
                    tab.fragment.markVisible();
                    tab.button.setSelected(true);
                } else {
                    if (i == currentTab) {
                        tab.fragment.markHidden();
                    }
                    tab.button.setSelected(false);
                }
            }
            // currentTab is updated before the pager moves. If the pager reports the change back
            // through pageChangeListener, selectTab then sees the same position and returns at the
            // guard instead of repeating the work.
            currentTab = pos;
            viewPager.setCurrentItem(pos);
        }
    }

    /**
     * Pairs one tab button with the fragment it shows; its position in tabs matches the Integer
     * tag set on the button.
     */
    private final class TabHolder {
        LinearLayout button;
        BaseFragment fragment;
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (view != null) {
                // The tag is the tab index that onCreate stored as an autoboxed Integer. A view
                // without a tag is ignored.
                Integer index = (Integer) view.getTag();
                if (index != null) {
                    selectTab(index.intValue());
                }
            }
        }
    };

    /**
     * Routes swipes through selectTab, so the buttons and the fragments' visible or hidden marks
     * follow the page as well as taps.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public final void onPageSelected(int position) {
            super.onPageSelected(position);
            selectTab(position);
        }
    };

    /**
     * Reads tabs directly, so its count is 0 until onCreate fills the list. The fragment manager
     * asks getItem only for pages it does not already hold.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int i) {
            return tabs.get(i).fragment;
        }

        @Override
        public final int getCount() {
            return tabs.size();
        }
    }

    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tracker entry added here is removed in onDestroy under the same TAG.
        context = getApplicationContext();
        ActivityTracker.getInstance(context).add(TAG);

        // finish() only asks for the activity to close. The rest of onCreate still runs.
        if (!ConfigChecker.isValid(context)) {
            finish();
        }

        setContentView(R.layout.activity_main);

        // 友盟
        try {
            MobclickAgent.b();
            MobclickAgent.a();
            UmengUpdateAgent.a();
            // The channel comes from the manifest meta-data. The update check runs only when a
            // channel is set and does not appear in the close_auto_update_channels preference. Any
            // exception in this block skips the steps after it, including enabling popup ads, and
            // is ignored.
            String channel = FileUtils.getMetaData(context, "UMENG_CHANNEL");
            if (!TextUtils.isEmpty(channel)) {
                String autoUpdateOff = PrefsHelper.getString(context, "close_auto_update_channels");
                if (TextUtils.isEmpty(autoUpdateOff)) autoUpdateOff = "googleplay";
                // This is a substring test on the whole preference text. With the default list
                // "googleplay", channel "googleplay" skips the update, while a channel such as
                // "store2" runs it.
                if (!autoUpdateOff.contains(channel)) {
                    UmengUpdateAgent.update(this);
                }
            }
            MobclickAgent.c(this);

            AdManager.enablePopupAds(this);
        } catch (Exception e) {
        }

        // Tabs
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The adapter is attached while tabs is still empty. The notifyDataSetChanged call after
        // the four tabs are added makes the pager take up the new count.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        {
            TabHolder t = new TabHolder();
            {
                // The first tab opens the category list at its top level: not a chapter, parent id
                // 0, with the app name as its title.
                CategoryListFragment fragment = new CategoryListFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("extra_is_chapter", false);
                bundle.putInt("extra_parent_id", 0);
                bundle.putString("extra_title", getString(R.string.app_name));
                fragment.setArguments(bundle);
                t.fragment = fragment;
            }
            t.button = (LinearLayout) findViewById(R.id.tab_btn_online);
            t.button.setOnClickListener(tabClickListener);
            t.button.setTag(0);
            // add(index, element) needs every lower index already filled, so the four blocks must
            // run in this order. Each index also matches the tag given to that tab's button.
            tabs.add(0, t);

        }
        {
            TabHolder t = new TabHolder();
            t.fragment = new SearchFragment();
            t.button = (LinearLayout) findViewById(R.id.tab_btn_local);
            t.button.setOnClickListener(tabClickListener);
            t.button.setTag(1);
            tabs.add(1, t);
        }
        {
            TabHolder t = new TabHolder();
            t.fragment = new FavoriteListFragment();
            t.button = (LinearLayout) findViewById(R.id.tab_btn_third);
            t.button.setOnClickListener(tabClickListener);
            t.button.setTag(2);
            tabs.add(2, t);
        }
        {
            TabHolder t = new TabHolder();
            t.fragment = new MainMenuFragment();
            t.button = (LinearLayout) findViewById(R.id.tab_btn_more);
            t.button.setOnClickListener(tabClickListener);
            t.button.setTag(3);
            tabs.add(3, t);
        }
        // Selects the first tab while currentTab is still -1, so its fragment is marked visible
        // before the pager has been told of its pages.
        selectTab(0);
        pagerAdapter.notifyDataSetChanged();

        // 下载服务
        DownloadService.bind(context, serviceConnection);
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            // Marks the current tab visible again when the activity comes back on screen. An index
            // out of range, or any other exception, is ignored.
            tabs.get(currentTab).fragment.markVisible();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        try {
            // Hides the current tab before super.onStop so the fragment is marked hidden before
            // the activity stops.
            tabs.get(currentTab).fragment.markHidden();
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only the fragment on the current tab receives the result, and it gets it before the
            // activity's own handling.
            tabs.get(currentTab).fragment.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Unregisters the callback before unbinding, so the service no longer holds it.
            if (downloadService != null) {
                downloadService.unregisterClient(downloadEntry, downloadCallback);
            }
        } catch (Exception e) {
        }

        // Unbinding after the unregister call means the binder is still connected when the
        // callback is removed.
        DownloadService.unbind(context, serviceConnection);

        AdManager.onResumeAds(this);
        // Records an analytics event whose value is the text "true" or "false", taken from whether
        // ads should be shown.
        MobclickAgent.onEvent(context, "property_ads_enabled", AdManager.shouldShowAds(this) ? "true" : "false");

        ActivityTracker.getInstance(context).remove(TAG);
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

    //region 下载服务

    private volatile DownloadEntry downloadEntry;

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. onDestroy checks it for null
     * before unregistering.
     */
    private IDownloadService downloadService = null;
    /**
     * asInterface turns the raw binder into an IDownloadService proxy. The first call passes the
     * entry held so far, which is null on a fresh start, together with the callback. Only a
     * non-null reply replaces downloadEntry, and a remote failure is ignored.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadService = IDownloadService.Stub.asInterface(service);
            try {
                DownloadEntry entry = downloadService.fetchEntry(downloadEntry, downloadCallback);
                if (entry != null) {
                    downloadEntry = entry;
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes onDestroy skip unregisterClient once the service has
            // gone away.
            downloadService = null;
        }
    };

    /**
     * Binder stub that the service calls back. Each of the three events simply stores the latest
     * entry, and downloadEntry is volatile because these calls arrive on binder threads rather
     * than the main thread.
     */
    private IDownloadClient downloadCallback = new IDownloadClient.Stub() {
        @Override
        public void onEntryAdded(DownloadEntry entry) throws RemoteException {
            downloadEntry = entry;
        }

        @Override
        public void onEntryUpdated(DownloadEntry entry) throws RemoteException {
            downloadEntry = entry;
        }

        @Override
        public void onEntryStateChanged(DownloadEntry entry, int newState) throws RemoteException {
            downloadEntry = entry;
        }
    };

    //endregion

    //region 退出

    private boolean showExitDialog = true;

    /**
     * Non-null only while a dialog built in onKeyUp exists. Each dismiss listener sets it back to
     * null.
     */
    ExitDialog exitDialog;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any event that is not an ACTION_UP is reported as handled without further work.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return true;
        }

        boolean isConsumed = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if(showExitDialog){
                    if(exitDialog!=null && exitDialog.isShowing()){
                        exitDialog.dismiss();
                    } else {
                        // The stored type picks what the back key does. It defaults to 1 when no
                        // value is saved. Types 1, 4 and 2 each build and show a dialog, 3
                        // finishes at once, and any other value shows nothing.
                        final SharedPreferences smart_pref = context.getApplicationContext().getSharedPreferences("smart_pref", Context.MODE_PRIVATE);
                        // 退出提示窗
                        int type = smart_pref.getInt("app_exit_dialog_type", 1);
                        switch (type) {
                            case 1: {
                                AdManager.loadAds(this);
                                exitDialog = new ExitDialog(this, R.string.app_exit_dialog_type_support);
                                exitDialog.checkBox.setVisibility(View.VISIBLE);
                                exitDialog.checkBox.setText(R.string.app_exit_dialog_no_remind_text);
                                exitDialog.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        // Ticking the no-remind box records 3 under the same key.
                                        // Unticking it records this dialog's own type again. Both
                                        // go through EventCounter rather than the preferences read
                                        // above.
                                        EventCounter.putInt(context, "app_exit_dialog_type", isChecked ? 3 : 1);
                                    }
                                });
                                exitDialog.titleView.setText(R.string.app_exit_dialog_title);
                                exitDialog.getPositiveButton().setText(R.string.app_exit_dialog_button_support);
                                exitDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The support button opens the store page and leaves the
                                        // dialog showing.
                                        openMarket();
                                    }
                                });
                                exitDialog.getNegativeButton().setText(R.string.app_exit_dialog_button_exit);
                                exitDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The exit button closes the activity only when the dialog
                                        // is still showing, dismissing it first.
                                        if(exitDialog!=null && exitDialog.isShowing()){
                                            exitDialog.dismiss();
                                            finish();
                                        }
                                    }
                                });
                                exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Clearing the field on any dismissal lets later checks
                                        // treat the dialog as gone.
                                        exitDialog = null;
                                    }
                                });
                                exitDialog.show();
                                break;
                            }
                            case 4: {
                                // Type 4 offers recommended apps instead of store support. Its
                                // positive button shows them and then closes the dialog without
                                // finishing.
                                exitDialog = new ExitDialog(this, R.string.ads_recommend_dialog_content);
                                exitDialog.checkBox.setVisibility(View.VISIBLE);
                                exitDialog.checkBox.setText(R.string.app_exit_dialog_no_remind_text);
                                exitDialog.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        EventCounter.putInt(context, "app_exit_dialog_type", isChecked ? 3 : 4);
                                    }
                                });
                                exitDialog.titleView.setText(R.string.app_exit_dialog_title);
                                exitDialog.getPositiveButton().setText(R.string.ads_recommend_btn_show);
                                exitDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AdManager.showRecommendedApps(MainActivity.this);
                                        if(exitDialog!=null && exitDialog.isShowing()){
                                            exitDialog.dismiss();
                                        }
                                    }
                                });
                                exitDialog.getNegativeButton().setText(R.string.app_exit_dialog_button_exit);
                                exitDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(exitDialog!=null && exitDialog.isShowing()){
                                            exitDialog.dismiss();
                                            finish();
                                        }
                                    }
                                });
                                exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        exitDialog = null;
                                    }
                                });
                                exitDialog.show();
                                break;
                            }
                            case 2: {
                                exitDialog = new ExitDialog(this, R.string.app_exit_dialog_type_share);
                                exitDialog.checkBox.setVisibility(View.VISIBLE);
                                exitDialog.checkBox.setText(R.string.app_exit_dialog_no_remind_text);
                                exitDialog.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        EventCounter.putInt(context, "app_exit_dialog_type", isChecked ? 3 : 2);
                                    }
                                });
                                exitDialog.titleView.setText(R.string.app_exit_dialog_title);
                                exitDialog.getPositiveButton().setText(R.string.app_exit_dialog_button_share);
                                exitDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The share button calls shareApp and leaves the dialog
                                        // showing.
                                        shareApp();
                                    }
                                });
                                exitDialog.getNegativeButton().setText(R.string.app_exit_dialog_button_exit);
                                exitDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(exitDialog!=null && exitDialog.isShowing()){
                                            exitDialog.dismiss();
                                            finish();
                                        }
                                    }
                                });
                                exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        exitDialog = null;
                                    }
                                });
                                exitDialog.show();
                                break;
                            }
                            // Type 3 is the value the no-remind box records, so the activity
                            // closes with no dialog.
                            case 3: {
                                finish();
                                break;
                            }
                        }
                        // Set after any stored type, so on the next back press, with the dialog
                        // open or dismissed, the outer else branch finishes the activity.
                        showExitDialog = false;
                    }
                } else {
                    finish();
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                // The menu key is reported as handled and does nothing.
                break;
            default:
                // All other keys get the default FragmentActivity handling, and its result is
                // returned.
                isConsumed = super.onKeyUp(keyCode, event);
        }
        return isConsumed;
    }

    /**
     * Builds the share text, then tries WeChat first and falls back to the system share chooser
     * when WeChat is turned off, does not meet the API level check, or sendReq returns false. Any
     * exception ends the method quietly, so nothing is shown.
     */
    public final void shareApp() {
        try {
            boolean hasSharedByWeChat = false;

            // A share_app_text preference, when set, is used as is. Otherwise the default string
            // is formatted with the app name and a link.
            String content = PrefsHelper.getString(context, "share_app_text");
            if(TextUtils.isEmpty(content)) {
                String url = "app-share.example";
                if(TextUtils.isEmpty(url)){
                    url = String.format("https://play.google.com/store/apps/details?id=%s", getPackageName());
                }
                content = getString(R.string.share_app_default_text,
                        getString(R.string.app_name), url);
            }
            // The WeChat path is on unless the weixin_support preference says false. The app id
            // comes from preferences, with a fixed value in the code as the fallback.
            if (PrefsHelper.getBoolean(context, "weixin_support", true)) {
                String appId = PrefsHelper.getString(getApplicationContext(), "weixin_appid");
                if (TextUtils.isEmpty(appId)) {
                    appId = "YOUR_WEIXIN_APP_ID";
                }
                IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
                api.registerApp(appId);
                if (api.getWXAppSupportAPI() >= 553779201) {
                    WXTextObject textObject = new WXTextObject();
                    textObject.text = content;
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = textObject;
                    msg.description = content;
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds is sent as the request's transaction text.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = 1;
                    // sendReq reports whether WeChat accepted the request. The analytics event
                    // below is logged even when it did not.
                    hasSharedByWeChat = api.sendReq(req);
                    MobclickAgent.onEvent(context, "weixin_share_started");
                }
            }
            // Also taken when the WeChat path was skipped entirely, because the flag keeps its
            // initial false.
            if (!hasSharedByWeChat) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app_default_title)));
            }

        } catch (Exception e) {
        }
    }

    public final void openMarket() {
        try{
            // The market scheme needs an installed app that handles it. If none does,
            // startActivity throws, the exception is ignored, and the putInt below is skipped.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName()));
            startActivity(i);
            // Records 2 under the exit dialog key only after the store page was started.
            EventCounter.putInt(context,"app_exit_dialog_type", 2);
        } catch (Exception e) {
        }
    }

    //endregion

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {

            }
        }
    }

}
