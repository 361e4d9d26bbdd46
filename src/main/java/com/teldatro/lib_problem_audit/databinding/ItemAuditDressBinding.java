/*
 * Wraps the item_audit_dress layout and exposes eleven of its child views as final fields,
 * including the layouts llCheck and llDetectionRule and several text views. Creation always ends
 * in bind. The inflate overloads inflate item_audit_dress and pass the new root to it, while a
 * caller holding an existing view can call bind directly. bind resolves the ids one at a time, in
 * the order of the constructor parameters, and aborts on the first missing one with a
 * NullPointerException naming it. Because the constructor is private, an instance can exist only
 * when every view was found.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAuditDressBinding implements ViewBinding {
    /**
     * Stored after the cast in bind; getRoot hands back this exact view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout linearDetection;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final LinearLayout llDetectionRule;

    @NonNull
    public final BorderTextView tvAbnormal;

    @NonNull
    public final TextView tvCheckName;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final BorderTextView tvNormal;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvStandard;

    @NonNull
    public final TextView tvStandardTitle;

    private ItemAuditDressBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull LinearLayout linearDetection, @NonNull LinearLayout llCheck,
            @NonNull LinearLayout llDetectionRule, @NonNull BorderTextView tvAbnormal,
            @NonNull TextView tvCheckName, @NonNull TextView tvContent,
            @NonNull BorderTextView tvNormal, @NonNull TextView tvRule, @NonNull TextView tvStandard,
            @NonNull TextView tvStandardTitle) {
        this.rootView = rootView;
        this.line = line;
        this.linearDetection = linearDetection;
        this.llCheck = llCheck;
        this.llDetectionRule = llDetectionRule;
        this.tvAbnormal = tvAbnormal;
        this.tvCheckName = tvCheckName;
        this.tvContent = tvContent;
        this.tvNormal = tvNormal;
        this.tvRule = tvRule;
        this.tvStandard = tvStandard;
        this.tvStandardTitle = tvStandardTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuditDressBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: with no parent there are no parent-derived layout params, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuditDressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent type
        // without adding the view yet.
        View root = inflater.inflate(R.layout.item_audit_dress, parent, false);

        // A true attachToParent with a null parent throws at addView, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemAuditDressBinding bind(@NonNull View rootView) {
        // Tracks which id is being resolved; after a break it is the id of the missing view.
        int id;
        missingId:

        {
            id = R.id.line;
            // findChildViewById looks among the descendants of rootView, so a view with this id on
            // the root itself does not count.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.linear_detection;
            LinearLayout linearDetection = ViewBindings.findChildViewById(rootView, id);
            if (linearDetection == null) {
                break missingId;
            }

            id = R.id.ll_check;
            LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
            if (llCheck == null) {
                break missingId;
            }

            id = R.id.ll_detection_rule;
            LinearLayout llDetectionRule = ViewBindings.findChildViewById(rootView, id);
            if (llDetectionRule == null) {
                break missingId;
            }

            id = R.id.tv_abnormal;
            BorderTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormal == null) {
                break missingId;
            }

            id = R.id.tv_check_name;
            TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckName == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_normal;
            BorderTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tv_standard;
            TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
            if (tvStandard == null) {
                break missingId;
            }

            id = R.id.tv_standard_title;
            TextView tvStandardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStandardTitle == null) {
                break missingId;
            }

            // All eleven views are non-null here, matching the @NonNull fields. A root that is not
            // a LinearLayout fails this cast with ClassCastException.
            return new ItemAuditDressBinding((LinearLayout) rootView, line, linearDetection, llCheck,
                    llDetectionRule, tvAbnormal, tvCheckName, tvContent, tvNormal, tvRule, tvStandard,
                    tvStandardTitle);
        }
        // Example: if every view up to tv_rule is found but tv_standard is not, the break leaves
        // id as R.id.tv_standard. The message then reports tv_standard, and tv_standard_title is
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
