/*
 * Binds the include_ptz_layout layout, rooted in a ConstraintLayout, to typed fields: image views,
 * a text view, two nested layouts, and the CircleControlView and CirclePtzView widgets. Inflation
 * goes through inflate, which hands the tree to bind. bind resolves each child by ID in a fixed
 * order, treats the root itself as circleControlRl, and calls the private constructor only when
 * every lookup succeeds. The first missing ID ends binding with an exception naming that resource,
 * so no instance is built with a null field.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.cruises.CircleControlView;
import com.teldatro.widget.cruises.CirclePtzView;

public final class IncludePtzLayoutBinding implements ViewBinding {
  /**
   * Same object as circleControlRl, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioIv;

  /**
   * Not looked up by ID: bind fills it with the root view, so this field and getRoot give the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout circleControlRl;

  @NonNull
  public final CircleControlView circleControlView;

  @NonNull
  public final ImageView circleTurnLeftIv;

  @NonNull
  public final ImageView circleTurnRightIv;

  @NonNull
  public final TextView ptzFlexibilityTv;

  @NonNull
  public final ImageView quickIv;

  @NonNull
  public final RelativeLayout quickRl;

  @NonNull
  public final ConstraintLayout rightOperateCl;

  @NonNull
  public final CirclePtzView zoomPtzView;

  /**
   * Private, so bind is the only caller, and the non-null guarantee on every field rests on its
   * checks.
   */
  private IncludePtzLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioIv,
      @NonNull ConstraintLayout circleControlRl, @NonNull CircleControlView circleControlView,
      @NonNull ImageView circleTurnLeftIv, @NonNull ImageView circleTurnRightIv,
      @NonNull TextView ptzFlexibilityTv, @NonNull ImageView quickIv,
      @NonNull RelativeLayout quickRl, @NonNull ConstraintLayout rightOperateCl,
      @NonNull CirclePtzView zoomPtzView) {
    this.rootView = rootView;
    this.audioIv = audioIv;
    this.circleControlRl = circleControlRl;
    this.circleControlView = circleControlView;
    this.circleTurnLeftIv = circleTurnLeftIv;
    this.circleTurnRightIv = circleTurnRightIv;
    this.ptzFlexibilityTv = ptzFlexibilityTv;
    this.quickIv = quickIv;
    this.quickRl = quickRl;
    this.rightOperateCl = rightOperateCl;
    this.zoomPtzView = zoomPtzView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePtzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePtzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, then adds it to the parent
    // only when asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_ptz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePtzLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Every failed check breaks to the shared error code with id holding the ID just searched; a
    // full pass returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.audio_iv;
      ImageView audioIv = ViewBindings.findChildViewById(rootView, id);
      if (audioIv == null) {
        break missingId;
      }

      // Taken from the root by cast rather than a lookup, between the audio_iv and
      // circle_control_view checks. id still holds R.id.audio_iv at this point, which does no harm
      // because no search happens here. A root that is not a ConstraintLayout throws a
      // ClassCastException at this line.
      ConstraintLayout circleControlRl = (ConstraintLayout) rootView;

      id = R.id.circle_control_view;
      CircleControlView circleControlView = ViewBindings.findChildViewById(rootView, id);
      if (circleControlView == null) {
        break missingId;
      }

      id = R.id.circle_turn_left_iv;
      ImageView circleTurnLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (circleTurnLeftIv == null) {
        break missingId;
      }

      id = R.id.circle_turn_right_iv;
      ImageView circleTurnRightIv = ViewBindings.findChildViewById(rootView, id);
      if (circleTurnRightIv == null) {
        break missingId;
      }

      id = R.id.ptz_flexibility_tv;
      TextView ptzFlexibilityTv = ViewBindings.findChildViewById(rootView, id);
      if (ptzFlexibilityTv == null) {
        break missingId;
      }

      id = R.id.quick_iv;
      ImageView quickIv = ViewBindings.findChildViewById(rootView, id);
      if (quickIv == null) {
        break missingId;
      }

      id = R.id.quick_rl;
      RelativeLayout quickRl = ViewBindings.findChildViewById(rootView, id);
      if (quickRl == null) {
        break missingId;
      }

      id = R.id.right_operate_cl;
      ConstraintLayout rightOperateCl = ViewBindings.findChildViewById(rootView, id);
      if (rightOperateCl == null) {
        break missingId;
      }

      // Last of the nine lookups; once zoom_ptz_view is found, every required child is present and
      // the binding can be built.
      id = R.id.zoom_ptz_view;
      CirclePtzView zoomPtzView = ViewBindings.findChildViewById(rootView, id);
      if (zoomPtzView == null) {
        break missingId;
      }

      return new IncludePtzLayoutBinding((ConstraintLayout) rootView, audioIv, circleControlRl,
          circleControlView, circleTurnLeftIv, circleTurnRightIv, ptzFlexibilityTv, quickIv,
          quickRl, rightOperateCl, zoomPtzView);
    }
    // id still names the lookup that failed, so getResourceName gives its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
