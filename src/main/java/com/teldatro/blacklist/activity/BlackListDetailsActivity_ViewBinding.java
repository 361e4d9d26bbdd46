/*
 * Binds the details screen's content container into the activity's mContentLl field and clears it
 * again on unbind. Create the binding after the layout is set, and call unbind only once when the
 * screen is torn down.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlackListDetailsActivity_ViewBinding implements Unbinder {
    private BlackListDetailsActivity target;

    @UiThread
    public BlackListDetailsActivity_ViewBinding(BlackListDetailsActivity target) {
        // Looks up views under the window's decor view, so the activity's content view must
        // already be set or the required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlackListDetailsActivity_ViewBinding(BlackListDetailsActivity target, View source) {
        this.target = target;

        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ay_black_list_details_content_ll, "field 'mContentLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackListDetailsActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws here instead of
        // silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentLl = null;
    }
}
