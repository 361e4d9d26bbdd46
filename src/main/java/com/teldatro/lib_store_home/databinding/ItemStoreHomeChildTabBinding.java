/*
 * Binds the item_store_home_child_tab layout, a RelativeLayout root with a tab label and a dot
 * text view. The inflate overloads create the tree and call bind. bind finds both text views once
 * and stores them in final fields. If either view is absent, it throws with that view's id name.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemStoreHomeChildTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChildTab;

  @NonNull
  public final TextView tvDot;

  private ItemStoreHomeChildTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChildTab, @NonNull TextView tvDot) {
    this.rootView = rootView;
    this.tvChildTab = tvChildTab;
    this.tvDot = tvDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHomeChildTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The item is built with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHomeChildTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent-based layout params and still returns
    // the item itself. The following addView assumes parent is non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_store_home_child_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHomeChildTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so after a break it identifies the missing view:
    // tv_child_tab is checked before tv_dot.
    missingId: {
      id = R.id.tv_child_tab;
      TextView tvChildTab = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTab == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemStoreHomeChildTabBinding((RelativeLayout) rootView, tvChildTab, tvDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
