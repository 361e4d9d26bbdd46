/*
 * Binds the item_ai_task_check_subscribe layout, whose root is a SwipeItemLayout, to nine typed
 * child views: four BorderTextViews, a FrameLayout, an ImageView, two LinearLayouts and a
 * UISwitchView. inflate builds the tree and calls bind. bind looks each child up by id in a fixed
 * order and constructs the binding only after all nine are found. Callers then read the public
 * fields directly, and nothing is looked up again after construction.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.SwipeItemLayout;
import com.teldatro.widget.UISwitchView;

/**
 * Every field is final and set once by the private constructor, and only bind reaches that
 * constructor. Any instance a caller holds therefore has all nine views non-null.
 */
public final class ItemAiTaskCheckSubscribeBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final BorderTextView btvName;

  @NonNull
  public final BorderTextView btvNum;

  @NonNull
  public final BorderTextView btvSet;

  @NonNull
  public final BorderTextView btvTag;

  @NonNull
  public final FrameLayout flNum;

  @NonNull
  public final ImageView ivLargeModel;

  @NonNull
  public final LinearLayout llConfigure;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final UISwitchView sbStop;

  private ItemAiTaskCheckSubscribeBinding(@NonNull SwipeItemLayout rootView,
      @NonNull BorderTextView btvName, @NonNull BorderTextView btvNum,
      @NonNull BorderTextView btvSet, @NonNull BorderTextView btvTag, @NonNull FrameLayout flNum,
      @NonNull ImageView ivLargeModel, @NonNull LinearLayout llConfigure,
      @NonNull LinearLayout llDelete, @NonNull UISwitchView sbStop) {
    this.rootView = rootView;
    this.btvName = btvName;
    this.btvNum = btvNum;
    this.btvSet = btvSet;
    this.btvTag = btvTag;
    this.flNum = flNum;
    this.ivLargeModel = ivLargeModel;
    this.llConfigure = llConfigure;
    this.llDelete = llDelete;
    this.sbStop = sbStop;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTaskCheckSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to a container itself. The
    // root's layout attributes get no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTaskCheckSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true, the addView below does
    // it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_task_check_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTaskCheckSubscribeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of the ids, from btv_name to sb_stop. Example: if
    // ll_delete and sb_stop are both missing, the break happens at ll_delete, so only ll_delete is
    // reported and sb_stop is never searched for.
    missingId: {
      id = R.id.btv_name;
      // findChildViewById searches the descendants of rootView and skips rootView itself. An id
      // carried only by the root would therefore count as missing.
      BorderTextView btvName = ViewBindings.findChildViewById(rootView, id);
      if (btvName == null) {
        break missingId;
      }

      id = R.id.btv_num;
      BorderTextView btvNum = ViewBindings.findChildViewById(rootView, id);
      if (btvNum == null) {
        break missingId;
      }

      id = R.id.btv_set;
      BorderTextView btvSet = ViewBindings.findChildViewById(rootView, id);
      if (btvSet == null) {
        break missingId;
      }

      id = R.id.btv_tag;
      BorderTextView btvTag = ViewBindings.findChildViewById(rootView, id);
      if (btvTag == null) {
        break missingId;
      }

      id = R.id.fl_num;
      FrameLayout flNum = ViewBindings.findChildViewById(rootView, id);
      if (flNum == null) {
        break missingId;
      }

      id = R.id.iv_large_model;
      ImageView ivLargeModel = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeModel == null) {
        break missingId;
      }

      id = R.id.ll_configure;
      LinearLayout llConfigure = ViewBindings.findChildViewById(rootView, id);
      if (llConfigure == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.sb_stop;
      UISwitchView sbStop = ViewBindings.findChildViewById(rootView, id);
      if (sbStop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SwipeItemLayout. Otherwise ClassCastException
      // is thrown, and only after all nine lookups have succeeded.
      return new ItemAiTaskCheckSubscribeBinding((SwipeItemLayout) rootView, btvName, btvNum, btvSet,
          btvTag, flNum, ivLargeModel, llConfigure, llDelete, sbStop);
    }
    // Builds a readable package:id/name string from whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
