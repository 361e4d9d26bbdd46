/*
 * Binds the item_union_invite layout, whose root is a SwipeItemLayout holding a head image, name,
 * state and operate texts, and a delete text. bind resolves the five children by ID in declaration
 * order and stops at the first one absent. The root itself is not looked up but cast and exposed
 * twice: as rootView through getRoot and as the public swipeLayout field, so both refer to the
 * same object.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemUnionInviteBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final SwipeItemLayout swipeLayout;

  private ItemUnionInviteBinding(@NonNull SwipeItemLayout rootView, @NonNull TextView deleteTv,
      @NonNull ImageView headIv, @NonNull TextView nameTv, @NonNull TextView operateTv,
      @NonNull TextView stateTv, @NonNull SwipeItemLayout swipeLayout) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.operateTv = operateTv;
    this.stateTv = stateTv;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_union_invite, parent, false);
    // attachToParent true requires a non-null parent, because the view is added to it here after
    // inflation instead of by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionInviteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.operate_tv;
      TextView operateTv = ViewBindings.findChildViewById(rootView, id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // swipeLayout is the root itself, not a child found by ID, so it can never be the missing
      // view and needs no null check; a root of another type throws ClassCastException here.
      SwipeItemLayout swipeLayout = (SwipeItemLayout) rootView;

      return new ItemUnionInviteBinding((SwipeItemLayout) rootView, deleteTv, headIv, nameTv,
          operateTv, stateTv, swipeLayout);
    }
    // Reached only after a break, id still holds the last ID tried, which is the missing one: a
    // layout lacking state_tv reports that name even though delete_tv through operate_tv were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
