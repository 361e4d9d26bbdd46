/*
 * Binds the second_item_msg_setting layout, a CardView item with a name label, a state row made of
 * an icon and a text, a UISwitchView toggle, a divider view and a nested RecyclerView. The inflate
 * overloads build the card and hand it to bind. bind locates all seven children by id and returns
 * them as final fields. A missing child causes a NullPointerException rather than a partly filled
 * holder.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.UISwitchView;

public final class SecondItemMsgSettingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final UISwitchView usvItem;

  /**
   * viewLine is typed as a plain View, so bind accepts any view class that carries view_line.
   */
  @NonNull
  public final View viewLine;

  private SecondItemMsgSettingBinding(@NonNull CardView rootView, @NonNull ImageView ivState,
      @NonNull LinearLayout llState, @NonNull RecyclerView recycle, @NonNull TextView tvName,
      @NonNull TextView tvState, @NonNull UISwitchView usvItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.llState = llState;
    this.recycle = recycle;
    this.tvName = tvName;
    this.tvState = tvState;
    this.usvItem = usvItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondItemMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card is created detached and has no container to derive its layout
    // params from. The three-argument overload supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondItemMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so the binding's root is the card itself. A null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.second_item_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondItemMsgSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order ivState, llState, recycle, tvName, tvState, usvItem,
    // viewLine. For example, a layout lacking only usv_item passes five checks, then breaks with
    // id set to R.id.usv_item.
    missingId: {
      ImageView ivState = ViewBindings.findChildViewById(rootView, R.id.iv_state);
      if (ivState == null) {
        id = R.id.iv_state;
        break missingId;
      }

      LinearLayout llState = ViewBindings.findChildViewById(rootView, R.id.ll_state);
      if (llState == null) {
        id = R.id.ll_state;
        break missingId;
      }

      RecyclerView recycle = ViewBindings.findChildViewById(rootView, R.id.recycle);
      if (recycle == null) {
        id = R.id.recycle;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvState = ViewBindings.findChildViewById(rootView, R.id.tv_state);
      if (tvState == null) {
        id = R.id.tv_state;
        break missingId;
      }

      UISwitchView usvItem = ViewBindings.findChildViewById(rootView, R.id.usv_item);
      if (usvItem == null) {
        id = R.id.usv_item;
        break missingId;
      }

      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a CardView.
      return new SecondItemMsgSettingBinding((CardView) rootView, ivState, llState, recycle, tvName,
          tvState, usvItem, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
