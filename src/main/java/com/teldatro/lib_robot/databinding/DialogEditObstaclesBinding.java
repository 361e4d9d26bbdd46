/*
 * Binds the views of the dialog_edit_obstacles layout to typed public fields, so callers reach
 * each widget without their own lookups. The one-argument inflate calls the three-argument
 * inflate, which calls bind, which calls the private constructor. bind can also be called directly
 * on a view that was inflated elsewhere. bind resolves twenty required ids in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name, so a binding that
 * is returned has a non-null reference in every field. The layout root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * Holds nothing but view references, each final and set once by the constructor. The binding
 * therefore reflects the hierarchy as it was when bind ran, and it does not follow views that are
 * later removed or replaced.
 */
public final class DialogEditObstaclesBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which is how the ViewBinding contract is met; bind
     * fills it by casting the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field matches one required id in bind and is typed as bind casts it. If a layout
     * edit changes the widget class under one of these ids, bind throws ClassCastException instead
     * of returning a binding.
     */
    @NonNull
    public final EditText etInputObstacleName;

    @NonNull
    public final ImageView imOb;

    @NonNull
    public final ImageView imShelf;

    @NonNull
    public final ImageView ivClockwiseChoose;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCounterClockwiseChoose;

    @NonNull
    public final ImageView ivObChoose;

    @NonNull
    public final ImageView ivShelfChoose;

    @NonNull
    public final LinearLayout linObstacleInspection;

    @NonNull
    public final LinearLayout linObstacleType;

    /**
     * rel1 to rel4 are required like every other field: removing any one of them from the layout
     * makes bind throw, even if no caller reads it.
     */
    @NonNull
    public final RelativeLayout rel1;

    @NonNull
    public final RelativeLayout rel2;

    @NonNull
    public final RelativeLayout rel3;

    @NonNull
    public final RelativeLayout rel4;

    @NonNull
    public final TextView robotEditDirectionOfInspection;

    @NonNull
    public final TextView robotEditObstacleNameDes;

    @NonNull
    public final TextView robotEditObstacleTypeDesc;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvDialogTitle;

    /**
     * Typed as plain View, so any widget class under view_soft_board_height passes the cast in
     * bind.
     */
    @NonNull
    public final View viewSoftBoardHeight;

    /**
     * Private, so bind is the only way to build an instance, and its null checks cover every
     * construction path.
     */
    private DialogEditObstaclesBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInputObstacleName,
                                       @NonNull ImageView imOb, @NonNull ImageView imShelf,
                                       @NonNull ImageView ivClockwiseChoose, @NonNull ImageView ivClose,
                                       @NonNull ImageView ivCounterClockwiseChoose, @NonNull ImageView ivObChoose,
                                       @NonNull ImageView ivShelfChoose, @NonNull LinearLayout linObstacleInspection,
                                       @NonNull LinearLayout linObstacleType, @NonNull RelativeLayout rel1,
                                       @NonNull RelativeLayout rel2, @NonNull RelativeLayout rel3,
                                       @NonNull RelativeLayout rel4,
                                       @NonNull TextView robotEditDirectionOfInspection,
                                       @NonNull TextView robotEditObstacleNameDes,
                                       @NonNull TextView robotEditObstacleTypeDesc, @NonNull TextView tvComplete,
                                       @NonNull TextView tvDialogTitle, @NonNull View viewSoftBoardHeight) {
        this.rootView = rootView;
        this.etInputObstacleName = etInputObstacleName;
        this.imOb = imOb;
        this.imShelf = imShelf;
        this.ivClockwiseChoose = ivClockwiseChoose;
        this.ivClose = ivClose;
        this.ivCounterClockwiseChoose = ivCounterClockwiseChoose;
        this.ivObChoose = ivObChoose;
        this.ivShelfChoose = ivShelfChoose;
        this.linObstacleInspection = linObstacleInspection;
        this.linObstacleType = linObstacleType;
        this.rel1 = rel1;
        this.rel2 = rel2;
        this.rel3 = rel3;
        this.rel4 = rel4;
        this.robotEditDirectionOfInspection = robotEditDirectionOfInspection;
        this.robotEditObstacleNameDes = robotEditObstacleNameDes;
        this.robotEditObstacleTypeDesc = robotEditObstacleTypeDesc;
        this.tvComplete = tvComplete;
        this.tvDialogTitle = tvDialogTitle;
        this.viewSoftBoardHeight = viewSoftBoardHeight;
    }

    /**
     * Returns the exact view bind received; after inflate this is the newly inflated layout root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
     * container and the caller must attach the returned root itself.
     */
    @NonNull
    public static DialogEditObstaclesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditObstaclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is always false here. Passing parent still lets the inflater build the
        // root's LayoutParams from it, while the addView below does the actual attaching.
        View root = inflater.inflate( R.layout.dialog_edit_obstacles, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if an id is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Requires a view whose hierarchy follows dialog_edit_obstacles. It throws
     * NullPointerException at the first missing id, and ClassCastException if a view or the root
     * has an unexpected class.
     */
    @NonNull
    public static DialogEditObstaclesBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, which the message below reports.
        int id;
        // Each step sets id before its lookup and breaks out on null, which skips the constructor.
        // Lookups run in the listed order: if both et_input_obstacle_name and tv_complete are
        // absent, only et_input_obstacle_name is named.
        missingId: {
            id = R.id.et_input_obstacle_name;
            EditText etInputObstacleName = ViewBindings.findChildViewById(rootView, id);
            if (etInputObstacleName == null) {
                break missingId;
            }

            id = R.id.im_ob;
            ImageView imOb = ViewBindings.findChildViewById(rootView, id);
            if (imOb == null) {
                break missingId;
            }

            id = R.id.im_shelf;
            ImageView imShelf = ViewBindings.findChildViewById(rootView, id);
            if (imShelf == null) {
                break missingId;
            }

            id = R.id.iv_clockwise_choose;
            ImageView ivClockwiseChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivClockwiseChoose == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_counter_clockwise_choose;
            ImageView ivCounterClockwiseChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivCounterClockwiseChoose == null) {
                break missingId;
            }

            id = R.id.iv_ob_choose;
            ImageView ivObChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivObChoose == null) {
                break missingId;
            }

            id = R.id.iv_shelf_choose;
            ImageView ivShelfChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivShelfChoose == null) {
                break missingId;
            }

            id = R.id.lin_obstacle_inspection;
            LinearLayout linObstacleInspection = ViewBindings.findChildViewById(rootView, id);
            if (linObstacleInspection == null) {
                break missingId;
            }

            id = R.id.lin_obstacle_type;
            LinearLayout linObstacleType = ViewBindings.findChildViewById(rootView, id);
            if (linObstacleType == null) {
                break missingId;
            }

            id = R.id.rel_1;
            RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
            if (rel1 == null) {
                break missingId;
            }

            id = R.id.rel_2;
            RelativeLayout rel2 = ViewBindings.findChildViewById(rootView, id);
            if (rel2 == null) {
                break missingId;
            }

            id = R.id.rel_3;
            RelativeLayout rel3 = ViewBindings.findChildViewById(rootView, id);
            if (rel3 == null) {
                break missingId;
            }

            id = R.id.rel_4;
            RelativeLayout rel4 = ViewBindings.findChildViewById(rootView, id);
            if (rel4 == null) {
                break missingId;
            }

            id = R.id.robot_edit_direction_of_inspection;
            TextView robotEditDirectionOfInspection = ViewBindings.findChildViewById(rootView, id);
            if (robotEditDirectionOfInspection == null) {
                break missingId;
            }

            id = R.id.robot_edit_obstacle_name_des;
            TextView robotEditObstacleNameDes = ViewBindings.findChildViewById(rootView, id);
            if (robotEditObstacleNameDes == null) {
                break missingId;
            }

            id = R.id.robot_edit_obstacle_type_desc;
            TextView robotEditObstacleTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (robotEditObstacleTypeDesc == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // Last of the twenty lookups; control reaches the constructor only if all of them
            // found a view.
            id = R.id.view_soft_board_height;
            View viewSoftBoardHeight = ViewBindings.findChildViewById(rootView, id);
            if (viewSoftBoardHeight == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child lookup has succeeded, so
            // a layout with the wrong root type but all its ids present fails here with
            // ClassCastException.
            return new DialogEditObstaclesBinding((ConstraintLayout) rootView, etInputObstacleName, imOb, imShelf,
                    ivClockwiseChoose, ivClose, ivCounterClockwiseChoose, ivObChoose, ivShelfChoose,
                    linObstacleInspection, linObstacleType, rel1, rel2, rel3, rel4, robotEditDirectionOfInspection,
                    robotEditObstacleNameDes, robotEditObstacleTypeDesc, tvComplete, tvDialogTitle,
                    viewSoftBoardHeight);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/name form, so a missing close icon is reported as package:id/iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no throws clause, and a layout
        // missing an id fails on its first bind rather than later at use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
