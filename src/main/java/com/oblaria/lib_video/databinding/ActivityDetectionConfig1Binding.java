/*
 * Binds the detection-config layout to typed fields for a container frame and a submit label.
 * inflate builds the tree and passes its root to bind. bind checks each required ID in turn and
 * throws a NullPointerException naming the first one that is missing; otherwise it builds the
 * binding with the root cast to LinearLayout.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class ActivityDetectionConfig1Binding implements ViewBinding {
  /**
   * Any root that is not a LinearLayout fails the cast in bind, and only after both children have
   * been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDetectionConfig;

  @NonNull
  public final TextView tvSubmit;

  private ActivityDetectionConfig1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDetectionConfig, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.flDetectionConfig = flDetectionConfig;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectionConfig1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectionConfig1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape LayoutParams; attaching happens on the next line, and a
    // null parent there throws when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detection_config1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectionConfig1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_detection_config;
      FrameLayout flDetectionConfig = ViewBindings.findChildViewById(rootView, id);
      if (flDetectionConfig == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null views.
      return new ActivityDetectionConfig1Binding((LinearLayout) rootView, flDetectionConfig,
          tvSubmit);
    }
    // Names the ID that was being looked up when the block was left, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
