/*
 * Wraps the item_detection_event layout, a ConstraintLayout holding an ImageFilterView and a time
 * TextView, in typed fields. Both inflate overloads inflate the layout detached, optionally add it
 * to the parent, and hand the root to bind. bind finds each child by id in a fixed order, ifv_pic
 * then tv_time. It either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class ItemDetectionEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvPic;

  @NonNull
  public final TextView tvTime;

  private ItemDetectionEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvPic, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ifvPic = ifvPic;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectionEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetectionEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets bind run before any attaching. When a parent is
    // given it still supplies the root's layout params, and when attachToParent is true that
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_detection_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectionEventBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, leaving id set to the
    // id that failed. For example, if ifv_pic is found but tv_time is not, id is R.id.tv_time when
    // the throw below runs.
    missingId: {
      id = R.id.ifv_pic;
      ImageFilterView ifvPic = ViewBindings.findChildViewById(rootView, id);
      if (ifvPic == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here even after both children were found.
      return new ItemDetectionEventBinding((ConstraintLayout) rootView, ifvPic, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
