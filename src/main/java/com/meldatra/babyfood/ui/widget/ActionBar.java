/*
 * Custom title bar that inflates its own layout into itself, exposes the left button and title
 * view to callers, and lets callers append text buttons to an action container. setup reads the
 * optional title and left-icon attributes from XML; addFavoriteButton adds one favorite button per
 * call and counts it.
 */
package com.meldatra.babyfood.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatra.babyfood.R;

public class ActionBar extends LinearLayout {

	private LinearLayout actionContainer;

	public ImageButton leftButton;

	public TextView titleView;

	private EditText searchEdit;

	private Context context;

	private int itemCount;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context, attrs);

		itemCount = 0;
	}

	public ActionBar(Context context) {
		super(context);
		setup(context, null);
	}

	private void setup(Context context, AttributeSet attrs) {
		this.context = context;
		inflate(context, R.layout.view_action_bar, this);

		leftButton = (ImageButton) findViewById(R.id.left);
		titleView = (TextView) findViewById(R.id.title);
		searchEdit = (EditText) findViewById(R.id.edit_text);
		actionContainer = (LinearLayout) findViewById(R.id.action_container);

		// The one-argument constructor passes null here, so a bar built from code reads no styled
		// attributes and keeps the layout's defaults.
		if (null != attrs) {
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.action_bar);
			String title = a.getString(R.styleable.action_bar_abTitle);
			if (null != title) {
				titleView.setText(title);
			}

			Drawable leftImage = a.getDrawable(R.styleable.action_bar_abLeftIcon);
			if (null != leftImage) {
				leftButton.setImageDrawable(leftImage);
			} else {
				// INVISIBLE keeps the button's space, and its width is set to activity_left_margin
				// so the title stays offset by that margin when no left icon is given.
				leftButton.setVisibility(View.INVISIBLE);
				LinearLayout.LayoutParams lp = (LayoutParams) leftButton
						.getLayoutParams();
				lp.width = (int) getResources().getDimension(
						R.dimen.activity_left_margin);
				leftButton.setLayoutParams(lp);
				requestLayout();
			}
			a.recycle();
		}
	}

	public final TextView addFavoriteButton(
			final OnClickListener onClickListener) {

		String text = context.getString(R.string.common_add_favorite);
		// Styled with actionbarTextItemStyle, wrap width and full height; each call appends
		// another button, so two calls show two buttons.
		TextView button = new TextView(context, null, R.attr.actionbarTextItemStyle);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		button.setLayoutParams(lp);
		button.setText(text);
		button.setOnClickListener(onClickListener);
		actionContainer.addView(button);
		requestLayout();

		itemCount++;

		return button;
	}
}
