/*
 * Connects BlacklistTimeAnalyseView's mTimeRv field to the RecyclerView view_blacklist_time_rv
 * found under the source view, and unbind clears that field again. unbind may run only once per
 * binding; a second call throws IllegalStateException.
 */
package com.teldatro.blacklist.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistTimeAnalyseView_ViewBinding implements Unbinder {
    private BlacklistTimeAnalyseView target;

    @UiThread
    public BlacklistTimeAnalyseView_ViewBinding(BlacklistTimeAnalyseView target, View source) {
        this.target = target;

        target.mTimeRv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_time_rv, "field 'mTimeRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlacklistTimeAnalyseView target = this.target;
        // A null target means unbind already ran, so the second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeRv = null;
    }
}
