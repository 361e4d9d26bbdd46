/*
 * Gives typed access to the views of the activity_welcome_guests_point_settings layout, which
 * include a custom circle control, a flow-range picker and a video container. Either inflate
 * overload inflates the layout and passes its root to bind. bind finds each child by id in a fixed
 * order, wraps the included title bar in ViewToolbarTranslateBinding, and calls the private
 * constructor only after every lookup has succeeded. The first missing id ends construction with a
 * NullPointerException, so a returned binding never has a null field.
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

import com.teldatro.lib_common.databinding.ViewToolbarTranslateBinding;
import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.ConfigFlowRangeWithOutPicView;
import com.teldatro.lib_robot.wiget.MyCircleControlView;

public final class ActivityWelcomeGuestsPointSettingsBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot; bind casts it to ConstraintLayout, so the layout's
   * outermost element must be one.
   */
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
  public final FrameLayout fraVideoPlayContainer;

  @NonNull
  public final ImageView imGraphics;

  @NonNull
  public final ImageView imMovement;

  @NonNull
  public final ImageView imWelcomeLin;

  /**
   * Holds the nested binding for the included title bar rather than the included view itself.
   */
  @NonNull
  public final ViewToolbarTranslateBinding inTitleBar;

  @NonNull
  public final LinearLayout linGraphics;

  @NonNull
  public final LinearLayout linMovement;

  @NonNull
  public final LinearLayout linSwitchControl;

  @NonNull
  public final LinearLayout linWelcomeLine;

  @NonNull
  public final ConfigFlowRangeWithOutPicView setFlowPos;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvGraphics;

  @NonNull
  public final TextView tvMovement;

  @NonNull
  public final TextView tvWelcomeLin;

  /**
   * Only bind calls this, after all nineteen views are found; the argument order must match the
   * call at the end of bind.
   */
  private ActivityWelcomeGuestsPointSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardVideoPlayContainer, @NonNull MyCircleControlView circleControlView,
      @NonNull ConstraintLayout conContent, @NonNull ConstraintLayout conControlRobotRemote,
      @NonNull FrameLayout fraVideoPlayContainer, @NonNull ImageView imGraphics,
      @NonNull ImageView imMovement, @NonNull ImageView imWelcomeLin,
      @NonNull ViewToolbarTranslateBinding inTitleBar, @NonNull LinearLayout linGraphics,
      @NonNull LinearLayout linMovement, @NonNull LinearLayout linSwitchControl,
      @NonNull LinearLayout linWelcomeLine, @NonNull ConfigFlowRangeWithOutPicView setFlowPos,
      @NonNull TextView tvComplete, @NonNull TextView tvGraphics, @NonNull TextView tvMovement,
      @NonNull TextView tvWelcomeLin) {
    this.rootView = rootView;
    this.cardVideoPlayContainer = cardVideoPlayContainer;
    this.circleControlView = circleControlView;
    this.conContent = conContent;
    this.conControlRobotRemote = conControlRobotRemote;
    this.fraVideoPlayContainer = fraVideoPlayContainer;
    this.imGraphics = imGraphics;
    this.imMovement = imMovement;
    this.imWelcomeLin = imWelcomeLin;
    this.inTitleBar = inTitleBar;
    this.linGraphics = linGraphics;
    this.linMovement = linMovement;
    this.linSwitchControl = linSwitchControl;
    this.linWelcomeLine = linWelcomeLine;
    this.setFlowPos = setFlowPos;
    this.tvComplete = tvComplete;
    this.tvGraphics = tvGraphics;
    this.tvMovement = tvMovement;
    this.tvWelcomeLin = tvWelcomeLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached and has no
   * container layout params.
   */
  @NonNull
  public static ActivityWelcomeGuestsPointSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityWelcomeGuestsPointSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's root rather than
    // the parent; parent only supplies layout params. The addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_welcome_guests_point_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Can bind any view whose tree holds these ids, but the closing cast requires rootView itself to
   * be a ConstraintLayout.
   */
  @NonNull
  public static ActivityWelcomeGuestsPointSettingsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    // Lookups follow field order: if both card_video_play_container and tv_complete were missing,
    // only card_video_play_container would be named in the error.
    missingId: {
      id = R.id.card_video_play_container;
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

      id = R.id.fra_video_play_container;
      FrameLayout fraVideoPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (fraVideoPlayContainer == null) {
        break missingId;
      }

      id = R.id.im_graphics;
      ImageView imGraphics = ViewBindings.findChildViewById(rootView, id);
      if (imGraphics == null) {
        break missingId;
      }

      id = R.id.im_movement;
      ImageView imMovement = ViewBindings.findChildViewById(rootView, id);
      if (imMovement == null) {
        break missingId;
      }

      id = R.id.im_welcome_lin;
      ImageView imWelcomeLin = ViewBindings.findChildViewById(rootView, id);
      if (imWelcomeLin == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      // Looked up as a plain View; its concrete type matters only to the nested binding built
      // next.
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      // The wrapper, not the raw view, is what the constructor receives as inTitleBar.
      ViewToolbarTranslateBinding binding_inTitleBar = ViewToolbarTranslateBinding.bind(inTitleBar);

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

      id = R.id.lin_switch_control;
      LinearLayout linSwitchControl = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchControl == null) {
        break missingId;
      }

      id = R.id.lin_welcome_line;
      LinearLayout linWelcomeLine = ViewBindings.findChildViewById(rootView, id);
      if (linWelcomeLine == null) {
        break missingId;
      }

      id = R.id.set_flow_pos;
      ConfigFlowRangeWithOutPicView setFlowPos = ViewBindings.findChildViewById(rootView, id);
      if (setFlowPos == null) {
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

      id = R.id.tv_welcome_lin;
      TextView tvWelcomeLin = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeLin == null) {
        break missingId;
      }

      // Every local here passed its null check, so the @NonNull fields hold real views.
      return new ActivityWelcomeGuestsPointSettingsBinding((ConstraintLayout) rootView,
          cardVideoPlayContainer, circleControlView, conContent, conControlRobotRemote,
          fraVideoPlayContainer, imGraphics, imMovement, imWelcomeLin, binding_inTitleBar,
          linGraphics, linMovement, linSwitchControl, linWelcomeLine, setFlowPos, tvComplete,
          tvGraphics, tvMovement, tvWelcomeLin);
    }
    // getResourceName maps the last id assigned before the break to its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
