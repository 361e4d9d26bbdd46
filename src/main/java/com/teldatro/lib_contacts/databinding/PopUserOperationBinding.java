/*
 * Binds the pop_user_operation layout, whose LinearLayout root holds three TextViews, into final
 * fields. inflate builds the tree, and bind resolves btn_cancel, btn_delete and btn_quit in that
 * order. bind throws before construction if any of them is absent.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

/**
 * {@link ViewBinding} for {@link LinearLayout}.
 */
public final class PopUserOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All three button fields are TextViews, so the views under these ids must be TextViews or
     * subclasses. Otherwise bind fails with ClassCastException on assignment.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnQuit;

    private PopUserOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
                                    @NonNull TextView btnDelete, @NonNull TextView btnQuit) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.btnQuit = btnQuit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUserOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUserOperationBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params here. Attaching is a separate addView step
        // that needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_user_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUserOperationBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id still holds the id being searched; for example, it holds btn_delete
        // when only btn_cancel was found. getResourceName turns that id into a readable name for
        // the exception message.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_quit;
            TextView btnQuit = ViewBindings.findChildViewById(rootView, id);
            if (btnQuit == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new PopUserOperationBinding((LinearLayout) rootView, btnCancel, btnDelete, btnQuit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
