/*
 * Gives typed access to the single text view of the item_district_tag layout inside its
 * LinearLayout root; both inflate overloads end in bind, which throws a NullPointerException
 * naming tv_tag when that view is absent.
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

public final class ItemDistrictTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTag;

    private ItemDistrictTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDistrictTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDistrictTagBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the root itself; attaching is done separately
        // when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_district_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDistrictTagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only lookup, so tv_tag is the only ID this binding can ever report missing.
            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The root is cast only after tv_tag is found, so a missing tag view is reported
            // before a wrong root type.
            return new ItemDistrictTagBinding((LinearLayout) rootView, tvTag);
        }
        // getResourceName turns the failed ID into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
