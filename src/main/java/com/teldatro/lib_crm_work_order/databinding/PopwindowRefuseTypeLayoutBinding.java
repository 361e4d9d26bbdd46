/*
 * Provides typed access to a LinearLayout-rooted popup layout with two TextViews, refuse and
 * refuse-to-last-node. Inflation always flows into bind. bind resolves both ids in order and
 * returns a holder, or throws a NullPointerException naming the first unresolved id. Fields are
 * final and assigned once in the private constructor.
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

public final class PopwindowRefuseTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRefuseToLastNode;

  /**
   * bind is the sole caller and passes views already checked for null.
   */
  private PopwindowRefuseTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRefuse, @NonNull TextView tvRefuseToLastNode) {
    this.rootView = rootView;
    this.tvRefuse = tvRefuse;
    this.tvRefuseToLastNode = tvRefuseToLastNode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowRefuseTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowRefuseTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params. The later addView is
    // what attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_refuse_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowRefuseTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is tv_refuse then tv_refuse_to_last_node. If the first exists and the second does not,
    // id is left at tv_refuse_to_last_node and the message names it.
    missingId: {
      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_refuse_to_last_node;
      TextView tvRefuseToLastNode = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseToLastNode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new PopwindowRefuseTypeLayoutBinding((LinearLayout) rootView, tvRefuse,
          tvRefuseToLastNode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
