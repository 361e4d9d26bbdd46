/*
 * Binds a RelativeLayout-rooted row holding a TextView and a UISwitchView. Both inflate overloads
 * end in bind, which finds tv_push_name and then usv_item and returns a binding only when both are
 * present.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.UISwitchView;

/**
 * A view binding class for the layout R.layout.item_notification_child.
 */
public final class ItemNotificationChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPushName;

  @NonNull
  public final UISwitchView usvItem;

  private ItemNotificationChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPushName, @NonNull UISwitchView usvItem) {
    this.rootView = rootView;
    this.tvPushName = tvPushName;
    this.usvItem = usvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationChildBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of the labeled block with id on the failed lookup, e.g.
    // R.id.usv_item when only tv_push_name was found. The code below then throws a
    // NullPointerException naming it.
    missingId: {
      id = R.id.tv_push_name;
      TextView tvPushName = ViewBindings.findChildViewById(rootView, id);
      if (tvPushName == null) {
        break missingId;
      }

      id = R.id.usv_item;
      UISwitchView usvItem = ViewBindings.findChildViewById(rootView, id);
      if (usvItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemNotificationChildBinding((RelativeLayout) rootView, tvPushName, usvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
