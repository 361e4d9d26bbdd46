/*
 * Wraps the item_water_camera_txt layout, a LinearLayout with one text child, and exposes that
 * child as itemWaterCameraTxtTv. inflate turns the resource into views and passes the root to
 * bind, which can also be used on a tree inflated elsewhere.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemWaterCameraTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWaterCameraTxtTv;

  private ItemWaterCameraTxtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWaterCameraTxtTv) {
    this.rootView = rootView;
    this.itemWaterCameraTxtTv = itemWaterCameraTxtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterCameraTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterCameraTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_water_camera_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterCameraTxtBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.item_water_camera_txt_tv;
      TextView itemWaterCameraTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWaterCameraTxtTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException, and the text view
      // must sit below the root for findChildViewById to return it.
      return new ItemWaterCameraTxtBinding((LinearLayout) rootView, itemWaterCameraTxtTv);
    }
    // The message carries the resource name of item_water_camera_txt_tv, the only id this method
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
