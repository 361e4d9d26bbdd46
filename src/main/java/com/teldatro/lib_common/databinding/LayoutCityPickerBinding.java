/*
 * Binds the layout_city_picker layout, a LinearLayout with province and city WheelRollerView
 * wheels. inflate creates the root, and bind locates both wheels by ID, city first. It returns the
 * binding when both exist or throws with the missing one's resource name.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.wheelview.WheelRollerView;

/**
 * 省市选择
 */
public final class LayoutCityPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up before provinceWv in bind, so it is the one reported if both are missing.
     */
    @NonNull
    public final WheelRollerView cityWv;

    @NonNull
    public final WheelRollerView provinceWv;

    private LayoutCityPickerBinding(@NonNull LinearLayout rootView, @NonNull WheelRollerView cityWv,
            @NonNull WheelRollerView provinceWv) {
        this.rootView = rootView;
        this.cityWv = cityWv;
        this.provinceWv = provinceWv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCityPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params without attaching. The attach step below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_city_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCityPickerBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup so that, after a break, it names the wheel not
        // found.
        int id;
        missingId: {
            id = R.id.city_wv;
            WheelRollerView cityWv = ViewBindings.findChildViewById(rootView, id);
            if (cityWv == null) {
                break missingId;
            }

            id = R.id.province_wv;
            WheelRollerView provinceWv = ViewBindings.findChildViewById(rootView, id);
            if (provinceWv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once both wheels exist, and any other root
            // type throws ClassCastException here.
            return new LayoutCityPickerBinding((LinearLayout) rootView, cityWv, provinceWv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
