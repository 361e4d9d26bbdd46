/*
 * Gives typed access to a popup layout whose root is a LinearLayout with three TextViews:
 * add-sign, back and forward. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and builds the holder only when all three are found. Otherwise it
 * throws a NullPointerException naming the first id it could not find. Every field is final and is
 * set once by the private constructor, so a returned holder never has a null view.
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

public final class PopwindowAddsignBackForwardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddSign;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvForward;

  /**
   * Private, so bind is the only way to build one, and it passes views it has already checked for
   * null.
   */
  private PopwindowAddsignBackForwardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddSign, @NonNull TextView tvBack, @NonNull TextView tvForward) {
    this.rootView = rootView;
    this.tvAddSign = tvAddSign;
    this.tvBack = tvBack;
    this.tvForward = tvForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from any container and is returned
   * detached.
   */
  @NonNull
  public static PopwindowAddsignBackForwardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAddsignBackForwardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so its layout params apply to the root. Adding
    // happens separately below, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.popwindow_addsign_back_forward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAddsignBackForwardLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the break leaves it pointing at the failed lookup. For
    // example, if tv_add_sign is found but tv_back is not, the message names tv_back and
    // tv_forward is never looked up.
    int id;
    missingId: {
      id = R.id.tv_add_sign;
      TextView tvAddSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSign == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new PopwindowAddsignBackForwardLayoutBinding((LinearLayout) rootView, tvAddSign,
          tvBack, tvForward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
