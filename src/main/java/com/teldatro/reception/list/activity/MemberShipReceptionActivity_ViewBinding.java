/*
 * Binds the member reception screen of MemberShipReceptionActivity using ButterKnife. Three
 * selector text views are stored on the activity and also given debouncing listeners that forward
 * to onViewClicked. Eleven more views, including the list, a StateView, a SimpleDraweeView image
 * and a FrameLayout, are only stored. The selector views are also kept here, so unbind can remove
 * their listeners after nulling all fourteen activity fields. Construct this once after the layout
 * is set, and unbind it once.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.teldatro.reception.list.R;
import com.teldatro.widget.StateView;

/**
 * 会员
 */
public class MemberShipReceptionActivity_ViewBinding implements Unbinder {
    /**
     * Held between construction and unbind; null means already released.
     */
    private MemberShipReceptionActivity target;

    /**
     * Selector views kept so unbind can clear their listeners; the same objects also sit in the
     * activity's fields.
     */
    private View view2131689751;
    private View view2131689752;
    private View view2131689753;

    @UiThread
    public MemberShipReceptionActivity_ViewBinding(MemberShipReceptionActivity target) {
        // Decor-view form; the selectors are found only if the layout is already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberShipReceptionActivity_ViewBinding(final MemberShipReceptionActivity target, View source) {
        this.target = target;

        View view;
        // Each selector is found once and used both for the field and for the listener. castView
        // checks that it is a TextView and throws IllegalStateException otherwise, before any
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.ay_member_ship_reception_select_time_tv, "field 'mSelectTimeTv' and method 'onViewClicked'");
        target.mSelectTimeTv = Utils.castView(view, R.id.ay_member_ship_reception_select_time_tv, "field 'mSelectTimeTv'", TextView.class);
        view2131689751 = view;
        // Debounced: after a handled click, other debounced clicks are dropped until a re-enable
        // task posted to the main thread runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the time selector. onViewClicked gets the tapped view, so it must tell
        // the three selectors apart by that view.
        view = Utils.findRequiredView(source, R.id.ay_member_ship_reception_select_accouter_tv, "field 'mSelectAccouterTv' and method 'onViewClicked'");
        target.mSelectAccouterTv = Utils.castView(view, R.id.ay_member_ship_reception_select_accouter_tv, "field 'mSelectAccouterTv'", TextView.class);
        view2131689752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Third and last selector bound with a listener; the views after it get none.
        view = Utils.findRequiredView(source, R.id.ay_member_ship_reception_select_member_type_tv, "field 'mSelectMemberTypeTv' and method 'onViewClicked'");
        target.mSelectMemberTypeTv = Utils.castView(view, R.id.ay_member_ship_reception_select_member_type_tv, "field 'mSelectMemberTypeTv'", TextView.class);
        view2131689753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mCoverVw is bound as an untyped View; the lookups below are type-checked.
        target.mCoverVw = Utils.findRequiredView(source, R.id.ay_member_ship_cover_vw, "field 'mCoverVw'");
        target.mSelectLl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_reception_select_ll, "field 'mSelectLl'", LinearLayout.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_reception_list_rv, "field 'mListRv'", RecyclerView.class);
        target.mStateSv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_reception_state_sv, "field 'mStateSv'", StateView.class);
        // mHeardSdv must be a SimpleDraweeView in the layout, otherwise construction throws.
        target.mHeardSdv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_reception_heard_sdv, "field 'mHeardSdv'", SimpleDraweeView.class);
        target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_reception_identity_tv, "field 'mIdentityTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_reception_received_name_tv, "field 'mNameTv'", TextView.class);
        target.mReceivedInfoTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_reception_received_info_tv, "field 'mReceivedInfoTv'", TextView.class);
        target.mFrequencyTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_reception_frequency_tv, "field 'mFrequencyTv'", TextView.class);
        target.mEntryTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_reception_entry_time_tv, "field 'mEntryTimeTv'", TextView.class);
        target.mFrameFl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_reception_frame_fl, "field 'mFrameFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy so the guard and the reset happen before the fields are cleared; a second
        // call throws.
        MemberShipReceptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The selector fields are nulled here, but their listeners are removed below through this
        // object's own references.
        target.mSelectTimeTv = null;
        target.mSelectAccouterTv = null;
        target.mSelectMemberTypeTv = null;
        target.mCoverVw = null;
        target.mSelectLl = null;
        target.mListRv = null;
        target.mStateSv = null;
        target.mHeardSdv = null;
        target.mIdentityTv = null;
        target.mNameTv = null;
        target.mReceivedInfoTv = null;
        target.mFrequencyTv = null;
        target.mEntryTimeTv = null;
        target.mFrameFl = null;

        // Removing the listeners ends the hold of the anonymous listeners on the activity.
        view2131689751.setOnClickListener(null);
        view2131689751 = null;
        view2131689752.setOnClickListener(null);
        view2131689752 = null;
        view2131689753.setOnClickListener(null);
        view2131689753 = null;
    }
}
