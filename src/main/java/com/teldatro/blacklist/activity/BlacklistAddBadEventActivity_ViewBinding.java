/*
 * Binds the bad-event screen's text input and word-count label into BlacklistAddBadEventActivity
 * fields, and clears them on unbind.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistAddBadEventActivity_ViewBinding implements Unbinder {
    private BlacklistAddBadEventActivity target;

    @UiThread
    public BlacklistAddBadEventActivity_ViewBinding(BlacklistAddBadEventActivity target) {
        // Looks up views under the window's decor view, so call this after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlacklistAddBadEventActivity_ViewBinding(BlacklistAddBadEventActivity target, View source) {
        this.target = target;

        // The EditText type is checked at bind time, so a layout view of another class fails here
        // rather than later.
        target.eventTv = Utils.findRequiredViewAsType(source, R.id.blacklist_add_bad_event_etv, "field 'eventTv'", EditText.class);
        target.warningTv = Utils.findRequiredViewAsType(source, R.id.blacklist_add_bad_event_word_count_tv, "field 'warningTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlacklistAddBadEventActivity target = this.target;
        // A second unbind throws here because the first call already nulled target, so callers
        // must unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eventTv = null;
        target.warningTv = null;
    }
}
