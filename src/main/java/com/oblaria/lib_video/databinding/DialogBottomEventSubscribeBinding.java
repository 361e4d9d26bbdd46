/*
 * Binds the five child views of the dialog_bottom_event_subscribe layout: two lists, one of them a
 * MaxHeightRecyclerView, and three TextViews. Its root must be a LinearLayout. Inflation and
 * direct binding both end in bind, which either returns a fully populated instance or throws for
 * the first child id it cannot find.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.recycleview.MaxHeightRecyclerView;

public final class DialogBottomEventSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcSubscribe;

  @NonNull
  public final MaxHeightRecyclerView rcUnsubscribe;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomEventSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcSubscribe, @NonNull MaxHeightRecyclerView rcUnsubscribe,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcSubscribe = rcSubscribe;
    this.rcUnsubscribe = rcUnsubscribe;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomEventSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller is responsible for putting
    // getRoot into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomEventSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root rather than parent.
    // That root is what bind needs.
    View root = inflater.inflate(R.layout.dialog_bottom_event_subscribe, parent, false);
    // Requires a non-null parent when true, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomEventSubscribeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Each lookup first stores its id, so a break leaves the failing id for the message after the
    // block.
    missingId: {
      // Order of checks decides which id is reported: with rc_subscribe and tv_sure both missing,
      // rc_subscribe is named.
      id = R.id.rc_subscribe;
      RecyclerView rcSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rcSubscribe == null) {
        break missingId;
      }

      id = R.id.rc_unsubscribe;
      // The declared type is MaxHeightRecyclerView, so the view found under rc_unsubscribe must be
      // that type for this assignment to succeed.
      MaxHeightRecyclerView rcUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rcUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all five views were found; the root cast fails with ClassCastException
      // when the layout root is not a LinearLayout.
      return new DialogBottomEventSubscribeBinding((LinearLayout) rootView, rcSubscribe,
          rcUnsubscribe, tvCancel, tvSure, tvTitle);
    }
    // Produces the resource's full package:type/entry name, which is appended to the fixed error
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
