/*
 * Holds typed references to the views of the activity_cruise_remote_change layout, whose root is a
 * DrawerLayout, so callers use fields instead of repeated id lookups. Both inflate overloads end
 * in bind, and bind runs one lookup per id. The first id that cannot be found ends binding with a
 * NullPointerException that names it. When every lookup succeeds, bind passes the found views to
 * the private constructor, which stores each in a final field. The circle_control_rl view is not
 * stored directly: it is wrapped in its own IncludePtzLayoutBinding.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.databinding.IncludePtzLayoutBinding;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.CruiseSimpleBottomDockerView;
import com.teldatro.lib_patrol_shop.widgets.CruiseStatisticsHeader;
import com.teldatro.lib_patrol_shop.widgets.FloatingActionMenuView;
import com.teldatro.timebar.RulerView;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ScreenShotQuickView;
import com.teldatro.widget.TAGImageView;
import com.teldatro.widget.cruises.CircleControlView;
import com.teldatro.widget.recyclerview.ControlledNestedScrollView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Instances are immutable snapshots of one inflated view tree; nothing is re-queried later, so
 * views added or replaced after binding are not reflected in these fields.
 */
public final class ActivityCruiseRemoteChangeBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is the same object as drawerLayout because bind passes the one
   * root view into both constructor parameters.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Every public field below is assigned exactly once in the constructor, and bind only reaches
   * the constructor after checking each looked-up view for null, so these are never null on a
   * successfully built binding.
   */
  @NonNull
  public final CruiseSimpleBottomDockerView bottomDockerView;

  @NonNull
  public final BorderTextView btAiFold;

  @NonNull
  public final BorderTextView btAiUnfold;

  /**
   * This is a nested binding rather than a View; reach the views of the included PTZ layout
   * through its own fields, and its root is the view found under the circle_control_rl id.
   */
  @NonNull
  public final IncludePtzLayoutBinding circleControlRl;

  @NonNull
  public final CircleControlView circleControlView;

  @NonNull
  public final ImageView closePtzIv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final FrameLayout cruiseVideoErrorFrameLayout;

  @NonNull
  public final FrameLayout cruiseVideoPlayContainerLayout;

  @NonNull
  public final TextView cruiseVideoPlayWaitStateview;

  @NonNull
  public final FrameLayout cruiseVideoShopContainer;

  @NonNull
  public final FrameLayout cruiseVideoShopListLayout;

  @NonNull
  public final FrameLayout cruiseVideoShopPosition;

  @NonNull
  public final CruiseStatisticsHeader cruiseVideoStaticsView;

  @NonNull
  public final View deviceBgView;

  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final View dockerViewLine;

  /**
   * Not found by id: bind takes it by casting the root itself, so this field and getRoot return
   * the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionMenuView flSceneLinkCheck;

  @NonNull
  public final ImageView hideDeviceIv;

  @NonNull
  public final TextView indicatorFastTv;

  @NonNull
  public final TextView indicatorMidTv;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final TextView indicatorSlowTv;

  @NonNull
  public final TextView indicatorTipTv;

  @NonNull
  public final TextView ptzFlexibilityTv;

  @NonNull
  public final RadioButton rbList;

  @NonNull
  public final RadioButton rbOverview;

  @NonNull
  public final ImageView recordCloseIv;

  @NonNull
  public final RecyclerView recycleAi;

  @NonNull
  public final LinearLayout relateAiUnfold;

  @NonNull
  public final RadioGroup rgTopTitle;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final ConstraintLayout rlVideoPtz;

  @NonNull
  public final RelativeLayout rlVideoTitle;

  @NonNull
  public final FrameLayout rulerLayout;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final ScreenShotQuickView screenQuickView;

  @NonNull
  public final ControlledNestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final TAGImageView tagImageView;

  @NonNull
  public final LinearLayout timeLineView;

  @NonNull
  public final TextView timeTv;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * in one place. The constructor does no checks of its own and only copies each argument into the
   * field of the same name.
   */
  private ActivityCruiseRemoteChangeBinding(@NonNull DrawerLayout rootView,
      @NonNull CruiseSimpleBottomDockerView bottomDockerView, @NonNull BorderTextView btAiFold,
      @NonNull BorderTextView btAiUnfold, @NonNull IncludePtzLayoutBinding circleControlRl,
      @NonNull CircleControlView circleControlView, @NonNull ImageView closePtzIv,
      @NonNull LinearLayout contentLl, @NonNull FrameLayout cruiseVideoErrorFrameLayout,
      @NonNull FrameLayout cruiseVideoPlayContainerLayout,
      @NonNull TextView cruiseVideoPlayWaitStateview,
      @NonNull FrameLayout cruiseVideoShopContainer,
      @NonNull FrameLayout cruiseVideoShopListLayout,
      @NonNull FrameLayout cruiseVideoShopPosition,
      @NonNull CruiseStatisticsHeader cruiseVideoStaticsView, @NonNull View deviceBgView,
      @NonNull ConstraintLayout deviceLayout, @NonNull View dockerViewLine,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionMenuView flSceneLinkCheck,
      @NonNull ImageView hideDeviceIv, @NonNull TextView indicatorFastTv,
      @NonNull TextView indicatorMidTv, @NonNull IndicatorSeekBar indicatorSeekBar,
      @NonNull TextView indicatorSlowTv, @NonNull TextView indicatorTipTv,
      @NonNull TextView ptzFlexibilityTv, @NonNull RadioButton rbList,
      @NonNull RadioButton rbOverview, @NonNull ImageView recordCloseIv,
      @NonNull RecyclerView recycleAi, @NonNull LinearLayout relateAiUnfold,
      @NonNull RadioGroup rgTopTitle, @NonNull LinearLayout rlContent,
      @NonNull ConstraintLayout rlVideoPtz, @NonNull RelativeLayout rlVideoTitle,
      @NonNull FrameLayout rulerLayout, @NonNull RulerView rulerView,
      @NonNull ScreenShotQuickView screenQuickView, @NonNull ControlledNestedScrollView scrollView,
      @NonNull ConstraintLayout stepLayout, @NonNull TAGImageView tagImageView,
      @NonNull LinearLayout timeLineView, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottomDockerView = bottomDockerView;
    this.btAiFold = btAiFold;
    this.btAiUnfold = btAiUnfold;
    this.circleControlRl = circleControlRl;
    this.circleControlView = circleControlView;
    this.closePtzIv = closePtzIv;
    this.contentLl = contentLl;
    this.cruiseVideoErrorFrameLayout = cruiseVideoErrorFrameLayout;
    this.cruiseVideoPlayContainerLayout = cruiseVideoPlayContainerLayout;
    this.cruiseVideoPlayWaitStateview = cruiseVideoPlayWaitStateview;
    this.cruiseVideoShopContainer = cruiseVideoShopContainer;
    this.cruiseVideoShopListLayout = cruiseVideoShopListLayout;
    this.cruiseVideoShopPosition = cruiseVideoShopPosition;
    this.cruiseVideoStaticsView = cruiseVideoStaticsView;
    this.deviceBgView = deviceBgView;
    this.deviceLayout = deviceLayout;
    this.dockerViewLine = dockerViewLine;
    this.drawerLayout = drawerLayout;
    this.flSceneLinkCheck = flSceneLinkCheck;
    this.hideDeviceIv = hideDeviceIv;
    this.indicatorFastTv = indicatorFastTv;
    this.indicatorMidTv = indicatorMidTv;
    this.indicatorSeekBar = indicatorSeekBar;
    this.indicatorSlowTv = indicatorSlowTv;
    this.indicatorTipTv = indicatorTipTv;
    this.ptzFlexibilityTv = ptzFlexibilityTv;
    this.rbList = rbList;
    this.rbOverview = rbOverview;
    this.recordCloseIv = recordCloseIv;
    this.recycleAi = recycleAi;
    this.relateAiUnfold = relateAiUnfold;
    this.rgTopTitle = rgTopTitle;
    this.rlContent = rlContent;
    this.rlVideoPtz = rlVideoPtz;
    this.rlVideoTitle = rlVideoTitle;
    this.rulerLayout = rulerLayout;
    this.rulerView = rulerView;
    this.screenQuickView = screenQuickView;
    this.scrollView = scrollView;
    this.stepLayout = stepLayout;
    this.tagImageView = tagImageView;
    this.timeLineView = timeLineView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Narrows the View return type of ViewBinding to DrawerLayout, so callers can use drawer
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityCruiseRemoteChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's own layout_ attributes have no parent to
    // build LayoutParams from; this suits setContentView, which supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseRemoteChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand, so the parent is only used here
    // to build layout params for the root. If attachToParent is true, parent must be non-null,
    // otherwise addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cruise_remote_change, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws for a missing id, the root
      // stays added to the parent.
      parent.addView(root);
    }
    // Handing over to bind means a tree inflated here gets exactly the same checks as one bound
    // from an existing view.
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseRemoteChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and breaks out, id
    // still holds the failing resource. The only way out of the block on success is the return;
    // every break falls through to the throw below.
    missingId: {
      id = R.id.bottom_docker_view;
      // The lookup searches the children of rootView rather than rootView itself. The generic
      // result is cast to the declared local type, so a view that exists but has a different class
      // throws ClassCastException here instead of taking the missing-id path.
      CruiseSimpleBottomDockerView bottomDockerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDockerView == null) {
        break missingId;
      }

      id = R.id.bt_ai_fold;
      BorderTextView btAiFold = ViewBindings.findChildViewById(rootView, id);
      if (btAiFold == null) {
        break missingId;
      }

      id = R.id.bt_ai_unfold;
      BorderTextView btAiUnfold = ViewBindings.findChildViewById(rootView, id);
      if (btAiUnfold == null) {
        break missingId;
      }

      id = R.id.circle_control_rl;
      View circleControlRl = ViewBindings.findChildViewById(rootView, id);
      if (circleControlRl == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested binding is never built from a
      // missing view. Only the wrapper is kept, not the raw View.
      IncludePtzLayoutBinding binding_circleControlRl = IncludePtzLayoutBinding.bind(circleControlRl);

      id = R.id.circle_control_view;
      CircleControlView circleControlView = ViewBindings.findChildViewById(rootView, id);
      if (circleControlView == null) {
        break missingId;
      }

      id = R.id.close_ptz_iv;
      ImageView closePtzIv = ViewBindings.findChildViewById(rootView, id);
      if (closePtzIv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.cruise_video_error_frame_layout;
      FrameLayout cruiseVideoErrorFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoErrorFrameLayout == null) {
        break missingId;
      }

      id = R.id.cruise_video_play_container_layout;
      FrameLayout cruiseVideoPlayContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoPlayContainerLayout == null) {
        break missingId;
      }

      id = R.id.cruise_video_play_wait_stateview;
      TextView cruiseVideoPlayWaitStateview = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoPlayWaitStateview == null) {
        break missingId;
      }

      id = R.id.cruise_video_shop_container;
      FrameLayout cruiseVideoShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoShopContainer == null) {
        break missingId;
      }

      id = R.id.cruise_video_shop_list_layout;
      FrameLayout cruiseVideoShopListLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoShopListLayout == null) {
        break missingId;
      }

      id = R.id.cruise_video_shop_position;
      FrameLayout cruiseVideoShopPosition = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoShopPosition == null) {
        break missingId;
      }

      id = R.id.cruise_video_statics_view;
      CruiseStatisticsHeader cruiseVideoStaticsView = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoStaticsView == null) {
        break missingId;
      }

      id = R.id.device_bg_view;
      View deviceBgView = ViewBindings.findChildViewById(rootView, id);
      if (deviceBgView == null) {
        break missingId;
      }

      id = R.id.device_layout;
      ConstraintLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.docker_view_line;
      View dockerViewLine = ViewBindings.findChildViewById(rootView, id);
      if (dockerViewLine == null) {
        break missingId;
      }

      // The id is not updated here and no lookup runs, since the drawer is the root itself. If the
      // view passed to bind is not a DrawerLayout, this cast throws ClassCastException before any
      // later lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_scene_link_check;
      FloatingActionMenuView flSceneLinkCheck = ViewBindings.findChildViewById(rootView, id);
      if (flSceneLinkCheck == null) {
        break missingId;
      }

      id = R.id.hide_device_iv;
      ImageView hideDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (hideDeviceIv == null) {
        break missingId;
      }

      id = R.id.indicator_fast_tv;
      TextView indicatorFastTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFastTv == null) {
        break missingId;
      }

      id = R.id.indicator_mid_tv;
      TextView indicatorMidTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMidTv == null) {
        break missingId;
      }

      id = R.id.indicator_seek_bar;
      IndicatorSeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      id = R.id.indicator_slow_tv;
      TextView indicatorSlowTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSlowTv == null) {
        break missingId;
      }

      id = R.id.indicator_tip_tv;
      TextView indicatorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTipTv == null) {
        break missingId;
      }

      id = R.id.ptz_flexibility_tv;
      TextView ptzFlexibilityTv = ViewBindings.findChildViewById(rootView, id);
      if (ptzFlexibilityTv == null) {
        break missingId;
      }

      // The lookups run in a fixed sequence and stop at the first failure. For example, if rb_list
      // is absent but everything before it exists, id ends as R.id.rb_list and rb_overview and
      // later ids are never checked.
      id = R.id.rb_list;
      RadioButton rbList = ViewBindings.findChildViewById(rootView, id);
      if (rbList == null) {
        break missingId;
      }

      id = R.id.rb_overview;
      RadioButton rbOverview = ViewBindings.findChildViewById(rootView, id);
      if (rbOverview == null) {
        break missingId;
      }

      id = R.id.record_close_iv;
      ImageView recordCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (recordCloseIv == null) {
        break missingId;
      }

      id = R.id.recycle_ai;
      RecyclerView recycleAi = ViewBindings.findChildViewById(rootView, id);
      if (recycleAi == null) {
        break missingId;
      }

      id = R.id.relate_ai_unfold;
      LinearLayout relateAiUnfold = ViewBindings.findChildViewById(rootView, id);
      if (relateAiUnfold == null) {
        break missingId;
      }

      id = R.id.rg_top_title;
      RadioGroup rgTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTopTitle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_video_ptz;
      ConstraintLayout rlVideoPtz = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPtz == null) {
        break missingId;
      }

      id = R.id.rl_video_title;
      RelativeLayout rlVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoTitle == null) {
        break missingId;
      }

      id = R.id.ruler_layout;
      FrameLayout rulerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulerLayout == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.screen_quick_view;
      ScreenShotQuickView screenQuickView = ViewBindings.findChildViewById(rootView, id);
      if (screenQuickView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ControlledNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.step_layout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.tag_image_view;
      TAGImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.time_line_view;
      LinearLayout timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several parameters share
      // a type, such as the FrameLayout and TextView ones, so swapping two of them would still
      // compile but would put views in the wrong fields.
      return new ActivityCruiseRemoteChangeBinding((DrawerLayout) rootView, bottomDockerView,
          btAiFold, btAiUnfold, binding_circleControlRl, circleControlView, closePtzIv, contentLl,
          cruiseVideoErrorFrameLayout, cruiseVideoPlayContainerLayout,
          cruiseVideoPlayWaitStateview, cruiseVideoShopContainer, cruiseVideoShopListLayout,
          cruiseVideoShopPosition, cruiseVideoStaticsView, deviceBgView, deviceLayout,
          dockerViewLine, drawerLayout, flSceneLinkCheck, hideDeviceIv, indicatorFastTv,
          indicatorMidTv, indicatorSeekBar, indicatorSlowTv, indicatorTipTv, ptzFlexibilityTv,
          rbList, rbOverview, recordCloseIv, recycleAi, relateAiUnfold, rgTopTitle, rlContent,
          rlVideoPtz, rlVideoTitle, rulerLayout, rulerView, screenQuickView, scrollView, stepLayout,
          tagImageView, timeLineView, timeTv);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // package:id/entry, for example com.teldatro.lib_patrol_shop:id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id always names a lookup that returned null.
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // resources of rootView. Within the exception message, the String local has the same name as
    // the block label but is a separate variable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
