/*
 * Binds the new-customer screen of MemberShipNewCustomerActivity using ButterKnife. Four display
 * views go straight into the activity's fields, while four registration buttons are looked up and
 * given debouncing listeners that all call the same onViewClicked. That method receives the tapped
 * view to decide which action to take. The button views are kept in this object so unbind can
 * detach their listeners after clearing the activity's fields and its reference; construction and
 * unbind happen once each, in that order.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

/**
 * 会员-新顾客
 */
public class MemberShipNewCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind throws if it is already null.
     */
    private MemberShipNewCustomerActivity target;

    /**
     * Button views saved only so unbind can remove their listeners.
     */
    private View view2131689811;
    private View view2131689812;
    private View view2131689813;
    private View view2131689814;

    @UiThread
    public MemberShipNewCustomerActivity_ViewBinding(MemberShipNewCustomerActivity target) {
        // Roots the search at the decor view, which holds the layout only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberShipNewCustomerActivity_ViewBinding(final MemberShipNewCustomerActivity target, View source) {
        this.target = target;

        View view;
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_new_customer_head_iv, "field 'mHeadIv'", ImageView.class);
        target.mFaceIdTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_new_customer_face_id_tv, "field 'mFaceIdTv'", TextView.class);
        target.mLastEntryTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_new_customer_last_entry_time_tv, "field 'mLastEntryTimeTv'", TextView.class);
        // mMarkVv is bound as a plain View, so no class check is made for it.
        target.mMarkVv = Utils.findRequiredView(source, R.id.ay_member_ship_new_customer_mark_v, "field 'mMarkVv'");
        // The button itself is not stored on the activity; only its clicks reach it.
        view = Utils.findRequiredView(source, R.id.ay_member_ship_new_customer_register_member_btn, "method 'onViewClicked'");
        view2131689811 = view;
        // Shared debounce: once a click is handled, other debounced clicks are dropped until a
        // posted re-enable runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_member_ship_new_customer_register_other_btn, "method 'onViewClicked'");
        view2131689812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_member_ship_new_customer_is_member_btn, "method 'onViewClicked'");
        view2131689813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_member_ship_new_customer_register_employee_btn, "method 'onViewClicked'");
        view2131689814 = view;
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
        // Copied to a local so the guard and the field reset happen before the views are cleared;
        // a repeated unbind throws.
        MemberShipNewCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadIv = null;
        target.mFaceIdTv = null;
        target.mLastEntryTimeTv = null;
        target.mMarkVv = null;

        // Detaching the listeners ends the link from the buttons to the activity captured by the
        // anonymous listeners.
        view2131689811.setOnClickListener(null);
        view2131689811 = null;
        view2131689812.setOnClickListener(null);
        view2131689812 = null;
        view2131689813.setOnClickListener(null);
        view2131689813 = null;
        view2131689814.setOnClickListener(null);
        view2131689814 = null;
    }
}
