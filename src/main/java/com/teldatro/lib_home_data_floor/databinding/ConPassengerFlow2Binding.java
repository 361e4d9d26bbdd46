/*
 * Holds typed references to the views of the con_passenger_flow_2 layout so callers can reach them
 * without repeated lookups. inflate builds the layout and passes its root to bind, and bind can
 * also be called on a root that is already inflated. bind looks up each required child by ID in a
 * fixed order and wraps each of the three ranking rows in its own HomeItemStoreRank2Binding. If
 * any ID is absent it throws NullPointerException naming that ID, so an instance exists only when
 * every view was found.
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
 * con_passenger_flow_2
 * <区域客流榜>
 */
public final class ConPassengerFlow2Binding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot. It is the same object as conPassengerFlow2,
     * because bind takes both from one cast of the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout conPassengerFlow2;

    @NonNull
    public final ConstraintLayout conPassengerFlowAreaRankTitle;

    @NonNull
    public final ImageView imRightArrow2;

    @NonNull
    public final LinearLayout linPassengerFlowAreaRank;

    @NonNull
    public final TextView tvPassengerFlow2Desc;

    @NonNull
    public final TextView tvPassengerFlowAreaRankCount;

    @NonNull
    public final TextView tvPassengerFlowAreaRankStore;

    @NonNull
    public final TextView tvPassengerFlowAreaRankStoreAvgCount;

    @NonNull
    public final TextView tvPassengerFlowAreaRankSymbol;

    /**
     * home_item_store_rank_2
     * <自定义区域排行item>
     */
    @NonNull
    public final HomeItemStoreRank2Binding viewStorePassengerFlowAreaRank1;

    /**
     * home_item_store_rank_2
     * <自定义区域排行item>
     */
    @NonNull
    public final HomeItemStoreRank2Binding viewStorePassengerFlowAreaRank2;

    /**
     * home_item_store_rank_2
     * <自定义区域排行item>
     */
    @NonNull
    public final HomeItemStoreRank2Binding viewStorePassengerFlowAreaRank3;

    /**
     * Private, so bind is the only way to build an instance. It stores references that bind has
     * already null-checked, in the order bind passes them.
     */
    private ConPassengerFlow2Binding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout conPassengerFlow2,
        @NonNull ConstraintLayout conPassengerFlowAreaRankTitle, @NonNull ImageView imRightArrow2,
        @NonNull LinearLayout linPassengerFlowAreaRank, @NonNull TextView tvPassengerFlow2Desc,
        @NonNull TextView tvPassengerFlowAreaRankCount,
        @NonNull TextView tvPassengerFlowAreaRankStore,
        @NonNull TextView tvPassengerFlowAreaRankStoreAvgCount,
        @NonNull TextView tvPassengerFlowAreaRankSymbol,
        @NonNull HomeItemStoreRank2Binding viewStorePassengerFlowAreaRank1,
        @NonNull HomeItemStoreRank2Binding viewStorePassengerFlowAreaRank2,
        @NonNull HomeItemStoreRank2Binding viewStorePassengerFlowAreaRank3) {
        this.rootView = rootView;
        this.conPassengerFlow2 = conPassengerFlow2;
        this.conPassengerFlowAreaRankTitle = conPassengerFlowAreaRankTitle;
        this.imRightArrow2 = imRightArrow2;
        this.linPassengerFlowAreaRank = linPassengerFlowAreaRank;
        this.tvPassengerFlow2Desc = tvPassengerFlow2Desc;
        this.tvPassengerFlowAreaRankCount = tvPassengerFlowAreaRankCount;
        this.tvPassengerFlowAreaRankStore = tvPassengerFlowAreaRankStore;
        this.tvPassengerFlowAreaRankStoreAvgCount = tvPassengerFlowAreaRankStoreAvgCount;
        this.tvPassengerFlowAreaRankSymbol = tvPassengerFlowAreaRankSymbol;
        this.viewStorePassengerFlowAreaRank1 = viewStorePassengerFlowAreaRank1;
        this.viewStorePassengerFlowAreaRank2 = viewStorePassengerFlowAreaRank2;
        this.viewStorePassengerFlowAreaRank3 = viewStorePassengerFlowAreaRank3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater drops the layout root's own layout attributes
     * until the caller adds the view somewhere.
     */
    @NonNull
    public static ConPassengerFlow2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConPassengerFlow2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so matching layout params can be built. Attaching is always
        // false here and done by hand below, so root is the layout root itself and not the parent.
        View root = inflater.inflate(R.layout.con_passenger_flow_2, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly. The view is added before bind runs, so if bind throws, the view stays in the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConPassengerFlow2Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives bind a single failure exit. A null lookup breaks out to the
        // error code after the block, and only a full pass reaches the return inside it.
        missingId: {
        // The root itself serves as this field, with no lookup. A root that is not a
        // ConstraintLayout fails here with ClassCastException, before the missing-ID check.
        ConstraintLayout conPassengerFlow2 = (ConstraintLayout) rootView;
        id = R.id.con_passenger_flow_area_rank_title;
        // findChildViewById searches the root's descendants. Its result is cast to the declared
        // type, so a view with this ID but of another class raises ClassCastException instead of
        // the missing-ID error.
        ConstraintLayout conPassengerFlowAreaRankTitle = ViewBindings.findChildViewById(rootView,
            id);
        if (conPassengerFlowAreaRankTitle == null) {
            break missingId;
        }

        // Because id is reassigned before each lookup, the error names the first absent view in
        // this order. For example, if both im_right_arrow_2 and tv_passenger_flow_2_desc are
        // missing, only im_right_arrow_2 is reported.
        id = R.id.im_right_arrow_2;
        ImageView imRightArrow2 = ViewBindings.findChildViewById(rootView, id);
        if (imRightArrow2 == null) {
            break missingId;
        }

        id = R.id.lin_passenger_flow_area_rank;
        LinearLayout linPassengerFlowAreaRank = ViewBindings.findChildViewById(rootView, id);
        if (linPassengerFlowAreaRank == null) {
            break missingId;
        }

        id = R.id.tv_passenger_flow_2_desc;
        TextView tvPassengerFlow2Desc = ViewBindings.findChildViewById(rootView, id);
        if (tvPassengerFlow2Desc == null) {
            break missingId;
        }

        id = R.id.tv_passenger_flow_area_rank_count;
        TextView tvPassengerFlowAreaRankCount = ViewBindings.findChildViewById(rootView, id);
        if (tvPassengerFlowAreaRankCount == null) {
            break missingId;
        }

        id = R.id.tv_passenger_flow_area_rank_store;
        TextView tvPassengerFlowAreaRankStore = ViewBindings.findChildViewById(rootView, id);
        if (tvPassengerFlowAreaRankStore == null) {
            break missingId;
        }

        id = R.id.tv_passenger_flow_area_rank_store_avg_count;
        TextView tvPassengerFlowAreaRankStoreAvgCount = ViewBindings.findChildViewById(rootView,
            id);
        if (tvPassengerFlowAreaRankStoreAvgCount == null) {
            break missingId;
        }

        id = R.id.tv_passenger_flow_area_rank_symbol;
        TextView tvPassengerFlowAreaRankSymbol = ViewBindings.findChildViewById(rootView, id);
        if (tvPassengerFlowAreaRankSymbol == null) {
            break missingId;
        }

        id = R.id.view_store_passenger_flow_area_rank_1;
        // Each rank row is first found as a plain View. Only after it passes the null check is it
        // handed to HomeItemStoreRank2Binding.bind, and the field keeps that binding rather than
        // the View.
        View viewStorePassengerFlowAreaRank1 = ViewBindings.findChildViewById(rootView, id);
        if (viewStorePassengerFlowAreaRank1 == null) {
            break missingId;
        }
        HomeItemStoreRank2Binding binding_viewStorePassengerFlowAreaRank1 = HomeItemStoreRank2Binding.bind(viewStorePassengerFlowAreaRank1);

        id = R.id.view_store_passenger_flow_area_rank_2;
        View viewStorePassengerFlowAreaRank2 = ViewBindings.findChildViewById(rootView, id);
        if (viewStorePassengerFlowAreaRank2 == null) {
            break missingId;
        }
        HomeItemStoreRank2Binding binding_viewStorePassengerFlowAreaRank2 = HomeItemStoreRank2Binding.bind(viewStorePassengerFlowAreaRank2);

        id = R.id.view_store_passenger_flow_area_rank_3;
        View viewStorePassengerFlowAreaRank3 = ViewBindings.findChildViewById(rootView, id);
        if (viewStorePassengerFlowAreaRank3 == null) {
            break missingId;
        }
        HomeItemStoreRank2Binding binding_viewStorePassengerFlowAreaRank3 = HomeItemStoreRank2Binding.bind(viewStorePassengerFlowAreaRank3);

        return new ConPassengerFlow2Binding((ConstraintLayout) rootView, conPassengerFlow2,
            conPassengerFlowAreaRankTitle, imRightArrow2, linPassengerFlowAreaRank,
            tvPassengerFlow2Desc, tvPassengerFlowAreaRankCount, tvPassengerFlowAreaRankStore,
            tvPassengerFlowAreaRankStoreAvgCount, tvPassengerFlowAreaRankSymbol,
            binding_viewStorePassengerFlowAreaRank1, binding_viewStorePassengerFlowAreaRank2,
            binding_viewStorePassengerFlowAreaRank3);
        }
        // Reached only through a break. getResourceName turns the failing int ID into its full
        // name, of the form package:id/im_right_arrow_2, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
