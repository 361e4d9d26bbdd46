/*
 * Binds the pop_window_propose layout: a LinearLayout root and five TextView children, each found
 * once by id and kept in a final field. inflate turns the layout into a view tree and passes it to
 * bind, and callers with a tree already built can call bind directly. bind constructs the object
 * only when all five text views are present, so none of the public fields is ever null.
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

public final class PopWindowProposeBinding implements ViewBinding {
  /**
   * Comes from the view given to bind, cast to LinearLayout there, so another root type ends in a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView rejectTv;

  @NonNull
  public final TextView shopNameTv;

  /**
   * Private, so every instance goes through the lookups and null checks in bind.
   */
  private PopWindowProposeBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv,
      @NonNull TextView cancelTv, @NonNull TextView nameTv, @NonNull TextView rejectTv,
      @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.cancelTv = cancelTv;
    this.nameTv = nameTv;
    this.rejectTv = rejectTv;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowProposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowProposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params, and false keeps the root detached. addView
    // below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_window_propose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowProposeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // Children are looked up in the order agree, cancel, name, reject, shop name, and the first
    // one missing stops the search. If agree_tv and cancel_tv exist but name_tv does not, id holds
    // R.id.name_tv at the break. A view with one of these ids that is not a TextView throws a
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.agree_tv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reject_tv;
      TextView rejectTv = ViewBindings.findChildViewById(rootView, id);
      if (rejectTv == null) {
        break missingId;
      }

      id = R.id.shop_name_tv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      return new PopWindowProposeBinding((LinearLayout) rootView, agreeTv, cancelTv, nameTv,
          rejectTv, shopNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
