/*
 * Gives typed access to the activity_train_record layout: a RelativeLayout root holding a
 * BorderTextView, a FrameLayout content area and a StateView. Both inflate paths end in bind,
 * which looks up btv_verify, frl_content and stateview in that order. It stops at the first one
 * not found and throws with that id's resource name, so a returned instance has all three
 * references set.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.StateView;

public final class ActivityTrainRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BorderTextView btvVerify;

    @NonNull
    public final FrameLayout frlContent;

    /**
     * Uses the StateView type from com.teldatro.widget; the layout element with id stateview must
     * be that type for the assignment in bind to succeed.
     */
    @NonNull
    public final StateView stateview;

    private ActivityTrainRecordBinding(@NonNull RelativeLayout rootView, @NonNull BorderTextView btvVerify,
                                       @NonNull FrameLayout frlContent, @NonNull StateView stateview) {
        this.rootView = rootView;
        this.btvVerify = btvVerify;
        this.frlContent = frlContent;
        this.stateview = stateview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_train_record, parent, false);
        if (attachToParent) {
            // Runs before bind, so a layout missing a required id is already added to parent when
            // bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is rewritten before each lookup, so when a null result breaks out of this block, the
        // throw below reports that exact id.
        missingId: {
            id = R.id.btv_verify;
            BorderTextView btvVerify = ViewBindings.findChildViewById(rootView, id);
            if (btvVerify == null) {
                break missingId;
            }

            id = R.id.frl_content;
            FrameLayout frlContent = ViewBindings.findChildViewById(rootView, id);
            if (frlContent == null) {
                break missingId;
            }

            id = R.id.stateview;
            StateView stateview = ViewBindings.findChildViewById(rootView, id);
            if (stateview == null) {
                break missingId;
            }

            return new ActivityTrainRecordBinding((RelativeLayout) rootView, btvVerify, frlContent, stateview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
