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
import com.teldatro.widget.chart.MultiLineRadioGroup;

/**
 * A view Binding class for the layout: <code>drawer_open_shop_filter.xml</code>.
 *
 * <p>
 * 开店筛选器
 */
public final class DrawerOpenShopFilterBinding implements ViewBinding {

    /**
     * The root view instance as wrapped by this layout binding class.
     */
    private final RelativeLayout rootView;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/btn_commit</code>.
     * 确认 Button
     */
    public final Button btnCommit;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/btn_reset</code>.
     * 重置 按钮
     */
    public final TextView btnReset;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/ll_filter_controller</code>.
     * 筛选器 底部 重置/确认  栏目；
     */
    public final LinearLayoutCompat llFilterController;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/ll_open_time_custom_layout</code>.
     * 自定义营业时间
     */
    public final LinearLayout llOpenTimeCustomLayout;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/ll_prepare_time_custom_layout</code>.
     * 自定义筹建时间
     */
    public final LinearLayout llPrepareTimeCustomLayout;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_open_time_all</code>.
     */
    public final RadioButton rbOpenTimeAll;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_open_time_custom</code>.
     * 营业时间 自定义
     */
    public final RadioButton rbOpenTimeCustom;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_prepare_time_all</code>.
     * 筹建时间 无限制
     */
    public final RadioButton rbPrepareTimeAll;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_prepare_time_custom</code>.
     * 筹建时间 自定义
     */
    public final RadioButton rbPrepareTimeCustom;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_shop_area_all</code>.
     * 区域 无限制
     */
    public final RadioButton rbShopAreaAll;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_shop_area_custom</code>.
     * 区域自定义
     */
    public final RadioButton rbShopAreaCustom;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_shop_over_time_all_status</code>.
     */
    public final RadioButton rbShopOverTimeAllStatus;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_shop_over_time_already_status</code>.
     * 是否逾期 已逾期
     */
    public final RadioButton rbShopOverTimeAlreadyStatus;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_shop_over_time_not_yet_status</code>.
     * 是否逾期 未逾期
     */
    public final RadioButton rbShopOverTimeNotYetStatus;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_shop_status_closed</code>.
     */
    public final RadioButton rbShopStatusClosed;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_shop_status_opened</code>.
     */
    public final RadioButton rbShopStatusOpened;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_shop_status_prepare</code>.
     */
    public final RadioButton rbShopStatusPrepare;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_shop_status_stopped</code>.
     */
    public final RadioButton rbShopStatusStopped;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rb_shop_status_will_prepare</code>.
     */
    public final RadioButton rbShopStatusWillPrepare;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rg_open_time</code>.
     * 营业时间 单选组
     */
    public final RadioGroup rgOpenTime;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rg_prepare_time</code>.
     * 筹建时间 单选组
     */
    public final RadioGroup rgPrepareTime;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rg_shop_area</code>.
     * 门店区域 单选。
     */
    public final RadioGroup rgShopArea;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rg_shop_over_time_status</code>.
     * 是否逾期 单选组
     */
    public final RadioGroup rgShopOverTimeStatus;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/rg_shop_status</code>.
     */
    public final MultiLineRadioGroup rgShopStatus;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/tv_custom_shop_area</code>.
     * 自定义门店区域 TextView
     */
    public final TextView tvCustomShopArea;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/tv_open_time_custom_end_time</code>.
     */
    public final TextView tvOpenTimeCustomEndTime;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/tv_open_time_custom_start_time</code>.
     */
    public final TextView tvOpenTimeCustomStartTime;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/tv_prepare_time_custom_end_time</code>.
     */
    public final TextView tvPrepareTimeCustomEndTime;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/tv_prepare_time_custom_start_time</code>.
     */
    public final TextView tvPrepareTimeCustomStartTime;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/tv_shop_names</code>.
     */
    public final TextView tvShopNames;

    /**
     * The reference view instance defined in the layout as <code>&#64;+id/tv_task_template</code>.
     */
    public final TextView tvTaskTemplate;

    /**
     * Private, so instances come only from bind, which has already null-checked every view. Every
     * public field is therefore non-null for the lifetime of the binding.
     */
    private DrawerOpenShopFilterBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnCommit,
            @NonNull TextView btnReset,
            @NonNull LinearLayoutCompat llFilterController,
            @NonNull LinearLayout llOpenTimeCustomLayout,
            @NonNull LinearLayout llPrepareTimeCustomLayout,
            @NonNull RadioButton rbOpenTimeAll,
            @NonNull RadioButton rbOpenTimeCustom,
            @NonNull RadioButton rbPrepareTimeAll,
            @NonNull RadioButton rbPrepareTimeCustom,
            @NonNull RadioButton rbShopAreaAll,
            @NonNull RadioButton rbShopAreaCustom,
            @NonNull RadioButton rbShopOverTimeAllStatus,
            @NonNull RadioButton rbShopOverTimeAlreadyStatus,
            @NonNull RadioButton rbShopOverTimeNotYetStatus,
            @NonNull RadioButton rbShopStatusClosed,
            @NonNull RadioButton rbShopStatusOpened,
            @NonNull RadioButton rbShopStatusPrepare,
            @NonNull RadioButton rbShopStatusStopped,
            @NonNull RadioButton rbShopStatusWillPrepare,
            @NonNull RadioGroup rgOpenTime,
            @NonNull RadioGroup rgPrepareTime,
            @NonNull RadioGroup rgShopArea,
            @NonNull RadioGroup rgShopOverTimeStatus,
            @NonNull MultiLineRadioGroup rgShopStatus,
            @NonNull TextView tvCustomShopArea,
            @NonNull TextView tvOpenTimeCustomEndTime,
            @NonNull TextView tvOpenTimeCustomStartTime,
            @NonNull TextView tvPrepareTimeCustomEndTime,
            @NonNull TextView tvPrepareTimeCustomStartTime,
            @NonNull TextView tvShopNames,
            @NonNull TextView tvTaskTemplate) {
        // All fields are final and set once here, so one binding always refers to the views of one
        // inflation. Binding a different root needs a new instance.
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.btnReset = btnReset;
        this.llFilterController = llFilterController;
        this.llOpenTimeCustomLayout = llOpenTimeCustomLayout;
        this.llPrepareTimeCustomLayout = llPrepareTimeCustomLayout;
        this.rbOpenTimeAll = rbOpenTimeAll;
        this.rbOpenTimeCustom = rbOpenTimeCustom;
        this.rbPrepareTimeAll = rbPrepareTimeAll;
        this.rbPrepareTimeCustom = rbPrepareTimeCustom;
        this.rbShopAreaAll = rbShopAreaAll;
        this.rbShopAreaCustom = rbShopAreaCustom;
        this.rbShopOverTimeAllStatus = rbShopOverTimeAllStatus;
        this.rbShopOverTimeAlreadyStatus = rbShopOverTimeAlreadyStatus;
        this.rbShopOverTimeNotYetStatus = rbShopOverTimeNotYetStatus;
        this.rbShopStatusClosed = rbShopStatusClosed;
        this.rbShopStatusOpened = rbShopStatusOpened;
        this.rbShopStatusPrepare = rbShopStatusPrepare;
        this.rbShopStatusStopped = rbShopStatusStopped;
        this.rbShopStatusWillPrepare = rbShopStatusWillPrepare;
        this.rgOpenTime = rgOpenTime;
        this.rgPrepareTime = rgPrepareTime;
        this.rgShopArea = rgShopArea;
        this.rgShopOverTimeStatus = rgShopOverTimeStatus;
        this.rgShopStatus = rgShopStatus;
        this.tvCustomShopArea = tvCustomShopArea;
        this.tvOpenTimeCustomEndTime = tvOpenTimeCustomEndTime;
        this.tvOpenTimeCustomStartTime = tvOpenTimeCustomStartTime;
        this.tvPrepareTimeCustomEndTime = tvPrepareTimeCustomEndTime;
        this.tvPrepareTimeCustomStartTime = tvPrepareTimeCustomStartTime;
        this.tvShopNames = tvShopNames;
        this.tvTaskTemplate = tvTaskTemplate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The narrowed return type lets callers use RelativeLayout methods on the root without
        // casting.
        return rootView;
    }

    /**
     * Inflate a new instance of the layout from the <code>layout.xml</code> file.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return new instance of the derived binding class.
     */
    @NonNull
    public static DrawerOpenShopFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML are not turned into layout
        // params, and the view is not attached anywhere. The caller must attach it and supply
        // params.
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
    public static DrawerOpenShopFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand afterwards. The inflater
        // still uses parent to build the root's layout params, but the return value stays the
        // inflated root rather than parent. bind needs that root, because it searches below it and
        // casts it to RelativeLayout.
        View root = inflater.inflate(R.layout.drawer_open_shop_filter, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException after the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root has already been added to parent when attachToParent was true,
        // so a failed binding can still leave the view in the hierarchy.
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
    public static DrawerOpenShopFilterBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // Only the first absent view is reported, so fixing it may expose the next one. Any new
        // view added here must set id before its lookup, or the error would name the wrong view.
        missingId: {
            id = R.id.btn_commit;
            // findChildViewById hands back whatever type the local variable declares. Each local
            // type here must match the view class in the layout; a mismatch fails with
            // ClassCastException on the assignment, not through the missing-view path below.
            Button btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            // btnReset is typed as TextView, so the layout may use TextView or any subclass of it
            // for btn_reset. btnCommit above requires a Button or a subclass.
            TextView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.ll_filter_controller;
            LinearLayoutCompat llFilterController = ViewBindings.findChildViewById(rootView, id);
            if (llFilterController == null) {
                break missingId;
            }

            id = R.id.ll_open_time_custom_layout;
            LinearLayout llOpenTimeCustomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llOpenTimeCustomLayout == null) {
                break missingId;
            }

            id = R.id.ll_prepare_time_custom_layout;
            LinearLayout llPrepareTimeCustomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPrepareTimeCustomLayout == null) {
                break missingId;
            }

            id = R.id.rb_open_time_all;
            RadioButton rbOpenTimeAll = ViewBindings.findChildViewById(rootView, id);
            if (rbOpenTimeAll == null) {
                break missingId;
            }

            id = R.id.rb_open_time_custom;
            RadioButton rbOpenTimeCustom = ViewBindings.findChildViewById(rootView, id);
            if (rbOpenTimeCustom == null) {
                break missingId;
            }

            id = R.id.rb_prepare_time_all;
            RadioButton rbPrepareTimeAll = ViewBindings.findChildViewById(rootView, id);
            if (rbPrepareTimeAll == null) {
                break missingId;
            }

            id = R.id.rb_prepare_time_custom;
            RadioButton rbPrepareTimeCustom = ViewBindings.findChildViewById(rootView, id);
            if (rbPrepareTimeCustom == null) {
                break missingId;
            }

            id = R.id.rb_shop_area_all;
            RadioButton rbShopAreaAll = ViewBindings.findChildViewById(rootView, id);
            if (rbShopAreaAll == null) {
                break missingId;
            }

            id = R.id.rb_shop_area_custom;
            RadioButton rbShopAreaCustom = ViewBindings.findChildViewById(rootView, id);
            if (rbShopAreaCustom == null) {
                break missingId;
            }

            id = R.id.rb_shop_over_time_all_status;
            RadioButton rbShopOverTimeAllStatus = ViewBindings.findChildViewById(rootView, id);
            if (rbShopOverTimeAllStatus == null) {
                break missingId;
            }

            id = R.id.rb_shop_over_time_already_status;
            RadioButton rbShopOverTimeAlreadyStatus = ViewBindings.findChildViewById(rootView, id);
            if (rbShopOverTimeAlreadyStatus == null) {
                break missingId;
            }

            id = R.id.rb_shop_over_time_not_yet_status;
            RadioButton rbShopOverTimeNotYetStatus = ViewBindings.findChildViewById(rootView, id);
            if (rbShopOverTimeNotYetStatus == null) {
                break missingId;
            }

            id = R.id.rb_shop_status_closed;
            RadioButton rbShopStatusClosed = ViewBindings.findChildViewById(rootView, id);
            if (rbShopStatusClosed == null) {
                break missingId;
            }

            id = R.id.rb_shop_status_opened;
            RadioButton rbShopStatusOpened = ViewBindings.findChildViewById(rootView, id);
            if (rbShopStatusOpened == null) {
                break missingId;
            }

            id = R.id.rb_shop_status_prepare;
            RadioButton rbShopStatusPrepare = ViewBindings.findChildViewById(rootView, id);
            if (rbShopStatusPrepare == null) {
                break missingId;
            }

            id = R.id.rb_shop_status_stopped;
            RadioButton rbShopStatusStopped = ViewBindings.findChildViewById(rootView, id);
            if (rbShopStatusStopped == null) {
                break missingId;
            }

            id = R.id.rb_shop_status_will_prepare;
            RadioButton rbShopStatusWillPrepare = ViewBindings.findChildViewById(rootView, id);
            if (rbShopStatusWillPrepare == null) {
                break missingId;
            }

            id = R.id.rg_open_time;
            RadioGroup rgOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rgOpenTime == null) {
                break missingId;
            }

            id = R.id.rg_prepare_time;
            RadioGroup rgPrepareTime = ViewBindings.findChildViewById(rootView, id);
            if (rgPrepareTime == null) {
                break missingId;
            }

            id = R.id.rg_shop_area;
            RadioGroup rgShopArea = ViewBindings.findChildViewById(rootView, id);
            if (rgShopArea == null) {
                break missingId;
            }

            id = R.id.rg_shop_over_time_status;
            RadioGroup rgShopOverTimeStatus = ViewBindings.findChildViewById(rootView, id);
            if (rgShopOverTimeStatus == null) {
                break missingId;
            }

            id = R.id.rg_shop_status;
            // rg_shop_status must be a MultiLineRadioGroup, or a subclass of it, in the layout. A plain
            // RadioGroup there fails the cast on this line.
            MultiLineRadioGroup rgShopStatus = ViewBindings.findChildViewById(rootView, id);
            if (rgShopStatus == null) {
                break missingId;
            }

            id = R.id.tv_custom_shop_area;
            TextView tvCustomShopArea = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomShopArea == null) {
                break missingId;
            }

            id = R.id.tv_open_time_custom_end_time;
            TextView tvOpenTimeCustomEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTimeCustomEndTime == null) {
                break missingId;
            }

            id = R.id.tv_open_time_custom_start_time;
            TextView tvOpenTimeCustomStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTimeCustomStartTime == null) {
                break missingId;
            }

            id = R.id.tv_prepare_time_custom_end_time;
            TextView tvPrepareTimeCustomEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPrepareTimeCustomEndTime == null) {
                break missingId;
            }

            id = R.id.tv_prepare_time_custom_start_time;
            TextView tvPrepareTimeCustomStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPrepareTimeCustomStartTime == null) {
                break missingId;
            }

            id = R.id.tv_shop_names;
            TextView tvShopNames = ViewBindings.findChildViewById(rootView, id);
            if (tvShopNames == null) {
                break missingId;
            }

            id = R.id.tv_task_template;
            TextView tvTaskTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTemplate == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a RelativeLayout. That
            // happens if bind is handed an inner view of this layout, or if the layout's root tag
            // changes.
            return new DrawerOpenShopFilterBinding((RelativeLayout) rootView, btnCommit, btnReset,
                    llFilterController, llOpenTimeCustomLayout, llPrepareTimeCustomLayout,
                    rbOpenTimeAll, rbOpenTimeCustom, rbPrepareTimeAll, rbPrepareTimeCustom,
                    rbShopAreaAll, rbShopAreaCustom, rbShopOverTimeAllStatus,
                    rbShopOverTimeAlreadyStatus, rbShopOverTimeNotYetStatus, rbShopStatusClosed,
                    rbShopStatusOpened, rbShopStatusPrepare, rbShopStatusStopped,
                    rbShopStatusWillPrepare, rgOpenTime, rgPrepareTime, rgShopArea,
                    rgShopOverTimeStatus, rgShopStatus, tvCustomShopArea, tvOpenTimeCustomEndTime,
                    tvOpenTimeCustomStartTime, tvPrepareTimeCustomEndTime,
                    tvPrepareTimeCustomStartTime, tvShopNames, tvTaskTemplate);
        }
        // Reached only through a break, never after the return above. getResourceName yields a
        // name of the form package:id/btn_commit, and throws Resources.NotFoundException instead
        // if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to handle a missing view must catch NullPointerException, as the
        // contract of bind states; no other exception type is used for this case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
