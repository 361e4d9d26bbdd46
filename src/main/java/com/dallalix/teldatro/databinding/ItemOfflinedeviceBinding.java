/*
 * Binds a LinearLayout-rooted layout with a single required TextView, tvDeviceDetial. The inflate
 * overloads pass the created view to bind. bind throws a NullPointerException naming the ID when
 * that view cannot be found, and otherwise wraps it together with the root.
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

/**
 * A view binding class for the layout R.layout.item_offlinedevice.
 */
public final class ItemOfflinedeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceDetial;

  private ItemOfflinedeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceDetial) {
    this.rootView = rootView;
    this.tvDeviceDetial = tvDeviceDetial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflinedeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while attachToRoot is false lets parent supply layout
   * parameters without attaching. A true attachToParent then calls addView and so needs a non-null
   * parent.
   */
  @NonNull
  public static ItemOfflinedeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offlinedevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflinedeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDeviceDetial;
      TextView tvDeviceDetial = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetial == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemOfflinedeviceBinding((LinearLayout) rootView, tvDeviceDetial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
