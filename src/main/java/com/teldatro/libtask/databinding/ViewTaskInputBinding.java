/*
 * Exposes the twelve child views of the R.layout.view_task_input layout as typed final fields
 * beneath a LinearLayout root. The inflate overloads inflate the layout and pass it to bind, and
 * bind alone calls the private constructor. bind looks up every field by id, in alphabetical order
 * of id name. The first missing view aborts the lookup with a NullPointerException that names it.
 * Unlike the sibling bindings here, no field refers to the root itself, so the root is only
 * reachable through getRoot().
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ViewTaskInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as WorkCircleGridView, so the view under gv_media must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WorkCircleGridView gvMedia;

  @NonNull
  public final ImageView ivSortDown;

  @NonNull
  public final ImageView ivSortUp;

  @NonNull
  public final LinearLayout llPicCount;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final View viewLineRemind;

  private ViewTaskInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull WorkCircleGridView gvMedia, @NonNull ImageView ivSortDown,
      @NonNull ImageView ivSortUp, @NonNull LinearLayout llPicCount,
      @NonNull LinearLayout llRemind, @NonNull TextView tvDelete, @NonNull TextView tvInputCount,
      @NonNull TextView tvNumTitle, @NonNull TextView tvPicCount, @NonNull TextView tvRemind,
      @NonNull View viewLineRemind) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.gvMedia = gvMedia;
    this.ivSortDown = ivSortDown;
    this.ivSortUp = ivSortUp;
    this.llPicCount = llPicCount;
    this.llRemind = llRemind;
    this.tvDelete = tvDelete;
    this.tvInputCount = tvInputCount;
    this.tvNumTitle = tvNumTitle;
    this.tvPicCount = tvPicCount;
    this.tvRemind = tvRemind;
    this.viewLineRemind = viewLineRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is attached by an explicit
    // addView on it.
    View root = inflater.inflate(R.layout.view_task_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup that returns null breaks to the throw with id unchanged, so the message names
    // the earliest missing view in this order; for example, if et_content is absent, no further
    // lookups run.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.gv_media;
      WorkCircleGridView gvMedia = ViewBindings.findChildViewById(rootView, id);
      if (gvMedia == null) {
        break missingId;
      }

      id = R.id.iv_sort_down;
      ImageView ivSortDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDown == null) {
        break missingId;
      }

      id = R.id.iv_sort_up;
      ImageView ivSortUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSortUp == null) {
        break missingId;
      }

      id = R.id.ll_pic_count;
      LinearLayout llPicCount = ViewBindings.findChildViewById(rootView, id);
      if (llPicCount == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      TextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.view_line_remind;
      // Declared as a plain View, so any class at view_line_remind passes and only its absence
      // fails.
      View viewLineRemind = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRemind == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twelve lookups, so a root of another
      // class throws ClassCastException only when every child was found.
      return new ViewTaskInputBinding((LinearLayout) rootView, etContent, gvMedia, ivSortDown,
          ivSortUp, llPicCount, llRemind, tvDelete, tvInputCount, tvNumTitle, tvPicCount, tvRemind,
          viewLineRemind);
    }
    // For example, a missing tv_pic_count yields "Missing required view with ID: " followed by a
    // name ending in ":id/tv_pic_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
