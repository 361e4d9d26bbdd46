/*
 * Binds a popup layout with a LinearLayout root and a single add-sign TextView. inflate passes the
 * inflated view to bind. bind returns the holder if the child id resolves and throws a
 * NullPointerException naming that id if it does not.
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

public final class PopwindowAddsignLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddSign;

  /**
   * Only bind constructs this, after confirming the TextView exists.
   */
  private PopwindowAddsignLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddSign) {
    this.rootView = rootView;
    this.tvAddSign = tvAddSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAddsignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAddsignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done manually below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.popwindow_addsign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAddsignLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean tv_add_sign was not found, so the message always
    // names that id.
    missingId: {
      id = R.id.tv_add_sign;
      TextView tvAddSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSign == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new PopwindowAddsignLayoutBinding((LinearLayout) rootView, tvAddSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
