/*
 * Lets the user filter the food list by typing and opens a detail screen for a tapped item.
 * onCreate creates the FoodListLoader and registers RefreshHandler as its observer; each edit of
 * the filter box hands the full text to the loader, and when the loader signals that items are
 * ready the handler copies the loader's current items into the adapter. markVisible also
 * refreshes, but only once the view exists. onDestroy unregisters the handler and cancels the
 * loader so no refresh reaches a destroyed fragment.
 */
package com.meldatra.babyfood.ui.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.ads.AdManager;
import com.meldatra.babyfood.loader.FoodListLoader;
import com.meldatra.babyfood.model.FoodItem;
import com.meldatra.babyfood.ui.navigation.NavigationHelper;
import com.meldatra.babyfood.ui.activity.SmartFragmentActivity;
import com.meldatra.babyfood.ui.widget.ActionBar;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment implements TextWatcher,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private static final String TAG = SearchFragment.class.getSimpleName();

	private Context context;

	private EditText filterEdit;

	private FoodAdapter adapter;

	private FoodListLoader searchIndex;

	private AdManager adManager = AdManager.create();

	private ListView listView;

	private ActionBar actionBar;

	final RefreshHandler handler = new RefreshHandler();

	private boolean detached = false;

	final Handler uiHandler = new Handler();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		context = activity.getApplicationContext();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Built with the context stored in onAttach, so onAttach must run first; the adapter is
		// created here as well, ahead of onCreateView attaching it to the list.
		searchIndex = new FoodListLoader(context);
		searchIndex.addObserver(handler);
		adapter = new FoodAdapter(context);
	}

	/**
	 * Reads the loader's current items rather than data carried by a message, so repeated signals
	 * just reload the same snapshot into the adapter.
	 */
	public final void refreshList() {
		ArrayList<FoodItem> items = searchIndex.getItems();
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		detached = true;

		if (null != searchIndex) {
			// Unregistering keeps later loader signals from calling refreshList after the fragment
			// is gone; the loader is then cancelled.
			searchIndex.removeObserver(handler);
			searchIndex.cancel();
		}
		
		adManager.release();
		
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_search_list,
				container, false);
		actionBar = (ActionBar) rootView.findViewById(R.id.action_bar);
		actionBar.leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FragmentActivity activity = getActivity();
				if (null != activity) {
					NavigationHelper.navigate(activity);
				}
			}
		});

		listView = (ListView) rootView.findViewById(android.R.id.list);
		TextView emptyView = (TextView) rootView
				.findViewById(R.id.list_empty_view);
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		listView.setAdapter(adapter);

		filterEdit = (EditText) rootView.findViewById(R.id.filter_edit_text);
		filterEdit.setVisibility(View.VISIBLE);
		filterEdit.requestFocus();
		filterEdit.addTextChangedListener(this);

		// Given the fragment and the freshly inflated root so ad views can be set up before the
		// view is returned.
		adManager.initViews(this, rootView);

		// Set before the pendingVisible check so the markVisible call below finds the view and
		// refreshes the list.
		viewCreated = true;
		if (pendingVisible) {
			markVisible();
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		viewCreated = false;
		super.onDestroyView();
	}

	@Override
	public final void markVisible() {
		super.markVisible();
		// Without a view the refresh is skipped; onCreateView calls markVisible again when a mark
		// is pending.
		if (viewCreated) {
			refreshList();
		}
	}

	@Override
	public final void markHidden() {
		super.markHidden();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getFoodAt can give null for a position, and such taps are ignored.
		FoodItem item = adapter.getFoodAt(position);
		if (null == item) {
			return;
		}

		Activity activity = getActivity();
		if (null != activity) {
			// SmartFragmentActivity receives the detail fragment's class name plus the item's name
			// as title and its id as extras.
			Intent intent = new Intent(activity, SmartFragmentActivity.class);
			intent.putExtra("extra_fragment_class_name",
					FoodDetailFragment.class.getName());
			intent.putExtra("extra_title", item.name);

			intent.putExtra("extra_fid", item.id);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.in_from_right,
					R.anim.out_to_left);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Returning false leaves long presses unconsumed, so the list handles them as usual.
		return false;
	}

	@Override
	public final boolean isBusy() {
		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Called after every edit with the whole text, so clearing the box passes an empty string
		// to the loader.
		searchIndex.setFilter(s.toString());
	}

	final class RefreshHandler extends Handler {

		@Override
		public final void handleMessage(Message msg) {
			// Only what 1 is acted on; arg1 values 2 and 4 both reload the list and any other arg1
			// is ignored.
			switch (msg.what) {
			// items are ready; arg1 tells which kind
			case 1: {
				switch (msg.arg1) {
				case 2:
					refreshList();
					break;

				case 4:
					refreshList();
					break;

				default:
					break;
				}
			}
				break;

			default:
				break;
			}
		}
	}

}
