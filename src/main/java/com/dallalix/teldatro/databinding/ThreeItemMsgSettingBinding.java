/*
 * Gives typed access to the three_item_msg_setting layout. inflate builds the view tree and hands
 * it to bind, which finds the name TextView and the UISwitchView under a LinearLayout root. bind
 * then stores them and the root in final fields. Callers reach the children through the public
 * fields and the root through getRoot.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.UISwitchView;

public final class ThreeItemMsgSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UISwitchView usvItem;

  private ThreeItemMsgSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull UISwitchView usvItem) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.usvItem = usvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeItemMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeItemMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters. The explicit
    // addView then attaches only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.three_item_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeItemMsgSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.usv_item;
      UISwitchView usvItem = ViewBindings.findChildViewById(rootView, id);
      if (usvItem == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a LinearLayout; any other type raises
      // ClassCastException here.
      return new ThreeItemMsgSettingBinding((LinearLayout) rootView, tvName, usvItem);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/usv_item
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
