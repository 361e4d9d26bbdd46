/*
 * Binds item_stockout, keeping its ConstraintLayout root and seven required children as final
 * fields so callers fill them without lookups. The inflate overloads build the tree and pass its
 * root to bind. bind checks the children one by one in a fixed order, and constructs the binding
 * only when all seven are present. Otherwise it throws naming the first absent id, so no instance
 * ever holds a null view.
 */
package com.teldatro.lib_stockout_warn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_stockout_warn.R;
import com.teldatro.widget.BorderTextView;

// ViewBinding for item_stockout layout.
public final class ItemStockoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BorderTextView btvStatus;

    /**
     * An ImageFilterView from ConstraintLayout's utils package, stored under that type. The view
     * with id img in the layout must be that class or a subclass.
     */
    @NonNull
    public final ImageFilterView img;

    @NonNull
    public final TextView tvLackVariety;

    @NonNull
    public final TextView tvShelfName;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvVacancyRate;

    private ItemStockoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull BorderTextView btvStatus,
            @NonNull ImageFilterView img,
            @NonNull TextView tvLackVariety,
            @NonNull TextView tvShelfName,
            @NonNull TextView tvStoreName,
            @NonNull TextView tvTime,
            @NonNull TextView tvVacancyRate) {
        this.rootView = rootView;
        this.btvStatus = btvStatus;
        this.img = img;
        this.tvLackVariety = tvLackVariety;
        this.tvShelfName = tvShelfName;
        this.tvStoreName = tvStoreName;
        this.tvTime = tvTime;
        this.tvVacancyRate = tvVacancyRate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_ attributes get no
        // container to size against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-specific layout params
        // and returns the root itself for bind. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_stockout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // The lookup order decides which id is reported when several are missing. For example, if
        // both img and tv_time are absent, the break after img fires first and only img is named.
        missingId: {
            id = R.id.btv_status;
            BorderTextView btvStatus = ViewBindings.findChildViewById(rootView, id);
            if (btvStatus == null) {
                break missingId;
            }

            id = R.id.img;
            ImageFilterView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.tv_lack_variety;
            TextView tvLackVariety = ViewBindings.findChildViewById(rootView, id);
            if (tvLackVariety == null) {
                break missingId;
            }

            id = R.id.tv_shelf_name;
            TextView tvShelfName = ViewBindings.findChildViewById(rootView, id);
            if (tvShelfName == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // tv_vacancy_rate is the last check, so it is reported only when the six views before
            // it were all found.
            id = R.id.tv_vacancy_rate;
            TextView tvVacancyRate = ViewBindings.findChildViewById(rootView, id);
            if (tvVacancyRate == null) {
                break missingId;
            }

            // All seven lookups have succeeded here. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ItemStockoutBinding((ConstraintLayout) rootView, btvStatus, img,
                    tvLackVariety, tvShelfName, tvStoreName, tvTime, tvVacancyRate);
        }
        // id still holds the value set just before the failed lookup. getResourceName expands it
        // to package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
