/*
 * Binds the contact picker activity's views, including the selected-contacts list, the search
 * field, the main list, the side index bar and the selection counter. It routes clicks on the
 * bottom selection bar and the select button to the activity's single onViewClicked method. The
 * constructor needs a root view that contains every id, and the one-argument form takes the decor
 * view. unbind clears the fields, detaches both listeners, and throws if it is called a second
 * time.
 */
package com.teldatro.lib_contacts.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;

public class ContactV2Activity_ViewBinding implements Unbinder {
    private ContactV2Activity target;

    /**
     * Saved so that unbind can detach the listener. The activity keeps the same view as
     * relateSelectBottom.
     */
    private View relateSelectBottomView;
    /**
     * The activity has no field for the select button, so this is the binder's only handle to
     * clear its listener.
     */
    private View btSelectView;

    public ContactV2Activity_ViewBinding(ContactV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactV2Activity_ViewBinding(final ContactV2Activity target, View source) {
        this.target = target;

        target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_select_list, "field 'mSelectRecyclerView'", RecyclerView.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.contact_search_layout, "field 'mSearchLayout'", LinearLayout.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.contact_search_hint, "field 'mHint'", TextView.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.contact_search_edittext, "field 'mSearchEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_contact_list, "field 'mRecyclerView'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.activity_contact_side_bar, "field 'sideBar'", WaveSideBar.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.activity_contact_stateview, "field 'mStateView'", StateView.class);
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        // A single untyped lookup serves both the field and the listener. The description covers
        // both uses for the missing-view error.
        View view = Utils.findRequiredView(source, R.id.relate_select_bottom, "field 'relateSelectBottom' and method 'onViewClicked'");
        // Throws if the view bound to this id is not a RelativeLayout.
        target.relateSelectBottom = Utils.castView(view, R.id.relate_select_bottom, "field 'relateSelectBottom'", RelativeLayout.class);
        relateSelectBottomView = view;
        // Debouncing ignores a repeat click that arrives before the listener re-enables itself, so
        // onViewClicked is not called twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound to the handler only, without a cast. The view is kept in btSelectView because
        // nothing else here retains it.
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
        ContactV2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectRecyclerView = null;
        target.mSearchLayout = null;
        target.mHint = null;
        target.mSearchEditText = null;
        target.mRecyclerView = null;
        target.sideBar = null;
        target.mStateView = null;
        target.tvSelectNum = null;
        target.relateSelectBottom = null;

        // The listeners hold the activity through the captured target. Clearing them here means
        // the views no longer keep the activity reachable after unbind.
        relateSelectBottomView.setOnClickListener(null);
        relateSelectBottomView = null;
        btSelectView.setOnClickListener(null);
        btSelectView = null;
    }
}
