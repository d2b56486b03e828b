/*
 * Holds two flags used by the category and favorite list fragments: viewCreated, which subclasses
 * set while their view exists, and pendingVisible, which markVisible and markHidden toggle.
 */
package com.meldatra.babyfood.ui.category;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    boolean viewCreated = false;

    boolean pendingVisible = false;

    public void markVisible() {
        pendingVisible = true;
    }

    public void markHidden() {
        pendingVisible = false;
    }

    public boolean isBusy() {
        return false;
    }
}
