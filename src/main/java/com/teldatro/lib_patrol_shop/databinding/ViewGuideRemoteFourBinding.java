/*
 * Binds the view_guide_remote_four layout to five typed children: a background view, three image
 * views and a text view. Calls go from inflate to bind to the private constructor. inflate builds
 * the tree, bind finds each child by id, and the constructor stores the results in final fields.
 * bind checks the children one at a time and breaks out at the first one that is absent. It then
 * throws with that child's resource name, so callers either get a fully populated binding or an
 * exception.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ViewGuideRemoteFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever widget class carries bg_circle_view in the
   * layout.
   */
  @NonNull
  public final View bgCircleView;

  @NonNull
  public final ImageView descIv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView nextStepTv;

  @NonNull
  public final ImageView operateMoreIv;

  /**
   * Reachable only through bind, which guarantees all five arguments are non-null.
   */
  private ViewGuideRemoteFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgCircleView, @NonNull ImageView descIv, @NonNull ImageView moreIv,
      @NonNull TextView nextStepTv, @NonNull ImageView operateMoreIv) {
    this.rootView = rootView;
    this.bgCircleView = bgCircleView;
    this.descIv = descIv;
    this.moreIv = moreIv;
    this.nextStepTv = nextStepTv;
    this.operateMoreIv = operateMoreIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideRemoteFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideRemoteFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root. When attachToParent is set, the
    // root is added to parent afterwards.
    View root = inflater.inflate(R.layout.view_guide_remote_four, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideRemoteFourBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so a layout missing both bg_circle_view and desc_iv reports bg_circle_view.
      id = R.id.bg_circle_view;
      View bgCircleView = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleView == null) {
        break missingId;
      }

      id = R.id.desc_iv;
      ImageView descIv = ViewBindings.findChildViewById(rootView, id);
      if (descIv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.next_step_tv;
      TextView nextStepTv = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTv == null) {
        break missingId;
      }

      id = R.id.operate_more_iv;
      ImageView operateMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (operateMoreIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewGuideRemoteFourBinding((ConstraintLayout) rootView, bgCircleView, descIv,
          moreIv, nextStepTv, operateMoreIv);
    }
    // Because of the labeled break, id is the id of the failed lookup. getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
