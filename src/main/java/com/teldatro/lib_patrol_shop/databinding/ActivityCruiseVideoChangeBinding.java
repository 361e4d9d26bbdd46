/*
 * Turns the cruise video change layout into typed view references held in final fields, so callers
 * reach each widget without searching the view tree again. Either inflate overload builds the tree
 * from the layout resource, may add it to a parent, and passes the root to bind. bind looks up
 * every required child by id under the root and uses the root itself as the drawer. It then either
 * returns a fully populated binding through the private constructor or throws at the first lookup
 * that comes back null, so a returned instance has no null field. Instances share nothing beyond
 * the views they reference.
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

import com.teldatro.framework.widgets.InputMethodLinearLayout;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.CruiseControlView;
import com.teldatro.timebar.RulerView;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.TAGImageView;
import com.teldatro.widget.XEditText;
import com.teldatro.widget.cruises.CircleControlView;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityCruiseVideoChangeBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out through getRoot; bind stores the same
   * object here and in drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BorderTextView btAiFold;

  @NonNull
  public final BorderTextView btAiUnfold;

  @NonNull
  public final CircleControlView circleControlView;

  @NonNull
  public final ImageView closePtzIv;

  @NonNull
  public final FrameLayout cruiseVideoErrorFrameLayout;

  @NonNull
  public final FrameLayout cruiseVideoPlayContainerLayout;

  @NonNull
  public final TextView cruiseVideoPlayWaitStateview;

  @NonNull
  public final FrameLayout cruiseVideoShopContainer;

  @NonNull
  public final InputMethodLinearLayout cruiseVideoShopLayout;

  @NonNull
  public final FrameLayout cruiseVideoShopListLayout;

  @NonNull
  public final FrameLayout cruiseVideoShopOther;

  @NonNull
  public final FrameLayout cruiseVideoShopPosition;

  @NonNull
  public final CruiseControlView cruiseVideoStaticsView;

  @NonNull
  public final View deviceBgView;

  @NonNull
  public final ConstraintLayout deviceLayout;

  /**
   * Not looked up by id but taken from the root itself, so it is the same object as rootView, and
   * any change made through one shows through the other.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final XEditText etScreenTextWord;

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
  public final LinearLayout llSearchCheckLayout;

  @NonNull
  public final RadioButton rbList;

  @NonNull
  public final RadioButton rbOverview;

  @NonNull
  public final ImageView recordCloseIv;

  @NonNull
  public final RecyclerView recycleAi;

  @NonNull
  public final RelativeLayout relateAiUnfold;

  @NonNull
  public final RadioGroup rgTopTitle;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ConstraintLayout rlVideoPtz;

  @NonNull
  public final FrameLayout rulerLayout;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final TAGImageView tagImageView;

  @NonNull
  public final LinearLayout timeLineView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvCancelCheckScreen;

  /**
   * Private, so bind is the only way to get an instance. It checks nothing itself and relies on
   * bind having rejected every null lookup first. Arguments are matched by position, so their
   * order must follow the call in bind.
   */
  private ActivityCruiseVideoChangeBinding(@NonNull DrawerLayout rootView,
      @NonNull BorderTextView btAiFold, @NonNull BorderTextView btAiUnfold,
      @NonNull CircleControlView circleControlView, @NonNull ImageView closePtzIv,
      @NonNull FrameLayout cruiseVideoErrorFrameLayout,
      @NonNull FrameLayout cruiseVideoPlayContainerLayout,
      @NonNull TextView cruiseVideoPlayWaitStateview,
      @NonNull FrameLayout cruiseVideoShopContainer,
      @NonNull InputMethodLinearLayout cruiseVideoShopLayout,
      @NonNull FrameLayout cruiseVideoShopListLayout, @NonNull FrameLayout cruiseVideoShopOther,
      @NonNull FrameLayout cruiseVideoShopPosition, @NonNull CruiseControlView cruiseVideoStaticsView,
      @NonNull View deviceBgView, @NonNull ConstraintLayout deviceLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull XEditText etScreenTextWord,
      @NonNull ImageView hideDeviceIv, @NonNull TextView indicatorFastTv,
      @NonNull TextView indicatorMidTv, @NonNull IndicatorSeekBar indicatorSeekBar,
      @NonNull TextView indicatorSlowTv, @NonNull TextView indicatorTipTv,
      @NonNull LinearLayout llSearchCheckLayout, @NonNull RadioButton rbList,
      @NonNull RadioButton rbOverview, @NonNull ImageView recordCloseIv,
      @NonNull RecyclerView recycleAi, @NonNull RelativeLayout relateAiUnfold,
      @NonNull RadioGroup rgTopTitle, @NonNull RelativeLayout rlContent,
      @NonNull ConstraintLayout rlVideoPtz, @NonNull FrameLayout rulerLayout,
      @NonNull RulerView rulerView, @NonNull ConstraintLayout stepLayout,
      @NonNull TAGImageView tagImageView, @NonNull LinearLayout timeLineView,
      @NonNull TextView timeTv, @NonNull TextView tvCancelCheckScreen) {
    // Plain reference assignments: the fields point at the very views in the inflated tree, not at
    // copies.
    this.rootView = rootView;
    this.btAiFold = btAiFold;
    this.btAiUnfold = btAiUnfold;
    this.circleControlView = circleControlView;
    this.closePtzIv = closePtzIv;
    this.cruiseVideoErrorFrameLayout = cruiseVideoErrorFrameLayout;
    this.cruiseVideoPlayContainerLayout = cruiseVideoPlayContainerLayout;
    this.cruiseVideoPlayWaitStateview = cruiseVideoPlayWaitStateview;
    this.cruiseVideoShopContainer = cruiseVideoShopContainer;
    this.cruiseVideoShopLayout = cruiseVideoShopLayout;
    this.cruiseVideoShopListLayout = cruiseVideoShopListLayout;
    this.cruiseVideoShopOther = cruiseVideoShopOther;
    this.cruiseVideoShopPosition = cruiseVideoShopPosition;
    this.cruiseVideoStaticsView = cruiseVideoStaticsView;
    this.deviceBgView = deviceBgView;
    this.deviceLayout = deviceLayout;
    this.drawerLayout = drawerLayout;
    this.etScreenTextWord = etScreenTextWord;
    this.hideDeviceIv = hideDeviceIv;
    this.indicatorFastTv = indicatorFastTv;
    this.indicatorMidTv = indicatorMidTv;
    this.indicatorSeekBar = indicatorSeekBar;
    this.indicatorSlowTv = indicatorSlowTv;
    this.indicatorTipTv = indicatorTipTv;
    this.llSearchCheckLayout = llSearchCheckLayout;
    this.rbList = rbList;
    this.rbOverview = rbOverview;
    this.recordCloseIv = recordCloseIv;
    this.recycleAi = recycleAi;
    this.relateAiUnfold = relateAiUnfold;
    this.rgTopTitle = rgTopTitle;
    this.rlContent = rlContent;
    this.rlVideoPtz = rlVideoPtz;
    this.rulerLayout = rulerLayout;
    this.rulerView = rulerView;
    this.stepLayout = stepLayout;
    this.tagImageView = tagImageView;
    this.timeLineView = timeLineView;
    this.timeTv = timeTv;
    this.tvCancelCheckScreen = tvCancelCheckScreen;
  }

  /**
   * Returns the root captured by bind, typed as DrawerLayout, which narrows the View return type
   * of the ViewBinding interface.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; without one the inflater cannot build LayoutParams for
   * the top view, so layout attributes on the layout's top element are not turned into
   * LayoutParams.
   */
  @NonNull
  public static ActivityCruiseVideoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; attachToParent set to true requires a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityCruiseVideoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies matching
    // LayoutParams and the call returns the layout's own top view rather than the parent, which is
    // the view bind must cast.
    View root = inflater.inflate(R.layout.activity_cruise_video_change, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required child is missing the exception is
      // thrown with the tree already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's required ids, and the root must be a
   * DrawerLayout or the casts below throw ClassCastException. Lookups run in a fixed order and
   * stop at the first null. For example, if both rb_list and time_tv are absent, the error names
   * rb_list because it is checked first.
   */
  @NonNull
  public static ActivityCruiseVideoChangeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error name the exact view that failed;
      // setting it after the lookup would report the previous id instead.
      id = R.id.bt_ai_fold;
      // findChildViewById searches below the root and returns null rather than throwing when the
      // id is absent, which is what the check below relies on.
      BorderTextView btAiFold = ViewBindings.findChildViewById(rootView, id);
      if (btAiFold == null) {
        break missingId;
      }

      id = R.id.bt_ai_unfold;
      BorderTextView btAiUnfold = ViewBindings.findChildViewById(rootView, id);
      if (btAiUnfold == null) {
        break missingId;
      }

      id = R.id.circle_control_view;
      // The result type comes from the assignment, so a view of a different class under this id
      // would fail here with ClassCastException, not with the missing-view error.
      CircleControlView circleControlView = ViewBindings.findChildViewById(rootView, id);
      if (circleControlView == null) {
        break missingId;
      }

      id = R.id.close_ptz_iv;
      ImageView closePtzIv = ViewBindings.findChildViewById(rootView, id);
      if (closePtzIv == null) {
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

      id = R.id.cruise_video_shop_layout;
      // Same pattern for a custom layout type: the id must resolve to an InputMethodLinearLayout,
      // not just any LinearLayout.
      InputMethodLinearLayout cruiseVideoShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoShopLayout == null) {
        break missingId;
      }

      id = R.id.cruise_video_shop_list_layout;
      FrameLayout cruiseVideoShopListLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoShopListLayout == null) {
        break missingId;
      }

      id = R.id.cruise_video_shop_other;
      FrameLayout cruiseVideoShopOther = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoShopOther == null) {
        break missingId;
      }

      id = R.id.cruise_video_shop_position;
      FrameLayout cruiseVideoShopPosition = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoShopPosition == null) {
        break missingId;
      }

      id = R.id.cruise_video_statics_view;
      CruiseControlView cruiseVideoStaticsView = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoStaticsView == null) {
        break missingId;
      }

      id = R.id.device_bg_view;
      // Taken as plain View, so any view class under this id is accepted.
      View deviceBgView = ViewBindings.findChildViewById(rootView, id);
      if (deviceBgView == null) {
        break missingId;
      }

      id = R.id.device_layout;
      ConstraintLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      // No lookup here, because the drawer is the root and a search below the root would not find
      // it. This cast runs after the earlier lookups, so with all preceding views present, a root
      // of another type fails here with ClassCastException before any later null check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups resume after the drawer, and their order still decides which id the error names.
      id = R.id.et_screen_text_word;
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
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

      id = R.id.ll_search_check_layout;
      LinearLayout llSearchCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCheckLayout == null) {
        break missingId;
      }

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
      RelativeLayout relateAiUnfold = ViewBindings.findChildViewById(rootView, id);
      if (relateAiUnfold == null) {
        break missingId;
      }

      id = R.id.rg_top_title;
      RadioGroup rgTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTopTitle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_video_ptz;
      ConstraintLayout rlVideoPtz = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPtz == null) {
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

      // Last lookup; getting past it means every required view was found.
      id = R.id.tv_cancel_check_screen;
      TextView tvCancelCheckScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCheckScreen == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and also passed as drawerLayout, so both
      // fields hold one object. Many arguments share a type, such as the FrameLayouts, so swapping
      // two of them would still compile; the order must match the constructor exactly.
      return new ActivityCruiseVideoChangeBinding((DrawerLayout) rootView, btAiFold, btAiUnfold,
          circleControlView, closePtzIv, cruiseVideoErrorFrameLayout,
          cruiseVideoPlayContainerLayout, cruiseVideoPlayWaitStateview, cruiseVideoShopContainer,
          cruiseVideoShopLayout, cruiseVideoShopListLayout, cruiseVideoShopOther,
          cruiseVideoShopPosition, cruiseVideoStaticsView, deviceBgView, deviceLayout, drawerLayout,
          etScreenTextWord, hideDeviceIv, indicatorFastTv, indicatorMidTv, indicatorSeekBar,
          indicatorSlowTv, indicatorTipTv, llSearchCheckLayout, rbList, rbOverview, recordCloseIv,
          recycleAi, relateAiUnfold, rgTopTitle, rlContent, rlVideoPtz, rulerLayout, rulerView,
          stepLayout, tagImageView, timeLineView, timeTv, tvCancelCheckScreen);
    }
    // Reached only through a break. getResourceName turns the id into a "package:type/entry"
    // string, so a missing rb_list yields a message ending in ":id/rb_list".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so the caller's inflate or bind call fails with it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
