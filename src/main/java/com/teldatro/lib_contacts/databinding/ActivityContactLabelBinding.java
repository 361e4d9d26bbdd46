/*
 * Binds the activity_contact_label layout, whose root is a RelativeLayout, to typed references for
 * eight of its child views. Callers either inflate the layout through an inflate overload or pass
 * an already inflated root to bind. Both paths end in bind, which looks up every child by ID
 * before it calls the private constructor. A binding therefore exists only when all eight views
 * were found, and its fields never change afterwards.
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
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;
import com.teldatro.widget.XEditText;

/**
 * Contacts activity_contact_label Layout Resource
 */
public final class ActivityContactLabelBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts whatever view it gets to RelativeLayout, so a root of another
     * type fails with a ClassCastException before any binding is built.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView contactLabelAddMembers;

    @NonNull
    public final LinearLayout contactLabelHeaderLayout;

    @NonNull
    public final RecyclerView contactLabelItemList;

    @NonNull
    public final TextView contactLabelMembers;

    @NonNull
    public final XEditText contactLabelName;

    @NonNull
    public final AppCompatCheckedTextView contactLabelSelectAll;

    @NonNull
    public final WaveSideBar contactLabelSideBar;

    @NonNull
    public final StateView contactLabelStateview;

    /**
     * Private, so bind is the only caller; it stores the views without checking them and relies on
     * bind passing only non-null ones.
     */
    private ActivityContactLabelBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView contactLabelAddMembers,
            @NonNull LinearLayout contactLabelHeaderLayout,
            @NonNull RecyclerView contactLabelItemList,
            @NonNull TextView contactLabelMembers, @NonNull XEditText contactLabelName,
            @NonNull AppCompatCheckedTextView contactLabelSelectAll,
            @NonNull WaveSideBar contactLabelSideBar, @NonNull StateView contactLabelStateview) {
        this.rootView = rootView;
        this.contactLabelAddMembers = contactLabelAddMembers;
        this.contactLabelHeaderLayout = contactLabelHeaderLayout;
        this.contactLabelItemList = contactLabelItemList;
        this.contactLabelMembers = contactLabelMembers;
        this.contactLabelName = contactLabelName;
        this.contactLabelSelectAll = contactLabelSelectAll;
        this.contactLabelSideBar = contactLabelSideBar;
        this.contactLabelStateview = contactLabelStateview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place getRoot() into a
     * view hierarchy.
     */
    @NonNull
    public static ActivityContactLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because it would then return the parent instead
        // of the layout root; parent is still passed so layout params can be generated for it, and
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_contact_label, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactLabelBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below on the first missing view.
        int id;
        // Any failed lookup jumps to the code after this labelled block, and id still holds the ID
        // that was not found.
        missingId: {
            id = R.id.contact_label_add_members;
            // findChildViewById searches the children of rootView. The fixed order of lookups
            // decides which ID the error names when several are missing: contact_label_name is
            // reported before contact_label_side_bar.
            TextView contactLabelAddMembers = ViewBindings.findChildViewById(rootView, id);
            if (contactLabelAddMembers == null) {
                break missingId;
            }

            id = R.id.contact_label_header_layout;
            LinearLayout contactLabelHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactLabelHeaderLayout == null) {
                break missingId;
            }

            id = R.id.contact_label_item_list;
            RecyclerView contactLabelItemList = ViewBindings.findChildViewById(rootView, id);
            if (contactLabelItemList == null) {
                break missingId;
            }

            id = R.id.contact_label_members;
            TextView contactLabelMembers = ViewBindings.findChildViewById(rootView, id);
            if (contactLabelMembers == null) {
                break missingId;
            }

            id = R.id.contact_label_name;
            XEditText contactLabelName = ViewBindings.findChildViewById(rootView, id);
            if (contactLabelName == null) {
                break missingId;
            }

            id = R.id.contact_label_select_all;
            AppCompatCheckedTextView contactLabelSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (contactLabelSelectAll == null) {
                break missingId;
            }

            id = R.id.contact_label_side_bar;
            WaveSideBar contactLabelSideBar = ViewBindings.findChildViewById(rootView, id);
            if (contactLabelSideBar == null) {
                break missingId;
            }

            id = R.id.contact_label_stateview;
            StateView contactLabelStateview = ViewBindings.findChildViewById(rootView, id);
            if (contactLabelStateview == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view.
            return new ActivityContactLabelBinding((RelativeLayout) rootView, contactLabelAddMembers,
                    contactLabelHeaderLayout, contactLabelItemList, contactLabelMembers,
                    contactLabelName, contactLabelSelectAll, contactLabelSideBar,
                    contactLabelStateview);
        }
        // Turns the numeric ID into its resource name, so the message names the missing view
        // rather than giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
