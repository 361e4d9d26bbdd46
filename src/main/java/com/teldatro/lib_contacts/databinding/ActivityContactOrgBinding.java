/*
 * Binds the activity_contact_org layout, whose root is a LinearLayout, to six of its child views:
 * two RecyclerViews, a state view, a bottom RelativeLayout and two TextViews. Inflation in either
 * inflate overload feeds the root into bind. bind checks the views one by one in a fixed order and
 * constructs the binding only after all six are found. Otherwise it throws, naming the first
 * missing ID.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.StateView;

/**
 * Contacts activity_contact_org Layout Resource
 */
public final class ActivityContactOrgBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the incoming view to LinearLayout, so another root type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * In this layout bt_select is bound as a TextView, whereas the duty-detail binding types the
     * same ID as a FrameLayout; each binding follows its own layout.
     */
    @NonNull
    public final TextView btSelect;

    @NonNull
    public final RecyclerView contactOrgRecyclerview;

    @NonNull
    public final StateView contactOrgStateview;

    @NonNull
    public final RecyclerView recyclerViewName;

    @NonNull
    public final RelativeLayout relateSelectBottom;

    @NonNull
    public final TextView tvSelectNum;

    /**
     * Only bind calls this, after checking that every argument is non-null.
     */
    private ActivityContactOrgBinding(@NonNull LinearLayout rootView, @NonNull TextView btSelect,
            @NonNull RecyclerView contactOrgRecyclerview, @NonNull StateView contactOrgStateview,
            @NonNull RecyclerView recyclerViewName,
            @NonNull RelativeLayout relateSelectBottom, @NonNull TextView tvSelectNum) {
        this.rootView = rootView;
        this.btSelect = btSelect;
        this.contactOrgRecyclerview = contactOrgRecyclerview;
        this.contactOrgStateview = contactOrgStateview;
        this.recyclerViewName = recyclerViewName;
        this.relateSelectBottom = relateSelectBottom;
        this.tvSelectNum = tvSelectNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactOrgBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload: the root is created detached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactOrgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, so root is always the layout's own root
        // and bind can cast it.
        View root = inflater.inflate(R.layout.activity_contact_org, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactOrgBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below on the first missing view.
        int id;
        // The labelled block gives each failed lookup a single exit; id then holds the ID of the
        // view that was not found.
        missingId: {
            id = R.id.bt_select;
            // Lookups search the children of rootView in a fixed order, so with both
            // recycler_view_name and tv_select_num missing, the error names recycler_view_name.
            TextView btSelect = ViewBindings.findChildViewById(rootView, id);
            if (btSelect == null) {
                break missingId;
            }

            id = R.id.contact_org_recyclerview;
            RecyclerView contactOrgRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (contactOrgRecyclerview == null) {
                break missingId;
            }

            id = R.id.contact_org_stateview;
            StateView contactOrgStateview = ViewBindings.findChildViewById(rootView, id);
            if (contactOrgStateview == null) {
                break missingId;
            }

            id = R.id.recycler_view_name;
            RecyclerView recyclerViewName = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewName == null) {
                break missingId;
            }

            id = R.id.relate_select_bottom;
            RelativeLayout relateSelectBottom = ViewBindings.findChildViewById(rootView, id);
            if (relateSelectBottom == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectNum == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed.
            return new ActivityContactOrgBinding((LinearLayout) rootView, btSelect,
                    contactOrgRecyclerview, contactOrgStateview, recyclerViewName,
                    relateSelectBottom, tvSelectNum);
        }
        // Converts the failing ID to its resource name so the exception message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
