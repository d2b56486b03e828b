/*
 * Menu row that inflates a text-and-icon layout into itself, makes itself clickable, and fills the
 * text and icon from the miText and miIcon XML attributes when they are given.
 */
package com.meldatra.babyfood.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatra.babyfood.R;

public class MenuItemView extends LinearLayout {
	private TextView titleView;
	
	public MenuItemView(Context context) {
		super(context);
		setup(context, null);
	}

	public MenuItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context, attrs);
	}

	private void setup(Context context, AttributeSet attrs) {
		inflate(context, R.layout.view_menu_item, this);
		
		// Makes the whole row take presses and fire click listeners set on it.
		setClickable(true);
		
		if(null != attrs) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.menu_item);
			String title = a.getString(R.styleable.menu_item_miText);
			// titleView is assigned only in this branch, so with the code-only constructor it
			// stays null; a missing miText sets null text.
			titleView = (TextView)findViewById(R.id.text);
			titleView.setText(title);
			
			Drawable drawable = a.getDrawable(R.styleable.menu_item_miIcon);
			ImageView iconView = (ImageView)findViewById(R.id.icon);
			// Without a drawable attribute the icon keeps whatever the layout sets.
			if(null != drawable) {
				iconView.setImageDrawable(drawable);
			}
			
			a.recycle();
		}
	}
}
