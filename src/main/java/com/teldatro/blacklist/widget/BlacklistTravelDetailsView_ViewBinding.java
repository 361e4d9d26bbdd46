/*
 * Attaches BlacklistTravelDetailsView to its drawer layout. Four month-range radio buttons and
 * their radio group are stored in fields. The start-time, end-time and device text views are
 * stored and made clickable, while the reset and submit views are only made clickable. Every click
 * on those five views goes to the one target.onViewClicked, which can tell them apart only by the
 * clicked view. unbind clears the fields and detaches the five listeners, and it can run once; a
 * second call throws IllegalStateException.
 */
package com.teldatro.blacklist.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistTravelDetailsView_ViewBinding implements Unbinder {
    private BlacklistTravelDetailsView target;

    /**
     * These hold the five clickable views so unbind can remove their listeners; the reset and
     * submit views have no field in the target, so these are the only references kept to them.
     */
    private View view674;
    private View view779;
    private View view255;
    private View view776;
    private View view586;

    @UiThread
    public BlacklistTravelDetailsView_ViewBinding(final BlacklistTravelDetailsView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.mMoth1Rb = Utils.findRequiredViewAsType(source, R.id.view_blacklist_details_drawer_moth_1_rb, "field 'mMoth1Rb'", RadioButton.class);
        target.mMoth3Rb = Utils.findRequiredViewAsType(source, R.id.view_blacklist_details_drawer_moth_3_rb, "field 'mMoth3Rb'", RadioButton.class);
        target.mMoth6Rb = Utils.findRequiredViewAsType(source, R.id.view_blacklist_details_drawer_moth_6_rb, "field 'mMoth6Rb'", RadioButton.class);
        target.mMothAllRb = Utils.findRequiredViewAsType(source, R.id.view_blacklist_details_drawer_moth_all_rb, "field 'mMothAllRb'", RadioButton.class);
        // The view is found as a plain View first, so the same reference serves both the typed
        // field below and the click listener.
        view674 = Utils.findRequiredView(source, R.id.view_blacklist_details_drawer_start_time_tv, "field 'mStartTimeTv' and method 'onViewClicked'");
        target.mStartTimeTv = Utils.castView(view674, R.id.view_blacklist_details_drawer_start_time_tv, "field 'mStartTimeTv'", TextView.class);
        // The debouncing listener drops a repeat click that lands while an earlier debounced click
        // is still being handled, so a quick double tap reaches onViewClicked once.
        view674.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view779 = Utils.findRequiredView(source, R.id.view_blacklist_details_drawer_end_time_tv, "field 'mEndTimeTv' and method 'onViewClicked'");
        target.mEndTimeTv = Utils.castView(view779, R.id.view_blacklist_details_drawer_end_time_tv, "field 'mEndTimeTv'", TextView.class);
        view779.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view255 = Utils.findRequiredView(source, R.id.view_blacklist_details_drawer_device_tv, "field 'mDeviceTv' and method 'onViewClicked'");
        target.mDeviceTv = Utils.castView(view255, R.id.view_blacklist_details_drawer_device_tv, "field 'mDeviceTv'", TextView.class);
        view255.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mMothRg = Utils.findRequiredViewAsType(source, R.id.view_blacklist_details_drawer_moth_rg, "field 'mMothRg'", RadioGroup.class);
        // Reset and submit are looked up only for their listeners; no field in the target receives
        // them.
        view776 = Utils.findRequiredView(source, R.id.view_blacklist_details_drawer_reset_tv, "method 'onViewClicked'");
        view776.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view586 = Utils.findRequiredView(source, R.id.view_blacklist_details_drawer_submit_tv, "method 'onViewClicked'");
        view586.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlacklistTravelDetailsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the target drop its references to views from the old layout.
        target.mMoth1Rb = null;
        target.mMoth3Rb = null;
        target.mMoth6Rb = null;
        target.mMothAllRb = null;
        target.mStartTimeTv = null;
        target.mEndTimeTv = null;
        target.mDeviceTv = null;
        target.mMothRg = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds target and would otherwise keep it reachable through the view.
        view674.setOnClickListener(null);
        view674 = null;
        view779.setOnClickListener(null);
        view779 = null;
        view255.setOnClickListener(null);
        view255 = null;
        view776.setOnClickListener(null);
        view776 = null;
        view586.setOnClickListener(null);
        view586 = null;
    }
}
