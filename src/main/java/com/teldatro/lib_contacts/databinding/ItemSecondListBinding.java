/*
 * Binds item_second_list, a ConstraintLayout row with an icon image and name and description
 * texts. bind fetches the three children in order and returns the holder, or throws at the first
 * missing one.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

public final class ItemSecondListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemIco;

  @NonNull
  public final TextView tvItemDes;

  @NonNull
  public final TextView tvItemName;

  private ItemSecondListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemIco,
      @NonNull TextView tvItemDes, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemIco = ivItemIco;
    this.tvItemDes = tvItemDes;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root. With true the inflater would return
    // parent itself, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.item_second_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the throw below can name whichever view was absent.
      id = R.id.iv_item_ico;
      ImageView ivItemIco = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIco == null) {
        break missingId;
      }

      id = R.id.tv_item_des;
      TextView tvItemDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDes == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSecondListBinding((ConstraintLayout) rootView, ivItemIco, tvItemDes, tvItemName);
    }
    // Example: a layout lacking tv_item_des passes the icon check, then breaks on the description,
    // and the message names tv_item_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
