package com.teldatro.ui.base.helpers;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.teldatro.lib_common.R;

/**
 * Holds a screen's toolbar and its centred title view (id toolbar_title inside the toolbar).
 */
public class ToolbarHelper {

    /** Implemented by screens that are handed their toolbar once their layout is inflated. */
    public interface ToolbarProvider {
        void provideToolbar(Toolbar bar);
    }

    private final TextView mToolbarTitle;

    public ToolbarHelper(Toolbar toolbar) {
        mToolbarTitle = toolbar == null ? null : (TextView) toolbar.findViewById(R.id.toolbar_title);
    }

    /** The title view, or null when the toolbar holds no toolbar_title. */
    public TextView getToolbarTitle() {
        return mToolbarTitle;
    }
}
