/*
 * Holds the seven looked-up child views of the item_audit_goods layout together with its
 * LinearLayout root. Callers either inflate the layout, which adds it to a parent only on request,
 * or pass an existing view to bind. Both routes end in the same lookup sequence. bind stops at the
 * first id whose view is absent and throws a NullPointerException with that id's resource name, so
 * a returned binding never holds a null field.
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

public final class ItemAuditGoodsBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout so getRoot can return it without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout linearDetection;

    @NonNull
    public final BorderTextView tvAbnormal;

    @NonNull
    public final TextView tvAbnormalNum;

    @NonNull
    public final TextView tvDetectContent;

    @NonNull
    public final BorderTextView tvNormal;

    @NonNull
    public final TextView tvStandardNumber;

    private ItemAuditGoodsBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull LinearLayout linearDetection, @NonNull BorderTextView tvAbnormal,
            @NonNull TextView tvAbnormalNum, @NonNull TextView tvDetectContent,
            @NonNull BorderTextView tvNormal, @NonNull TextView tvStandardNumber) {
        this.rootView = rootView;
        this.line = line;
        this.linearDetection = linearDetection;
        this.tvAbnormal = tvAbnormal;
        this.tvAbnormalNum = tvAbnormalNum;
        this.tvDetectContent = tvDetectContent;
        this.tvNormal = tvNormal;
        this.tvStandardNumber = tvStandardNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuditGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuditGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always receives the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.item_audit_goods, parent, false);

        // Requires a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemAuditGoodsBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup out of the labeled block when a view is missing.
        int id;
        missingId:

        {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.linear_detection;
            LinearLayout linearDetection = ViewBindings.findChildViewById(rootView, id);
            if (linearDetection == null) {
                break missingId;
            }

            id = R.id.tv_abnormal;
            BorderTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormal == null) {
                break missingId;
            }

            id = R.id.tv_abnormal_num;
            TextView tvAbnormalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormalNum == null) {
                break missingId;
            }

            id = R.id.tv_detectContent;
            TextView tvDetectContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDetectContent == null) {
                break missingId;
            }

            id = R.id.tv_normal;
            BorderTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) {
                break missingId;
            }

            id = R.id.tv_standard_number;
            TextView tvStandardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvStandardNumber == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root cast fails with
            // ClassCastException for any other root type.
            return new ItemAuditGoodsBinding((LinearLayout) rootView, line, linearDetection,
                    tvAbnormal, tvAbnormalNum, tvDetectContent, tvNormal, tvStandardNumber);
        }
        // Example: if line, linear_detection and tv_abnormal are found but tv_abnormal_num is not,
        // the message names tv_abnormal_num, and the remaining three ids are not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
