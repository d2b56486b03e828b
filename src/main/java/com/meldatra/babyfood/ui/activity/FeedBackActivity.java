/*
 * Collects a required description and an optional contact, logs them with MobclickAgent and closes
 * the screen; every other click closes it without sending.
 */
package com.meldatra.babyfood.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.ui.navigation.NavigationHelper;
import com.meldatra.babyfood.ui.widget.ActionBar;
import com.umeng.analytics.MobclickAgent;

/**
 * Feedback form: the description and the contact go to the analytics service as one event.
 */
public class FeedBackActivity extends FragmentActivity implements View.OnClickListener {

    private Context context;

    private EditText descriptionEdit;

    private EditText contactEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context outlives the activity, so the toast shown while finishing still
        // has a valid context.
        context = getApplicationContext();
        setContentView(R.layout.activity_feedback);

        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        // The action bar's left button, btn_left and btn_right all come to onClick; only btn_right
        // sends.
        actionBar.leftButton.setOnClickListener(this);

        descriptionEdit = (EditText) findViewById(R.id.description);
        contactEdit = (EditText) findViewById(R.id.contact);
        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.btn_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right: {
                String description = descriptionEdit.getText().toString().trim();
                // Input is trimmed first, so "   " counts as empty: the prompt toast shows and the
                // screen stays open.
                if (TextUtils.isEmpty(description)) {
                    Toast.makeText(context, R.string.feedback_toast_please_input,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                String contact = contactEdit.getText().toString().trim();
                // The two parts are joined with a newline, and an empty contact leaves a trailing
                // one; "too salty" with "" gives "too salty\n".
                MobclickAgent.onEvent(context, "feedback", description + "\n" + contact);
                Toast.makeText(context, R.string.feedback_toast_send_complete,
                        Toast.LENGTH_SHORT).show();
                NavigationHelper.navigateBack(this);
            }
                break;
            default:
                // Any view other than btn_right, including the action bar's button, goes back
                // without sending.
                NavigationHelper.navigateBack(this);
                break;
        }
    }
}
