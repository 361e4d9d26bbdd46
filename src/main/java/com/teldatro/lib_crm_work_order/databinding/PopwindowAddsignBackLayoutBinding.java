/*
 * Holds the add-sign and back TextViews of a LinearLayout-rooted popup layout as final fields.
 * Inflation goes through bind. bind returns a holder when both children are found by id and
 * otherwise throws a NullPointerException naming the missing id.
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

public final class PopwindowAddsignBackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddSign;

  @NonNull
  public final TextView tvBack;

  /**
   * Reachable only from bind, which rules out null views before calling it.
   */
  private PopwindowAddsignBackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddSign, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.tvAddSign = tvAddSign;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAddsignBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps its own layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAddsignBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The explicit addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popwindow_addsign_back_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAddsignBackLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_add_sign first, then tv_back. Breaking out leaves id at the failed one, so
    // when both are absent only tv_add_sign is reported.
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

      // Throws ClassCastException when the root passed in is not a LinearLayout.
      return new PopwindowAddsignBackLayoutBinding((LinearLayout) rootView, tvAddSign, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
