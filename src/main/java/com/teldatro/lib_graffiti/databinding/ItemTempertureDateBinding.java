/*
 * Maps the item_temperture_date layout, a RelativeLayout root containing three TextViews, onto a
 * holder with one final field per view. inflate builds the hierarchy and delegates to bind, which
 * looks up each child by id in a fixed order. The holder is constructed only when all three
 * children are found. If one is absent, bind throws a NullPointerException naming that view's
 * resource.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

@SuppressWarnings("unused")
public final class ItemTempertureDateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTempertureData;

    @NonNull
    public final TextView tvTempertureDate;

    @NonNull
    public final TextView tvTempertureType;

    private ItemTempertureDateBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvTempertureData, @NonNull TextView tvTempertureDate,
            @NonNull TextView tvTempertureType) {
        this.rootView = rootView;
        this.tvTempertureData = tvTempertureData;
        this.tvTempertureDate = tvTempertureDate;
        this.tvTempertureType = tvTempertureType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTempertureDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTempertureDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent's layout params but not attached; the view is
        // added only when attachToParent is true, and that case needs a non-null parent.
        View view = inflater.inflate(R.layout.item_temperture_date, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTempertureDateBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the three lookups (tv_temperture_data,
        // tv_temperture_date, tv_temperture_type); a break carries the current id out of the
        // labeled block, so if data and date are found but type is not, the thrown message names
        // tv_temperture_type.
        missingId: {
            id = R.id.tv_temperture_data;
            TextView tvTempertureData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTempertureData == null) {
                break missingId;
            }

            id = R.id.tv_temperture_date;
            TextView tvTempertureDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTempertureDate == null) {
                break missingId;
            }

            id = R.id.tv_temperture_type;
            TextView tvTempertureType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTempertureType == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after all three lookups succeed, so a root of
            // another type throws ClassCastException instead of the missing-view error.
            return new ItemTempertureDateBinding((RelativeLayout) rootView, tvTempertureData,
                    tvTempertureDate, tvTempertureType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
