/*
 * Inflates item_wifi, or wraps an existing view of it, and exposes its LinearLayout root and the
 * single TextView tvWifiName. inflate creates the view and passes it to bind. bind throws
 * NullPointerException naming tv_wifi_name if that child is absent, so a returned instance always
 * has it.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWifiName;

  private ItemWifiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wifi, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiBinding bind(@NonNull View rootView) {
    // With one child, bind uses the id constant directly instead of a labeled block and a tracked
    // id.
    TextView tvWifiName = ViewBindings.findChildViewById(rootView, R.id.tv_wifi_name);
    if (tvWifiName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_wifi_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ItemWifiBinding((LinearLayout) rootView, tvWifiName);
  }
}
