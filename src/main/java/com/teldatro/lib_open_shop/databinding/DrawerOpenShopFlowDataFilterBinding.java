package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

/**
 * A view Binding class for the layout: <code>drawer_open_shop_flow_data_filter.xml</code>.
 *
 * <p>
 * 开店流程数据筛选器
 */
public final class DrawerOpenShopFlowDataFilterBinding implements ViewBinding {

    /**
     * The root view instance as wrapped by this layout binding class.
     */
    private final RelativeLayout rootView;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/btn_commit</code>.
     */
    public final Button btnCommit;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/btn_reset</code>.
     */
    public final TextView btnReset;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/ll_filter_controller</code>.
     */
    public final LinearLayoutCompat llFilterController;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/ll_prepare_time_custom_layout</code>.
     */
    public final LinearLayout llPrepareTimeCustomLayout;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_time_all</code>.
     */
    public final RadioButton rbTimeAll;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_time_custom</code>.
     */
    public final RadioButton rbTimeCustom;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_time_month</code>.
     */
    public final RadioButton rbTimeMonth;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rg_select_time</code>.
     */
    public final RadioGroup rgSelectTime;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/tv_time_custom_end_time</code>.
     */
    public final TextView tvTimeCustomEndTime;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/tv_time_custom_month_time</code>.
     */
    public final TextView tvTimeCustomMonthTime;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/tv_time_custom_start_time</code>.
     */
    public final TextView tvTimeCustomStartTime;

    /**
     * Private, so instances come only from bind after every view has been found. Every public
     * field is therefore non-null.
     */
    private DrawerOpenShopFlowDataFilterBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnCommit,
            @NonNull TextView btnReset,
            @NonNull LinearLayoutCompat llFilterController,
            @NonNull LinearLayout llPrepareTimeCustomLayout,
            @NonNull RadioButton rbTimeAll,
            @NonNull RadioButton rbTimeCustom,
            @NonNull RadioButton rbTimeMonth,
            @NonNull RadioGroup rgSelectTime,
            @NonNull TextView tvTimeCustomEndTime,
            @NonNull TextView tvTimeCustomMonthTime,
            @NonNull TextView tvTimeCustomStartTime) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.btnReset = btnReset;
        this.llFilterController = llFilterController;
        this.llPrepareTimeCustomLayout = llPrepareTimeCustomLayout;
        this.rbTimeAll = rbTimeAll;
        this.rbTimeCustom = rbTimeCustom;
        this.rbTimeMonth = rbTimeMonth;
        this.rgSelectTime = rgSelectTime;
        this.tvTimeCustomEndTime = tvTimeCustomEndTime;
        this.tvTimeCustomMonthTime = tvTimeCustomMonthTime;
        this.tvTimeCustomStartTime = tvTimeCustomStartTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the layout from the <code>layout.xml</code> file.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return new instance of the derived binding class.
     */
    @NonNull
    public static DrawerOpenShopFlowDataFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout_ attributes are not applied and nothing is
        // attached. The caller must add the view and supply params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout from the <code>layout.xml</code> file.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent   The view group used for the layout parameters of the inflated view.
     * @param attachToParent Whether the inflated view is added to the parent.
     * @return new instance of the derived binding class.
     */
    @NonNull
    public static DrawerOpenShopFlowDataFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is this layout's root and
        // not parent. bind relies on that, because it casts the root to RelativeLayout and
        // searches below it.
        View root = inflater.inflate(R.layout.drawer_open_shop_flow_data_filter, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException. If bind then throws, the root is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view to its view binding. Throws {@link NullPointerException}
     * if any required child views are not found in the given root view.
     *
     * @param rootView The root view of the layout that needs binding.
     * @return new instance of the derived binding class.
     */
    @NonNull
    public static DrawerOpenShopFlowDataFilterBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // Lookups run in field order and only the first absent view is reported. Any new view must
        // set id before its lookup so the error names the right view. Local types must match the
        // layout's classes or the assignment throws ClassCastException.
        missingId: {
            id = R.id.btn_commit;
            Button btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            TextView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.ll_filter_controller;
            LinearLayoutCompat llFilterController = ViewBindings.findChildViewById(rootView, id);
            if (llFilterController == null) {
                break missingId;
            }

            id = R.id.ll_prepare_time_custom_layout;
            LinearLayout llPrepareTimeCustomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPrepareTimeCustomLayout == null) {
                break missingId;
            }

            id = R.id.rb_time_all;
            RadioButton rbTimeAll = ViewBindings.findChildViewById(rootView, id);
            if (rbTimeAll == null) {
                break missingId;
            }

            id = R.id.rb_time_custom;
            RadioButton rbTimeCustom = ViewBindings.findChildViewById(rootView, id);
            if (rbTimeCustom == null) {
                break missingId;
            }

            id = R.id.rb_time_month;
            RadioButton rbTimeMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbTimeMonth == null) {
                break missingId;
            }

            id = R.id.rg_select_time;
            RadioGroup rgSelectTime = ViewBindings.findChildViewById(rootView, id);
            if (rgSelectTime == null) {
                break missingId;
            }

            id = R.id.tv_time_custom_end_time;
            TextView tvTimeCustomEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCustomEndTime == null) {
                break missingId;
            }

            id = R.id.tv_time_custom_month_time;
            TextView tvTimeCustomMonthTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCustomMonthTime == null) {
                break missingId;
            }

            id = R.id.tv_time_custom_start_time;
            TextView tvTimeCustomStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCustomStartTime == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout, for example when an
            // inner view of this layout is passed in.
            return new DrawerOpenShopFlowDataFilterBinding((RelativeLayout) rootView, btnCommit,
                    btnReset, llFilterController, llPrepareTimeCustomLayout, rbTimeAll,
                    rbTimeCustom, rbTimeMonth, rgSelectTime, tvTimeCustomEndTime,
                    tvTimeCustomMonthTime, tvTimeCustomStartTime);
        }
        // Reached only through a break. The message names the view as package:id/name, for example
        // ending in id/btn_commit. An id unknown to these resources makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
