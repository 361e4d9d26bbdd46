/*
 * Binds the home_page_subscribe_item layout, giving typed access to its LinearLayout root, an edit
 * ImageView and a name TextView. bind checks the same two ids as HomePageSubscribeItemBackBinding
 * and differs only in the layout inflated. inflate builds the tree and calls bind, which succeeds
 * only when both looked-up children exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class HomePageSubscribeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomePageEdit;

  /**
   * This field aliases the root: bind stores the same LinearLayout both here and in rootView.
   */
  @NonNull
  public final LinearLayout itemHomePageSubscribeLayout;

  @NonNull
  public final TextView itemHomePageSubscribeName;

  private HomePageSubscribeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHomePageEdit, @NonNull LinearLayout itemHomePageSubscribeLayout,
      @NonNull TextView itemHomePageSubscribeName) {
    this.rootView = rootView;
    this.itemHomePageEdit = itemHomePageEdit;
    this.itemHomePageSubscribeLayout = itemHomePageSubscribeLayout;
    this.itemHomePageSubscribeName = itemHomePageSubscribeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its parent-based layout
    // params. The explicit addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_page_subscribe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageSubscribeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_home_page_edit;
      ImageView itemHomePageEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePageEdit == null) {
        break missingId;
      }

      // This view is taken from the root rather than searched for, so it needs no null check.
      LinearLayout itemHomePageSubscribeLayout = (LinearLayout) rootView;

      id = R.id.item_home_page_subscribe_name;
      TextView itemHomePageSubscribeName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePageSubscribeName == null) {
        break missingId;
      }

      // The root and itemHomePageSubscribeLayout both receive the same cast view.
      return new HomePageSubscribeItemBinding((LinearLayout) rootView, itemHomePageEdit,
          itemHomePageSubscribeLayout, itemHomePageSubscribeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
