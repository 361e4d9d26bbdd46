/*
 * Binds the map-setting screen's layout, R.layout.activity_map_setting, to typed fields for its
 * toolbar, toolbar title and reminder text. The inflate methods build the tree, and bind finds the
 * three children by id or throws a NullPointerException naming the first one missing.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ActivityMapSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind assigns both from the root it is given.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    @NonNull
    public final TextView tvRemind;

    private ActivityMapSettingBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout main, @NonNull Toolbar toolbar,
                                      @NonNull AppCompatTextView toolbarTitle, @NonNull TextView tvRemind) {
        this.rootView = rootView;
        this.main = main;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvRemind = tvRemind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root instead of parent. A parent, if given,
        // only sets the root's LayoutParams, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_map_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapSettingBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out so its resource name can be reported.
        int id;
        missingId: {
            // Done before any lookup, so a root that is not a ConstraintLayout fails here with
            // ClassCastException rather than with the missing-view message.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Checked last. When several views are missing, the message names the earliest in this
            // order, so tv_remind is reported only if toolbar and toolbar_title were both found.
            id = R.id.tv_remind;
            TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvRemind == null) {
                break missingId;
            }

            return new ActivityMapSettingBinding((ConstraintLayout) rootView, main, toolbar,
                    toolbarTitle, tvRemind);
        }
        // id still holds the value from the lookup that failed. getResourceName turns it into its
        // "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
