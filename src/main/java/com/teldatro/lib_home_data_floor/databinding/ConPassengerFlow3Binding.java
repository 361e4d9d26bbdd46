/*
 * Holds typed references to the views of the con_passenger_flow_3 layout for callers that fill it
 * in. inflate builds the layout and passes its root to bind, and bind can also be called on an
 * existing root. bind checks each required child by ID in a fixed order and wraps each of the
 * three rank rows in a HomeItemStoreRank1Binding. A missing ID ends in NullPointerException
 * carrying its resource name, so no partly filled instance is ever returned.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

/**
 * con_passenger_flow_3
 * <店铺客流榜>
 */
public final class ConPassengerFlow3Binding implements ViewBinding {
    /**
     * Root given to bind. It is the same reference as conPassengerFlow3, since both come from
     * casting that one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout conPassengerFlow3;

    @NonNull
    public final ConstraintLayout conPassengerFlowRankTitle;

    @NonNull
    public final ImageView imRightArrow3;

    @NonNull
    public final LinearLayout linPassengerFlowRankRank;

    @NonNull
    public final TextView tvPassengerFlow3Desc;

    @NonNull
    public final TextView tvPassengerFlowRankCount;

    @NonNull
    public final TextView tvPassengerFlowRankStore;

    @NonNull
    public final TextView tvPassengerFlowRankSymbol;

    /**
     * home_item_store_rank_1
     */
    @NonNull
    public final HomeItemStoreRank1Binding viewStorePassengerFlowRank1;

    /**
     * home_item_store_rank_1
     */
    @NonNull
    public final HomeItemStoreRank1Binding viewStorePassengerFlowRank2;

    /**
     * home_item_store_rank_1
     */
    @NonNull
    public final HomeItemStoreRank1Binding viewStorePassengerFlowRank3;

    /**
     * Reachable only from bind, which passes arguments in declaration order after every lookup has
     * succeeded.
     */
    private ConPassengerFlow3Binding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout conPassengerFlow3,
        @NonNull ConstraintLayout conPassengerFlowRankTitle, @NonNull ImageView imRightArrow3,
        @NonNull LinearLayout linPassengerFlowRankRank, @NonNull TextView tvPassengerFlow3Desc,
        @NonNull TextView tvPassengerFlowRankCount, @NonNull TextView tvPassengerFlowRankStore,
        @NonNull TextView tvPassengerFlowRankSymbol,
        @NonNull HomeItemStoreRank1Binding viewStorePassengerFlowRank1,
        @NonNull HomeItemStoreRank1Binding viewStorePassengerFlowRank2,
        @NonNull HomeItemStoreRank1Binding viewStorePassengerFlowRank3) {
        this.rootView = rootView;
        this.conPassengerFlow3 = conPassengerFlow3;
        this.conPassengerFlowRankTitle = conPassengerFlowRankTitle;
        this.imRightArrow3 = imRightArrow3;
        this.linPassengerFlowRankRank = linPassengerFlowRankRank;
        this.tvPassengerFlow3Desc = tvPassengerFlow3Desc;
        this.tvPassengerFlowRankCount = tvPassengerFlowRankCount;
        this.tvPassengerFlowRankStore = tvPassengerFlowRankStore;
        this.tvPassengerFlowRankSymbol = tvPassengerFlowRankSymbol;
        this.viewStorePassengerFlowRank1 = viewStorePassengerFlowRank1;
        this.viewStorePassengerFlowRank2 = viewStorePassengerFlowRank2;
        this.viewStorePassengerFlowRank3 = viewStorePassengerFlowRank3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConPassengerFlow3Binding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no layout params are derived from a container, and the
        // caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConPassengerFlow3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the returned View is the layout root and
        // can be handed straight to bind.
        View root = inflater.inflate(R.layout.con_passenger_flow_3, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. Adding happens before
            // binding, so a failed bind still leaves the view attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConPassengerFlow3Binding bind(@NonNull View rootView) {
        // Shared by every lookup. Its value at the moment of a break is the ID that the error
        // message reports.
        int id;
        missingId: {
        // Casting the root first means a root of another class throws ClassCastException before
        // any child lookup runs.
        ConstraintLayout conPassengerFlow3 = (ConstraintLayout) rootView;
        id = R.id.con_passenger_flow_rank_title;
        // Lookups search only descendants of the root. The found view is cast to the declared
        // type, so a matching ID on a view of the wrong class throws ClassCastException.
        ConstraintLayout conPassengerFlowRankTitle = ViewBindings.findChildViewById(rootView, id);
        if (conPassengerFlowRankTitle == null) {
            break missingId;
        }

        id = R.id.im_right_arrow_3;
        ImageView imRightArrow3 = ViewBindings.findChildViewById(rootView, id);
        if (imRightArrow3 == null) {
            break missingId;
        }

        id = R.id.lin_passenger_flow_rank_rank;
        LinearLayout linPassengerFlowRankRank = ViewBindings.findChildViewById(rootView, id);
        if (linPassengerFlowRankRank == null) {
            break missingId;
        }

        id = R.id.tv_passenger_flow_3_desc;
        TextView tvPassengerFlow3Desc = ViewBindings.findChildViewById(rootView, id);
        if (tvPassengerFlow3Desc == null) {
            break missingId;
        }

        id = R.id.tv_passenger_flow_rank_count;
        TextView tvPassengerFlowRankCount = ViewBindings.findChildViewById(rootView, id);
        if (tvPassengerFlowRankCount == null) {
            break missingId;
        }

        id = R.id.tv_passenger_flow_rank_store;
        TextView tvPassengerFlowRankStore = ViewBindings.findChildViewById(rootView, id);
        if (tvPassengerFlowRankStore == null) {
            break missingId;
        }

        id = R.id.tv_passenger_flow_rank_symbol;
        TextView tvPassengerFlowRankSymbol = ViewBindings.findChildViewById(rootView, id);
        if (tvPassengerFlowRankSymbol == null) {
            break missingId;
        }

        id = R.id.view_store_passenger_flow_rank_1;
        // The row is located as a generic View and null-checked before
        // HomeItemStoreRank1Binding.bind wraps it. The wrapper is what the field holds.
        View viewStorePassengerFlowRank1 = ViewBindings.findChildViewById(rootView, id);
        if (viewStorePassengerFlowRank1 == null) {
            break missingId;
        }
        HomeItemStoreRank1Binding binding_viewStorePassengerFlowRank1 = HomeItemStoreRank1Binding.bind(viewStorePassengerFlowRank1);

        id = R.id.view_store_passenger_flow_rank_2;
        View viewStorePassengerFlowRank2 = ViewBindings.findChildViewById(rootView, id);
        if (viewStorePassengerFlowRank2 == null) {
            break missingId;
        }
        HomeItemStoreRank1Binding binding_viewStorePassengerFlowRank2 = HomeItemStoreRank1Binding.bind(viewStorePassengerFlowRank2);

        id = R.id.view_store_passenger_flow_rank_3;
        View viewStorePassengerFlowRank3 = ViewBindings.findChildViewById(rootView, id);
        // Rows are checked from 1 to 3. If rows 2 and 3 are both absent, the message names
        // view_store_passenger_flow_rank_2, and the binding already made for row 1 is discarded
        // with the exception.
        if (viewStorePassengerFlowRank3 == null) {
            break missingId;
        }
        HomeItemStoreRank1Binding binding_viewStorePassengerFlowRank3 = HomeItemStoreRank1Binding.bind(viewStorePassengerFlowRank3);

        return new ConPassengerFlow3Binding((ConstraintLayout) rootView, conPassengerFlow3,
            conPassengerFlowRankTitle, imRightArrow3, linPassengerFlowRankRank,
            tvPassengerFlow3Desc, tvPassengerFlowRankCount, tvPassengerFlowRankStore,
            tvPassengerFlowRankSymbol, binding_viewStorePassengerFlowRank1,
            binding_viewStorePassengerFlowRank2, binding_viewStorePassengerFlowRank3);
        }
        // Only a break lands here. getResourceName expands the int ID to its package:id/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
