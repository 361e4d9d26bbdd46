/*
 * Binds the two radio buttons, their radio group and the list of
 * MemberShipOftenCommodityActivity's often-bought goods screen into the activity's fields, and
 * clears them on unbind. No listeners are set here, so any reaction to the radio group lies in the
 * activity.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

/**
 * 常购货品
 */
public class MemberShipOftenCommodityActivity_ViewBinding implements Unbinder {
    private MemberShipOftenCommodityActivity target;

    @UiThread
    public MemberShipOftenCommodityActivity_ViewBinding(MemberShipOftenCommodityActivity target) {
        // Searches the decor view, so this must run after the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberShipOftenCommodityActivity_ViewBinding(MemberShipOftenCommodityActivity target, View source) {
        this.target = target;

        // Each lookup checks the view's class; a wrong type or a missing id throws
        // IllegalStateException.
        target.mTimesRb = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_often_times_rb, "field 'mTimesRb'", RadioButton.class);
        target.mNumRb = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_often_num_rb, "field 'mNumRb'", RadioButton.class);
        target.mSelectRg = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_often_select_rg, "field 'mSelectRg'", RadioGroup.class);
        target.mOftenListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_often_list_rv, "field 'mOftenListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only the first unbind passes this check; the reference is nulled right after.
        MemberShipOftenCommodityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimesRb = null;
        target.mNumRb = null;
        target.mSelectRg = null;
        target.mOftenListRv = null;
    }
}
