/*
 * Binds the item_map_serial layout: a LinearLayoutCompat root with one required TextView,
 * tv_serial_name. The inflate overloads hand the new tree to bind. bind returns a binding only
 * when that child is found, and otherwise throws NullPointerException naming the ID.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemMapSerialBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvSerialName;

  private ItemMapSerialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvSerialName) {
    this.rootView = rootView;
    this.tvSerialName = tvSerialName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView below is called on it.
    View root = inflater.inflate(R.layout.item_map_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSerialBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // There is a single check here. If rootView is not a ViewGroup, the lookup finds no children,
    // so the call also fails with tv_serial_name named.
    missingId: {
      id = R.id.tv_serial_name;
      TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialName == null) {
        break missingId;
      }

      // The root is cast after the child check. A root of another class passes the lookup and then
      // fails with ClassCastException.
      return new ItemMapSerialBinding((LinearLayoutCompat) rootView, tvSerialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
