/*
 * Gives typed references to the views of the train record list layout. The inflate methods inflate
 * the layout and hand the result to bind, which finds each required view by id in a fixed order.
 * bind either builds the binding or throws, naming the first missing id. The five view fields are
 * final and set once by the private constructor.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;

public final class ActivityTrainRecordListBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, and bind casts the root it receives to that type, so a
   * different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvPostMap;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTrainRecordListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvPostMap,
      @NonNull StateView stateview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTagHeader = rlTagHeader;
    this.rvPostMap = rvPostMap;
    this.stateview = stateview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Any attach happens through addView afterward, so root stays
    // the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_train_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id still set to the missing view's id. A full set of lookups
    // returns from inside the block instead.
    missingId: {
      // Only the first missing id in this order is reported. If both rv_post_map and toolbar were
      // absent, the message would name rv_post_map.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_post_map;
      RecyclerView rvPostMap = ViewBindings.findChildViewById(rootView, id);
      if (rvPostMap == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new ActivityTrainRecordListBinding((LinearLayout) rootView, ivBack, rlTagHeader,
          rvPostMap, stateview, toolbar);
    }
    // Converts the failed id into its package:type/entry name for the exception message, for
    // example one ending in id/stateview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
