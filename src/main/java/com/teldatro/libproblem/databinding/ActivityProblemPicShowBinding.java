/*
 * Wraps the activity_problem_pic_show layout, a RelativeLayout root holding a photo view, a save
 * image and a state view. The inflate methods feed the inflated root into bind. bind finds the
 * three children in order and throws NullPointerException naming the first absent ID.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.libproblem.R;
import com.teldatro.widget.StateView;

public final class ActivityProblemPicShowBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final PhotoView proPic;

    public final ImageView proPicSave;

    public final StateView proPicStateview;

    private ActivityProblemPicShowBinding(RelativeLayout rootView, PhotoView proPic, ImageView proPicSave,
            StateView proPicStateview) {
        this.rootView = rootView;
        this.proPic = proPic;
        this.proPicSave = proPicSave;
        this.proPicStateview = proPicStateview;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProblemPicShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProblemPicShowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. parent only supplies layout params, and it must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_problem_pic_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProblemPicShowBinding bind(@NonNull View rootView) {
        int id;
        // On any break, id still holds the resource ID that failed to resolve, and that ID feeds
        // the error message after the block.
        missingId: {
            id = R.id.pro_pic;
            PhotoView proPic = ViewBindings.findChildViewById(rootView, id);
            if (proPic == null) {
                break missingId;
            }

            id = R.id.pro_pic_save;
            ImageView proPicSave = ViewBindings.findChildViewById(rootView, id);
            if (proPicSave == null) {
                break missingId;
            }

            id = R.id.pro_pic_stateview;
            StateView proPicStateview = ViewBindings.findChildViewById(rootView, id);
            if (proPicStateview == null) {
                break missingId;
            }

            // All three children were found. A root of any other class than RelativeLayout throws
            // ClassCastException here.
            return new ActivityProblemPicShowBinding((RelativeLayout) rootView, proPic, proPicSave, proPicStateview);
        }
        // Example: when pro_pic is found but pro_pic_save is not, the lookup stops there and the
        // message names pro_pic_save. pro_pic_stateview is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
