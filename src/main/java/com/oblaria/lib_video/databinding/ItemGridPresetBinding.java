/*
 * Binds the item_grid_preset layout, a LinearLayout root holding one TextView with id
 * tv_grid_preset. Either inflate overload ends in bind, which can also be used alone on a view
 * inflated elsewhere. bind fails with an exception naming tv_grid_preset when that child is
 * absent.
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

public final class ItemGridPresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGridPreset;

  private ItemGridPresetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGridPreset) {
    this.rootView = rootView;
    this.tvGridPreset = tvGridPreset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its XML layout_ attributes have no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the manual addView below is the only attaching step, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPresetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Set before the lookup so that the message after the block can name this id.
      id = R.id.tv_grid_preset;
      TextView tvGridPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPreset == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemGridPresetBinding((LinearLayout) rootView, tvGridPreset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
