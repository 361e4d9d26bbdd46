/*
 * Binds four child views of the dialog_bottom_shop_event layout, whose root must be a
 * LinearLayout: a BorderTextView, an ImageView, a RecyclerView and a TextView. The inflate
 * overloads create the views and pass the root to bind. bind looks up each child by id and returns
 * a populated instance, or throws an exception naming the first missing one.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomShopEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvSubscribe;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvMyEvent;

  /**
   * Reached only from bind, after all four lookups have returned non-null values.
   */
  private DialogBottomShopEventBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvSubscribe, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recycle, @NonNull TextView tvMyEvent) {
    this.rootView = rootView;
    this.btvSubscribe = btvSubscribe;
    this.ivCancel = ivCancel;
    this.recycle = recycle;
    this.tvMyEvent = tvMyEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomShopEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShopEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root, not parent.
    // Attaching, when asked for, is done separately next.
    View root = inflater.inflate(R.layout.dialog_bottom_shop_event, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomShopEventBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // id is set before every lookup, so when a lookup breaks out, it still holds the id that was
    // not found.
    missingId: {
      // Checks stop at the first null. With btv_subscribe and recycle both missing, the error
      // names btv_subscribe.
      id = R.id.btv_subscribe;
      BorderTextView btvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btvSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The layout id is simply "recycle", and the field keeps that name.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_my_event;
      TextView tvMyEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyEvent == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new DialogBottomShopEventBinding((LinearLayout) rootView, btvSubscribe, ivCancel,
          recycle, tvMyEvent);
    }
    // getResourceName gives the package:type/entry form of the failing id, which is appended to
    // the error prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
