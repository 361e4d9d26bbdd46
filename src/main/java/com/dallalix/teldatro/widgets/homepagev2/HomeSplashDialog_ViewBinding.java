/*
 * Binds the splash image and call text of a HomeSplashDialog under a root view supplied by the
 * caller, and releases them on unbind.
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

public class HomeSplashDialog_ViewBinding implements Unbinder {
    private HomeSplashDialog target;

    /**
     * There is no single-argument form, so the caller must pass the view under which both ids are
     * searched; a missing or mistyped view throws with the field name.
     */
    @UiThread
    public HomeSplashDialog_ViewBinding(HomeSplashDialog target, View source) {
        this.target = target;

        target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSplashDialog target = this.target;
        // A repeated unbind throws, since target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSplash = null;
        target.tvCall = null;
    }
}
