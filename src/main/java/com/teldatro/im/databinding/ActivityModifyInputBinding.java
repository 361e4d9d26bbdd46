/*
 * Inflates the activity_modify_input layout, or wraps a given root, and keeps typed references to
 * one XEditText, one Button and one TextView. The only way to get an instance is bind, reached
 * directly or through either inflate overload. It returns only after all three IDs are found, so
 * the public fields are never null. ActivityEditInputBinding binds the same three IDs, but against
 * a different layout resource.
 */
package com.teldatro.im.databinding;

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

import com.teldatro.im.R;
import com.teldatro.widget.XEditText;

public final class ActivityModifyInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XEditText modifyInputEdit;

    @NonNull
    public final Button modifyInputSubmit;

    @NonNull
    public final TextView modifyInputTips;

    private ActivityModifyInputBinding(@NonNull LinearLayout rootView, @NonNull XEditText modifyInputEdit,
            @NonNull Button modifyInputSubmit, @NonNull TextView modifyInputTips) {
        this.rootView = rootView;
        this.modifyInputEdit = modifyInputEdit;
        this.modifyInputSubmit = modifyInputSubmit;
        this.modifyInputTips = modifyInputTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because parent.addView is called without a
     * check.
     */
    @NonNull
    public static ActivityModifyInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach the root; a given parent only provides layout parameters.
        // The addView below attaches the root before bind runs, so it stays in parent even if bind
        // then throws.
        View root = inflater.inflate(R.layout.activity_modify_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyInputBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID, which is then reported.
        int id;
        missingId: {
            // The first absent ID in this order ends the search: with modify_input_edit missing,
            // neither of the later lookups runs.
            id = R.id.modify_input_edit;
            XEditText modifyInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (modifyInputEdit == null) {
                break missingId;
            }

            id = R.id.modify_input_submit;
            Button modifyInputSubmit = ViewBindings.findChildViewById(rootView, id);
            if (modifyInputSubmit == null) {
                break missingId;
            }

            id = R.id.modify_input_tips;
            TextView modifyInputTips = ViewBindings.findChildViewById(rootView, id);
            if (modifyInputTips == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; any other class fails this cast.
            return new ActivityModifyInputBinding((LinearLayout) rootView, modifyInputEdit, modifyInputSubmit,
                    modifyInputTips);
        }
        // Resolves the numeric ID left in id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
