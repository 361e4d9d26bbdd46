/*
 * Binds one bottom-member item layout. inflate builds it from R.layout.item_bottom_member, and
 * bind pulls the FrameLayout icon container and the name TextView from under the LinearLayout root
 * into an immutable holder. bind throws with the id name if either view is missing.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

public final class ItemBottomMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemIcon;

  @NonNull
  public final TextView tvName;

  private ItemBottomMemberBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout itemIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root that bind casts to LinearLayout;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_bottom_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon first, then name; whichever is null first ends the block with id still
    // pointing at it for the error message.
    missingId: {
      id = R.id.item_icon;
      FrameLayout itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBottomMemberBinding((LinearLayout) rootView, itemIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
