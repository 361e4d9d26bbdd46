/*
 * Wires the customer filter drawer's views to its target. Seven TextViews and one LinearLayout are
 * stored in the target's fields, and ten views get a click listener. Every listener forwards to
 * the same target.onViewClicked(View) with the clicked view, so the target must tell the buttons
 * apart by the view it receives. The reset, submit and framework-clear views are held only by this
 * binding, not by the target. unbind clears the target fields and then detaches each listener
 * through the references saved here, which is why every clickable view is also kept in a private
 * field.
 */
package com.teldatro.member.reception.desk.wedgit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class ReceptionDeskManageDetailsDrawerCustomerView_ViewBinding implements Unbinder {

    private ReceptionDeskManageDetailsDrawerCustomerView target;

    /**
     * Each of these, like the three declared at the end of the class, keeps a clickable view so
     * unbind can remove its listener.
     */
    private View startTimeTvView;
    private View endTimeTvView;
    private View shopTvView;
    private View labelTvView;
    private View groupTvView;
    private View shopFrameworkTvView;
    private View shopLabelTvView;
    /**
     * Runs on the UI thread. All eleven ids must exist under source; a missing or mistyped view
     * throws before the rest are bound, leaving earlier fields and listeners in place.
     */
    @UiThread
    public ReceptionDeskManageDetailsDrawerCustomerView_ViewBinding(ReceptionDeskManageDetailsDrawerCustomerView target, View source) {
        this.target = target;

        // Reused for each lookup. findRequiredView returns the plain View so the same instance can
        // be cast into the target field and also given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.view_reception_desk_manage_customer_start_time_tv, "field 'mStartTimeTv' and method 'onViewClicked'");
        // castView checks the type against TextView, and the quoted description is what the
        // exception message shows on failure.
        target.mStartTimeTv = Utils.castView(view, R.id.view_reception_desk_manage_customer_start_time_tv, "field 'mStartTimeTv'", TextView.class);
        startTimeTvView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // reaches onViewClicked once. The anonymous class captures the constructor parameter
        // target, not this.target, so it would keep calling the target after unbind if it stayed
        // attached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_reception_desk_manage_customer_end_time_tv, "field 'mEndTimeTv' and method 'onViewClicked'");
        target.mEndTimeTv = Utils.castView(view, R.id.view_reception_desk_manage_customer_end_time_tv, "field 'mEndTimeTv'", TextView.class);
        endTimeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_reception_desk_manage_customer_shop_tv, "field 'mShopTv' and method 'onViewClicked'");
        target.mShopTv = Utils.castView(view, R.id.view_reception_desk_manage_customer_shop_tv, "field 'mShopTv'", TextView.class);
        shopTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_reception_desk_manage_customer_label_tv, "field 'mLabelTv' and method 'onViewClicked'");
        target.mLabelTv = Utils.castView(view, R.id.view_reception_desk_manage_customer_label_tv, "field 'mLabelTv'", TextView.class);
        labelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tag container is bound only as a field. It has no click handler, so it has no saved
        // view and no listener removal in unbind.
        target.mTagLl = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_manage_customer_tag_ll, "field 'mTagLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_reception_desk_manage_customer_group_tv, "field 'mGroupTv' and method 'onViewClicked'");
        target.mGroupTv = Utils.castView(view, R.id.view_reception_desk_manage_customer_group_tv, "field 'mGroupTv'", TextView.class);
        groupTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_reception_desk_manage_customer_framework_tv, "field 'mShopFrameworkTv' and method 'onViewClicked'");
        target.mShopFrameworkTv = Utils.castView(view, R.id.view_reception_desk_manage_customer_framework_tv, "field 'mShopFrameworkTv'", TextView.class);
        shopFrameworkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id, field and saved-view names differ here (shop label id, mShopTagTv field,
        // shopLabelTvView), but they all refer to this one view.
        view = Utils.findRequiredView(source, R.id.view_reception_desk_manage_customer_shop_label_tv, "field 'mShopTagTv' and method 'onViewClicked'");
        target.mShopTagTv = Utils.castView(view, R.id.view_reception_desk_manage_customer_shop_label_tv, "field 'mShopTagTv'", TextView.class);
        shopLabelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views have no target field: the description names only the method, and
        // the reference lives only in this binding.
        view = Utils.findRequiredView(source, R.id.view_reception_desk_manage_customer_reset_tv, "method 'onViewClicked'");
        resetTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_reception_desk_manage_customer_submit_tv, "method 'onViewClicked'");
        submitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_reception_desk_manage_customer_framework_clear_tv, "method 'onViewClicked'");
        frameworkClearTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy plus nulling this.target makes a second unbind throw
        // IllegalStateException rather than fail on the already-nulled view fields.
        ReceptionDeskManageDetailsDrawerCustomerView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStartTimeTv = null;
        target.mEndTimeTv = null;
        target.mShopTv = null;
        target.mLabelTv = null;
        target.mTagLl = null;
        target.mGroupTv = null;
        target.mShopFrameworkTv = null;
        target.mShopTagTv = null;

        // Listeners must be removed because each holds the target; nulling the target's fields
        // alone would not stop clicks from reaching it.
        startTimeTvView.setOnClickListener(null);
        startTimeTvView = null;
        endTimeTvView.setOnClickListener(null);
        endTimeTvView = null;
        shopTvView.setOnClickListener(null);
        shopTvView = null;
        labelTvView.setOnClickListener(null);
        labelTvView = null;
        groupTvView.setOnClickListener(null);
        groupTvView = null;
        shopFrameworkTvView.setOnClickListener(null);
        shopFrameworkTvView = null;
        shopLabelTvView.setOnClickListener(null);
        shopLabelTvView = null;
        resetTvView.setOnClickListener(null);
        resetTvView = null;
        submitTvView.setOnClickListener(null);
        submitTvView = null;
        frameworkClearTvView.setOnClickListener(null);
        frameworkClearTvView = null;
    }
    /**
     * Java lets these be declared after the methods that use them. They are set in the constructor
     * and cleared in unbind like the ones at the top.
     */
    private View resetTvView;
    private View submitTvView;
    private View frameworkClearTvView;
}
