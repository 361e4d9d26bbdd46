/*
 * Binds item_standard, a RelativeLayout holding a FrameLayout, an ImageView, a LinearLayout and a
 * TextView, to typed fields. The root itself is also exposed as rlStanndard. inflate builds the
 * tree and passes its root to bind. bind looks up the four child ids in order, takes the root for
 * rlStanndard without a lookup, and either returns the binding or throws naming the first missing
 * id.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;

public final class ItemStandardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout llBottomThan;

    /**
     * Holds the same object as rootView, so getRoot() and rlStanndard are interchangeable.
     */
    @NonNull
    public final RelativeLayout rlStanndard;

    @NonNull
    public final TextView tvStandard;

    private ItemStandardBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull ImageView ivBg,
            @NonNull LinearLayout llBottomThan, @NonNull RelativeLayout rlStanndard,
            @NonNull TextView tvStandard) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivBg = ivBg;
        this.llBottomThan = llBottomThan;
        this.rlStanndard = rlStanndard;
        this.tvStandard = tvStandard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStandardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStandardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the RelativeLayout root is returned and
        // attached by hand if requested. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_standard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStandardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Four of the five views need a lookup. A break at any of them leaves id naming that view.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ll_bottom_than;
            LinearLayout llBottomThan = ViewBindings.findChildViewById(rootView, id);
            if (llBottomThan == null) {
                break missingId;
            }

            // rlStanndard is rootView itself, so there is nothing to find and no missing-id check.
            // This cast fails with ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlStanndard = (RelativeLayout) rootView;

            // id jumps from ll_bottom_than straight to tv_standard. If tv_standard is missing, the
            // message names tv_standard, not the root.
            id = R.id.tv_standard;
            TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
            if (tvStandard == null) {
                break missingId;
            }

            // The first two arguments are the same RelativeLayout, stored as both rootView and
            // rlStanndard.
            return new ItemStandardBinding((RelativeLayout) rootView, flContainer, ivBg, llBottomThan,
                    rlStanndard, tvStandard);
        }
        // Turns the failing id into its "package:id/entry" name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
