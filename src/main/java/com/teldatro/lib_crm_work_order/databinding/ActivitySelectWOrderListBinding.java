/*
 * Gives typed access to the views of the activity_select_w_order_list layout, whose root is a
 * RelativeLayout. inflate creates the layout and passes its root to bind, which finds a
 * DragFloatActionButton, two RelativeLayouts and two TextViews by id. The binding exists only if
 * all five are found, so its public fields are never null.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.widget.DragFloatActionButton;

public final class ActivitySelectWOrderListBinding implements ViewBinding {

  /**
   * Cast from the view given to bind, which therefore must be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final DragFloatActionButton dfabtnCreate;

  public final RelativeLayout rlHandleOrder;

  public final RelativeLayout rlMyOrder;

  public final TextView tvHandleOrder;

  public final TextView tvMyOrder;

  private ActivitySelectWOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFloatActionButton dfabtnCreate, @NonNull RelativeLayout rlHandleOrder,
      @NonNull RelativeLayout rlMyOrder, @NonNull TextView tvHandleOrder,
      @NonNull TextView tvMyOrder) {
    this.rootView = rootView;
    this.dfabtnCreate = dfabtnCreate;
    this.rlHandleOrder = rlHandleOrder;
    this.rlMyOrder = rlMyOrder;
    this.tvHandleOrder = tvHandleOrder;
    this.tvMyOrder = tvMyOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; the optional addView below does that. With
    // attachToParent true, a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_select_w_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order dfabtn_create, rl_handle_order, rl_my_order, tv_handle_order,
    // tv_my_order, and id is updated before each one. So the first absent view is the one the
    // exception reports.
    missingId: {
      id = R.id.dfabtn_create;
      DragFloatActionButton dfabtnCreate = ViewBindings.findChildViewById(rootView, id);
      if (dfabtnCreate == null) {
        break missingId;
      }

      id = R.id.rl_handle_order;
      RelativeLayout rlHandleOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlHandleOrder == null) {
        break missingId;
      }

      id = R.id.rl_my_order;
      RelativeLayout rlMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_handle_order;
      TextView tvHandleOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleOrder == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      return new ActivitySelectWOrderListBinding((RelativeLayout) rootView, dfabtnCreate,
          rlHandleOrder, rlMyOrder, tvHandleOrder, tvMyOrder);
    }
    // Reached only through a break. The message ends with the resource name of the missing id,
    // read from rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
