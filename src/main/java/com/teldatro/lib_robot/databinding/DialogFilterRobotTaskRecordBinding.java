/*
 * Binds the views of the dialog_filter_robot_task_record layout to typed public fields. The
 * one-argument inflate calls the three-argument inflate, which calls bind, which calls the private
 * constructor; bind can also be used on a view that was already inflated. bind looks up thirteen
 * required ids in a fixed order and throws at the first one missing, naming it, so a binding that
 * is returned never holds a null view. The layout root must be a ConstraintLayout for the cast in
 * bind to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * Every field is final and set once by the private constructor, so the binding reflects the
 * hierarchy as it was when bind ran.
 */
public final class DialogFilterRobotTaskRecordBinding implements ViewBinding {
    /**
     * Exposed through getRoot only; it is the view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imPathPointDel;

    /**
     * Typed as plain RecyclerView, so the layout can place RecyclerView or any subclass of it
     * under rec_path_or_shelf and rec_robot_choose.
     */
    @NonNull
    public final RecyclerView recPathOrShelf;

    @NonNull
    public final RecyclerView recRobotChoose;

    @NonNull
    public final LinearLayout tabChooseType;

    @NonNull
    public final TextView tvChooseRobot;

    @NonNull
    public final TextView tvChooseShelfOrPath;

    @NonNull
    public final TextView tvChooseType;

    /**
     * tv_dialog_title is an id shared with other dialog layouts, but bind looks it up only inside
     * this rootView, so each binding gets its own view.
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
     * Private, so instances come only from bind after all thirteen lookups succeed.
     */
    private DialogFilterRobotTaskRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imPathPointDel,
                                               @NonNull RecyclerView recPathOrShelf,
                                               @NonNull RecyclerView recRobotChoose,
                                               @NonNull LinearLayout tabChooseType, @NonNull TextView tvChooseRobot,
                                               @NonNull TextView tvChooseShelfOrPath, @NonNull TextView tvChooseType,
                                               @NonNull TextView tvDialogTitle, @NonNull TextView tvMarketType,
                                               @NonNull TextView tvPathType, @NonNull TextView tvResetInfo,
                                               @NonNull TextView tvShelfType, @NonNull TextView tvSubmitInfo) {
        this.rootView = rootView;
        this.imPathPointDel = imPathPointDel;
        this.recPathOrShelf = recPathOrShelf;
        this.recRobotChoose = recRobotChoose;
        this.tabChooseType = tabChooseType;
        this.tvChooseRobot = tvChooseRobot;
        this.tvChooseShelfOrPath = tvChooseShelfOrPath;
        this.tvChooseType = tvChooseType;
        this.tvDialogTitle = tvDialogTitle;
        this.tvMarketType = tvMarketType;
        this.tvPathType = tvPathType;
        this.tvResetInfo = tvResetInfo;
        this.tvShelfType = tvShelfType;
        this.tvSubmitInfo = tvSubmitInfo;
    }

    /**
     * Returns the same view that bind was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFilterRobotTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no container LayoutParams and the caller attaches
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFilterRobotTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root LayoutParams from parent, while
        // any attaching is left to the addView below.
        View root = inflater.inflate(R.layout.dialog_filter_robot_task_record, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing id throws with the root already inside parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException at the first missing id, and ClassCastException if any view or
     * the root has a different class than expected.
     */
    @NonNull
    public static DialogFilterRobotTaskRecordBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so that after a break it keeps the failing id for the
        // message.
        int id;
        // Each step records its id, then breaks out on null; lookups go in listed order, so if
        // im_path_point_del and tv_shelf_type are both absent, only im_path_point_del is reported.
        missingId: {
            id = R.id.im_path_point_del;
            ImageView imPathPointDel = ViewBindings.findChildViewById(rootView, id);
            if (imPathPointDel == null) {
                break missingId;
            }

            id = R.id.rec_path_or_shelf;
            RecyclerView recPathOrShelf = ViewBindings.findChildViewById(rootView, id);
            if (recPathOrShelf == null) {
                break missingId;
            }

            id = R.id.rec_robot_choose;
            RecyclerView recRobotChoose = ViewBindings.findChildViewById(rootView, id);
            if (recRobotChoose == null) {
                break missingId;
            }

            id = R.id.tab_choose_type;
            LinearLayout tabChooseType = ViewBindings.findChildViewById(rootView, id);
            if (tabChooseType == null) {
                break missingId;
            }

            id = R.id.tv_choose_robot;
            TextView tvChooseRobot = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseRobot == null) {
                break missingId;
            }

            id = R.id.tv_choose_shelf_or_path;
            TextView tvChooseShelfOrPath = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseShelfOrPath == null) {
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

            // Last of the thirteen lookups; only if all of them succeed is the constructor
            // reached.
            id = R.id.tv_submit_info;
            TextView tvSubmitInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitInfo == null) {
                break missingId;
            }

            // The root cast happens only after every child has been found, so a wrong root type
            // surfaces here only for layouts that have all their ids.
            return new DialogFilterRobotTaskRecordBinding((ConstraintLayout) rootView, imPathPointDel,
                    recPathOrShelf, recRobotChoose, tabChooseType, tvChooseRobot, tvChooseShelfOrPath,
                    tvChooseType, tvDialogTitle, tvMarketType, tvPathType, tvResetInfo, tvShelfType,
                    tvSubmitInfo);
        }
        // Reached via break only. getResourceName renders the id as package:type/name, for example
        // package:id/rec_robot_choose.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so a layout missing a required id fails on its first bind and
        // callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
