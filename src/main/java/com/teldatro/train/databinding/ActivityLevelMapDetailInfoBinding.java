/*
 * Holds typed references to the six child views of the activity_level_map_detail_info layout,
 * whose root is a LinearLayoutCompat. Both inflate methods build the view tree and end in bind,
 * which can also wrap a tree inflated elsewhere. bind finds each child by id in field order and
 * throws a NullPointerException naming the first id it cannot find. Only a complete set of views
 * reaches the private constructor, so every public field is non-null and fixed once the binding is
 * built.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ActivityLevelMapDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llMapDetailDescription;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMapDetailDescription;

  @NonNull
  public final TextView tvMapDetailName;

  private ActivityLevelMapDetailInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llMapDetailDescription,
      @NonNull RelativeLayout rlTagHeader, @NonNull Toolbar toolbar,
      @NonNull TextView tvMapDetailDescription, @NonNull TextView tvMapDetailName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llMapDetailDescription = llMapDetailDescription;
    this.rlTagHeader = rlTagHeader;
    this.toolbar = toolbar;
    this.tvMapDetailDescription = tvMapDetailDescription;
    this.tvMapDetailName = tvMapDetailName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelMapDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and the caller must place getRoot()
    // itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelMapDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // which bind needs; parent only supplies layout params, and the addView below attaches only
    // when asked.
    View root = inflater.inflate(R.layout.activity_level_map_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelMapDetailInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      // The assignment casts the result to ImageView, so a different widget type under iv_back
      // throws ClassCastException before the null check is reached.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_map_detail_description;
      LinearLayoutCompat llMapDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (llMapDetailDescription == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_map_detail_description;
      TextView tvMapDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_map_detail_name;
      TextView tvMapDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDetailName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayoutCompat; any other root throws
      // ClassCastException here even with all six children present.
      return new ActivityLevelMapDetailInfoBinding((LinearLayoutCompat) rootView, ivBack,
          llMapDetailDescription, rlTagHeader, toolbar, tvMapDetailDescription, tvMapDetailName);
    }
    // getResourceName returns the package:type/entry form, so a missing toolbar yields a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
