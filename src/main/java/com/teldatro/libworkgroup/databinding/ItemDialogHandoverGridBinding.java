/*
 * Binds the item_dialog_handover_grid layout, a single grid cell, to typed fields. The cell holds
 * a finish-time text, a user image, a CircleTextView placed over it, a user name and a
 * FrameLayout. inflate creates the tree, and bind resolves the five children in a fixed order.
 * bind stops at the first child that is absent and throws a NullPointerException naming it.
 * Callers that already hold an inflated cell can call bind directly.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;

/**
 * Each of the five public fields refers to a view inside the tree returned by getRoot.
 */
public final class ItemDialogHandoverGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView handoverDialogFinishTime;

    @NonNull
    public final AppCompatImageView handoverDialogUserImage;

    @NonNull
    public final CircleTextView handoverDialogUserImageText;

    @NonNull
    public final TextView handoverDialogUserName;

    @NonNull
    public final FrameLayout itemIcon;

    private ItemDialogHandoverGridBinding(@NonNull LinearLayout rootView,
            @NonNull TextView handoverDialogFinishTime,
            @NonNull AppCompatImageView handoverDialogUserImage,
            @NonNull CircleTextView handoverDialogUserImageText,
            @NonNull TextView handoverDialogUserName, @NonNull FrameLayout itemIcon) {
        this.rootView = rootView;
        this.handoverDialogFinishTime = handoverDialogFinishTime;
        this.handoverDialogUserImage = handoverDialogUserImage;
        this.handoverDialogUserImageText = handoverDialogUserImageText;
        this.handoverDialogUserName = handoverDialogUserName;
        this.itemIcon = itemIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogHandoverGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching. The returned root has no
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogHandoverGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so the returned root is the cell itself and
        // bind can search its children.
        View root = inflater.inflate(R.layout.item_dialog_handover_grid, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogHandoverGridBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in declaration order. For example, if finish_time and user_image are found
        // but user_image_text is missing, the block exits there with id set to
        // handover_dialog_user_image_text. In that case user_name and item_icon are never checked.
        missingId: {
            id = R.id.handover_dialog_finish_time;
            TextView handoverDialogFinishTime = ViewBindings.findChildViewById(rootView, id);
            if (handoverDialogFinishTime == null) {
                break missingId;
            }

            id = R.id.handover_dialog_user_image;
            AppCompatImageView handoverDialogUserImage = ViewBindings.findChildViewById(rootView, id);
            if (handoverDialogUserImage == null) {
                break missingId;
            }

            // The CircleTextView is a separate lookup from the image view. Both must be present
            // for binding to succeed.
            id = R.id.handover_dialog_user_image_text;
            CircleTextView handoverDialogUserImageText = ViewBindings.findChildViewById(rootView, id);
            if (handoverDialogUserImageText == null) {
                break missingId;
            }

            id = R.id.handover_dialog_user_name;
            TextView handoverDialogUserName = ViewBindings.findChildViewById(rootView, id);
            if (handoverDialogUserName == null) {
                break missingId;
            }

            id = R.id.item_icon;
            FrameLayout itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            // Built only after all five lookups succeed. The cast requires the root to be a
            // LinearLayout.
            return new ItemDialogHandoverGridBinding((LinearLayout) rootView,
                    handoverDialogFinishTime, handoverDialogUserImage, handoverDialogUserImageText,
                    handoverDialogUserName, itemIcon);
        }
        // The message carries the resource name of the id held when the block was left, which is
        // the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
