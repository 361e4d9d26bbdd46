/*
 * Gives typed access to the views of the item_device_nvr_relation_list row layout. bind looks up
 * six child views by ID, takes the root itself as a seventh reference, and passes all of them to a
 * private constructor whose fields callers then read. The inflate overloads inflate the layout and
 * route through bind, so every path to an instance checks the same views. A missing child stops
 * construction with a NullPointerException naming its resource ID.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemDeviceNvrRelationListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemDeviceRelationListAccesstype;

    /**
     * Refers to the same LinearLayout object as rootView; bind fills it from the root instead of a
     * lookup, so it can never be missing while the binding exists.
     */
    @NonNull
    public final LinearLayout itemDeviceRelationListLayout;

    @NonNull
    public final TextView itemDeviceRelationListName;

    @NonNull
    public final TextView itemDeviceRelationListOrder;

    @NonNull
    public final ImageView itemDeviceRelationListSelect;

    @NonNull
    public final TextView itemDeviceRelationListType;

    @NonNull
    public final TextView itemDeviceRelationListVersion;

    /**
     * Reached only from bind after every lookup succeeded, so none of these arguments is null.
     */
    private ItemDeviceNvrRelationListBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView itemDeviceRelationListAccesstype, @NonNull LinearLayout itemDeviceRelationListLayout,
                                             @NonNull TextView itemDeviceRelationListName,
                                             @NonNull TextView itemDeviceRelationListOrder,
                                             @NonNull ImageView itemDeviceRelationListSelect,
                                             @NonNull TextView itemDeviceRelationListType,
                                             @NonNull TextView itemDeviceRelationListVersion) {
        this.rootView = rootView;
        this.itemDeviceRelationListAccesstype = itemDeviceRelationListAccesstype;
        this.itemDeviceRelationListLayout = itemDeviceRelationListLayout;
        this.itemDeviceRelationListName = itemDeviceRelationListName;
        this.itemDeviceRelationListOrder = itemDeviceRelationListOrder;
        this.itemDeviceRelationListSelect = itemDeviceRelationListSelect;
        this.itemDeviceRelationListType = itemDeviceRelationListType;
        this.itemDeviceRelationListVersion = itemDeviceRelationListVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceNvrRelationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceNvrRelationListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the row's own root; attaching here
        // would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.item_device_nvr_relation_list, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceNvrRelationListBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried, which the error path turns into a readable name.
        int id;
        // Any failed lookup breaks out of this block; reaching the return inside it means all six
        // children were found.
        missingId: {
            id = R.id.item_device_relation_list_accesstype;
            TextView itemDeviceRelationListAccesstype = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceRelationListAccesstype == null) {
                break missingId;
            }

            // The root is cast here, between lookups, so a root that is not a LinearLayout throws
            // ClassCastException after the accesstype view is found but before the name view is
            // checked.
            LinearLayout itemDeviceRelationListLayout = (LinearLayout) rootView;

            id = R.id.item_device_relation_list_name;
            TextView itemDeviceRelationListName = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceRelationListName == null) {
                break missingId;
            }

            id = R.id.item_device_relation_list_order;
            TextView itemDeviceRelationListOrder = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceRelationListOrder == null) {
                break missingId;
            }

            // Assigning the generic lookup result to ImageView casts it, so a view of another
            // class under this ID fails with ClassCastException.
            id = R.id.item_device_relation_list_select;
            ImageView itemDeviceRelationListSelect = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceRelationListSelect == null) {
                break missingId;
            }

            id = R.id.item_device_relation_list_type;
            TextView itemDeviceRelationListType = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceRelationListType == null) {
                break missingId;
            }

            id = R.id.item_device_relation_list_version;
            TextView itemDeviceRelationListVersion = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceRelationListVersion == null) {
                break missingId;
            }

            // rootView appears twice in effect: once cast for the private root and once already
            // held in itemDeviceRelationListLayout, both the same object.
            return new ItemDeviceNvrRelationListBinding((LinearLayout) rootView,
                    itemDeviceRelationListAccesstype, itemDeviceRelationListLayout,
                    itemDeviceRelationListName, itemDeviceRelationListOrder,
                    itemDeviceRelationListSelect, itemDeviceRelationListType,
                    itemDeviceRelationListVersion);
        }
        // Reports the first ID that was missing, for example the order view's name if accesstype
        // and name resolved but order did not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
