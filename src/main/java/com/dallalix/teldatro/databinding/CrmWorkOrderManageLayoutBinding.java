/*
 * Binds the crm_work_order_manage_layout, a LinearLayout root with two TextViews held as tvAction1
 * and tvAction2. inflate hands the inflated root to bind. bind requires both views to exist below
 * that root and throws a NullPointerException naming the first missing one.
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

public final class CrmWorkOrderManageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  private CrmWorkOrderManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAction1, @NonNull TextView tvAction2) {
    this.rootView = rootView;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmWorkOrderManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmWorkOrderManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than parent; attaching, if
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.crm_work_order_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmWorkOrderManageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_action1 is checked first, so if both views are missing the error names tv_action1.
      id = R.id.tv_action1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
      // here.
      return new CrmWorkOrderManageLayoutBinding((LinearLayout) rootView, tvAction1, tvAction2);
    }
    // Example: tv_action1 found but tv_action2 missing leaves id as R.id.tv_action2, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
