/*
 * Binds item_two_cate, a LinearLayout with a BorderTextView, btv_add_state, a TextView, tv_name,
 * and a plain View, view_line, to typed fields. inflate creates the tree and forwards its root to
 * bind. bind looks up the three ids in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;
import com.teldatro.widget.BorderTextView;

public final class ItemTwoCateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BorderTextView btvAddState;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, after all three lookups succeed, so none of the fields is null.
     */
    private ItemTwoCateBinding(@NonNull LinearLayout rootView,
            @NonNull BorderTextView btvAddState, @NonNull TextView tvName,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.btvAddState = btvAddState;
        this.tvName = tvName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTwoCateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTwoCateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params, and the inflated root is returned for
        // bind. A true attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_two_cate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTwoCateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first null lookup breaks out with id set to it. If only view_line is missing, the
        // first two resolve and the message names view_line.
        missingId: {
            id = R.id.btv_add_state;
            // Assigned as BorderTextView, so a view of another type under btv_add_state throws
            // ClassCastException here.
            BorderTextView btvAddState = ViewBindings.findChildViewById(rootView, id);
            if (btvAddState == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ItemTwoCateBinding((LinearLayout) rootView, btvAddState, tvName, viewLine);
        }
        // getResourceName gives "package:id/entry" and throws Resources.NotFoundException for an
        // id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
