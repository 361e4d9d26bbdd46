/*
 * Binds the activity_wifi_list layout. inflate builds the tree and passes its root to bind, which
 * finds three required descendants by id (ivHomeBack, rvWifiList and tvTitle) and only then
 * constructs the binding. If any one is missing, binding aborts with an exception naming its id,
 * and the root must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBack;

  /**
   * The binding only holds this list view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvWifiList;

  @NonNull
  public final TextView tvTitle;

  private ActivityWifiListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeBack,
      @NonNull RecyclerView rvWifiList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHomeBack = ivHomeBack;
    this.rvWifiList = rvWifiList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens below, so the root handed to bind is
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivHomeBack, rvWifiList, tvTitle. If, say, rv_wifi_list is absent,
    // id still holds R.id.rv_wifi_list when the break leaves the block, and the message carries
    // that id's resource name.
    missingId: {
      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.rv_wifi_list;
      RecyclerView rvWifiList = ViewBindings.findChildViewById(rootView, id);
      if (rvWifiList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWifiListBinding((LinearLayout) rootView, ivHomeBack, rvWifiList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
