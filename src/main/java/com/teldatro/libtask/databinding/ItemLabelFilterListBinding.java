/*
 * Wraps the item_label_filter_list layout, whose LinearLayout root holds a tag-name text view and
 * a plain view. inflate builds the layout and passes it to bind. bind resolves the two children by
 * id and throws a NullPointerException naming the first absent one. The root is exposed twice,
 * through getRoot and the rootLayout field, and both point to the same object.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemLabelFilterListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind takes it from the cast root rather than from a child lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvTagName;

    @NonNull
    public final View view;

    private ItemLabelFilterListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
            @NonNull TextView tvTagName, @NonNull View view) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvTagName = tvTagName;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLabelFilterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelFilterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout parameters come from parent, but attaching is left to the check below, so the
        // returned view is the item root.
        View root = inflater.inflate(R.layout.item_label_filter_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelFilterListBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        missingId: {
            // The cast runs first, so a root that is not a LinearLayout throws ClassCastException
            // before any child lookup.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tv_tag_name;
            TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new ItemLabelFilterListBinding((LinearLayout) rootView, rootLayout, tvTagName, view);
        }
        // id still holds the id of the failed lookup, tv_tag_name or view, and is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
