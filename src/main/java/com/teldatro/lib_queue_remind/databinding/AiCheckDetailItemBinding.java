/*
 * Binds the ai_check_detail_item layout to its RelativeLayout root, a FrameLayout and a TextView.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind finds
 * both children by id and returns the holder, or throws naming the first id it could not find.
 */
package com.teldatro.lib_queue_remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_queue_remind.R;

public final class AiCheckDetailItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * flAiRoot is a FrameLayout found under the root by id, and is a separate view from rootView.
     */
    @NonNull
    public final FrameLayout flAiRoot;

    @NonNull
    public final TextView tvScene;

    /**
     * The constructor is private, so only bind creates instances, after confirming both children
     * exist.
     */
    private AiCheckDetailItemBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flAiRoot, @NonNull TextView tvScene) {
        this.rootView = rootView;
        this.flAiRoot = flAiRoot;
        this.tvScene = tvScene;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiCheckDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root receives no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiCheckDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives the item's own RelativeLayout root.
        View root = inflater.inflate(R.layout.ai_check_detail_item, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiCheckDetailItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id that was not found.
        int id;
        missingId: {
            // fl_ai_root is checked before tv_scene, so if both are missing the message names
            // fl_ai_root.
            id = R.id.fl_ai_root;
            FrameLayout flAiRoot = ViewBindings.findChildViewById(rootView, id);
            if (flAiRoot == null) {
                break missingId;
            }

            id = R.id.tv_scene;
            TextView tvScene = ViewBindings.findChildViewById(rootView, id);
            if (tvScene == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new AiCheckDetailItemBinding((RelativeLayout) rootView, flAiRoot, tvScene);
        }
        // Reached only by a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
