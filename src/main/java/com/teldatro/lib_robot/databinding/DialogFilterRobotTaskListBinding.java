/*
 * Binds the views of the dialog_filter_robot_task_list layout to typed public fields. The
 * one-argument inflate calls the three-argument inflate, which calls bind, which calls the private
 * constructor; bind also works on a view that was inflated elsewhere. bind resolves nineteen
 * required ids in a fixed order and throws at the first one that is absent, naming it by resource
 * name, so a binding that is returned has a non-null view in every field. The root must be a
 * ConstraintLayout, and the four rec_choose_* ids must hold the library's
 * MaxHeightSideRecyclerView class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.MaxHeightSideRecyclerView;

/**
 * Immutable holder of view references. All fields are final and set only by the private
 * constructor, so later changes to the hierarchy are not reflected here.
 */
public final class DialogFilterRobotTaskListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout found by id inside the root; it is a separate view from rootView.
     */
    @NonNull
    public final ConstraintLayout conBottomDocker;

    @NonNull
    public final ImageView imPathPointDel;

    /**
     * Must be a NestedScrollView or a subclass of it, or the cast in bind fails.
     */
    @NonNull
    public final NestedScrollView nestDialogInfo;

    /**
     * Declared with the library's own MaxHeightSideRecyclerView type, so callers reach its members
     * without casting; the same applies to the other three rec_choose_* fields.
     */
    @NonNull
    public final MaxHeightSideRecyclerView recChoosePath;

    @NonNull
    public final MaxHeightSideRecyclerView recChooseRepeat;

    @NonNull
    public final MaxHeightSideRecyclerView recChooseRobot;

    @NonNull
    public final MaxHeightSideRecyclerView recChooseShelf;

    @NonNull
    public final LinearLayout tabChooseType;

    @NonNull
    public final TextView tvChoosePath;

    @NonNull
    public final TextView tvChooseRepeat;

    @NonNull
    public final TextView tvChooseRobot;

    @NonNull
    public final TextView tvChooseShelf;

    @NonNull
    public final TextView tvChooseType;

    /**
     * tv_dialog_title is also an id in other dialog layouts. bind looks it up only under the
     * rootView it receives, so sharing the id causes no mix-up between dialogs.
     */
    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvMarketType;

    @NonNull
    public final TextView tvPathType;

    @NonNull
    public final TextView tvResetInfo;

    @NonNull
    public final TextView tvShelfType;

    @NonNull
    public final TextView tvSubmitInfo;

    /**
     * Private, so the only instances are those built by bind after all nineteen lookups have
     * succeeded.
     */
    private DialogFilterRobotTaskListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout conBottomDocker,
                                             @NonNull ImageView imPathPointDel,
                                             @NonNull NestedScrollView nestDialogInfo,
                                             @NonNull MaxHeightSideRecyclerView recChoosePath,
                                             @NonNull MaxHeightSideRecyclerView recChooseRepeat,
                                             @NonNull MaxHeightSideRecyclerView recChooseRobot,
                                             @NonNull MaxHeightSideRecyclerView recChooseShelf,
                                             @NonNull LinearLayout tabChooseType, @NonNull TextView tvChoosePath,
                                             @NonNull TextView tvChooseRepeat, @NonNull TextView tvChooseRobot,
                                             @NonNull TextView tvChooseShelf, @NonNull TextView tvChooseType,
                                             @NonNull TextView tvDialogTitle, @NonNull TextView tvMarketType,
                                             @NonNull TextView tvPathType, @NonNull TextView tvResetInfo,
                                             @NonNull TextView tvShelfType, @NonNull TextView tvSubmitInfo) {
        this.rootView = rootView;
        this.conBottomDocker = conBottomDocker;
        this.imPathPointDel = imPathPointDel;
        this.nestDialogInfo = nestDialogInfo;
        this.recChoosePath = recChoosePath;
        this.recChooseRepeat = recChooseRepeat;
        this.recChooseRobot = recChooseRobot;
        this.recChooseShelf = recChooseShelf;
        this.tabChooseType = tabChooseType;
        this.tvChoosePath = tvChoosePath;
        this.tvChooseRepeat = tvChooseRepeat;
        this.tvChooseRobot = tvChooseRobot;
        this.tvChooseShelf = tvChooseShelf;
        this.tvChooseType = tvChooseType;
        this.tvDialogTitle = tvDialogTitle;
        this.tvMarketType = tvMarketType;
        this.tvPathType = tvPathType;
        this.tvResetInfo = tvResetInfo;
        this.tvShelfType = tvShelfType;
        this.tvSubmitInfo = tvSubmitInfo;
    }

    /**
     * Returns the view bind was given; after inflate it is the newly inflated layout root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and the caller
     * must attach it.
     */
    @NonNull
    public static DialogFilterRobotTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFilterRobotTaskListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent still supplies the LayoutParams
        // type for the root, and any attaching is done by the addView below.
        View root = inflater.inflate(R.layout.dialog_filter_robot_task_list, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing id throws while the root is already a
        // child of parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException for the first missing id and ClassCastException for a view or
     * root of the wrong class; on success it returns a binding with every field set.
     */
    @NonNull
    public static DialogFilterRobotTaskListBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still holds the id that failed,
        // which the message below reports.
        int id;
        // Each lookup stores its id first and breaks on null, bypassing the constructor. Because
        // the order is fixed, if both con_bottom_docker and tv_submit_info are missing, only
        // con_bottom_docker is reported.
        missingId: {
            id = R.id.con_bottom_docker;
            ConstraintLayout conBottomDocker = ViewBindings.findChildViewById(rootView, id);
            if (conBottomDocker == null) {
                break missingId;
            }

            id = R.id.im_path_point_del;
            ImageView imPathPointDel = ViewBindings.findChildViewById(rootView, id);
            if (imPathPointDel == null) {
                break missingId;
            }

            id = R.id.nest_dialog_info;
            NestedScrollView nestDialogInfo = ViewBindings.findChildViewById(rootView, id);
            if (nestDialogInfo == null) {
                break missingId;
            }

            id = R.id.rec_choose_path;
            // The four rec_choose_* ids must sit on a MaxHeightSideRecyclerView in the layout. A plain
            // RecyclerView under these ids fails the cast instead of binding.
            MaxHeightSideRecyclerView recChoosePath = ViewBindings.findChildViewById(rootView, id);
            if (recChoosePath == null) {
                break missingId;
            }

            id = R.id.rec_choose_repeat;
            MaxHeightSideRecyclerView recChooseRepeat = ViewBindings.findChildViewById(rootView, id);
            if (recChooseRepeat == null) {
                break missingId;
            }

            id = R.id.rec_choose_robot;
            MaxHeightSideRecyclerView recChooseRobot = ViewBindings.findChildViewById(rootView, id);
            if (recChooseRobot == null) {
                break missingId;
            }

            id = R.id.rec_choose_shelf;
            MaxHeightSideRecyclerView recChooseShelf = ViewBindings.findChildViewById(rootView, id);
            if (recChooseShelf == null) {
                break missingId;
            }

            // A LinearLayout is required here; any other container class under tab_choose_type
            // fails the cast.
            id = R.id.tab_choose_type;
            LinearLayout tabChooseType = ViewBindings.findChildViewById(rootView, id);
            if (tabChooseType == null) {
                break missingId;
            }

            id = R.id.tv_choose_path;
            TextView tvChoosePath = ViewBindings.findChildViewById(rootView, id);
            if (tvChoosePath == null) {
                break missingId;
            }

            id = R.id.tv_choose_repeat;
            TextView tvChooseRepeat = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseRepeat == null) {
                break missingId;
            }

            id = R.id.tv_choose_robot;
            TextView tvChooseRobot = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseRobot == null) {
                break missingId;
            }

            id = R.id.tv_choose_shelf;
            TextView tvChooseShelf = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseShelf == null) {
                break missingId;
            }

            id = R.id.tv_choose_type;
            TextView tvChooseType = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseType == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_market_type;
            TextView tvMarketType = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketType == null) {
                break missingId;
            }

            id = R.id.tv_path_type;
            TextView tvPathType = ViewBindings.findChildViewById(rootView, id);
            if (tvPathType == null) {
                break missingId;
            }

            id = R.id.tv_reset_info;
            TextView tvResetInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvResetInfo == null) {
                break missingId;
            }

            id = R.id.tv_shelf_type;
            TextView tvShelfType = ViewBindings.findChildViewById(rootView, id);
            if (tvShelfType == null) {
                break missingId;
            }

            // Nineteenth and last lookup; reaching the return below means every id was found.
            id = R.id.tv_submit_info;
            TextView tvSubmitInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitInfo == null) {
                break missingId;
            }

            // The root cast runs only after every child lookup has passed, so a
            // non-ConstraintLayout root with all ids present fails here.
            return new DialogFilterRobotTaskListBinding((ConstraintLayout) rootView, conBottomDocker,
                    imPathPointDel, nestDialogInfo, recChoosePath, recChooseRepeat, recChooseRobot,
                    recChooseShelf, tabChooseType, tvChoosePath, tvChooseRepeat, tvChooseRobot, tvChooseShelf,
                    tvChooseType, tvDialogTitle, tvMarketType, tvPathType, tvResetInfo, tvShelfType,
                    tvSubmitInfo);
        }
        // Reached only after a break. getResourceName gives the package:type/name form, so a
        // missing submit text appears as package:id/tv_submit_info.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers declare nothing, and an incomplete layout fails on its first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
