/*
 * Wraps a LinearLayout-rooted popup layout that carries add-sign and forward TextViews, exposing
 * them as final fields. Each inflate overload hands the new view to bind. bind checks the two ids
 * in order and throws a NullPointerException with the resource name of the first one absent.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;

public final class PopwindowAddsignForwardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddSign;

  @NonNull
  public final TextView tvForward;

  /**
   * Private constructor: bind is the only caller, and it supplies only non-null views.
   */
  private PopwindowAddsignForwardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddSign, @NonNull TextView tvForward) {
    this.rootView = rootView;
    this.tvAddSign = tvAddSign;
    this.tvForward = tvForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAddsignForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAddsignForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without the root being added. The add below is
    // conditional and fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.popwindow_addsign_forward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAddsignForwardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If tv_add_sign exists but tv_forward does not, id equals
    // R.id.tv_forward at the break, and that name goes into the message.
    missingId: {
      id = R.id.tv_add_sign;
      TextView tvAddSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSign == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PopwindowAddsignForwardLayoutBinding((LinearLayout) rootView, tvAddSign,
          tvForward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
