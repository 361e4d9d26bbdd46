/*
 * Binds tv_text of IMItemTextView to its tvText field, failing when the view is absent or is not a
 * TextView. unbind nulls the field, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.dallalix.teldatro.module.im.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class IMItemTextView_ViewBinding implements Unbinder {
    private IMItemTextView target;

    @UiThread
    public IMItemTextView_ViewBinding(IMItemTextView target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMItemTextView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
    }
}
