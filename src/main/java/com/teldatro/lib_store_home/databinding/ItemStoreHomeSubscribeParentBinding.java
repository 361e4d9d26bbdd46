/*
 * Binds the item_store_home_subscribe_parent layout, whose LinearLayout root holds a name text
 * view and a status text view. The inflate overloads create the tree and pass it to bind. bind
 * uses the root as the layout field and finds the two text views by id. If either text view is
 * absent, binding fails with an exception naming it.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

/**
 * 订阅 父item
 */
public final class ItemStoreHomeSubscribeParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView, since the layout gives the root this id.
   */
  @NonNull
  public final LinearLayout itemSubscribeParentLayout;

  @NonNull
  public final TextView tvSubscribeParentName;

  @NonNull
  public final TextView tvSubscribeParentStatus;

  private ItemStoreHomeSubscribeParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSubscribeParentLayout, @NonNull TextView tvSubscribeParentName,
      @NonNull TextView tvSubscribeParentStatus) {
    this.rootView = rootView;
    this.itemSubscribeParentLayout = itemSubscribeParentLayout;
    this.tvSubscribeParentName = tvSubscribeParentName;
    this.tvSubscribeParentStatus = tvSubscribeParentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHomeSubscribeParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHomeSubscribeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned rather than parent because attach is false. Parent still provides
    // layout params, and addView attaches the item afterwards when a non-null parent is given.
    View root = inflater.inflate(R.layout.item_store_home_subscribe_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHomeSubscribeParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup. A non-LinearLayout root therefore throws
      // ClassCastException before either text view is checked.
      LinearLayout itemSubscribeParentLayout = (LinearLayout) rootView;

      // id is set ahead of each search, so a break leaves it on the missing view. The name is
      // checked before the status.
      id = R.id.tv_subscribe_parent_name;
      TextView tvSubscribeParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeParentName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_parent_status;
      TextView tvSubscribeParentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeParentStatus == null) {
        break missingId;
      }

      return new ItemStoreHomeSubscribeParentBinding((LinearLayout) rootView,
          itemSubscribeParentLayout, tvSubscribeParentName, tvSubscribeParentStatus);
    }
    // For example, if tv_subscribe_parent_status is absent, its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
