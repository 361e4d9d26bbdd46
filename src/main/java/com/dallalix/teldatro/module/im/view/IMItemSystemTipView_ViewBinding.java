/*
 * Binds the two text views of IMItemSystemTipView by id. The constructor assigns tv_sys_msg and
 * tv_edit, and findRequiredViewAsType fails when a view is missing or has another type. unbind
 * clears both fields.
 */
package com.dallalix.teldatro.module.im.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class IMItemSystemTipView_ViewBinding implements Unbinder {
    private IMItemSystemTipView target;

    @UiThread
    public IMItemSystemTipView_ViewBinding(IMItemSystemTipView target, View source) {
        this.target = target;

        target.tvSysMsg = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg, "field 'tvSysMsg'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMItemSystemTipView target = this.target;
        // unbind may run only once. The second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSysMsg = null;
        target.tvEdit = null;
    }
}
