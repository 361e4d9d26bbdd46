/*
 * Binds the activity_label_detail layout, whose root is a LinearLayout, to a contact list, a
 * select-all checked text view, an image, a state view and a WaveSideBar. The inflate overloads
 * inflate the layout without attaching, optionally add it to a parent, and pass the root to bind.
 * bind resolves the five children in a fixed order and either returns a complete binding or throws
 * for the first missing ID.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;

/**
 * Contacts activity_label_detail Layout Resource
 */
public final class ActivityLabelDetailBinding implements ViewBinding {
    /**
     * Layout root given back by getRoot; obtained by casting bind's argument to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView activityContactList;

    /**
     * contact_label_select_all is also an AppCompatCheckedTextView in the contact-label binding,
     * so code that handles select-all can treat both screens alike.
     */
    @NonNull
    public final AppCompatCheckedTextView contactLabelSelectAll;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final StateView stateView;

    @NonNull
    public final WaveSideBar waveSideBar;

    /**
     * Private: bind is the only caller, and it guarantees all five views are non-null.
     */
    private ActivityLabelDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView activityContactList,
            @NonNull AppCompatCheckedTextView contactLabelSelectAll, @NonNull ImageView ivSelect,
            @NonNull StateView stateView, @NonNull WaveSideBar waveSideBar) {
        this.rootView = rootView;
        this.activityContactList = activityContactList;
        this.contactLabelSelectAll = contactLabelSelectAll;
        this.ivSelect = ivSelect;
        this.stateView = stateView;
        this.waveSideBar = waveSideBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLabelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLabelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the result as the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.activity_label_detail, parent, false);
        // A null parent together with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLabelDetailBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below on the first missing view.
        int id;
        // Breaking out of this block on a null lookup leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.activity_contact_list;
            RecyclerView activityContactList = ViewBindings.findChildViewById(rootView, id);
            if (activityContactList == null) {
                break missingId;
            }

            id = R.id.contact_label_select_all;
            AppCompatCheckedTextView contactLabelSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (contactLabelSelectAll == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // Searched among the children of rootView after the earlier lookups; if iv_select is
            // also missing, iv_select is the one reported.
            id = R.id.state_view;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.wave_side_bar;
            WaveSideBar waveSideBar = ViewBindings.findChildViewById(rootView, id);
            if (waveSideBar == null) {
                break missingId;
            }

            // All five lookups succeeded before this point.
            return new ActivityLabelDetailBinding((LinearLayout) rootView, activityContactList,
                    contactLabelSelectAll, ivSelect, stateView, waveSideBar);
        }
        // The missing ID's resource name becomes the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
