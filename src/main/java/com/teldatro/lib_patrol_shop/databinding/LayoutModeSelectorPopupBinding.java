/*
 * Binds the layout_mode_selector_popup layout, a CardView root holding three TextViews for the
 * classic, single-card and waterfall entries. inflate builds the view hierarchy and passes its
 * root to bind. bind looks up the three ids in turn, throws a NullPointerException naming the
 * first id it cannot find, and only then builds the instance. The fields are final and set once,
 * so a binding always reflects the hierarchy it was bound to.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutModeSelectorPopupBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView modeClassic;

    @NonNull
    public final TextView modeSingleCard;

    @NonNull
    public final TextView modeWaterfall;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private LayoutModeSelectorPopupBinding(@NonNull CardView rootView, @NonNull TextView modeClassic,
            @NonNull TextView modeSingleCard, @NonNull TextView modeWaterfall) {
        this.rootView = rootView;
        this.modeClassic = modeClassic;
        this.modeSingleCard = modeSingleCard;
        this.modeWaterfall = modeWaterfall;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutModeSelectorPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutModeSelectorPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the returned view is the popup root
        // and not parent; addView below then attaches it.
        View view = inflater.inflate(R.layout.layout_mode_selector_popup, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutModeSelectorPopupBinding bind(@NonNull View rootView) {
        // The ids are checked in this order, so if both mode_classic and mode_waterfall are
        // absent, the message names only mode_classic.
        int id = R.id.mode_classic;
        TextView modeClassic = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (modeClassic == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.mode_single_card;
        TextView modeSingleCard = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (modeSingleCard == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.mode_waterfall;
        TextView modeWaterfall = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (modeWaterfall == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The cast of the root to CardView throws ClassCastException if the view passed to bind
        // has another type.
        return new LayoutModeSelectorPopupBinding((CardView) rootView, modeClassic, modeSingleCard,
                modeWaterfall);
    }
}
