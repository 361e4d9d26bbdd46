/*
 * Binds the activity_zigbee_resert_device layout by finding five required views under a
 * LinearLayout root, one of them a nested LinearLayout stored as lvLightShined. inflate builds the
 * tree and calls bind. bind either returns the finished holder or throws with the name of the
 * first id it could not find.
 */
package com.teldatro.lib_graffiti.databinding;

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

import com.teldatro.lib_graffiti.R;

public final class ActivityZigbeeResertDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivZigbeeConfirmLight;

  /**
   * A LinearLayout inside the tree, distinct from the root although both share the type; bind
   * finds it by its own id, not through the cast that fills rootView.
   */
  @NonNull
  public final LinearLayout lvLightShined;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private ActivityZigbeeResertDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeBack, @NonNull ImageView ivZigbeeConfirmLight,
      @NonNull LinearLayout lvLightShined, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHomeBack = ivHomeBack;
    this.ivZigbeeConfirmLight = ivZigbeeConfirmLight;
    this.lvLightShined = lvLightShined;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZigbeeResertDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZigbeeResertDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value returned here is the layout root itself;
    // attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_zigbee_resert_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZigbeeResertDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order iv_home_back, iv_zigbee_confirm_light, lv_light_shined,
    // tv_next, tv_title; id keeps whichever one failed.
    missingId: {
      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.iv_zigbee_confirm_light;
      ImageView ivZigbeeConfirmLight = ViewBindings.findChildViewById(rootView, id);
      if (ivZigbeeConfirmLight == null) {
        break missingId;
      }

      id = R.id.lv_light_shined;
      LinearLayout lvLightShined = ViewBindings.findChildViewById(rootView, id);
      if (lvLightShined == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root and the five found views go to the constructor in its parameter order; a
      // root that is not a LinearLayout throws ClassCastException here.
      return new ActivityZigbeeResertDeviceBinding((LinearLayout) rootView, ivHomeBack,
          ivZigbeeConfirmLight, lvLightShined, tvNext, tvTitle);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is absent from the
    // root's resources, which would replace the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
