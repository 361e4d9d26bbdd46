/*
 * Wraps the inflated video player screen layout and keeps its root and sixteen child views as
 * final fields, so callers reach them without their own id lookups. The two inflate overloads
 * build the tree from the layout resource and pass it to bind. bind can also be called directly on
 * a tree inflated elsewhere. bind resolves every child by id and only then calls the private
 * constructor. An instance is therefore either complete or never made, because an absent child
 * ends bind with an exception that names its id.
 */
package com.teldatro.lib_goods_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.teldatro.lib_goods_train.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityTrainVideoPlayerBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to RelativeLayout, so a root of another
   * class fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor, and only from a lookup that
   * returned non-null, so callers can use it without a null check.
   */
  @NonNull
  public final ConstraintLayout bottomControlBar;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final BorderTextView btvGoBack;

  @NonNull
  public final BorderTextView btvNext;

  @NonNull
  public final RelativeLayout controlOverlay;

  @NonNull
  public final ImageView iv45Success;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHorizontalSuccess;

  @NonNull
  public final LinearLayout ll45Perspective;

  @NonNull
  public final LinearLayout llHorizontalPerspective;

  @NonNull
  public final LinearLayout llSwitchPerspective;

  /**
   * Follows the same rule as the other fields. The binding only stores the reference and sets
   * nothing on the player view.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final RelativeLayout topControlBar;

  @NonNull
  public final TextView tv45;

  @NonNull
  public final TextView tvHorizontal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, which keeps the all-children-found rule
   * in one place.
   */
  private ActivityTrainVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomControlBar, @NonNull ImageView btnPlayPause,
      @NonNull BorderTextView btvGoBack, @NonNull BorderTextView btvNext,
      @NonNull RelativeLayout controlOverlay, @NonNull ImageView iv45Success,
      @NonNull ImageView ivBack, @NonNull ImageView ivHorizontalSuccess,
      @NonNull LinearLayout ll45Perspective, @NonNull LinearLayout llHorizontalPerspective,
      @NonNull LinearLayout llSwitchPerspective, @NonNull StyledPlayerView playerView,
      @NonNull RelativeLayout topControlBar, @NonNull TextView tv45,
      @NonNull TextView tvHorizontal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomControlBar = bottomControlBar;
    this.btnPlayPause = btnPlayPause;
    this.btvGoBack = btvGoBack;
    this.btvNext = btvNext;
    this.controlOverlay = controlOverlay;
    this.iv45Success = iv45Success;
    this.ivBack = ivBack;
    this.ivHorizontalSuccess = ivHorizontalSuccess;
    this.ll45Perspective = ll45Perspective;
    this.llHorizontalPerspective = llHorizontalPerspective;
    this.llSwitchPerspective = llSwitchPerspective;
    this.playerView = playerView;
    this.topControlBar = topControlBar;
    this.tv45 = tv45;
    this.tvHorizontal = tvHorizontal;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that bind received, so the whole tree can be handed to a window or
   * container as one unit.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout is inflated with no parent to supply layout params for its
   * root, and it stays detached.
   */
  @NonNull
  public static ActivityTrainVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false stops the inflater from attaching it, so inflate returns the layout's own root and not
    // the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_train_video_player, parent, false);
    // When attachToParent is true, the root is added as the last child of parent. parent must be
    // non-null on that path.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attachment, so on the attach path the root is already in parent before the
    // children are checked.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are looked up in a fixed order, and id is set before each search. For example, if
    // btv_next and tv_title are both absent, the check fails at btv_next, the fourth lookup, and
    // the exception names btv_next because tv_title is never reached.
    missingId: {
      id = R.id.bottomControlBar;
      // The generic lookup returns the type of the variable it is assigned to. A view of another
      // class under this id fails here with ClassCastException, not with the missing-view
      // exception.
      ConstraintLayout bottomControlBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlBar == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btv_goBack;
      BorderTextView btvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btvGoBack == null) {
        break missingId;
      }

      id = R.id.btv_next;
      BorderTextView btvNext = ViewBindings.findChildViewById(rootView, id);
      if (btvNext == null) {
        break missingId;
      }

      id = R.id.controlOverlay;
      RelativeLayout controlOverlay = ViewBindings.findChildViewById(rootView, id);
      if (controlOverlay == null) {
        break missingId;
      }

      id = R.id.iv_45_success;
      ImageView iv45Success = ViewBindings.findChildViewById(rootView, id);
      if (iv45Success == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_horizontal_success;
      ImageView ivHorizontalSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalSuccess == null) {
        break missingId;
      }

      id = R.id.ll_45_perspective;
      LinearLayout ll45Perspective = ViewBindings.findChildViewById(rootView, id);
      if (ll45Perspective == null) {
        break missingId;
      }

      id = R.id.ll_horizontal_perspective;
      LinearLayout llHorizontalPerspective = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalPerspective == null) {
        break missingId;
      }

      id = R.id.ll_switch_perspective;
      LinearLayout llSwitchPerspective = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchPerspective == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.topControlBar;
      RelativeLayout topControlBar = ViewBindings.findChildViewById(rootView, id);
      if (topControlBar == null) {
        break missingId;
      }

      id = R.id.tv_45;
      TextView tv45 = ViewBindings.findChildViewById(rootView, id);
      if (tv45 == null) {
        break missingId;
      }

      id = R.id.tv_horizontal;
      TextView tvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The root is cast only at this point,
      // after the children were found.
      return new ActivityTrainVideoPlayerBinding((RelativeLayout) rootView, bottomControlBar,
          btnPlayPause, btvGoBack, btvNext, controlOverlay, iv45Success, ivBack, ivHorizontalSuccess,
          ll45Perspective, llHorizontalPerspective, llSwitchPerspective, playerView, topControlBar,
          tv45, tvHorizontal, tvTitle);
    }
    // Turns the numeric id left by the break into its full resource name, in package:type/entry
    // form, so the message shows the layout id and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as a NullPointerException whose message is the fixed prefix followed
    // by that name. No binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
