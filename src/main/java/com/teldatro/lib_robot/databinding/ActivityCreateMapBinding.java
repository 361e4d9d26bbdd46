/*
 * Binds the create-map screen's layout to typed, final view references so callers reach each child
 * without repeated id lookups. Either inflate overload inflates R.layout.activity_create_map and
 * hands the root to bind. Bind looks up twenty-five required children in a fixed order and builds
 * the instance through the private constructor only when every one is found. The first absent
 * child aborts the whole bind with a NullPointerException naming that id, so a finished binding
 * holds no null child. The title bar is kept as its own nested binding rather than as a raw view.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.BatteryView;
import com.teldatro.lib_robot.wiget.MyCircleControlView;

public final class ActivityCreateMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardVideoPlayContainer;

    @NonNull
    public final MyCircleControlView circleControlView;

    @NonNull
    public final ConstraintLayout conContent;

    @NonNull
    public final ConstraintLayout conControlRobotRemote;

    @NonNull
    public final ConstraintLayout deviceInfo;

    @NonNull
    public final EditText etMapName;

    @NonNull
    public final FrameLayout fraVideoPlayContainer;

    @NonNull
    public final ImageView imRecharge;

    @NonNull
    public final ImageView imStep;

    /**
     * Holds the nested binding built from the in_title_bar view, not the view itself; the title
     * bar's own children are reached through this object.
     */
    @NonNull
    public final ViewToolbarTranslateDouTitleBinding inTitleBar;

    /**
     * Typed as the module's own BatteryView, so the element with id iv_battery_status in the
     * layout must be that class or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final BatteryView ivBatteryStatus;

    @NonNull
    public final LinearLayout linGraphics;

    @NonNull
    public final LinearLayout linMovement;

    @NonNull
    public final LinearLayout linRecharge;

    @NonNull
    public final LinearLayout linStep;

    @NonNull
    public final LinearLayout linSwitchControl;

    @NonNull
    public final TextView robotCreateMapState;

    @NonNull
    public final TextView toolbarTitle2;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvGraphics;

    @NonNull
    public final TextView tvMovement;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvRename;

    @NonNull
    public final TextView tvRobotName;

    @NonNull
    public final TextView tvStep;

    private ActivityCreateMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardVideoPlayContainer, @NonNull MyCircleControlView circleControlView,
            @NonNull ConstraintLayout conContent, @NonNull ConstraintLayout conControlRobotRemote,
            @NonNull ConstraintLayout deviceInfo, @NonNull EditText etMapName,
            @NonNull FrameLayout fraVideoPlayContainer, @NonNull ImageView imRecharge,
            @NonNull ImageView imStep, @NonNull ViewToolbarTranslateDouTitleBinding inTitleBar,
            @NonNull BatteryView ivBatteryStatus, @NonNull LinearLayout linGraphics,
            @NonNull LinearLayout linMovement, @NonNull LinearLayout linRecharge,
            @NonNull LinearLayout linStep, @NonNull LinearLayout linSwitchControl,
            @NonNull TextView robotCreateMapState, @NonNull TextView toolbarTitle2,
            @NonNull TextView tvComplete, @NonNull TextView tvGraphics, @NonNull TextView tvMovement,
            @NonNull TextView tvRecharge, @NonNull TextView tvRename, @NonNull TextView tvRobotName,
            @NonNull TextView tvStep) {
        this.rootView = rootView;
        this.cardVideoPlayContainer = cardVideoPlayContainer;
        this.circleControlView = circleControlView;
        this.conContent = conContent;
        this.conControlRobotRemote = conControlRobotRemote;
        this.deviceInfo = deviceInfo;
        this.etMapName = etMapName;
        this.fraVideoPlayContainer = fraVideoPlayContainer;
        this.imRecharge = imRecharge;
        this.imStep = imStep;
        this.inTitleBar = inTitleBar;
        this.ivBatteryStatus = ivBatteryStatus;
        this.linGraphics = linGraphics;
        this.linMovement = linMovement;
        this.linRecharge = linRecharge;
        this.linStep = linStep;
        this.linSwitchControl = linSwitchControl;
        this.robotCreateMapState = robotCreateMapState;
        this.toolbarTitle2 = toolbarTitle2;
        this.tvComplete = tvComplete;
        this.tvGraphics = tvGraphics;
        this.tvMovement = tvMovement;
        this.tvRecharge = tvRecharge;
        this.tvRename = tvRename;
        this.tvRobotName = tvRobotName;
        this.tvStep = tvStep;
    }

    /**
     * Returns the same root object on every call, ready for setContentView or for adding to a
     * container; nothing is inflated again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, the form used for an activity's content view.
        // With no parent, the root element's layout_ attributes are not turned into LayoutParams
        // here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below. Passing parent
        // still lets the inflater build LayoutParams for the root from its layout_ attributes.
        View root = inflater.inflate(R.layout.activity_create_map, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent combined with true fails here
            // with a NullPointerException before any lookup.
            parent.addView(root);
        }
        // Bind comes after attaching, so if a child is missing the exception escapes while the
        // root is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCreateMapBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is reported below.
        int id;
        // Each id is stored before its lookup, so when a lookup returns null the break leaves id
        // pointing at that child. Lookups stop at the first missing view, so with two absent
        // children only the earlier one in this order is reported.
        missingId: {
            id = R.id.card_video_play_container;
            // The generic lookup returns whatever view carries the id. If that view is not a
            // CardView, the assignment throws ClassCastException rather than taking the
            // missing-view path.
            CardView cardVideoPlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardVideoPlayContainer == null) {
                break missingId;
            }

            id = R.id.circle_control_view;
            MyCircleControlView circleControlView = ViewBindings.findChildViewById(rootView, id);
            if (circleControlView == null) {
                break missingId;
            }

            id = R.id.con_content;
            ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
            if (conContent == null) {
                break missingId;
            }

            id = R.id.con_control_robot_remote;
            ConstraintLayout conControlRobotRemote = ViewBindings.findChildViewById(rootView, id);
            if (conControlRobotRemote == null) {
                break missingId;
            }

            id = R.id.device_info;
            ConstraintLayout deviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfo == null) {
                break missingId;
            }

            id = R.id.et_map_name;
            EditText etMapName = ViewBindings.findChildViewById(rootView, id);
            if (etMapName == null) {
                break missingId;
            }

            id = R.id.fra_video_play_container;
            FrameLayout fraVideoPlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (fraVideoPlayContainer == null) {
                break missingId;
            }

            id = R.id.im_recharge;
            ImageView imRecharge = ViewBindings.findChildViewById(rootView, id);
            if (imRecharge == null) {
                break missingId;
            }

            id = R.id.im_step;
            ImageView imStep = ViewBindings.findChildViewById(rootView, id);
            if (imStep == null) {
                break missingId;
            }

            id = R.id.in_title_bar;
            // Fetched as a plain View because the next step wraps it in a nested binding instead
            // of storing it directly.
            View inTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (inTitleBar == null) {
                break missingId;
            }
            // Built as soon as the view is found, before the remaining lookups, so this work is
            // done even when a later child turns out to be missing and the whole bind fails.
            ViewToolbarTranslateDouTitleBinding binding_inTitleBar = ViewToolbarTranslateDouTitleBinding.bind(inTitleBar);

            id = R.id.iv_battery_status;
            BatteryView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryStatus == null) {
                break missingId;
            }

            id = R.id.lin_graphics;
            LinearLayout linGraphics = ViewBindings.findChildViewById(rootView, id);
            if (linGraphics == null) {
                break missingId;
            }

            id = R.id.lin_movement;
            LinearLayout linMovement = ViewBindings.findChildViewById(rootView, id);
            if (linMovement == null) {
                break missingId;
            }

            id = R.id.lin_recharge;
            LinearLayout linRecharge = ViewBindings.findChildViewById(rootView, id);
            if (linRecharge == null) {
                break missingId;
            }

            id = R.id.lin_step;
            LinearLayout linStep = ViewBindings.findChildViewById(rootView, id);
            if (linStep == null) {
                break missingId;
            }

            id = R.id.lin_switch_control;
            LinearLayout linSwitchControl = ViewBindings.findChildViewById(rootView, id);
            if (linSwitchControl == null) {
                break missingId;
            }

            id = R.id.robot_create_map_state;
            TextView robotCreateMapState = ViewBindings.findChildViewById(rootView, id);
            if (robotCreateMapState == null) {
                break missingId;
            }

            id = R.id.toolbar_title_2;
            TextView toolbarTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_graphics;
            TextView tvGraphics = ViewBindings.findChildViewById(rootView, id);
            if (tvGraphics == null) {
                break missingId;
            }

            id = R.id.tv_movement;
            TextView tvMovement = ViewBindings.findChildViewById(rootView, id);
            if (tvMovement == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_rename;
            TextView tvRename = ViewBindings.findChildViewById(rootView, id);
            if (tvRename == null) {
                break missingId;
            }

            id = R.id.tv_robot_name;
            TextView tvRobotName = ViewBindings.findChildViewById(rootView, id);
            if (tvRobotName == null) {
                break missingId;
            }

            id = R.id.tv_step;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeeded. The cast of rootView to
            // ConstraintLayout comes last, so a root of another type surfaces as
            // ClassCastException only after every child was found.
            return new ActivityCreateMapBinding((ConstraintLayout) rootView, cardVideoPlayContainer,
                    circleControlView, conContent, conControlRobotRemote, deviceInfo, etMapName,
                    fraVideoPlayContainer, imRecharge, imStep, binding_inTitleBar, ivBatteryStatus,
                    linGraphics, linMovement, linRecharge, linStep, linSwitchControl,
                    robotCreateMapState, toolbarTitle2, tvComplete, tvGraphics, tvMovement,
                    tvRecharge, tvRename, tvRobotName, tvStep);
        }
        // Turns the numeric id into its full resource name, of the form package:id/tv_step for the
        // last lookup, so the message names the layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; the caller gets this exception carrying the
        // resolved name instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
