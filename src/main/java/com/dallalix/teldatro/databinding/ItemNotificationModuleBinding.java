/*
 * Binds a LinearLayout-rooted group view to its child RecyclerView and group-name TextView.
 * Inflation goes through bind, which looks up rv_notification_child before tv_group_name. It
 * constructs the binding only when both exist, otherwise throwing with the missing ID's resource
 * name.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * A view binding class for the layout R.layout.item_notification_module.
 */
public final class ItemNotificationModuleBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are views found beneath this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNotificationChild;

  @NonNull
  public final TextView tvGroupName;

  private ItemNotificationModuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNotificationChild, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.rvNotificationChild = rvNotificationChild;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attachToRoot false, so the inflated view, not the parent, is the result.
   * Attaching is a separate addView call that requires parent to be non-null.
   */
  @NonNull
  public static ItemNotificationModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationModuleBinding bind(@NonNull View rootView) {
    int id;
    // If rv_notification_child is absent, id still holds R.id.rv_notification_child and
    // tv_group_name is never searched, since the first failure ends the block.
    missingId: {
      id = R.id.rv_notification_child;
      RecyclerView rvNotificationChild = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationChild == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemNotificationModuleBinding((LinearLayout) rootView, rvNotificationChild,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
