/*
 * Binds the three views of the activity_device_status_detail layout to final fields, a Button, a
 * TextView and an XEditText. The inflate overloads inflate the layout, attach it only on request,
 * and pass the root to bind. bind looks up the ids in order and throws with the name of the first
 * missing one, or builds the object.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public final class ActivityDeviceStatusDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button tvRemind;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final XEditText xeditSearch;

    /**
     * Private, so bind is the only way to create an instance, and it passes only non-null views.
     */
    private ActivityDeviceStatusDetailBinding(@NonNull LinearLayout rootView,
            @NonNull Button tvRemind, @NonNull TextView tvSearch, @NonNull XEditText xeditSearch) {
        this.rootView = rootView;
        this.tvRemind = tvRemind;
        this.tvSearch = tvSearch;
        this.xeditSearch = xeditSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root is the layout root rather than the parent. If
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_device_status_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceStatusDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Holding each id in the shared variable before the search lets the throw below report
            // exactly which lookup failed.
            id = R.id.tv_remind;
            Button tvRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvRemind == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.xedit_search;
            XEditText xeditSearch = ViewBindings.findChildViewById(rootView, id);
            if (xeditSearch == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityDeviceStatusDetailBinding((LinearLayout) rootView, tvRemind,
                    tvSearch, xeditSearch);
        }
        // For example, if xedit_search is absent, tv_remind and tv_search succeed first and the
        // message names id/xedit_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
