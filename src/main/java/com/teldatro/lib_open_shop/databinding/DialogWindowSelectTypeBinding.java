/*
 * Binds the dialog_window_select_type layout, rooted at a LinearLayout, to an object holding three
 * text views, under tv_choose_file, tv_choose_photo_position and tv_choose_take_photo. Both
 * inflate overloads build the tree and pass its root to bind. bind finds the three views by ID in
 * that order and creates the binding only when none is missing.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class DialogWindowSelectTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * TextView found under tv_choose_file, the first of the three IDs checked.
     */
    @NonNull
    public final TextView tvChooseFile;

    @NonNull
    public final TextView tvChoosePhotoPosition;

    @NonNull
    public final TextView tvChooseTakePhoto;

    /**
     * bind has already confirmed that all three text views exist before calling this.
     */
    private DialogWindowSelectTypeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvChooseFile, @NonNull TextView tvChoosePhotoPosition,
            @NonNull TextView tvChooseTakePhoto) {
        this.rootView = rootView;
        this.tvChooseFile = tvChooseFile;
        this.tvChoosePhotoPosition = tvChoosePhotoPosition;
        this.tvChooseTakePhoto = tvChooseTakePhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWindowSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is neither attached
        // nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWindowSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true, addView does it below, so
        // parent must not be null then.
        View root = inflater.inflate(R.layout.dialog_window_select_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWindowSelectTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block with id still holding that ID, and the
        // remaining lookups are skipped.
        missingId: {
            id = R.id.tv_choose_file;
            TextView tvChooseFile = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseFile == null) {
                break missingId;
            }

            id = R.id.tv_choose_photo_position;
            TextView tvChoosePhotoPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvChoosePhotoPosition == null) {
                break missingId;
            }

            id = R.id.tv_choose_take_photo;
            TextView tvChooseTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseTakePhoto == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new DialogWindowSelectTypeBinding((LinearLayout) rootView, tvChooseFile,
                    tvChoosePhotoPosition, tvChooseTakePhoto);
        }
        // Example: if tv_choose_photo_position is missing, the first lookup succeeds, the second
        // breaks out, and the message names tv_choose_photo_position by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
