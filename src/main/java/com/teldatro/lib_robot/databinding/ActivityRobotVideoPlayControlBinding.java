/*
 * Holds typed references to the views of the activity_robot_video_play_control layout so callers
 * can reach them without their own ID lookups. Either inflate method builds the view tree and then
 * hands its root to bind. bind finds each required child by its ID, wraps the included title bar
 * in its own binding object, and passes everything to the private constructor. If any child is
 * missing, bind throws instead of returning a partly filled binding. Every field is final, so one
 * binding stays tied to the single view tree it was built from.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The binding for R.layout.activity_robot_video_play_control
 */
public final class ActivityRobotVideoPlayControlBinding implements ViewBinding {
    /**
     * Root of the bound tree, stored as a ConstraintLayout because bind casts the view it is given
     * to that type. getRoot returns it, so callers must add this view, not a child, to the screen
     * or parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the root by R.id.card_video_play_container. Like every public view field here,
     * it is set once in the constructor and never null after bind returns.
     */
    @NonNull
    public final CardView cardVideoPlayContainer;

    /**
     * Held as the library's own MyCircleControlView type rather than a plain View, so callers can
     * use that class's methods directly without a cast.
     */
    @NonNull
    public final MyCircleControlView circleControlView;

    /**
     * This and the following con and deviceInfo fields are all ConstraintLayouts, so layout params
     * set on their children must be ConstraintLayout params.
     */
    @NonNull
    public final ConstraintLayout conAddPos;

    @NonNull
    public final ConstraintLayout conContent;

    @NonNull
    public final ConstraintLayout conControlRobotRemote;

    @NonNull
    public final ConstraintLayout conControlTalk;

    @NonNull
    public final ConstraintLayout conRobotPlayback;

    @NonNull
    public final ConstraintLayout deviceInfo;

    /**
     * Typed as ConstraintLayout even though its name starts like fraVideoPlayContainer, which is a
     * FrameLayout; go by the declared type when casting layout params.
     */
    @NonNull
    public final ConstraintLayout fraMap;

    @NonNull
    public final ConstraintLayout fraPointPos;

    /**
     * The only FrameLayout among the bound views. The declared type must match the view in the
     * layout, or the lookup in bind fails with a ClassCastException.
     */
    @NonNull
    public final FrameLayout fraVideoPlayContainer;

    @NonNull
    public final ImageView imAddPoint;

    @NonNull
    public final ImageView imAiState;

    @NonNull
    public final ImageView imRecharge;

    @NonNull
    public final ImageView imRemoteControl;

    @NonNull
    public final ImageView imRobotPlayback;

    @NonNull
    public final ImageView imRobotPointPos;

    @NonNull
    public final ImageView imRobotTalkie;

    @NonNull
    public final ImageView imStep;

    /**
     * A nested binding object rather than a View. bind looks up the included view as a plain View
     * and converts it, so the title bar's own children are reached through this object.
     */
    @NonNull
    public final ViewToolbarTranslateDouTitleBinding inTitleBar;

    /**
     * Declared as the library's BatteryView, not an ImageView, despite its iv prefix; the layout
     * must use that class for this ID.
     */
    @NonNull
    public final BatteryView ivBatteryStatus;

    @NonNull
    public final ImageView ivGoCharge;

    @NonNull
    public final ImageView ivWelcomeGuests;

    /**
     * This and the lin fields below are LinearLayouts. Each one is a required view, so removing
     * any of them from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout linAiCheck;

    @NonNull
    public final LinearLayout linCheckPos;

    @NonNull
    public final LinearLayout linControlCenter;

    @NonNull
    public final LinearLayout linGraphics;

    @NonNull
    public final LinearLayout linMovement;

    @NonNull
    public final LinearLayout linRecharge;

    @NonNull
    public final LinearLayout linRemoteControl;

    @NonNull
    public final LinearLayout linRobotPlayback;

    @NonNull
    public final LinearLayout linRobotPointPos;

    @NonNull
    public final LinearLayout linRobotSnapshot;

    @NonNull
    public final LinearLayout linRobotTalkie;

    @NonNull
    public final LinearLayout linStep;

    /**
     * This and the tv fields below are TextViews, except tvStatusNameCard.
     */
    @NonNull
    public final TextView tvBatteryPercent;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvGraphics;

    @NonNull
    public final TextView tvMovement;

    @NonNull
    public final TextView tvPointPosName;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvRemoteControlDesc;

    @NonNull
    public final TextView tvRobotPlaybackDesc;

    @NonNull
    public final TextView tvRobotPointPos;

    @NonNull
    public final TextView tvRobotTalkieDesc;

    @NonNull
    public final TextView tvStatusName;

    /**
     * A CardView despite its tv prefix; code that calls setText on it will not compile, because
     * the field type has no such method.
     */
    @NonNull
    public final CardView tvStatusNameCard;

    @NonNull
    public final TextView tvStep;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * lookup has returned a non-null view. Parameters come in the same order as the fields. A
     * caller that swaps two arguments of the same type, such as two TextViews, still compiles but
     * binds the wrong views.
     */
    private ActivityRobotVideoPlayControlBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardVideoPlayContainer, @NonNull MyCircleControlView circleControlView,
            @NonNull ConstraintLayout conAddPos, @NonNull ConstraintLayout conContent,
            @NonNull ConstraintLayout conControlRobotRemote, @NonNull ConstraintLayout conControlTalk,
            @NonNull ConstraintLayout conRobotPlayback, @NonNull ConstraintLayout deviceInfo,
            @NonNull ConstraintLayout fraMap, @NonNull ConstraintLayout fraPointPos,
            @NonNull FrameLayout fraVideoPlayContainer, @NonNull ImageView imAddPoint,
            @NonNull ImageView imAiState, @NonNull ImageView imRecharge, @NonNull ImageView imRemoteControl,
            @NonNull ImageView imRobotPlayback, @NonNull ImageView imRobotPointPos, @NonNull ImageView imRobotTalkie,
            @NonNull ImageView imStep, @NonNull ViewToolbarTranslateDouTitleBinding inTitleBar,
            @NonNull BatteryView ivBatteryStatus, @NonNull ImageView ivGoCharge,
            @NonNull ImageView ivWelcomeGuests, @NonNull LinearLayout linAiCheck,
            @NonNull LinearLayout linCheckPos, @NonNull LinearLayout linControlCenter,
            @NonNull LinearLayout linGraphics, @NonNull LinearLayout linMovement,
            @NonNull LinearLayout linRecharge, @NonNull LinearLayout linRemoteControl,
            @NonNull LinearLayout linRobotPlayback, @NonNull LinearLayout linRobotPointPos,
            @NonNull LinearLayout linRobotSnapshot, @NonNull LinearLayout linRobotTalkie,
            @NonNull LinearLayout linStep, @NonNull TextView tvBatteryPercent, @NonNull TextView tvDeviceName,
            @NonNull TextView tvGraphics, @NonNull TextView tvMovement, @NonNull TextView tvPointPosName,
            @NonNull TextView tvRecharge, @NonNull TextView tvRemoteControlDesc,
            @NonNull TextView tvRobotPlaybackDesc, @NonNull TextView tvRobotPointPos,
            @NonNull TextView tvRobotTalkieDesc, @NonNull TextView tvStatusName,
            @NonNull CardView tvStatusNameCard, @NonNull TextView tvStep) {
        // Plain assignments with no checks; the non-null guarantee comes entirely from the checks
        // in bind.
        this.rootView = rootView;
        this.cardVideoPlayContainer = cardVideoPlayContainer;
        this.circleControlView = circleControlView;
        this.conAddPos = conAddPos;
        this.conContent = conContent;
        this.conControlRobotRemote = conControlRobotRemote;
        this.conControlTalk = conControlTalk;
        this.conRobotPlayback = conRobotPlayback;
        this.deviceInfo = deviceInfo;
        this.fraMap = fraMap;
        this.fraPointPos = fraPointPos;
        this.fraVideoPlayContainer = fraVideoPlayContainer;
        this.imAddPoint = imAddPoint;
        this.imAiState = imAiState;
        this.imRecharge = imRecharge;
        this.imRemoteControl = imRemoteControl;
        this.imRobotPlayback = imRobotPlayback;
        this.imRobotPointPos = imRobotPointPos;
        this.imRobotTalkie = imRobotTalkie;
        this.imStep = imStep;
        this.inTitleBar = inTitleBar;
        this.ivBatteryStatus = ivBatteryStatus;
        this.ivGoCharge = ivGoCharge;
        this.ivWelcomeGuests = ivWelcomeGuests;
        this.linAiCheck = linAiCheck;
        this.linCheckPos = linCheckPos;
        this.linControlCenter = linControlCenter;
        this.linGraphics = linGraphics;
        this.linMovement = linMovement;
        this.linRecharge = linRecharge;
        this.linRemoteControl = linRemoteControl;
        this.linRobotPlayback = linRobotPlayback;
        this.linRobotPointPos = linRobotPointPos;
        this.linRobotSnapshot = linRobotSnapshot;
        this.linRobotTalkie = linRobotTalkie;
        this.linStep = linStep;
        this.tvBatteryPercent = tvBatteryPercent;
        this.tvDeviceName = tvDeviceName;
        this.tvGraphics = tvGraphics;
        this.tvMovement = tvMovement;
        this.tvPointPosName = tvPointPosName;
        this.tvRecharge = tvRecharge;
        this.tvRemoteControlDesc = tvRemoteControlDesc;
        this.tvRobotPlaybackDesc = tvRobotPlaybackDesc;
        this.tvRobotPointPos = tvRobotPointPos;
        this.tvRobotTalkieDesc = tvRobotTalkieDesc;
        this.tvStatusName = tvStatusName;
        this.tvStatusNameCard = tvStatusNameCard;
        this.tvStep = tvStep;
    }

    /**
     * Part of the ViewBinding contract, so generic code that only knows the interface can still
     * get the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance every call, the one bind received and cast.
        return this.rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attach. With a null parent,
     * LayoutInflater cannot build layout params for the root, so its layout_ attributes are not
     * applied until the caller adds the root to a container. This form suits setContentView-style
     * use.
     */
    @NonNull
    public static ActivityRobotVideoPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null: the addView call below is made on it
     * directly, so a null parent throws NullPointerException there.
     */
    @NonNull
    public static ActivityRobotVideoPlayControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attach, so the inflater returns the layout's own root rather
        // than the parent. The parent, when given, still supplies layout params for that root.
        // Attaching here instead would make the returned view the parent, and bind would then
        // search and cast the wrong tree.
        View root = inflater.inflate(R.layout.activity_robot_video_play_control, parent, false);
        // Attaching manually after inflation keeps the root in hand for bind. The view is added to
        // the parent before bind checks its children, so the parent keeps the view even if bind
        // then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates all lookups and error reporting to bind, so the two ways of building the
        // binding check the view tree in the same way.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required IDs, for example a root inflated elsewhere or
     * a view from an include. The root itself must be a ConstraintLayout: that cast happens only
     * at the final return, after every lookup has succeeded.
     */
    @NonNull
    public static ActivityRobotVideoPlayControlBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one ends in an
        // exception naming its ID.
        int id;
        // Labelled block used as a single exit for failures. Every break leaves the block with id
        // still set to the ID just searched, and the code after the block turns that ID into the
        // error. The only normal way out of the block is the return at its end.
        missingId: {
            // id is updated before each lookup, never after, so when a check breaks out it always
            // names the view that was just missing. If card_video_play_container is found, control
            // moves on and id is set to the next ID.
            id = R.id.card_video_play_container;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when none has this ID. Its generic return type takes the type of the variable, so a
            // view of another class with this ID fails here with a ClassCastException, not the
            // missing-view exception.
            CardView cardVideoPlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardVideoPlayContainer == null) {
                break missingId;
            }

            id = R.id.circle_control_view;
            MyCircleControlView circleControlView = ViewBindings.findChildViewById(rootView, id);
            if (circleControlView == null) {
                break missingId;
            }

            id = R.id.con_add_pos;
            ConstraintLayout conAddPos = ViewBindings.findChildViewById(rootView, id);
            if (conAddPos == null) {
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

            id = R.id.con_control_talk;
            ConstraintLayout conControlTalk = ViewBindings.findChildViewById(rootView, id);
            if (conControlTalk == null) {
                break missingId;
            }

            id = R.id.con_robot_playback;
            ConstraintLayout conRobotPlayback = ViewBindings.findChildViewById(rootView, id);
            if (conRobotPlayback == null) {
                break missingId;
            }

            id = R.id.device_info;
            ConstraintLayout deviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfo == null) {
                break missingId;
            }

            id = R.id.fra_map;
            ConstraintLayout fraMap = ViewBindings.findChildViewById(rootView, id);
            if (fraMap == null) {
                break missingId;
            }

            id = R.id.fra_point_pos;
            ConstraintLayout fraPointPos = ViewBindings.findChildViewById(rootView, id);
            if (fraPointPos == null) {
                break missingId;
            }

            id = R.id.fra_video_play_container;
            FrameLayout fraVideoPlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (fraVideoPlayContainer == null) {
                break missingId;
            }

            id = R.id.im_add_point;
            ImageView imAddPoint = ViewBindings.findChildViewById(rootView, id);
            if (imAddPoint == null) {
                break missingId;
            }

            id = R.id.im_ai_state;
            ImageView imAiState = ViewBindings.findChildViewById(rootView, id);
            if (imAiState == null) {
                break missingId;
            }

            id = R.id.im_recharge;
            ImageView imRecharge = ViewBindings.findChildViewById(rootView, id);
            if (imRecharge == null) {
                break missingId;
            }

            id = R.id.im_remote_control;
            ImageView imRemoteControl = ViewBindings.findChildViewById(rootView, id);
            if (imRemoteControl == null) {
                break missingId;
            }

            id = R.id.im_robot_playback;
            ImageView imRobotPlayback = ViewBindings.findChildViewById(rootView, id);
            if (imRobotPlayback == null) {
                break missingId;
            }

            id = R.id.im_robot_point_pos;
            ImageView imRobotPointPos = ViewBindings.findChildViewById(rootView, id);
            if (imRobotPointPos == null) {
                break missingId;
            }

            id = R.id.im_robot_talkie;
            ImageView imRobotTalkie = ViewBindings.findChildViewById(rootView, id);
            if (imRobotTalkie == null) {
                break missingId;
            }

            id = R.id.im_step;
            ImageView imStep = ViewBindings.findChildViewById(rootView, id);
            if (imStep == null) {
                break missingId;
            }

            // Looked up as a plain View because the included layout is bound by its own class
            // below instead of being stored as a view.
            id = R.id.in_title_bar;
            View inTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (inTitleBar == null) {
                break missingId;
            }
            // The null check above guarantees a non-null view is passed. The resulting binding,
            // not the raw view, is what the constructor receives for inTitleBar.
            ViewToolbarTranslateDouTitleBinding binding_inTitleBar = ViewToolbarTranslateDouTitleBinding.bind(inTitleBar);

            // A BatteryView is expected at this ID; any other view class in the layout fails on
            // assignment.
            id = R.id.iv_battery_status;
            BatteryView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryStatus == null) {
                break missingId;
            }

            id = R.id.iv_go_charge;
            ImageView ivGoCharge = ViewBindings.findChildViewById(rootView, id);
            if (ivGoCharge == null) {
                break missingId;
            }

            id = R.id.iv_welcome_guests;
            ImageView ivWelcomeGuests = ViewBindings.findChildViewById(rootView, id);
            if (ivWelcomeGuests == null) {
                break missingId;
            }

            id = R.id.lin_ai_check;
            LinearLayout linAiCheck = ViewBindings.findChildViewById(rootView, id);
            if (linAiCheck == null) {
                break missingId;
            }

            id = R.id.lin_check_pos;
            LinearLayout linCheckPos = ViewBindings.findChildViewById(rootView, id);
            if (linCheckPos == null) {
                break missingId;
            }

            id = R.id.lin_control_center;
            LinearLayout linControlCenter = ViewBindings.findChildViewById(rootView, id);
            if (linControlCenter == null) {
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

            id = R.id.lin_remote_control;
            LinearLayout linRemoteControl = ViewBindings.findChildViewById(rootView, id);
            if (linRemoteControl == null) {
                break missingId;
            }

            id = R.id.lin_robot_playback;
            LinearLayout linRobotPlayback = ViewBindings.findChildViewById(rootView, id);
            if (linRobotPlayback == null) {
                break missingId;
            }

            id = R.id.lin_robot_point_pos;
            LinearLayout linRobotPointPos = ViewBindings.findChildViewById(rootView, id);
            if (linRobotPointPos == null) {
                break missingId;
            }

            // Like every other lookup here, this one is mandatory; the binding keeps no optional
            // views, so every field can be used without a null check.
            id = R.id.lin_robot_snapshot;
            LinearLayout linRobotSnapshot = ViewBindings.findChildViewById(rootView, id);
            if (linRobotSnapshot == null) {
                break missingId;
            }

            id = R.id.lin_robot_talkie;
            LinearLayout linRobotTalkie = ViewBindings.findChildViewById(rootView, id);
            if (linRobotTalkie == null) {
                break missingId;
            }

            id = R.id.lin_step;
            LinearLayout linStep = ViewBindings.findChildViewById(rootView, id);
            if (linStep == null) {
                break missingId;
            }

            id = R.id.tv_battery_percent;
            TextView tvBatteryPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryPercent == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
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

            id = R.id.tv_point_pos_name;
            TextView tvPointPosName = ViewBindings.findChildViewById(rootView, id);
            if (tvPointPosName == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_remote_control_desc;
            TextView tvRemoteControlDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteControlDesc == null) {
                break missingId;
            }

            id = R.id.tv_robot_playback_desc;
            TextView tvRobotPlaybackDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRobotPlaybackDesc == null) {
                break missingId;
            }

            id = R.id.tv_robot_point_pos;
            TextView tvRobotPointPos = ViewBindings.findChildViewById(rootView, id);
            if (tvRobotPointPos == null) {
                break missingId;
            }

            id = R.id.tv_robot_talkie_desc;
            TextView tvRobotTalkieDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRobotTalkieDesc == null) {
                break missingId;
            }

            id = R.id.tv_status_name;
            TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusName == null) {
                break missingId;
            }

            // Expected to be a CardView even though the ID and field name begin with tv; the
            // layout must agree with this type.
            id = R.id.tv_status_name_card;
            CardView tvStatusNameCard = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusNameCard == null) {
                break missingId;
            }

            // Last check. Lookups run in field order, so when several views are missing only the
            // first is reported: with both im_step and tv_step absent, the message names im_step,
            // and after that is fixed the next call names tv_step.
            id = R.id.tv_step;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            // Reached only after all 48 child lookups succeed. The cast of rootView is unchecked
            // until now, so a non-ConstraintLayout root throws ClassCastException here rather than
            // the missing-view exception. Arguments must follow the constructor's parameter order,
            // and binding_inTitleBar goes in where a View would otherwise appear.
            return new ActivityRobotVideoPlayControlBinding((ConstraintLayout) rootView, cardVideoPlayContainer,
                    circleControlView, conAddPos, conContent, conControlRobotRemote, conControlTalk,
                    conRobotPlayback, deviceInfo, fraMap, fraPointPos, fraVideoPlayContainer, imAddPoint,
                    imAiState, imRecharge, imRemoteControl, imRobotPlayback, imRobotPointPos, imRobotTalkie,
                    imStep, binding_inTitleBar, ivBatteryStatus, ivGoCharge, ivWelcomeGuests, linAiCheck,
                    linCheckPos, linControlCenter, linGraphics, linMovement, linRecharge, linRemoteControl,
                    linRobotPlayback, linRobotPointPos, linRobotSnapshot, linRobotTalkie, linStep,
                    tvBatteryPercent, tvDeviceName, tvGraphics, tvMovement, tvPointPosName, tvRecharge,
                    tvRemoteControlDesc, tvRobotPlaybackDesc, tvRobotPointPos, tvRobotTalkieDesc, tvStatusName,
                    tvStatusNameCard, tvStep);
        }
        // Converts the numeric ID kept from the failed lookup into its resource name, for example
        // one ending in id/tv_step, so the message is readable. If the ID is not a known resource,
        // getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so callers that catch binding failures must catch
        // that type. The message always starts with the same fixed text followed by the resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
