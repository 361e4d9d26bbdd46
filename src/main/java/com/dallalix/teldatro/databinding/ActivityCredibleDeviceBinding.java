/*
 * Binds the activity_credible_device layout: an ImageView and two TextViews found under a
 * LinearLayout root. inflate builds the tree and calls bind. bind looks up the three ids in order
 * and either returns a binding holding all of them or throws, naming the first one missing.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class ActivityCredibleDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBindingStatus;

  @NonNull
  public final TextView tvBindingCredibleDevice;

  @NonNull
  public final TextView tvCredibleDevice;

  /**
   * Called only by bind, after all three views were found, so every field is non-null.
   */
  private ActivityCredibleDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBindingStatus, @NonNull TextView tvBindingCredibleDevice,
      @NonNull TextView tvCredibleDevice) {
    this.rootView = rootView;
    this.ivBindingStatus = ivBindingStatus;
    this.tvBindingCredibleDevice = tvBindingCredibleDevice;
    this.tvCredibleDevice = tvCredibleDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCredibleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added with addView before
   * bind runs.
   */
  @NonNull
  public static ActivityCredibleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credible_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCredibleDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If tv_binding_credible_device is absent, iv_binding_status is found first, and id is left at
    // R.id.tv_binding_credible_device when the block exits.
    missingId: {
      id = R.id.iv_binding_status;
      ImageView ivBindingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBindingStatus == null) {
        break missingId;
      }

      id = R.id.tv_binding_credible_device;
      TextView tvBindingCredibleDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingCredibleDevice == null) {
        break missingId;
      }

      id = R.id.tv_credible_device;
      TextView tvCredibleDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCredibleDevice == null) {
        break missingId;
      }

      return new ActivityCredibleDeviceBinding((LinearLayout) rootView, ivBindingStatus,
          tvBindingCredibleDevice, tvCredibleDevice);
    }
    // getResourceName turns the numeric id, through the root's Resources, into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
