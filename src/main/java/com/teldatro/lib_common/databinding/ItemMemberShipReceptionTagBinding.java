/*
 * Wraps the item_member_ship_reception_tag layout, whose top view is a FrameLayout holding one
 * required text view. The inflate overloads create the tree and delegate to bind. bind resolves
 * the child by id once and keeps it with the root for the binding's lifetime, so callers avoid
 * repeated lookups; a missing child makes bind throw a NullPointerException carrying the field
 * name.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_common.R;

public final class ItemMemberShipReceptionTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemMemberShipReceptionTagTv;

  private ItemMemberShipReceptionTagBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemMemberShipReceptionTagTv) {
    this.rootView = rootView;
    this.itemMemberShipReceptionTagTv = itemMemberShipReceptionTagTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberShipReceptionTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberShipReceptionTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, when requested, happens through the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.item_member_ship_reception_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberShipReceptionTagBinding bind(@NonNull View rootView) {
    TextView itemMemberShipReceptionTagTv = rootView.findViewById(R.id.item_member_ship_reception_tag_tv);
    if (itemMemberShipReceptionTagTv == null) {
      String missingId = "itemMemberShipReceptionTagTv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast means bind accepts only a FrameLayout root; any other view type fails with a
    // ClassCastException.
    return new ItemMemberShipReceptionTagBinding((FrameLayout) rootView,
        itemMemberShipReceptionTagTv);
  }
}
