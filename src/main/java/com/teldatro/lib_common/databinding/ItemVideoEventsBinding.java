/*
 * Binds the item_video_events layout, a ConstraintLayout with a content TextView and an icon
 * ImageView. inflate creates the root, and bind resolves both children by ID in order. It returns
 * the binding when both exist and otherwise throws with the name of the first one not found.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

/**
 * 视频播放动图事件
 */
public final class ItemVideoEventsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView icoIv;

    private ItemVideoEventsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentTv, @NonNull ImageView icoIv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.icoIv = icoIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoEventsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached but with the parent's layout params. A true attachToParent adds the
        // root afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_video_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoEventsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the code after the labeled block knows which ID to
        // report.
        int id;
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.ico_iv;
            ImageView icoIv = ViewBindings.findChildViewById(rootView, id);
            if (icoIv == null) {
                break missingId;
            }

            // The root cast comes only after both lookups succeed, so a missing child is reported
            // before a wrong root type.
            return new ItemVideoEventsBinding((ConstraintLayout) rootView, contentTv, icoIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
