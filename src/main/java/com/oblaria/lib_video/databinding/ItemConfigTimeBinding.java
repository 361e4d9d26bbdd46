/*
 * Binds the item_config_time layout, a LinearLayout root with two BorderTextViews (btvStartTime,
 * btvEndTime) and two ImageViews (ivLine, ivRemove). inflate creates the tree and hands it to
 * bind. bind resolves the four children in alphabetical id order and constructs the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class ItemConfigTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvEndTime;

  @NonNull
  public final BorderTextView btvStartTime;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivRemove;

  /**
   * Takes the end-time view before the start-time view, matching the alphabetical id order bind
   * uses. Both are BorderTextView, so swapping the two arguments would still compile but would
   * store each view in the other's field.
   */
  private ItemConfigTimeBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvEndTime, @NonNull BorderTextView btvStartTime,
      @NonNull ImageView ivLine, @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.btvEndTime = btvEndTime;
    this.btvStartTime = btvStartTime;
    this.ivLine = ivLine;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given. The parent only supplies layout params, and
    // attaching happens in the addView below.
    View root = inflater.inflate(R.layout.item_config_time, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is btv_end_time, btv_start_time, iv_line, iv_remove. Example: if only iv_line and
    // iv_remove are missing, the break happens at iv_line, so the message names iv_line alone.
    missingId: {
      id = R.id.btv_end_time;
      BorderTextView btvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btvEndTime == null) {
        break missingId;
      }

      id = R.id.btv_start_time;
      BorderTextView btvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btvStartTime == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemConfigTimeBinding((LinearLayout) rootView, btvEndTime, btvStartTime, ivLine,
          ivRemove);
    }
    // Reports the first missing view in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
