/*
 * Binds the search EditText, the location list, the location error text and the shop list of
 * MemberReceptionDeskSelectShopActivity to its fields by id, and nulls them on unbind. No
 * listeners are set here, so text input and clicks are wired by the activity itself. Each lookup
 * throws IllegalStateException when the id is missing from the window or the view has a different
 * type.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskSelectShopActivity_ViewBinding implements Unbinder {
    private MemberReceptionDeskSelectShopActivity target;

    @UiThread
    public MemberReceptionDeskSelectShopActivity_ViewBinding(MemberReceptionDeskSelectShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in field order; the first one that fails stops the constructor and leaves the
     * later fields unset.
     */
    @UiThread
    public MemberReceptionDeskSelectShopActivity_ViewBinding(MemberReceptionDeskSelectShopActivity target, View source) {
        this.target = target;

        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_select_shop_search_et, "field 'mSearchEt'", EditText.class);
        target.mLocationRv = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_select_shop_location_rv, "field 'mLocationRv'", RecyclerView.class);
        target.mLocationErrorTv = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_select_shop_location_error_tv, "field 'mLocationErrorTv'", TextView.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_select_shop_list_rv, "field 'mListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberReceptionDeskSelectShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marking the binding spent before touching the fields means a repeat call throws instead
        // of running the cleanup again.
        this.target = null;

        target.mSearchEt = null;
        target.mLocationRv = null;
        target.mLocationErrorTv = null;
        target.mListRv = null;
    }
}
