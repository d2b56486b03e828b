/*
 * Builds the app's main menu screen and turns taps on its rows into actions: opening a market
 * page, starting the feedback screen, sharing a text through WeChat or the system chooser, and
 * navigating. onCreateView inflates the layout, hides the two recommendation rows, shows the pro
 * row only when a stored flag allows it, and routes the other rows to onClick, which branches on
 * the view id. Preference reads and analytics calls use the application context captured in
 * onAttach rather than the activity.
 */
package com.meldatra.babyfood.ui.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.ads.AdManager;
import com.meldatra.babyfood.prefs.EventCounter;
import com.meldatra.babyfood.prefs.PrefsHelper;
import com.meldatra.babyfood.ui.navigation.NavigationHelper;
import com.meldatra.babyfood.ui.activity.FeedBackActivity;
import com.meldatra.babyfood.ui.widget.ActionBar;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.umeng.analytics.MobclickAgent;

public class MainMenuFragment extends BaseFragment implements
		View.OnClickListener {
	
	private static final String TAG = MainMenuFragment.class.getSimpleName();
	
	private Context context;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Set in onAttach, which runs before onCreateView and before any click, so every later
		// preference read through it has a context.
		context = activity.getApplicationContext();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main_menu, container, false);
		ActionBar actionBar = (ActionBar)rootView.findViewById(R.id.action_bar);
		// The null check covers a tap that arrives after the fragment has left its activity; the
		// about row makes the same NavigationHelper.navigate call.
		actionBar.leftButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FragmentActivity activity = getActivity();
				if(null != activity) {
					NavigationHelper.navigate(activity); 
				}
			}
		});
		
		AdManager.pauseAds(getActivity());
		rootView.findViewById(R.id.menu_item_recommend_app).setVisibility(View.GONE);
		
		AdManager.resumeAds(getActivity());
		rootView.findViewById(R.id.menu_item_recommend_game).setVisibility(View.GONE);
		
		// The pro row gets a click listener and becomes visible only when this stored flag is
		// true; with the default false it keeps the visibility the layout gives it.
		boolean enableProEdition = PrefsHelper.getBoolean(context, "get_pro_edition_enable", false);
		if(enableProEdition) {
			rootView.findViewById(R.id.menu_item_get_pro_edition).setOnClickListener(this);
			rootView.findViewById(R.id.menu_item_get_pro_edition).setVisibility(View.VISIBLE);
		}
		
		rootView.findViewById(R.id.menu_item_feedback).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_share).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_review).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_about).setOnClickListener(this);
		
		// Set before the pendingVisible check so that, when a visibility mark is already pending,
		// super.markVisible runs with the view in place.
		viewCreated = true;
		if(pendingVisible) {
			super.markVisible();
		}
		
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Cleared before the superclass tears the view down, so later visibility marks see no
		// view.
		viewCreated = false;
		super.onDestroyView();
	}
	
	@Override
	public final void markVisible() {
		super.markVisible();
	}
	
	@Override
	public void onClick(View view) {
		if (null == view) {
			return;
		}

		Activity activity = getActivity();
		if (null == activity) {
			return;
		}

		switch (view.getId()) {
		case R.id.menu_item_recommend_app: {
			AdManager.showRecommendedApps(activity);
			activity.overridePendingTransition(R.anim.in_from_right,
					R.anim.out_to_left);
		}
			break;
		case R.id.menu_item_recommend_game: {
			AdManager.showRecommendedGames(activity);
			activity.overridePendingTransition(R.anim.in_from_right,
					R.anim.out_to_left);
		}
			break;

		case R.id.menu_item_get_pro_edition: {
			try {
				String proPackage = PrefsHelper.getString(context, "get_pro_edition_package");
				if(TextUtils.isEmpty(proPackage)){
					proPackage = "com.meldatra.babyfood.pro";
				}
				
				startActivity(new Intent( 
						Intent.ACTION_VIEW, Uri.parse("market://details?id=" + proPackage)));
				
			} catch (Exception e) {
			}
		}
			break;

		case R.id.menu_item_feedback: {
			startActivity(new Intent(activity, FeedBackActivity.class));
			activity.overridePendingTransition(R.anim.in_from_right,
					R.anim.out_to_left);
		}
			break;

		case R.id.menu_item_share: {
			try {
				// A stored share text is used as is; otherwise the default string resource is
				// formatted with the app name and a link.
				String shareText = PrefsHelper.getString(context, "share_app_text");
				if(TextUtils.isEmpty(shareText)) {
					String url = "share.example";
					if (TextUtils.isEmpty(url)) {
						url = String.format(
								"https://play.google.com/store/apps/details?id=%s",
								context.getPackageName());
					}
					shareText = getString(R.string.share_app_default_text,
							getString(R.string.app_name), url);
				}
				// Stays false unless WeChat accepted the request, and that alone decides whether
				// the system chooser opens below.
				boolean shared = false;
				boolean weixinEnabled = PrefsHelper.getBoolean(context,
						"weixin_support", true);
				if (weixinEnabled) {
					String appId = PrefsHelper.getString(context.getApplicationContext(),
							"weixin_appid");
					if (TextUtils.isEmpty(appId)) {
						appId = "YOUR_WEIXIN_APP_ID";
					}
					// The app id comes from preferences, with a default when empty, and is
					// registered before the supported API level is queried.
					IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
					api.registerApp(appId);
					int wxSdkVersion = api.getWXAppSupportAPI();
					// lowest WeChat API level that can share to the timeline
					if (wxSdkVersion >= 553779201) {
						WXTextObject textObject = new WXTextObject();
						textObject.text = shareText;
						WXMediaMessage msg = new WXMediaMessage();
						msg.mediaObject = textObject;
						msg.description = shareText;

						SendMessageToWX.Req req = new SendMessageToWX.Req();
						// The current time in milliseconds serves as the request's transaction
						// tag.
						req.transaction = String.valueOf(System
								.currentTimeMillis());
						req.message = msg;
						// share to the timeline
						req.scene = 1;
						shared = api.sendReq(req);
						
						// Logged whenever a send was attempted, whether sendReq returned true or
						// false.
						MobclickAgent.onEvent(context, "weixin_share_started");
					}
				}
				// Reached when WeChat sharing is switched off, when the reported WeChat API level
				// is below the threshold, or when sendReq returned false.
				if (!shared) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.putExtra(Intent.EXTRA_TEXT, shareText);
					intent.setType("text/plain");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(Intent.createChooser(intent,
							getString(R.string.share_app_default_title)));
				}
			} catch (Exception e) {
			}
		}
			break;

		case R.id.menu_item_about: {
			NavigationHelper.navigate(activity);
		}
			break;

		case R.id.menu_item_review:
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id="
								+ activity.getPackageName())));
				
				// Runs only if startActivity returned normally, so when no app handles the market
				// link the exception skips this write and the stored value is left unchanged.
				EventCounter.putInt(context,
						"app_exit_dialog_type",
						2);
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}
	
}
