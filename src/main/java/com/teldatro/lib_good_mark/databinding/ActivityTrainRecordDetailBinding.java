/*
 * Wraps the activity_train_record_detail layout, a LinearLayout root with a RecyclerView, a
 * NestedScrollView and a TextView, as final typed fields. Instances come only through bind,
 * reached directly or through either inflate overload. bind resolves rc_version, scroll_view and
 * tv_title in order and throws on the first absent one, so no field of a returned instance is
 * null.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;

public final class ActivityTrainRecordDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcVersion;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvTitle;

    private ActivityTrainRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcVersion,
                                             @NonNull NestedScrollView scrollView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rcVersion = rcVersion;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent means the root gets no layout params from a container until
        // something adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_train_record_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainRecordDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id first; a null result breaks out here with id naming the missing
        // view, and the lookups after it are skipped.
        missingId: {
            id = R.id.rc_version;
            RecyclerView rcVersion = ViewBindings.findChildViewById(rootView, id);
            if (rcVersion == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other type
            // throws a ClassCastException here.
            return new ActivityTrainRecordDetailBinding((LinearLayout) rootView, rcVersion, scrollView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
