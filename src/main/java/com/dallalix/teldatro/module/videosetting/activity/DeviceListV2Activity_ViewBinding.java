/*
 * Connects a device list screen's fields to views in its layout and sends clicks on two of those
 * views to the screen's one click handler. The constructor finds each view by id under a root view
 * and assigns it to the screen's field. For each clickable view it also keeps a private reference
 * so that unbind can later remove that view's listener. unbind may be called once, after
 * construction; it nulls the screen's fields and listeners so the views no longer refer back to
 * the screen.
 */
package com.dallalix.teldatro.module.videosetting.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class DeviceListV2Activity_ViewBinding implements Unbinder {
    private DeviceListV2Activity target;

    /**
     * These two references exist only so unbind can clear the click listeners; the screen's own
     * fields are nulled separately.
     */
    private View view7f0a009a;
    private View view7f0a0099;

    public DeviceListV2Activity_ViewBinding(DeviceListV2Activity target) {
        // The search starts at the window's decor view, so the screen's layout must already be
        // set; otherwise each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceListV2Activity_ViewBinding(final DeviceListV2Activity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the IllegalStateException thrown when no view has this
        // id, and names both the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.activity_device_list_v2_switch_btn, "field 'mSwitchBtn' and method 'onViewClicked'");
        target.mSwitchBtn = Utils.castView(view, R.id.activity_device_list_v2_switch_btn, "field 'mSwitchBtn'", ImageView.class);
        view7f0a009a = view;
        // Both clickable views share one handler, which gets the clicked view and can tell them
        // apart by its id; the debouncing base drops a quick repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_device_list_v2_shop, "field 'mShopName' and method 'onViewClicked'");
        target.mShopName = Utils.castView(view, R.id.activity_device_list_v2_shop, "field 'mShopName'", TextView.class);
        view7f0a0099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views get no listener, so no private reference is kept for them.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRelationLayout = Utils.findRequiredViewAsType(source, R.id.activity_device_list_v2_relation, "field 'mRelationLayout'", FrameLayout.class);
        target.mSwitchLayout = Utils.findRequiredViewAsType(source, R.id.activity_device_list_v2_switch_layout, "field 'mSwitchLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DeviceListV2Activity target = this.target;
        // A second call ends here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwitchBtn = null;
        target.mShopName = null;
        target.mRecyclerView = null;
        target.mRelationLayout = null;
        target.mSwitchLayout = null;

        // Removing the listener releases the anonymous class's hold on the screen, so a view that
        // outlives the screen does not keep it reachable.
        view7f0a009a.setOnClickListener(null);
        view7f0a009a = null;
        view7f0a0099.setOnClickListener(null);
        view7f0a0099 = null;
    }
}
