/*
 * Binds the item_handover_mission layout to typed fields: a divider, a person text, a delete image
 * and a title text under a LinearLayout root. The inflate methods create the tree and pass it to
 * bind. bind looks up the four children in order and returns a binding only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.teldatro.libworkgroup.databinding;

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

import com.teldatro.libworkgroup.R;

/**
 * The binding only holds references. Every field is assigned once in the private constructor.
 */
public final class ItemHandoverMissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View, so no widget-specific methods are available on the divider without
     * a cast.
     */
    @NonNull
    public final View handoverSubMissionDivider;

    @NonNull
    public final TextView handoverSubMissionPerson;

    @NonNull
    public final ImageView handoverSubMissionPersonDelete;

    @NonNull
    public final TextView handoverSubMissionTitle;

    private ItemHandoverMissionBinding(@NonNull LinearLayout rootView,
            @NonNull View handoverSubMissionDivider, @NonNull TextView handoverSubMissionPerson,
            @NonNull ImageView handoverSubMissionPersonDelete,
            @NonNull TextView handoverSubMissionTitle) {
        this.rootView = rootView;
        this.handoverSubMissionDivider = handoverSubMissionDivider;
        this.handoverSubMissionPerson = handoverSubMissionPerson;
        this.handoverSubMissionPersonDelete = handoverSubMissionPersonDelete;
        this.handoverSubMissionTitle = handoverSubMissionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHandoverMissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with no attaching, so the root has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHandoverMissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the result is this layout's root. Attaching, if
        // requested, is done separately below.
        View root = inflater.inflate(R.layout.item_handover_mission, parent, false);
        // attachToParent true with a null parent is not allowed, since addView is then called on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHandoverMissionBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // For example, if the divider and person text are found but the delete image is missing,
        // the block exits with id set to handover_sub_mission_person_delete. The title is then
        // never looked up.
        missingId: {
            id = R.id.handover_sub_mission_divider;
            View handoverSubMissionDivider = ViewBindings.findChildViewById(rootView, id);
            if (handoverSubMissionDivider == null) {
                break missingId;
            }

            id = R.id.handover_sub_mission_person;
            TextView handoverSubMissionPerson = ViewBindings.findChildViewById(rootView, id);
            if (handoverSubMissionPerson == null) {
                break missingId;
            }

            id = R.id.handover_sub_mission_person_delete;
            ImageView handoverSubMissionPersonDelete = ViewBindings.findChildViewById(rootView, id);
            if (handoverSubMissionPersonDelete == null) {
                break missingId;
            }

            id = R.id.handover_sub_mission_title;
            TextView handoverSubMissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (handoverSubMissionTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ItemHandoverMissionBinding((LinearLayout) rootView,
                    handoverSubMissionDivider, handoverSubMissionPerson,
                    handoverSubMissionPersonDelete, handoverSubMissionTitle);
        }
        // Resolves the remembered id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
