/*
 * Wraps a LinearLayout-rooted layout holding an image and a title text, and exposes those two
 * children plus the root itself as typed final fields. inflate builds the tree and passes it to
 * bind. bind looks up the image and the title below the root, takes the layout field straight from
 * the root, and throws if a looked-up child is absent. In a returned binding,
 * workcircleCreateShareUrlLayout and getRoot refer to the same view.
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

public final class WorkCircleShareUrlLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView workcircleCreateShareUrlImage;

    @NonNull
    public final LinearLayout workcircleCreateShareUrlLayout;

    @NonNull
    public final TextView workcircleCreateShareUrlTitle;

    private WorkCircleShareUrlLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView workcircleCreateShareUrlImage,
            @NonNull LinearLayout workcircleCreateShareUrlLayout,
            @NonNull TextView workcircleCreateShareUrlTitle) {
        this.rootView = rootView;
        this.workcircleCreateShareUrlImage = workcircleCreateShareUrlImage;
        this.workcircleCreateShareUrlLayout = workcircleCreateShareUrlLayout;
        this.workcircleCreateShareUrlTitle = workcircleCreateShareUrlTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkCircleShareUrlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkCircleShareUrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only provides layout params; the addView below
        // attaches the root and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.work_circle_share_url_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkCircleShareUrlLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If the image is found but the title is not, id is left at
        // workcircle_create_share_url_title when the block breaks, so the message names that
        // child.
        missingId: {
            id = R.id.workcircle_create_share_url_image;
            ImageView workcircleCreateShareUrlImage = ViewBindings.findChildViewById(rootView, id);
            if (workcircleCreateShareUrlImage == null) {
                break missingId;
            }

            // This field is the root itself, so it is taken by a cast and not searched for among
            // the children. The cast throws ClassCastException if the root is not a LinearLayout,
            // and it runs before the title lookup.
            LinearLayout workcircleCreateShareUrlLayout = (LinearLayout) rootView;

            id = R.id.workcircle_create_share_url_title;
            TextView workcircleCreateShareUrlTitle = ViewBindings.findChildViewById(rootView, id);
            if (workcircleCreateShareUrlTitle == null) {
                break missingId;
            }

            return new WorkCircleShareUrlLayoutBinding((LinearLayout) rootView,
                    workcircleCreateShareUrlImage, workcircleCreateShareUrlLayout,
                    workcircleCreateShareUrlTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
