/*
 * Wraps the item_smoke_date layout, whose RelativeLayout root contains two TextViews, in a holder
 * with final fields. Each inflate overload builds the view hierarchy and then calls bind, which
 * looks up both children by id before the holder is constructed. Lookups run in a fixed order and
 * stop at the first missing view, which is reported by its resource name.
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
public final class ItemSmokeDateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvSmokeData;

    @NonNull
    public final TextView tvSmokeWarn;

    private ItemSmokeDateBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvSmokeData, @NonNull TextView tvSmokeWarn) {
        this.rootView = rootView;
        this.tvSmokeData = tvSmokeData;
        this.tvSmokeWarn = tvSmokeWarn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSmokeDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSmokeDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; the caller's flag alone
        // decides whether addView runs, and that needs a non-null parent.
        View view = inflater.inflate(R.layout.item_smoke_date, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSmokeDateBinding bind(@NonNull View rootView) {
        int id;
        // tv_smoke_data is checked before tv_smoke_warn; when both are missing the exception names
        // only tv_smoke_data, because the break leaves id at the first failed lookup.
        missingId: {
            id = R.id.tv_smoke_data;
            TextView tvSmokeData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSmokeData == null) {
                break missingId;
            }

            id = R.id.tv_smoke_warn;
            TextView tvSmokeWarn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSmokeWarn == null) {
                break missingId;
            }

            // Only after every child is found is the root cast to RelativeLayout, so a wrong root
            // type shows up as ClassCastException.
            return new ItemSmokeDateBinding((RelativeLayout) rootView, tvSmokeData, tvSmokeWarn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
