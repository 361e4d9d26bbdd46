/*
 * Binds the item_path_list layout, a LinearLayout root with two TextViews, tvPathName and
 * tvPathSplit. The inflate overloads inflate the layout and call bind, which looks up both by id
 * in that order and then builds the binding. It throws a NullPointerException naming the first id
 * not found.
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

/**
 * Layout binding cho item_path_list.xml.
 */
public final class ItemPathListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPathName;
    @NonNull
    public final TextView tvPathSplit;

    private ItemPathListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPathName, @NonNull TextView tvPathSplit) {
        this.rootView = rootView;
        this.tvPathName = tvPathName;
        this.tvPathSplit = tvPathSplit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPathListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent, so the root gets no parent layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPathListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout params here; attaching is done by addView
        // below and requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.item_path_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPathListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // Each lookup stores its id first, so a break leaves id pointing at the missing view.
        missingId:
        {
            id = R.id.tv_path_name;
            TextView tvPathName = ViewBindings.findChildViewById(rootView, id);
            if (tvPathName == null) {
                break missingId;
            }

            id = R.id.tv_path_split;
            TextView tvPathSplit = ViewBindings.findChildViewById(rootView, id);
            if (tvPathSplit == null) {
                break missingId;
            }

            // The root is cast last; a non-LinearLayout root throws ClassCastException only after
            // both children were found.
            return new ItemPathListBinding((LinearLayout) rootView, tvPathName, tvPathSplit);
        }
        // The message carries the full resource name of the missing id, e.g. ending
        // ":id/tv_path_split".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
