/*
 * Binds the pop_window_tipcancelsubscribe layout: a RelativeLayout root and two TextView children
 * stored in final fields. inflate turns the layout into a tree and passes it to bind, and bind can
 * also wrap a tree the caller already holds. bind builds the object only when both text views are
 * found, so each field is non-null once an instance exists.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopWindowTipcancelsubscribeBinding implements ViewBinding {
  /**
   * Comes from the view given to bind, cast to RelativeLayout there, so a different root type ends
   * in a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tipcancelsubTvDes;

  @NonNull
  public final TextView tvknow;

  private PopWindowTipcancelsubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tipcancelsubTvDes, @NonNull TextView tvknow) {
    this.rootView = rootView;
    this.tipcancelsubTvDes = tipcancelsubTvDes;
    this.tvknow = tvknow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowTipcancelsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowTipcancelsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater set the root's layout params, while false keeps the root
    // detached. Attaching is done by addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_window_tipcancelsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowTipcancelsubscribeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // The description view is checked before tvknow, so if both are absent the error names
    // tipcancelsub_tv_des. A view with either id that is not a TextView fails with a
    // ClassCastException at its assignment rather than with this message.
    missingId: {
      id = R.id.tipcancelsub_tv_des;
      TextView tipcancelsubTvDes = ViewBindings.findChildViewById(rootView, id);
      if (tipcancelsubTvDes == null) {
        break missingId;
      }

      id = R.id.tvknow;
      TextView tvknow = ViewBindings.findChildViewById(rootView, id);
      if (tvknow == null) {
        break missingId;
      }

      return new PopWindowTipcancelsubscribeBinding((RelativeLayout) rootView, tipcancelsubTvDes,
          tvknow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
