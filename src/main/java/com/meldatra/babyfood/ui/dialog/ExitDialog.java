package com.meldatra.babyfood.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldatra.babyfood.R;

/**
 * Confirm dialog with a title, a message, an optional check box (gone until a caller shows it) and
 * two buttons.
 */
public class ExitDialog extends Dialog {
    public CheckBox checkBox;

    public TextView titleView;

    public ExitDialog(Activity activity, int messageResId) {
        // The same BaseDialog style the about dialog uses.
        super(activity, R.style.BaseDialog);
        setContentView(R.layout.dialog_confirm);

        titleView = (TextView) findViewById(R.id.title);
        // Public so callers can set the title and show the check box.
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        ((TextView) findViewById(R.id.message)).setText(messageResId);
    }

    public final Button getPositiveButton() {
        // Looked up on each call; the right button is the positive one.
        return (Button) findViewById(R.id.btn_right);
    }

    public final Button getNegativeButton() {
        return (Button) findViewById(R.id.btn_left);
    }
}
