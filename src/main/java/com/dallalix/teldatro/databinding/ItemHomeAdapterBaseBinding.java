/*
 * Wraps one inflated swipeable row layout and keeps typed references to its card, its content
 * container and its root, so callers skip repeated view lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind checks each required child in a fixed order and fails fast
 * with the resource name of the first one absent. Instances do not change once built, and the root
 * is exposed through getRoot.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemHomeAdapterBaseBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final CardView homev2Cardview;

  @NonNull
  public final LinearLayout homev2LlContent;

  @NonNull
  public final SwipeItemLayout homev2Swpieitemlayout;

  /**
   * Private, so every instance comes through bind, which has already checked that no argument is
   * null.
   */
  private ItemHomeAdapterBaseBinding(@NonNull SwipeItemLayout rootView,
      @NonNull CardView homev2Cardview, @NonNull LinearLayout homev2LlContent,
      @NonNull SwipeItemLayout homev2Swpieitemlayout) {
    this.rootView = rootView;
    this.homev2Cardview = homev2Cardview;
    this.homev2LlContent = homev2LlContent;
    this.homev2Swpieitemlayout = homev2Swpieitemlayout;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdapterBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdapterBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the root takes its layout params from parent while the adding is
    // done here; asking to attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_adapter_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdapterBaseBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.homev2_cardview;
      CardView homev2Cardview = ViewBindings.findChildViewById(rootView, id);
      if (homev2Cardview == null) {
        break missingId;
      }

      id = R.id.homev2_ll_content;
      LinearLayout homev2LlContent = ViewBindings.findChildViewById(rootView, id);
      if (homev2LlContent == null) {
        break missingId;
      }

      // This field is filled from the root itself rather than a child lookup, so it and rootView
      // point to the same object; a root of any other type fails this cast with
      // ClassCastException.
      SwipeItemLayout homev2Swpieitemlayout = (SwipeItemLayout) rootView;

      return new ItemHomeAdapterBaseBinding((SwipeItemLayout) rootView, homev2Cardview,
          homev2LlContent, homev2Swpieitemlayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
