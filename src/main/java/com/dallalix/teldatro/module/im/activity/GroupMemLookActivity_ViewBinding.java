/*
 * Binds the activity's tvContent field to the TextView with id content, and nulls it again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root. unbind may run only once per binding.
 */
package com.dallalix.teldatro.module.im.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class GroupMemLookActivity_ViewBinding implements Unbinder {
    private GroupMemLookActivity target;

    @UiThread
    public GroupMemLookActivity_ViewBinding(GroupMemLookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMemLookActivity_ViewBinding(GroupMemLookActivity target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMemLookActivity target = this.target;
        // A second unbind call lands here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
    }
}
