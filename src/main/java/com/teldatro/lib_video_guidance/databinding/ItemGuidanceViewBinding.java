package com.teldatro.lib_video_guidance.databinding;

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

import com.teldatro.lib_video_guidance.R;

/**
 * Binding for R.layout.item_guidance_view: one demo module card (its icon and name).
 */
public final class ItemGuidanceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuidanceType;

  @NonNull
  public final TextView tvGuidanceName;

  private ItemGuidanceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuidanceType,
      @NonNull TextView tvGuidanceName) {
    this.rootView = rootView;
    this.ivGuidanceType = ivGuidanceType;
    this.tvGuidanceName = tvGuidanceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guidance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidanceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_guidance_type;
      ImageView ivGuidanceType = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidanceType == null) {
        break missingId;
      }

      id = R.id.tv_guidance_name;
      TextView tvGuidanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidanceName == null) {
        break missingId;
      }

      return new ItemGuidanceViewBinding((LinearLayout) rootView, ivGuidanceType, tvGuidanceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
