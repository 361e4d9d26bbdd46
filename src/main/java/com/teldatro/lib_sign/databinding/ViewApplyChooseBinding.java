/*
 * Binds view_apply_choose, a LinearLayout root with one RecyclerView, along the same path as the
 * other bindings. inflate builds the tree and passes it to bind. bind looks up the recyclerView id
 * and either returns the holder or throws a NullPointerException naming that id.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

/** A view binding class for the layout 'view_apply_choose.xml'. */
public final class ViewApplyChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the view reference is bound. No adapter or layout manager is set here, and a
     * RecyclerView shows no items until it has both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ViewApplyChooseBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewApplyChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewApplyChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies only layout params; attaching is done by addView below. With
        // attachToParent true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.view_apply_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewApplyChooseBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first missing view.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when the RecyclerView was found. The cast still requires the root to be
            // a LinearLayout, or it throws ClassCastException.
            return new ViewApplyChooseBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
