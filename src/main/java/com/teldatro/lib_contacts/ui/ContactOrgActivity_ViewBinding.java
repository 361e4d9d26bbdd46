/*
 * Looks up the organisation screen's views, stores them in the activity, and wires the bottom
 * selection bar and the select button to the activity's onViewClicked. Both buttons share that one
 * handler, which gets the clicked view to tell them apart. The binder keeps its own references to
 * the two clickable views because unbind needs them to detach the listeners. The select button has
 * no activity field, so the binder holds the only reference to it. unbind may run only once.
 */
package com.teldatro.lib_contacts.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.StateView;

public class ContactOrgActivity_ViewBinding implements Unbinder {
    private ContactOrgActivity target;

    /**
     * Kept so that unbind can remove this view's listener. The activity holds the same view as
     * relaSelectBottom.
     */
    private View relaSelectBottomView;
    /**
     * The only place the select button is referenced outside the layout, so unbind reaches it
     * through this field.
     */
    private View btSelectView;

    public ContactOrgActivity_ViewBinding(ContactOrgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactOrgActivity_ViewBinding(final ContactOrgActivity target, View source) {
        this.target = target;

        target.mStateView = Utils.findRequiredViewAsType(source, R.id.contact_org_stateview, "field 'mStateView'", StateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_org_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mOrgTitle = Utils.findRequiredViewAsType(source, R.id.contact_org_title, "field 'mOrgTitle'", AppCompatTextView.class);
        target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.contactorg_all_check, "field 'ivAllCheck'", ImageView.class);
        target.ivAllUncheck = Utils.findRequiredViewAsType(source, R.id.contactorg_all_uncheck, "field 'ivAllUncheck'", ImageView.class);
        target.llAllCheck = Utils.findRequiredViewAsType(source, R.id.contactorg_ll_allcheck, "field 'llAllCheck'", LinearLayout.class);
        target.llAllUncheck = Utils.findRequiredViewAsType(source, R.id.contactorg_ll_alluncheck, "field 'llAllUncheck'", LinearLayout.class);
        target.mOrgRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_view_name, "field 'mOrgRecycle'", RecyclerView.class);
        // Fetched untyped first because the same view is both stored in a field and given a
        // listener. The description names both uses so that a missing id reports both of them.
        View view = Utils.findRequiredView(source, R.id.relate_select_bottom, "field 'relaSelectBottom' and method 'onViewClicked'");
        // The cast throws if the view with this id is not a RelativeLayout.
        target.relaSelectBottom = Utils.castView(view, R.id.relate_select_bottom, "field 'relaSelectBottom'", RelativeLayout.class);
        relaSelectBottomView = view;
        // The debouncing listener drops a click that comes while an earlier one is still pending
        // re-enable, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        // Only the click handler is bound here, so there is no cast. The local variable is reused,
        // and the view is saved first so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.bt_select, "method 'onViewClicked'");
        btSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ContactOrgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.mRecyclerView = null;
        target.mOrgTitle = null;
        target.ivAllCheck = null;
        target.ivAllUncheck = null;
        target.llAllCheck = null;
        target.llAllUncheck = null;
        target.mOrgRecycle = null;
        target.relaSelectBottom = null;
        target.tvSelectNum = null;

        // The anonymous listeners capture the final target, so leaving them attached would keep
        // the activity reachable from its views. Removing them breaks that link.
        relaSelectBottomView.setOnClickListener(null);
        relaSelectBottomView = null;
        btSelectView.setOnClickListener(null);
        btSelectView = null;
    }
}
