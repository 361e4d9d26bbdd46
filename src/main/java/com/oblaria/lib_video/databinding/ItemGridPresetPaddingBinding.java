/*
 * Binds the item_grid_preset_padding layout: a LinearLayout root and a single TextView found by id
 * tv_grid_preset. inflate hands the inflated root to bind. bind returns the instance only when
 * that child exists, and otherwise throws with the id's resource name.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class ItemGridPresetPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGridPreset;

  private ItemGridPresetPaddingBinding(@NonNull LinearLayout rootView,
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
  public static ItemGridPresetPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPresetPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since only the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_grid_preset_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPresetPaddingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Assigned before the search so the single break path leaves id set for the message.
      id = R.id.tv_grid_preset;
      TextView tvGridPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPreset == null) {
        break missingId;
      }

      // Throws ClassCastException when the root of item_grid_preset_padding is not a LinearLayout.
      return new ItemGridPresetPaddingBinding((LinearLayout) rootView, tvGridPreset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
