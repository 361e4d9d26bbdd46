/*
 * Holds the RelativeLayout root of pop_window_cancelsubscribe and its single TextView child. The
 * inflate overloads build the tree and delegate to bind. bind either finds tvinfo and returns the
 * holder, or throws a NullPointerException that names the missing id, so no instance exists with a
 * null tvinfo.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

/** A view binding class for the layout 'pop_window_cancelsubscribe.xml'. */
public final class PopWindowCancelsubscribeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvinfo;

    private PopWindowCancelsubscribeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvinfo) {
        this.rootView = rootView;
        this.tvinfo = tvinfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopWindowCancelsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWindowCancelsubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. Attaching is done by addView, so bind receives
        // the inflated root rather than parent. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.pop_window_cancelsubscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWindowCancelsubscribeBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first missing view.
        int id;
        missingId: {
            id = R.id.tvinfo;
            TextView tvinfo = ViewBindings.findChildViewById(rootView, id);
            if (tvinfo == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout. Any other root type throws
            // ClassCastException even though tvinfo was found.
            return new PopWindowCancelsubscribeBinding((RelativeLayout) rootView, tvinfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
