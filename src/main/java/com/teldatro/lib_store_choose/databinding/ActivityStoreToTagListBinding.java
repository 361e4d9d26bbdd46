/*
 * Holds typed references to the views of the activity_store_to_tag_list layout: a LinearLayout
 * root, a RecyclerView, a RelativeLayout, a checked text view, a side bar and two TextViews.
 * Callers get an instance from one of the two inflate methods, both of which end in bind, or by
 * calling bind directly on a root that is already inflated. bind looks up every required child and
 * either builds the instance or throws, so a returned binding never holds a null field.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.WithGroupWaveSideBar;

public final class ActivityStoreToTagListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupRecyclerview;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final AppCompatCheckedTextView storeLabelSelectAll;

  @NonNull
  public final WithGroupWaveSideBar storeLabelSideBar;

  @NonNull
  public final TextView tvStoreNum;

  @NonNull
  public final TextView tvTagName;

  private ActivityStoreToTagListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupRecyclerview, @NonNull RelativeLayout rlHeight,
      @NonNull AppCompatCheckedTextView storeLabelSelectAll,
      @NonNull WithGroupWaveSideBar storeLabelSideBar, @NonNull TextView tvStoreNum,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.groupRecyclerview = groupRecyclerview;
    this.rlHeight = rlHeight;
    this.storeLabelSelectAll = storeLabelSelectAll;
    this.storeLabelSideBar = storeLabelSideBar;
    this.tvStoreNum = tvStoreNum;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreToTagListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a parent's layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreToTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store_to_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreToTagListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view in this order. For example, if the RecyclerView is found but rl_height is absent, id is
    // R.id.rl_height when control leaves the block.
    missingId: {
      id = R.id.group_recyclerview;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
      RecyclerView groupRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.store_label_select_all;
      AppCompatCheckedTextView storeLabelSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (storeLabelSelectAll == null) {
        break missingId;
      }

      id = R.id.store_label_side_bar;
      WithGroupWaveSideBar storeLabelSideBar = ViewBindings.findChildViewById(rootView, id);
      if (storeLabelSideBar == null) {
        break missingId;
      }

      id = R.id.tv_store_num;
      TextView tvStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNum == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStoreToTagListBinding((LinearLayout) rootView, groupRecyclerview,
          rlHeight, storeLabelSelectAll, storeLabelSideBar, tvStoreNum, tvTagName);
    }
    // Reached only by a break; getResourceName turns the remembered id into its "package:id/name"
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
