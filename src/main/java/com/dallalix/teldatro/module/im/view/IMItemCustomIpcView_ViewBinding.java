/*
 * Looks up tvSysMsg and tvEdit in the root view and assigns them to IMItemCustomIpcView's fields;
 * either lookup throws if its id is missing. unbind nulls both fields.
 */
package com.dallalix.teldatro.module.im.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class IMItemCustomIpcView_ViewBinding implements Unbinder {
    private IMItemCustomIpcView target;
    
    @UiThread
    public IMItemCustomIpcView_ViewBinding(IMItemCustomIpcView target, View source) {
        this.target = target;
        
        target.tvSysMsg = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg, "field 'tvSysMsg'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        IMItemCustomIpcView target = this.target;
        // Fails on a second unbind, leaving the fields unchanged.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tvSysMsg = null;
        target.tvEdit = null;
    }
}
