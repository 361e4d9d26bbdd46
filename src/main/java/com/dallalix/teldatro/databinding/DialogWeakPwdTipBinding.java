/*
 * Binds the dialog_weak_pwd_tip layout. inflate creates the LinearLayout tree, and bind requires
 * three TextViews (btn_ignore, btn_modify and tv_weak_pwd_alert) before building the binding. If
 * any of them is missing, bind throws NullPointerException naming the first absent id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * Only bind calls the private constructor, so an instance always has all three TextViews set.
 */
public final class DialogWeakPwdTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnIgnore;

    @NonNull
    public final TextView btnModify;

    @NonNull
    public final TextView tvWeakPwdAlert;

    private DialogWeakPwdTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnIgnore,
            @NonNull TextView btnModify, @NonNull TextView tvWeakPwdAlert) {
        this.rootView = rootView;
        this.btnIgnore = btnIgnore;
        this.btnModify = btnModify;
        this.tvWeakPwdAlert = tvWeakPwdAlert;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWeakPwdTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWeakPwdTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the root and not the parent goes to bind.
        View root = inflater.inflate(R.layout.dialog_weak_pwd_tip, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWeakPwdTipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks btn_ignore, then btn_modify, then tv_weak_pwd_alert. If btn_modify and the alert
        // are both absent, only btn_modify is reported.
        missingId: {
            id = R.id.btn_ignore;
            TextView btnIgnore = ViewBindings.findChildViewById(rootView, id);
            if (btnIgnore == null) {
                break missingId;
            }

            id = R.id.btn_modify;
            TextView btnModify = ViewBindings.findChildViewById(rootView, id);
            if (btnModify == null) {
                break missingId;
            }

            id = R.id.tv_weak_pwd_alert;
            TextView tvWeakPwdAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvWeakPwdAlert == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return new DialogWeakPwdTipBinding((LinearLayout) rootView, btnIgnore, btnModify, tvWeakPwdAlert);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
