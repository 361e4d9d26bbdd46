/*
 * Gives typed handles to the three TextViews of the dialog_hander_change layout and its
 * LinearLayout root. inflate builds the tree and defers to bind, which looks up
 * tv_current_handler_name, tv_current_shop_name and tv_handler_name in that order. It returns a
 * binding only when all three exist, and names the first absent id in a thrown
 * NullPointerException.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class DialogHanderChangeBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot only; it is the view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentHandlerName;

  @NonNull
  public final TextView tvCurrentShopName;

  @NonNull
  public final TextView tvHandlerName;

  private DialogHanderChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentHandlerName, @NonNull TextView tvCurrentShopName,
      @NonNull TextView tvHandlerName) {
    this.rootView = rootView;
    this.tvCurrentHandlerName = tvCurrentHandlerName;
    this.tvCurrentShopName = tvCurrentShopName;
    this.tvHandlerName = tvHandlerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHanderChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHanderChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so on request, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_hander_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHanderChangeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block on a null lookup skips the constructor and leaves id on
    // the missing view.
    missingId: {
      id = R.id.tv_current_handler_name;
      TextView tvCurrentHandlerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHandlerName == null) {
        break missingId;
      }

      id = R.id.tv_current_shop_name;
      TextView tvCurrentShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentShopName == null) {
        break missingId;
      }

      id = R.id.tv_handler_name;
      TextView tvHandlerName = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even with all three views
      // found.
      return new DialogHanderChangeBinding((LinearLayout) rootView, tvCurrentHandlerName,
          tvCurrentShopName, tvHandlerName);
    }
    // Example: if tv_current_handler_name and tv_current_shop_name exist but tv_handler_name does
    // not, id is R.id.tv_handler_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
