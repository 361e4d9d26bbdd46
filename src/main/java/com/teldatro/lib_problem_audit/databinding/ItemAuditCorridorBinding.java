/*
 * Holds typed references to the views of the item_audit_corridor layout so callers avoid repeated
 * lookups. Both inflate overloads inflate that layout and hand the result to bind. bind looks up
 * seven child views by id in a fixed order and builds the instance only when all of them are
 * present. The first id that cannot be found stops the lookup and is reported by its resource name
 * in a NullPointerException. Every public field is final and set once in the private constructor,
 * so an instance always reflects the view tree it was bound to.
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

public final class ItemAuditCorridorBinding implements ViewBinding {
    /**
     * Root passed to bind, held as a LinearLayout after the cast there; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alarmTime;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout linearDetection;

    @NonNull
    public final BorderTextView tvAbnormal;

    @NonNull
    public final TextView tvAppearTime;

    @NonNull
    public final TextView tvDetectContent;

    @NonNull
    public final BorderTextView tvNormal;

    private ItemAuditCorridorBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmTime,
            @NonNull View line, @NonNull LinearLayout linearDetection,
            @NonNull BorderTextView tvAbnormal, @NonNull TextView tvAppearTime,
            @NonNull TextView tvDetectContent, @NonNull BorderTextView tvNormal) {
        this.rootView = rootView;
        this.alarmTime = alarmTime;
        this.line = line;
        this.linearDetection = linearDetection;
        this.tvAbnormal = tvAbnormal;
        this.tvAppearTime = tvAppearTime;
        this.tvDetectContent = tvDetectContent;
        this.tvNormal = tvNormal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuditCorridorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuditCorridorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be derived from it. Attaching is done
        // separately below, and the inflated root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.item_audit_corridor, parent, false);

        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemAuditCorridorBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so that, after a break, it names the view that
        // was missing.
        int id;
        missingId:

        {
            id = R.id.alarm_time;
            // findChildViewById searches among the children of rootView and their descendants, not
            // rootView itself.
            TextView alarmTime = ViewBindings.findChildViewById(rootView, id);
            if (alarmTime == null) {
                break missingId;
            }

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

            id = R.id.tv_appear_time;
            TextView tvAppearTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAppearTime == null) {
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

            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemAuditCorridorBinding((LinearLayout) rootView, alarmTime, line,
                    linearDetection, tvAbnormal, tvAppearTime, tvDetectContent, tvNormal);
        }
        // Example: if alarm_time and line are found but linear_detection is not, id still holds
        // R.id.linear_detection, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
