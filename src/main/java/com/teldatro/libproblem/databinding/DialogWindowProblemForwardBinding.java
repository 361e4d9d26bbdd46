/*
 * Binds the views of the dialog_window_problem_forward layout to typed final fields: a comment
 * EditText, two name TextViews, the two LinearLayouts bound alongside them, and a text-size
 * indicator. Data flows one way. The inflate overloads build the tree from the layout resource and
 * hand the root to bind. bind resolves the six ids in a fixed order and stops at the first that is
 * missing. Only when all six resolve does bind call the private constructor, so each public field
 * of a returned instance is non-null. An instance holds no state beyond these view references.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class DialogWindowProblemForwardBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so changing the layout's top-level element type breaks
     * bind with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText popWindowProblemForwardCommentEdit;

    @NonNull
    public final TextView popWindowProblemForwardCopyName;

    @NonNull
    public final LinearLayout popWindowProblemForwardCopyNameLayout;

    @NonNull
    public final TextView popWindowProblemForwardName;

    @NonNull
    public final LinearLayout popWindowProblemForwardNameLayout;

    @NonNull
    public final TextView tvTextSizeIndicator;

    /**
     * The parameter order must match the argument order in bind; several parameters share the
     * types TextView and LinearLayout, so a swap there would still compile but wire the wrong view
     * to a field.
     */
    private DialogWindowProblemForwardBinding(@NonNull LinearLayout rootView,
            @NonNull EditText popWindowProblemForwardCommentEdit,
            @NonNull TextView popWindowProblemForwardCopyName,
            @NonNull LinearLayout popWindowProblemForwardCopyNameLayout,
            @NonNull TextView popWindowProblemForwardName,
            @NonNull LinearLayout popWindowProblemForwardNameLayout,
            @NonNull TextView tvTextSizeIndicator) {
        this.rootView = rootView;
        this.popWindowProblemForwardCommentEdit = popWindowProblemForwardCommentEdit;
        this.popWindowProblemForwardCopyName = popWindowProblemForwardCopyName;
        this.popWindowProblemForwardCopyNameLayout = popWindowProblemForwardCopyNameLayout;
        this.popWindowProblemForwardName = popWindowProblemForwardName;
        this.popWindowProblemForwardNameLayout = popWindowProblemForwardNameLayout;
        this.tvTextSizeIndicator = tvTextSizeIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWindowProblemForwardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the caller to add the returned root
        // wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWindowProblemForwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflating, not by the inflater, so bind always
        // receives the layout root and never the parent; this requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_window_problem_forward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWindowProblemForwardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it on the first id not found, and
            // the lookup order decides which id is reported when several are missing.
            id = R.id.pop_window_problem_forward_comment_edit;
            // The lookup's generic result is cast to the declared type on assignment, so a view
            // with this id but of another type throws a ClassCastException instead of returning
            // null.
            EditText popWindowProblemForwardCommentEdit = ViewBindings.findChildViewById(rootView, id);
            if (popWindowProblemForwardCommentEdit == null) {
                break missingId;
            }

            id = R.id.pop_window_problem_forward_copy_name;
            TextView popWindowProblemForwardCopyName = ViewBindings.findChildViewById(rootView, id);
            if (popWindowProblemForwardCopyName == null) {
                break missingId;
            }

            id = R.id.pop_window_problem_forward_copy_name_layout;
            LinearLayout popWindowProblemForwardCopyNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (popWindowProblemForwardCopyNameLayout == null) {
                break missingId;
            }

            id = R.id.pop_window_problem_forward_name;
            TextView popWindowProblemForwardName = ViewBindings.findChildViewById(rootView, id);
            if (popWindowProblemForwardName == null) {
                break missingId;
            }

            id = R.id.pop_window_problem_forward_name_layout;
            LinearLayout popWindowProblemForwardNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (popWindowProblemForwardNameLayout == null) {
                break missingId;
            }

            id = R.id.tv_text_size_indicator;
            TextView tvTextSizeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tvTextSizeIndicator == null) {
                break missingId;
            }

            return new DialogWindowProblemForwardBinding((LinearLayout) rootView,
                    popWindowProblemForwardCommentEdit, popWindowProblemForwardCopyName,
                    popWindowProblemForwardCopyNameLayout, popWindowProblemForwardName,
                    popWindowProblemForwardNameLayout, tvTextSizeIndicator);
        }
        // For example, if only tv_text_size_indicator is absent, the first five checks pass, the
        // sixth breaks, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
