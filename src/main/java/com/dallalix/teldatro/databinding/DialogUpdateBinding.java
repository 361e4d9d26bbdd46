/*
 * Binds the dialog_update layout. Its ConstraintLayout root holds title, version and info text
 * views, a top image, a Button, an ignore TextView and a NumberProgressBar. inflate builds the
 * tree and passes the root to bind. bind checks seven ids in order and either builds the binding
 * or throws naming the first missing id. The binding only holds references; all behavior is set by
 * callers through the public fields.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.NumberProgressBar;

/**
 * Created only through bind, so all seven view fields and the root are final references into one
 * inflated tree.
 */
public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;

    /**
     * The commit control is a Button while the ignore control is a TextView, so the layout must
     * use those types. A mismatch fails with ClassCastException during bind.
     */
    @NonNull
    public final Button updateCommitBtn;

    @NonNull
    public final TextView updateIgnoreBtn;

    /**
     * bind requires the view with id update_progress_bar to be assignable to this widget type.
     */
    @NonNull
    public final NumberProgressBar updateProgressBar;

    @NonNull
    public final ImageView updateTop;

    @NonNull
    public final TextView updateUpdateInfo;

    private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvVersion, @NonNull Button updateCommitBtn, @NonNull TextView updateIgnoreBtn,
            @NonNull NumberProgressBar updateProgressBar, @NonNull ImageView updateTop,
            @NonNull TextView updateUpdateInfo) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
        this.updateCommitBtn = updateCommitBtn;
        this.updateIgnoreBtn = updateIgnoreBtn;
        this.updateProgressBar = updateProgressBar;
        this.updateTop = updateTop;
        this.updateUpdateInfo = updateUpdateInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A detached inflate followed by a manual addView keeps the value passed to bind equal to
        // the layout root.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if update_commit_btn is absent, id is left at that value and the block exits
        // before update_ignore_btn is tried, so the message names update_commit_btn.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.update_commit_btn;
            Button updateCommitBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateCommitBtn == null) {
                break missingId;
            }

            id = R.id.update_ignore_btn;
            TextView updateIgnoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateIgnoreBtn == null) {
                break missingId;
            }

            id = R.id.update_progress_bar;
            NumberProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (updateProgressBar == null) {
                break missingId;
            }

            id = R.id.update_top;
            ImageView updateTop = ViewBindings.findChildViewById(rootView, id);
            if (updateTop == null) {
                break missingId;
            }

            id = R.id.update_update_info;
            TextView updateUpdateInfo = ViewBindings.findChildViewById(rootView, id);
            if (updateUpdateInfo == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. A root that is not a ConstraintLayout
            // makes this cast throw ClassCastException.
            return new DialogUpdateBinding((ConstraintLayout) rootView, tvTitle, tvVersion, updateCommitBtn,
                    updateIgnoreBtn, updateProgressBar, updateTop, updateUpdateInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
