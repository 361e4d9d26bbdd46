/*
 * Binds the map-complete screen's layout to typed fields. The inflate methods build the view tree
 * from R.layout.activity_map_complete and pass its root to bind. Bind finds each required child by
 * id and hands them all to the private constructor. Callers then reach every child through a
 * public final field and the top view through getRoot(), with no further lookups. An instance
 * exists only after every listed view was found, so no field is null; otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ActivityMapCompleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMapCompleteBg;

    @NonNull
    public final LinearLayout llShop;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    @NonNull
    public final TextView tvEditMap;

    @NonNull
    public final TextView tvFloorName;

    @NonNull
    public final TextView tvRecreateMap;

    @NonNull
    public final TextView tvShopName;

    /**
     * Private, so an instance can only come from bind, directly or through inflate, and bind
     * checks every argument for null first.
     */
    private ActivityMapCompleteBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView ivMapCompleteBg, @NonNull LinearLayout llShop,
                                       @NonNull ConstraintLayout main, @NonNull Toolbar toolbar,
                                       @NonNull AppCompatTextView toolbarTitle, @NonNull TextView tvEditMap,
                                       @NonNull TextView tvFloorName, @NonNull TextView tvRecreateMap,
                                       @NonNull TextView tvShopName) {
        this.rootView = rootView;
        this.ivMapCompleteBg = ivMapCompleteBg;
        this.llShop = llShop;
        this.main = main;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvEditMap = tvEditMap;
        this.tvFloorName = tvFloorName;
        this.tvRecreateMap = tvRecreateMap;
        this.tvShopName = tvShopName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without parent LayoutParams and stays detached
        // until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout's own root rather than
        // parent, which is what bind needs. A non-null parent still supplies the LayoutParams for
        // that root.
        View root = inflater.inflate(R.layout.activity_map_complete, parent, false);
        // The root is attached by hand here instead. With attachToParent true, parent must be
        // non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapCompleteBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out so its resource name can be reported.
        int id;
        missingId: {
            // Ids are checked in this order, and id is set before each lookup, so after a break it
            // holds the first one that failed. If tv_edit_map and tv_shop_name were both absent,
            // only tv_edit_map is reported.
            id = R.id.iv_map_complete_bg;
            ImageView ivMapCompleteBg = ViewBindings.findChildViewById(rootView, id);
            if (ivMapCompleteBg == null) {
                break missingId;
            }

            id = R.id.ll_shop;
            LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
            if (llShop == null) {
                break missingId;
            }

            // Not looked up: main is the root itself. rootView must be a ConstraintLayout, or this
            // cast throws ClassCastException once the two earlier views have been found.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_edit_map;
            TextView tvEditMap = ViewBindings.findChildViewById(rootView, id);
            if (tvEditMap == null) {
                break missingId;
            }

            id = R.id.tv_floor_name;
            TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
            if (tvFloorName == null) {
                break missingId;
            }

            id = R.id.tv_recreate_map;
            TextView tvRecreateMap = ViewBindings.findChildViewById(rootView, id);
            if (tvRecreateMap == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            return new ActivityMapCompleteBinding((ConstraintLayout) rootView, ivMapCompleteBg,
                    llShop, main, toolbar, toolbarTitle, tvEditMap, tvFloorName, tvRecreateMap,
                    tvShopName);
        }
        // getResourceName gives the full "package:type/entry" form, so the message ends with
        // something like ":id/ll_shop" after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
