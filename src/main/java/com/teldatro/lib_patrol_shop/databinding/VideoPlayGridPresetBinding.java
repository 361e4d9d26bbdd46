/*
 * Gives typed access to the video_play_grid_preset layout, a LinearLayout containing one required
 * text view. Both inflate overloads build the tree and hand it to bind. bind resolves the child by
 * id and either returns an immutable binding of root and child or throws a NullPointerException
 * naming the missing field.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_patrol_shop.R;

public final class VideoPlayGridPresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGridPreset;

  private VideoPlayGridPresetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGridPreset) {
    this.rootView = rootView;
    this.tvGridPreset = tvGridPreset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayGridPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayGridPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below performs the attachment when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_play_grid_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayGridPresetBinding bind(@NonNull View rootView) {
    TextView tvGridPreset = rootView.findViewById(R.id.tv_grid_preset);
    if (tvGridPreset == null) {
      String missingId = "tvGridPreset";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the bound root to be a LinearLayout, so any other view type throws
    // ClassCastException.
    return new VideoPlayGridPresetBinding((LinearLayout) rootView, tvGridPreset);
  }
}
