/*
 * Binds the activity_train_material layout, a LinearLayoutCompat root with four required child
 * views, to typed fields. The inflate methods inflate the layout and pass its root to bind. bind
 * looks up the children by ID in a fixed order and throws on the first one that is absent, so
 * every built instance has all four fields non-null. Code that calls bind on its own root must
 * supply a LinearLayoutCompat, or the final cast fails.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ActivityTrainMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flMaterialContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final TextView tvMaterialSearch;

  private ActivityTrainMaterialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flMaterialContainer, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTagHeader, @NonNull TextView tvMaterialSearch) {
    this.rootView = rootView;
    this.flMaterialContainer = flMaterialContainer;
    this.ivBack = ivBack;
    this.rlTagHeader = rlTagHeader;
    this.tvMaterialSearch = tvMaterialSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to parent by hand, so bind gets the layout root rather
    // than parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_train_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainMaterialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID in id for the error message.
    int id;
    missingId: {
      // Order only affects the error. If both fl_material_container and tv_material_search are
      // missing, the message names fl_material_container, because it is checked first.
      id = R.id.fl_material_container;
      FrameLayout flMaterialContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMaterialContainer == null) {
        break missingId;
      }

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

      id = R.id.tv_material_search;
      TextView tvMaterialSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all four lookups have succeeded.
      return new ActivityTrainMaterialBinding((LinearLayoutCompat) rootView, flMaterialContainer,
          ivBack, rlTagHeader, tvMaterialSearch);
    }
    // id still holds the ID whose lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
