/*
 * Binds the activity_manage_enterprise layout to its LinearLayout root, two LinearLayout children
 * and a RecyclerView. inflate creates the tree and delegates to bind. bind resolves the three
 * children by id in order and constructs the holder only if all exist; the first absent id is
 * reported through a NullPointerException.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;

public final class ActivityManageEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llJoinEnterprise;

  @NonNull
  public final LinearLayout llRegisterEnterprise;

  @NonNull
  public final RecyclerView rvEnterprise;

  /**
   * llJoinEnterprise and llRegisterEnterprise share a type, so their positions here must match the
   * argument order in bind, or the two fields would be swapped without any compile error.
   */
  private ActivityManageEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llJoinEnterprise, @NonNull LinearLayout llRegisterEnterprise,
      @NonNull RecyclerView rvEnterprise) {
    this.rootView = rootView;
    this.llJoinEnterprise = llJoinEnterprise;
    this.llRegisterEnterprise = llRegisterEnterprise;
    this.rvEnterprise = rvEnterprise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; with attachToParent true it is added to parent afterwards,
    // and bind still wraps that root, not parent.
    View root = inflater.inflate(R.layout.activity_manage_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageEnterpriseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_join_enterprise;
      LinearLayout llJoinEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (llJoinEnterprise == null) {
        break missingId;
      }

      id = R.id.ll_register_enterprise;
      LinearLayout llRegisterEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterEnterprise == null) {
        break missingId;
      }

      // rv_enterprise is checked last, so a layout without both ll_register_enterprise and
      // rv_enterprise reports ll_register_enterprise.
      id = R.id.rv_enterprise;
      RecyclerView rvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (rvEnterprise == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityManageEnterpriseBinding((LinearLayout) rootView, llJoinEnterprise,
          llRegisterEnterprise, rvEnterprise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
