/*
 * Binds the layout_report_about_type layout, a LinearLayout root containing a RadioGroup and three
 * RadioButtons under the ids rb_all, rb_cc and rb_me. inflate creates the views and passes the
 * root to bind. bind finds the four ids in order, fails with a NullPointerException that names the
 * first one missing, and then stores the views in final fields. The binding only exposes the views
 * and sets no listeners or checked state itself.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutReportAboutTypeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rbAll;

    @NonNull
    public final RadioButton rbCc;

    @NonNull
    public final RadioButton rbMe;

    /**
     * The group is resolved after its buttons, so a layout without rg_report_type fails only once
     * all three buttons have been found.
     */
    @NonNull
    public final RadioGroup rgReportType;

    /**
     * Private, so instances come only from bind once all four views exist.
     */
    private LayoutReportAboutTypeBinding(@NonNull LinearLayout rootView,
                                         @NonNull RadioButton rbAll,
                                         @NonNull RadioButton rbCc,
                                         @NonNull RadioButton rbMe,
                                         @NonNull RadioGroup rgReportType) {
        this.rootView = rootView;
        this.rbAll = rbAll;
        this.rbCc = rbCc;
        this.rbMe = rbMe;
        this.rgReportType = rgReportType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReportAboutTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because parent.addView is called on it.
     */
    @NonNull
    public static LayoutReportAboutTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root LayoutParams from parent
        // but returns the LinearLayout root itself, which bind then casts.
        View view = inflater.inflate(R.layout.layout_report_about_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutReportAboutTypeBinding bind(@NonNull View rootView) {
        // The buttons are looked up one by one by id, not through the RadioGroup, so bind does not
        // check that they sit inside rg_report_type.
        int id = R.id.rb_all;
        RadioButton rbAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbAll == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.rb_cc;
        RadioButton rbCc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbCc == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.rb_me;
        RadioButton rbMe = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbMe == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.rg_report_type;
        RadioGroup rgReportType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
        if (rgReportType == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
        // passed.
        return new LayoutReportAboutTypeBinding((LinearLayout) rootView, rbAll, rbCc, rbMe,
                rgReportType);
    }
}
