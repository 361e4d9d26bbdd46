/*
 * Binds the item_store_home_base layout, a FrameLayout root holding two LinearLayout containers
 * and a background view. The inflate overloads produce the tree and delegate to bind. bind finds
 * the three children by id in a fixed order and keeps them in final fields for the caller. A
 * missing child ends binding with an exception naming the id that failed.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemStoreHomeBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  /**
   * Typed as a plain View, so the layout can use any view class under first_item_bg without
   * breaking this binding.
   */
  @NonNull
  public final View firstItemBg;

  @NonNull
  public final LinearLayout linearContainer;

  private ItemStoreHomeBaseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull View firstItemBg,
      @NonNull LinearLayout linearContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.firstItemBg = firstItemBg;
    this.linearContainer = linearContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHomeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHomeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item root. Parent is still passed
    // so its layout params apply, and addView attaches the item afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_store_home_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHomeBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup first records its id, so a break carries the failing id to the exception below.
    // The order is card_container, first_item_bg, then linear_container.
    missingId: {
      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.first_item_bg;
      View firstItemBg = ViewBindings.findChildViewById(rootView, id);
      if (firstItemBg == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException.
      return new ItemStoreHomeBaseBinding((FrameLayout) rootView, cardContainer, firstItemBg,
          linearContainer);
    }
    // For example, if linear_container is missing, id still holds R.id.linear_container, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
