/*
 * Binds the item_ai_instant_check_banner layout: a ConstraintLayout root holding three text views
 * and two image views. inflate builds the tree and passes its root to bind. bind resolves the five
 * children one at a time in the order of their ids and stops at the first one that is missing. A
 * successful call returns a holder whose final fields keep those exact view instances. A missing
 * one ends in a NullPointerException carrying that id's resource name.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemAiInstantCheckBannerBinding implements ViewBinding{
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the layout must declare this id on a TextView or a subclass such as
     * Button; any other view class makes bind throw ClassCastException.
     */
    @NonNull
    public final TextView btnBannerAction;

    /**
     * Both image fields are plain ImageView references; this class sets no drawable on either.
     */
    @NonNull
    public final ImageView ivBannerAi;

    @NonNull
    public final ImageView ivBannerDuigou;

    @NonNull
    public final TextView tvBannerSubtitle;

    @NonNull
    public final TextView tvBannerTitle;

    private ItemAiInstantCheckBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnBannerAction, @NonNull ImageView ivBannerAi,
            @NonNull ImageView ivBannerDuigou, @NonNull TextView tvBannerSubtitle,
            @NonNull TextView tvBannerTitle) {
        this.rootView = rootView;
        this.btnBannerAction = btnBannerAction;
        this.ivBannerAi = ivBannerAi;
        this.ivBannerDuigou = ivBannerDuigou;
        this.tvBannerSubtitle = tvBannerSubtitle;
        this.tvBannerTitle = tvBannerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiInstantCheckBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiInstantCheckBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only to build matching LayoutParams. Adding to the
        // parent happens afterwards through addView, which dereferences the parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_instant_check_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiInstantCheckBannerBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Lookups run in id order: btn_banner_action, iv_banner_ai, iv_banner_duigou,
        // tv_banner_subtitle, tv_banner_title. For example, if iv_banner_ai and tv_banner_title
        // were both absent, the break after the second lookup skips the rest, so the exception
        // names only iv_banner_ai.
        missingId: {
            id = R.id.btn_banner_action;
            TextView btnBannerAction = ViewBindings.findChildViewById(rootView, id);
            if (btnBannerAction == null) {
                break missingId;
            }

            id = R.id.iv_banner_ai;
            ImageView ivBannerAi = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerAi == null) {
                break missingId;
            }

            id = R.id.iv_banner_duigou;
            ImageView ivBannerDuigou = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerDuigou == null) {
                break missingId;
            }

            id = R.id.tv_banner_subtitle;
            TextView tvBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_banner_title;
            TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerTitle == null) {
                break missingId;
            }

            // Every local is non-null here, because each null result would have broken out of the
            // block before reaching this line.
            return new ItemAiInstantCheckBannerBinding((ConstraintLayout) rootView,
                btnBannerAction, ivBannerAi, ivBannerDuigou, tvBannerSubtitle, tvBannerTitle);
        }
        // id holds the last id assigned before the break. getResourceName renders it as a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
