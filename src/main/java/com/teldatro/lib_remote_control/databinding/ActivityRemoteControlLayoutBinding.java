/*
 * Binds the remote-control screen's inflated layout to typed references: a RelativeLayout root and
 * 27 required child views, including two CircleControlView instances, a CirclePtzView and two
 * RecyclerViews. Both inflate overloads inflate the layout resource and pass the resulting view to
 * bind. bind looks up each child by id in a fixed order, then either builds the binding through
 * the private constructor or throws, naming the first absent id. The only state is the set of
 * final view references, fixed once at construction, which callers read through the public fields
 * and getRoot.
 */
package com.teldatro.lib_remote_control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_remote_control.R;
import com.teldatro.widget.cruises.CircleControlView;
import com.teldatro.widget.cruises.CirclePtzView;

public final class ActivityRemoteControlLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to RelativeLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor, and only bind calls that
   * constructor after every lookup succeeded, so none of these fields is null in a built binding.
   */
  @NonNull
  public final RadioButton btnData;

  @NonNull
  public final RadioButton btnIntroduction;

  @NonNull
  public final Button btnLanguage;

  @NonNull
  public final ImageView btnPause;

  /**
   * cameraControlView and robotControlView share the CircleControlView type and are told apart
   * only by their ids, camera_control_view and robot_control_view.
   */
  @NonNull
  public final CircleControlView cameraControlView;

  @NonNull
  public final ImageView ivBgClose;

  @NonNull
  public final ImageView ivBgControl;

  /**
   * Declared as Button, so the view carrying iv_bg_group_photo must be a Button or a subclass of
   * it; the same holds for ivBgSign below.
   */
  @NonNull
  public final Button ivBgGroupPhoto;

  @NonNull
  public final Button ivBgSign;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivPptForward;

  @NonNull
  public final ImageView ivPptHome;

  @NonNull
  public final ImageView ivPptNext;

  @NonNull
  public final ImageView ivSubscribeSetting;

  @NonNull
  public final ImageView ivSubscribeSubmit;

  @NonNull
  public final LinearLayout llPptControl;

  /**
   * Declared as RelativeLayout, so the element with id ll_robot_control must be a RelativeLayout
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llRobotControl;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final RadioGroup rgTop;

  @NonNull
  public final RelativeLayout rlAiSubscribe;

  @NonNull
  public final RelativeLayout rlBgControl;

  @NonNull
  public final CircleControlView robotControlView;

  /**
   * The binding only hands out the two RecyclerViews; it sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvModules;

  @NonNull
  public final RecyclerView rvSubscribe;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final CirclePtzView zoomPtzView;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them, relying on bind having verified each one.
   */
  private ActivityRemoteControlLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton btnData, @NonNull RadioButton btnIntroduction,
      @NonNull Button btnLanguage, @NonNull ImageView btnPause,
      @NonNull CircleControlView cameraControlView, @NonNull ImageView ivBgClose,
      @NonNull ImageView ivBgControl, @NonNull Button ivBgGroupPhoto, @NonNull Button ivBgSign,
      @NonNull ImageView ivLogo, @NonNull ImageView ivName, @NonNull ImageView ivPptForward,
      @NonNull ImageView ivPptHome, @NonNull ImageView ivPptNext,
      @NonNull ImageView ivSubscribeSetting, @NonNull ImageView ivSubscribeSubmit,
      @NonNull LinearLayout llPptControl, @NonNull RelativeLayout llRobotControl,
      @NonNull LinearLayout llSubscribe, @NonNull RadioGroup rgTop,
      @NonNull RelativeLayout rlAiSubscribe, @NonNull RelativeLayout rlBgControl,
      @NonNull CircleControlView robotControlView, @NonNull RecyclerView rvModules,
      @NonNull RecyclerView rvSubscribe, @NonNull TextView tvSlogan,
      @NonNull CirclePtzView zoomPtzView) {
    this.rootView = rootView;
    this.btnData = btnData;
    this.btnIntroduction = btnIntroduction;
    this.btnLanguage = btnLanguage;
    this.btnPause = btnPause;
    this.cameraControlView = cameraControlView;
    this.ivBgClose = ivBgClose;
    this.ivBgControl = ivBgControl;
    this.ivBgGroupPhoto = ivBgGroupPhoto;
    this.ivBgSign = ivBgSign;
    this.ivLogo = ivLogo;
    this.ivName = ivName;
    this.ivPptForward = ivPptForward;
    this.ivPptHome = ivPptHome;
    this.ivPptNext = ivPptNext;
    this.ivSubscribeSetting = ivSubscribeSetting;
    this.ivSubscribeSubmit = ivSubscribeSubmit;
    this.llPptControl = llPptControl;
    this.llRobotControl = llRobotControl;
    this.llSubscribe = llSubscribe;
    this.rgTop = rgTop;
    this.rlAiSubscribe = rlAiSubscribe;
    this.rlBgControl = rlBgControl;
    this.robotControlView = robotControlView;
    this.rvModules = rvModules;
    this.rvSubscribe = rvSubscribe;
    this.tvSlogan = tvSlogan;
    this.zoomPtzView = zoomPtzView;
  }

  /**
   * Returns the same RelativeLayout instance that bind received, so adding it to a container
   * attaches the whole bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no LayoutParams from a container at inflation time and is
    // never attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which keeps root the view that bind expects. A non-null parent still supplies the
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_remote_control_layout, parent, false);
    // A parent is required whenever attachToParent is true; with a null parent this addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before the lookups, so if a view is missing, root is already added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a RelativeLayout holding all 27 ids
   * below it.
   */
  @NonNull
  public static ActivityRemoteControlLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    // Lookups run in declaration order. For example, if btn_data is found but btn_introduction is
    // not, the break leaves id equal to R.id.btn_introduction, the later views are never searched,
    // and the error names that id.
    missingId: {
      id = R.id.btn_data;
      // findChildViewById is generic, so the declared local type casts the result. A view with the
      // right id but an incompatible class fails with a ClassCastException instead of the
      // missing-view error.
      RadioButton btnData = ViewBindings.findChildViewById(rootView, id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.btn_introduction;
      RadioButton btnIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroduction == null) {
        break missingId;
      }

      id = R.id.btn_language;
      Button btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.camera_control_view;
      CircleControlView cameraControlView = ViewBindings.findChildViewById(rootView, id);
      if (cameraControlView == null) {
        break missingId;
      }

      id = R.id.iv_bg_close;
      ImageView ivBgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBgClose == null) {
        break missingId;
      }

      id = R.id.iv_bg_control;
      ImageView ivBgControl = ViewBindings.findChildViewById(rootView, id);
      if (ivBgControl == null) {
        break missingId;
      }

      id = R.id.iv_bg_group_photo;
      Button ivBgGroupPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBgGroupPhoto == null) {
        break missingId;
      }

      id = R.id.iv_bg_sign;
      Button ivBgSign = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSign == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_ppt_forward;
      ImageView ivPptForward = ViewBindings.findChildViewById(rootView, id);
      if (ivPptForward == null) {
        break missingId;
      }

      id = R.id.iv_ppt_home;
      ImageView ivPptHome = ViewBindings.findChildViewById(rootView, id);
      if (ivPptHome == null) {
        break missingId;
      }

      id = R.id.iv_ppt_next;
      ImageView ivPptNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPptNext == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_setting;
      ImageView ivSubscribeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeSetting == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_submit;
      ImageView ivSubscribeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeSubmit == null) {
        break missingId;
      }

      id = R.id.ll_ppt_control;
      LinearLayout llPptControl = ViewBindings.findChildViewById(rootView, id);
      if (llPptControl == null) {
        break missingId;
      }

      id = R.id.ll_robot_control;
      RelativeLayout llRobotControl = ViewBindings.findChildViewById(rootView, id);
      if (llRobotControl == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.rg_top;
      RadioGroup rgTop = ViewBindings.findChildViewById(rootView, id);
      if (rgTop == null) {
        break missingId;
      }

      id = R.id.rl_ai_subscribe;
      RelativeLayout rlAiSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rlAiSubscribe == null) {
        break missingId;
      }

      id = R.id.rl_bg_control;
      RelativeLayout rlBgControl = ViewBindings.findChildViewById(rootView, id);
      if (rlBgControl == null) {
        break missingId;
      }

      id = R.id.robot_control_view;
      CircleControlView robotControlView = ViewBindings.findChildViewById(rootView, id);
      if (robotControlView == null) {
        break missingId;
      }

      id = R.id.rv_modules;
      RecyclerView rvModules = ViewBindings.findChildViewById(rootView, id);
      if (rvModules == null) {
        break missingId;
      }

      id = R.id.rv_subscribe;
      RecyclerView rvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // This is the last of the 27 checks; only when all of them pass does control reach the
      // constructor.
      id = R.id.zoom_ptz_view;
      CirclePtzView zoomPtzView = ViewBindings.findChildViewById(rootView, id);
      if (zoomPtzView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child has been found, so a wrong root type
      // shows up here rather than as a missing id.
      return new ActivityRemoteControlLayoutBinding((RelativeLayout) rootView, btnData,
          btnIntroduction, btnLanguage, btnPause, cameraControlView, ivBgClose, ivBgControl,
          ivBgGroupPhoto, ivBgSign, ivLogo, ivName, ivPptForward, ivPptHome, ivPptNext,
          ivSubscribeSetting, ivSubscribeSubmit, llPptControl, llRobotControl, llSubscribe, rgTop,
          rlAiSubscribe, rlBgControl, robotControlView, rvModules, rvSubscribe, tvSlogan,
          zoomPtzView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, with the resource name appended to
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
