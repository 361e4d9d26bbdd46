/*
 * Binds the arrow image and number text of a RateView, searched under the view itself or under a
 * given root, and clears them in unbind, which may run only once.
 */
package com.dallalix.teldatro.widgets.homepagev2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class RateView_ViewBinding implements Unbinder {
    private RateView target;

    @UiThread
    public RateView_ViewBinding(RateView target) {
        // The RateView serves as its own search root.
        this(target, target);
    }

    @UiThread
    public RateView_ViewBinding(RateView target, View source) {
        this.target = target;

        // Both ids are required. A missing or mistyped view raises an exception that names the
        // field.
        target.rateViewIvArrow = Utils.findRequiredViewAsType(source, R.id.rate_view_iv_arrow, "field 'rateViewIvArrow'", ImageView.class);
        target.rateViewTvNumber = Utils.findRequiredViewAsType(source, R.id.rate_view_tv_number, "field 'rateViewTvNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RateView target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rateViewIvArrow = null;
        target.rateViewTvNumber = null;
    }
}
