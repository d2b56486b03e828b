/*
 * Loading indicator that runs a frame animation on its icon and cycles a text of one to three dots
 * while its window is visible. onWindowVisibilityChanged starts both when the window shows and
 * stops both when it does not; DotsHandler keeps the dots going by re-posting its own message
 * every 300 ms.
 */
package com.meldatra.babyfood.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatra.babyfood.R;

public class LoadingAnimView extends LinearLayout {
	private ImageView loadingIcon;
	private TextView loadingText;
	private TextView loadingSymbol;
	
	final DotsHandler animHandler = new DotsHandler();
	
	private Context context;
	
	
	public LoadingAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context.getApplicationContext();
		
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		
		inflate(this.context, R.layout.view_loading_anim, this);
		
		loadingIcon = (ImageView)findViewById(R.id.loading_icon);
		loadingText = (TextView)findViewById(R.id.loading_text);
		loadingSymbol = (TextView)findViewById(R.id.loading_symbol);
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if(visibility == View.VISIBLE) {
			// The icon's drawable must be an AnimationDrawable, or this cast throws.
			AnimationDrawable loadingAnim = (AnimationDrawable)loadingIcon.getDrawable();
			loadingAnim.start();
			// The tick counter starts at 0, which shows a single dot.
			animHandler.sendMessage(animHandler.obtainMessage(DotsHandler.MSG_WHAT_SYMBOL_DOTS, 0, 0));
		}else {
			AnimationDrawable loadingAnim = (AnimationDrawable)loadingIcon.getDrawable();
			loadingAnim.stop();
			// Removing the pending message breaks the self-reposting chain, so the dots stop
			// updating while hidden.
			animHandler.removeMessages(DotsHandler.MSG_WHAT_SYMBOL_DOTS);
		}
	}
	
	
	final class DotsHandler extends Handler {
		public static final int MSG_WHAT_SYMBOL_DOTS = 1;

		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_WHAT_SYMBOL_DOTS: {
				int loopIndex = msg.arg1;
				// arg1 counts ticks and adds arg1%3 periods after the first: 0 gives ".", 1 gives
				// "..", 2 gives "...", 3 gives "." again.
				int dots = loopIndex%3;
				
				StringBuilder sb = new StringBuilder(".");
				for(int i=0;i<dots;i++) {
					sb.append(".");
				}

				loadingSymbol.setText(sb);
				sendMessageDelayed(obtainMessage(MSG_WHAT_SYMBOL_DOTS, msg.arg1+1, 0), 300);
			}
				break;

			default:
				break;
			}
		}
	}

}
