/*
 * Binds the dialog_bottom_warn layout: a LinearLayout root with three ImageViews, two
 * LinearLayouts and three TextViews, exposed as public final fields. inflate builds the view tree
 * and bind resolves every child by id, so a returned instance always has all eight references set.
 * A layout lacking any of those ids makes bind throw NullPointerException instead of returning.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class DialogBottomWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final TextView tvCheckItem;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpen;

  /**
   * The constructor is private, so bind's all-found check is the only way an instance gets
   * created.
   */
  private DialogBottomWarnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivClose, @NonNull ImageView ivOpen, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llOpen, @NonNull TextView tvCheckItem, @NonNull TextView tvClose,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.llClose = llClose;
    this.llOpen = llOpen;
    this.tvCheckItem = tvCheckItem;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView so that bind still
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_bottom_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomWarnBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is read after the block only when a lookup
    // came back null.
    int id;
    missingId: {
      // Ids are tried in a fixed order. If iv_cancel and iv_close exist but iv_open does not, the
      // break leaves id at R.id.iv_open and the remaining five children are not searched.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.tv_check_item;
      TextView tvCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItem == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new DialogBottomWarnBinding((LinearLayout) rootView, ivCancel, ivClose, ivOpen,
          llClose, llOpen, tvCheckItem, tvClose, tvOpen);
    }
    // The exception message carries the resource name of the first missing id, for example
    // package:id/iv_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
