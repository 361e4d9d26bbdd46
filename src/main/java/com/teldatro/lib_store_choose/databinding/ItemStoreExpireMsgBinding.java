/*
 * Gives typed access to the five TextViews of one item_store_expire_msg layout, whose root is a
 * LinearLayout. The inflate methods build the tree and pass its root to bind; bind finds all five
 * by id or throws a NullPointerException naming the first that is absent.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemStoreExpireMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView littleSpot;

  @NonNull
  public final TextView receptionNotice;

  @NonNull
  public final TextView storeMsgContent;

  @NonNull
  public final TextView storeMsgHandle;

  @NonNull
  public final TextView storeMsgTime;

  private ItemStoreExpireMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView littleSpot,
      @NonNull TextView receptionNotice, @NonNull TextView storeMsgContent,
      @NonNull TextView storeMsgHandle, @NonNull TextView storeMsgTime) {
    this.rootView = rootView;
    this.littleSpot = littleSpot;
    this.receptionNotice = receptionNotice;
    this.storeMsgContent = storeMsgContent;
    this.storeMsgHandle = storeMsgHandle;
    this.storeMsgTime = storeMsgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreExpireMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreExpireMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached in every case so the LinearLayout root is returned;
    // attaching, if asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_expire_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreExpireMsgBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      // Lookups run in field order, so with little_spot and store_msg_time both missing, only
      // little_spot is named in the exception.
      id = R.id.little_spot;
      TextView littleSpot = ViewBindings.findChildViewById(rootView, id);
      if (littleSpot == null) {
        break missingId;
      }

      id = R.id.reception_notice;
      TextView receptionNotice = ViewBindings.findChildViewById(rootView, id);
      if (receptionNotice == null) {
        break missingId;
      }

      id = R.id.store_msg_content;
      TextView storeMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (storeMsgContent == null) {
        break missingId;
      }

      id = R.id.store_msg_handle;
      TextView storeMsgHandle = ViewBindings.findChildViewById(rootView, id);
      if (storeMsgHandle == null) {
        break missingId;
      }

      id = R.id.store_msg_time;
      TextView storeMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (storeMsgTime == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the cast needs the bound root to be a
      // LinearLayout.
      return new ItemStoreExpireMsgBinding((LinearLayout) rootView, littleSpot, receptionNotice,
          storeMsgContent, storeMsgHandle, storeMsgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, ending for example in
    // id/store_msg_time when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
