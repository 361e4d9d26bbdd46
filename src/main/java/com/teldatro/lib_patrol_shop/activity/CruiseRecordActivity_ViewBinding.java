/*
 * Binds CruiseRecordActivity's fields to views found under a root view, and routes clicks on a set
 * of those views to the activity's single onViewClicked handler; unbind reverses both. The
 * constructor must run on the UI thread once the layout is in place. Every lookup is required and
 * fails if a view is absent or has the wrong type. The private View fields keep each clickable
 * view so that unbind can detach its listener, and unbind may be called only once per binding.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;

public class CruiseRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the binding as already
     * released, which unbind checks before doing anything.
     */
    private CruiseRecordActivity target;

    /**
     * Each of these View fields holds a view that received a click listener. They are kept only so
     * unbind can remove those listeners and are read nowhere else.
     */
    private View view7f0b0137;

    private View view7f0b0146;

    private View view7f0b013b;

    private View view7f0b0135;

    private View view7f0b0141;

    private View view7f0b0144;

    private View view7f0b0145;

    private View view7f0b0136;

    private View view7f0b0142;

    private View view7f0b013f;

    private View view7f0b0147;

    private View view7f0b0139;

    private View view7f0b013c;

    @UiThread
    public CruiseRecordActivity_ViewBinding(CruiseRecordActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CruiseRecordActivity_ViewBinding(final CruiseRecordActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a listener, or a
        // listener only.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing under source,
        // and fails on a type mismatch; the quoted string names the member in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cruise_record_cover, "field 'mCover' and method 'onViewClicked'");
        // mCover is kept as a plain View, so it needs no cast step, unlike the TextView and
        // ImageView fields below.
        target.mCover = view;
        view7f0b0137 = view;
        // Every listener in this constructor forwards to the same onViewClicked with the clicked
        // view, so the activity must tell the sources apart from p0 itself. The debouncing base
        // class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.cruise_record_list_layout, "field 'mListLayout'", LinearLayout.class);
        target.isMyCruise = Utils.findRequiredViewAsType(source, R.id.cruise_record_cruise_text, "field 'isMyCruise'", CheckBox.class);
        target.mDrawer = Utils.findRequiredViewAsType(source, R.id.cruise_record_drawer_layout, "field 'mDrawer'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.cruise_record_start_time, "field 'mStartTime' and method 'onViewClicked'");
        // castView checks the view already found against TextView, so the lookup and the type
        // check are two steps on one view.
        target.mStartTime = Utils.castView(view, R.id.cruise_record_start_time, "field 'mStartTime'", TextView.class);
        view7f0b0146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cruise_record_end_time, "field 'mEndTime' and method 'onViewClicked'");
        target.mEndTime = Utils.castView(view, R.id.cruise_record_end_time, "field 'mEndTime'", TextView.class);
        view7f0b013b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cruise_record_contact, "field 'mContact' and method 'onViewClicked'");
        target.mContact = Utils.castView(view, R.id.cruise_record_contact, "field 'mContact'", TextView.class);
        view7f0b0135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cruise_record_org, "field 'mOrg' and method 'onViewClicked'");
        target.mOrg = Utils.castView(view, R.id.cruise_record_org, "field 'mOrg'", TextView.class);
        view7f0b0141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cruise_record_sort_reset, "field 'mReset' and method 'onViewClicked'");
        target.mReset = Utils.castView(view, R.id.cruise_record_sort_reset, "field 'mReset'", TextView.class);
        view7f0b0144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cruise_record_sort_submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.cruise_record_sort_submit, "field 'mSubmit'", TextView.class);
        view7f0b0145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cruise_record_contact_clear, "field 'mContactClear' and method 'onViewClicked'");
        target.mContactClear = Utils.castView(view, R.id.cruise_record_contact_clear, "field 'mContactClear'", ImageView.class);
        view7f0b0136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cruise_record_org_clear, "field 'mOrgClear' and method 'onViewClicked'");
        target.mOrgClear = Utils.castView(view, R.id.cruise_record_org_clear, "field 'mOrgClear'", ImageView.class);
        view7f0b0142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mMethod and mStatus only hold text. Taps are taken by their enclosing layouts, which are
        // bound next without a field.
        target.mMethod = Utils.findRequiredViewAsType(source, R.id.cruise_record_method_text, "field 'mMethod'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.cruise_record_status_text, "field 'mStatus'", TextView.class);
        // Bound for clicks only: the activity gets no field for this view, so the private field is
        // its only reference here.
        view = Utils.findRequiredView(source, R.id.cruise_record_method_layout, "method 'onViewClicked'");
        view7f0b013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cruise_record_status_layout, "method 'onViewClicked'");
        view7f0b0147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cruise_record_cruiser_layout, "method 'onViewClicked'");
        view7f0b0139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cruise_record_filter_layout, "method 'onViewClicked'");
        view7f0b013c = view;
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
        CruiseRecordActivity target = this.target;
        // A second unbind reaches this point with target null and throws, because the line below
        // clears target on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the views be collected even if the activity
        // instance outlives them.
        target.recyclerView = null;
        target.mCover = null;
        target.mListLayout = null;
        target.isMyCruise = null;
        target.mDrawer = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mContact = null;
        target.mOrg = null;
        target.mReset = null;
        target.mSubmit = null;
        target.mContactClear = null;
        target.mOrgClear = null;
        target.mMethod = null;
        target.mStatus = null;

        // Removing each listener drops the view's path to the activity through the listener's
        // captured target. Each field is non-null here, because the constructor either set all of
        // them or threw.
        view7f0b0137.setOnClickListener(null);
        view7f0b0137 = null;
        view7f0b0146.setOnClickListener(null);
        view7f0b0146 = null;
        view7f0b013b.setOnClickListener(null);
        view7f0b013b = null;
        view7f0b0135.setOnClickListener(null);
        view7f0b0135 = null;
        view7f0b0141.setOnClickListener(null);
        view7f0b0141 = null;
        view7f0b0144.setOnClickListener(null);
        view7f0b0144 = null;
        view7f0b0145.setOnClickListener(null);
        view7f0b0145 = null;
        view7f0b0136.setOnClickListener(null);
        view7f0b0136 = null;
        view7f0b0142.setOnClickListener(null);
        view7f0b0142 = null;
        view7f0b013f.setOnClickListener(null);
        view7f0b013f = null;
        view7f0b0147.setOnClickListener(null);
        view7f0b0147 = null;
        view7f0b0139.setOnClickListener(null);
        view7f0b0139 = null;
        view7f0b013c.setOnClickListener(null);
        view7f0b013c = null;
    }
}
