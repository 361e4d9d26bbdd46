/*
 * Gives typed access to nine child views of the item_audit_digital layout. inflate creates the
 * layout without attaching it, optionally adds it to the given parent, and always finishes in
 * bind, so inflated views and views supplied by the caller go through one lookup path. bind checks
 * each id in field order and keeps the current id in a local. On the first miss it breaks out of
 * the labeled block and throws a NullPointerException carrying that id's resource name. A
 * successful bind casts the root to LinearLayout and stores it with all nine views.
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

public final class ItemAuditDigitalBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root only through getRoot, which returns it typed as
     * LinearLayout.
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
    public final TextView tvAlarmTime;

    @NonNull
    public final TextView tvDetectContent;

    @NonNull
    public final BorderTextView tvNormal;

    @NonNull
    public final TextView tvResultContent;

    @NonNull
    public final TextView tvResultName;

    @NonNull
    public final TextView tvVacancyRatio;

    private ItemAuditDigitalBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull LinearLayout linearDetection, @NonNull BorderTextView tvAbnormal,
            @NonNull TextView tvAlarmTime, @NonNull TextView tvDetectContent,
            @NonNull BorderTextView tvNormal, @NonNull TextView tvResultContent,
            @NonNull TextView tvResultName, @NonNull TextView tvVacancyRatio) {
        this.rootView = rootView;
        this.line = line;
        this.linearDetection = linearDetection;
        this.tvAbnormal = tvAbnormal;
        this.tvAlarmTime = tvAlarmTime;
        this.tvDetectContent = tvDetectContent;
        this.tvNormal = tvNormal;
        this.tvResultContent = tvResultContent;
        this.tvResultName = tvResultName;
        this.tvVacancyRatio = tvVacancyRatio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuditDigitalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach; the root then gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuditDigitalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_audit_digital, parent, false);

        // Done after inflate rather than by passing true to it, so the returned binding still
        // wraps the inflated root. This step needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemAuditDigitalBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and can be
        // resolved to a name.
        int id;
        missingId:

        {
            // Lookups run in this order, and only the first one that fails is reported, even if
            // later ids are also missing.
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

            id = R.id.tv_alarm_time;
            TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmTime == null) {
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

            id = R.id.tv_result_content;
            TextView tvResultContent = ViewBindings.findChildViewById(rootView, id);
            if (tvResultContent == null) {
                break missingId;
            }

            id = R.id.tv_result_name;
            TextView tvResultName = ViewBindings.findChildViewById(rootView, id);
            if (tvResultName == null) {
                break missingId;
            }

            id = R.id.tv_vacancyRatio;
            TextView tvVacancyRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvVacancyRatio == null) {
                break missingId;
            }

            // Only reached once all nine lookups returned non-null views.
            return new ItemAuditDigitalBinding((LinearLayout) rootView, line, linearDetection,
                    tvAbnormal, tvAlarmTime, tvDetectContent, tvNormal, tvResultContent, tvResultName,
                    tvVacancyRatio);
        }
        // Example: with the first five views present and tv_normal absent, id is R.id.tv_normal
        // here. getResourceName turns it into the package-qualified name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
