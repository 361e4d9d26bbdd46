/*
 * Binds the dialog_un_solve layout to eleven typed views under a RelativeLayout root: a
 * ConstraintLayout, two ImageViews, a RecyclerView and seven TextViews. inflate creates the tree
 * and hands its root to bind. bind resolves every id in a fixed order and either builds the object
 * or throws naming the first id it could not find. Callers then work directly with the public
 * fields, for instance setting text or an adapter on them.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * The private constructor is reached only from bind after every lookup succeeded, so no field is
 * ever null.
 */
public final class DialogUnSolveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind's generic lookup takes its type from the local variable it is assigned to. If the view
     * with id btn_sure is not a TextView, the assignment throws ClassCastException.
     */
    @NonNull
    public final TextView btnSure;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ImageView ivGold;

    @NonNull
    public final ImageView ivWeatherIcon;

    /**
     * The binding only exposes the RecyclerView and sets neither an adapter nor a layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView rvUnSolve;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvShopRentRemind;

    @NonNull
    public final TextView tvSolveTitle;

    @NonNull
    public final TextView tvTime;

    private DialogUnSolveBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSure,
            @NonNull ConstraintLayout clTop, @NonNull ImageView ivGold, @NonNull ImageView ivWeatherIcon,
            @NonNull RecyclerView rvUnSolve, @NonNull TextView tvData, @NonNull TextView tvDays,
            @NonNull TextView tvGold, @NonNull TextView tvShopRentRemind, @NonNull TextView tvSolveTitle,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.clTop = clTop;
        this.ivGold = ivGold;
        this.ivWeatherIcon = ivWeatherIcon;
        this.rvUnSolve = rvUnSolve;
        this.tvData = tvData;
        this.tvDays = tvDays;
        this.tvGold = tvGold;
        this.tvShopRentRemind = tvShopRentRemind;
        this.tvSolveTitle = tvSolveTitle;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnSolveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnSolveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that bind gets the layout root; parent, when given, still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_un_solve, parent, false);
        // A true value requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnSolveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order matters only for the error. If tv_days and tv_time were both absent, the exception
        // names tv_days, because its lookup comes first and breaks out.
        missingId: {
            id = R.id.btn_sure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.iv_gold;
            ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
            if (ivGold == null) {
                break missingId;
            }

            id = R.id.iv_weather_icon;
            ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWeatherIcon == null) {
                break missingId;
            }

            id = R.id.rv_un_solve;
            RecyclerView rvUnSolve = ViewBindings.findChildViewById(rootView, id);
            if (rvUnSolve == null) {
                break missingId;
            }

            id = R.id.tv_data;
            TextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tv_days;
            TextView tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            TextView tvGold = ViewBindings.findChildViewById(rootView, id);
            if (tvGold == null) {
                break missingId;
            }

            id = R.id.tv_shop_rent_remind;
            TextView tvShopRentRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvShopRentRemind == null) {
                break missingId;
            }

            id = R.id.tv_solve_title;
            TextView tvSolveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSolveTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is handed a tree whose root is not a
            // RelativeLayout.
            return new DialogUnSolveBinding((RelativeLayout) rootView, btnSure, clTop, ivGold, ivWeatherIcon,
                    rvUnSolve, tvData, tvDays, tvGold, tvShopRentRemind, tvSolveTitle, tvTime);
        }
        // id still holds the failed lookup's value, which getResourceName turns into a
        // package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
