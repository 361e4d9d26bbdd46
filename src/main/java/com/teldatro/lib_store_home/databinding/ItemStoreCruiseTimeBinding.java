/*
 * Binds the item_store_cruise_time layout, whose LinearLayout root holds one required TextView,
 * tv_order_name. inflate builds the tree, and bind finds that view and wraps it with the root in a
 * new instance.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemStoreCruiseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderName;

  private ItemStoreCruiseTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderName) {
    this.rootView = rootView;
    this.tvOrderName = tvOrderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCruiseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCruiseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns this layout's root. Attaching, when asked
    // for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_cruise_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCruiseTimeBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed. A failed lookup throws at once,
    // naming the id through getResourceName.
    int id = R.id.tv_order_name;
    TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
    if (tvOrderName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the root passed in is not a LinearLayout.
    return new ItemStoreCruiseTimeBinding((LinearLayout) rootView, tvOrderName);
  }
}
