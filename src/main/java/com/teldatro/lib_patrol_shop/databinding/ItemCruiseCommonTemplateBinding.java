/*
 * Wraps one inflated item_cruise_common_template layout and exposes its five child views as final
 * fields, each found once by ID so callers avoid repeated searches. Either inflate overload builds
 * the view tree and hands it to bind, which checks every required child before building the
 * holder; bind can also be called directly on a view inflated elsewhere. The root must be a
 * LinearLayout, and a layout lacking any of the IDs makes bind throw instead of returning a partly
 * filled holder.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class ItemCruiseCommonTemplateBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvCloseState;

  @NonNull
  public final BorderTextView btvDeletedState;

  @NonNull
  public final TextView itemCruiseTemplateName;

  @NonNull
  public final ImageView itemIcoChoice;

  @NonNull
  public final ImageView itemIcoTemplete;

  /**
   * Private, so instances come only from bind, which passes each view after its null check; the
   * public fields are therefore never null.
   */
  private ItemCruiseCommonTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCloseState, @NonNull BorderTextView btvDeletedState,
      @NonNull TextView itemCruiseTemplateName, @NonNull ImageView itemIcoChoice,
      @NonNull ImageView itemIcoTemplete) {
    this.rootView = rootView;
    this.btvCloseState = btvCloseState;
    this.btvDeletedState = btvDeletedState;
    this.itemCruiseTemplateName = itemCruiseTemplateName;
    this.itemIcoChoice = itemIcoChoice;
    this.itemIcoTemplete = itemIcoTemplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseCommonTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseCommonTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // left to addView below; with attachToParent true, a null parent makes that call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_cruise_common_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseCommonTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the child that
    // was not found; lookups run top to bottom, so only the first missing one is reported.
    missingId: {
      id = R.id.btv_close_state;
      BorderTextView btvCloseState = ViewBindings.findChildViewById(rootView, id);
      if (btvCloseState == null) {
        break missingId;
      }

      id = R.id.btv_deleted_state;
      BorderTextView btvDeletedState = ViewBindings.findChildViewById(rootView, id);
      if (btvDeletedState == null) {
        break missingId;
      }

      id = R.id.item_cruise_template_name;
      TextView itemCruiseTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseTemplateName == null) {
        break missingId;
      }

      id = R.id.item_ico_choice;
      ImageView itemIcoChoice = ViewBindings.findChildViewById(rootView, id);
      if (itemIcoChoice == null) {
        break missingId;
      }

      id = R.id.item_ico_templete;
      ImageView itemIcoTemplete = ViewBindings.findChildViewById(rootView, id);
      if (itemIcoTemplete == null) {
        break missingId;
      }

      return new ItemCruiseCommonTemplateBinding((LinearLayout) rootView, btvCloseState,
          btvDeletedState, itemCruiseTemplateName, itemIcoChoice, itemIcoTemplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
