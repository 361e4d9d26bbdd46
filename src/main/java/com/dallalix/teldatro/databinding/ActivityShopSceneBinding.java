/*
 * Binds the activity_shop_scene layout, a LinearLayout root holding fourteen required views: a
 * CircleControlView, an IndicatorSeekBar, an ImageView, several TextViews, a FrameLayout, a nested
 * LinearLayout, ConstraintLayouts and a StateView. inflate creates the view tree and passes its
 * root to bind, which looks up every child by id in a fixed order and builds the binding only once
 * all are present. A missing view ends the lookup at that point and raises an exception naming its
 * resource id, so callers never receive a partly filled binding.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.cruises.CircleControlView;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityShopSceneBinding implements ViewBinding {
  /**
   * rootView is the view passed to bind, cast to LinearLayout, and is what getRoot returns; the
   * other fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleControlView circleControlView;

  @NonNull
  public final ImageView closePtzIv;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final TextView indicatorTipTv;

  @NonNull
  public final ConstraintLayout rlVideoPtz;

  @NonNull
  public final TextView shopSceneApply;

  @NonNull
  public final TextView shopSceneCommit;

  @NonNull
  public final TextView shopSceneNoFit;

  @NonNull
  public final TextView shopScenePersonUpload;

  @NonNull
  public final TextView shopSceneTitle;

  @NonNull
  public final LinearLayout shopSceneTitleLayout;

  @NonNull
  public final FrameLayout shopSceneVideoPlayLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final ConstraintLayout stepLayout;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ActivityShopSceneBinding(@NonNull LinearLayout rootView,
      @NonNull CircleControlView circleControlView, @NonNull ImageView closePtzIv,
      @NonNull IndicatorSeekBar indicatorSeekBar, @NonNull TextView indicatorTipTv,
      @NonNull ConstraintLayout rlVideoPtz, @NonNull TextView shopSceneApply,
      @NonNull TextView shopSceneCommit, @NonNull TextView shopSceneNoFit,
      @NonNull TextView shopScenePersonUpload, @NonNull TextView shopSceneTitle,
      @NonNull LinearLayout shopSceneTitleLayout, @NonNull FrameLayout shopSceneVideoPlayLayout,
      @NonNull StateView stateview, @NonNull ConstraintLayout stepLayout) {
    this.rootView = rootView;
    this.circleControlView = circleControlView;
    this.closePtzIv = closePtzIv;
    this.indicatorSeekBar = indicatorSeekBar;
    this.indicatorTipTv = indicatorTipTv;
    this.rlVideoPtz = rlVideoPtz;
    this.shopSceneApply = shopSceneApply;
    this.shopSceneCommit = shopSceneCommit;
    this.shopSceneNoFit = shopSceneNoFit;
    this.shopScenePersonUpload = shopScenePersonUpload;
    this.shopSceneTitle = shopSceneTitle;
    this.shopSceneTitleLayout = shopSceneTitleLayout;
    this.shopSceneVideoPlayLayout = shopSceneVideoPlayLayout;
    this.stateview = stateview;
    this.stepLayout = stepLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent; the optional attach
    // happens next, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSceneBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so on a break it names the view that was not found.
    int id;
    // Lookups run in the order of the fields; the first missing view stops the search, so later
    // views are not checked and only one missing id is ever reported.
    missingId: {
      id = R.id.circle_control_view;
      // findChildViewById returns null rather than throwing when no view carries this id, and its
      // result is cast to the declared type on assignment.
      CircleControlView circleControlView = ViewBindings.findChildViewById(rootView, id);
      if (circleControlView == null) {
        break missingId;
      }

      id = R.id.close_ptz_iv;
      ImageView closePtzIv = ViewBindings.findChildViewById(rootView, id);
      if (closePtzIv == null) {
        break missingId;
      }

      id = R.id.indicator_seek_bar;
      IndicatorSeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      id = R.id.indicator_tip_tv;
      TextView indicatorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTipTv == null) {
        break missingId;
      }

      id = R.id.rl_video_ptz;
      ConstraintLayout rlVideoPtz = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPtz == null) {
        break missingId;
      }

      id = R.id.shop_scene_apply;
      TextView shopSceneApply = ViewBindings.findChildViewById(rootView, id);
      if (shopSceneApply == null) {
        break missingId;
      }

      id = R.id.shop_scene_commit;
      TextView shopSceneCommit = ViewBindings.findChildViewById(rootView, id);
      if (shopSceneCommit == null) {
        break missingId;
      }

      id = R.id.shop_scene_no_fit;
      TextView shopSceneNoFit = ViewBindings.findChildViewById(rootView, id);
      if (shopSceneNoFit == null) {
        break missingId;
      }

      id = R.id.shop_scene_person_upload;
      TextView shopScenePersonUpload = ViewBindings.findChildViewById(rootView, id);
      if (shopScenePersonUpload == null) {
        break missingId;
      }

      id = R.id.shop_scene_title;
      TextView shopSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopSceneTitle == null) {
        break missingId;
      }

      id = R.id.shop_scene_title_layout;
      LinearLayout shopSceneTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopSceneTitleLayout == null) {
        break missingId;
      }

      id = R.id.shop_scene_video_play_layout;
      FrameLayout shopSceneVideoPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopSceneVideoPlayLayout == null) {
        break missingId;
      }

      // StateView and the other widget classes are matched only by id; a view with that id but
      // another class fails the cast here with ClassCastException rather than reaching the
      // missing-id path.
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.step_layout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast assumes the layout's top
      // view is a LinearLayout.
      return new ActivityShopSceneBinding((LinearLayout) rootView, circleControlView, closePtzIv,
          indicatorSeekBar, indicatorTipTv, rlVideoPtz, shopSceneApply, shopSceneCommit,
          shopSceneNoFit, shopScenePersonUpload, shopSceneTitle, shopSceneTitleLayout,
          shopSceneVideoPlayLayout, stateview, stepLayout);
    }
    // Example: with the first twelve views present and stateview absent, the break leaves id at
    // R.id.stateview, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
