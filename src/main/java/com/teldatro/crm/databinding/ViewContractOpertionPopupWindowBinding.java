/*
 * Binds the view_contract_opertion_popup_window layout. inflate builds the tree, and bind requires
 * its two TextView children and wraps them with the FrameLayout root. If either is absent, bind
 * throws a NullPointerException that names the missing id.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ViewContractOpertionPopupWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectSpec;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ViewContractOpertionPopupWindowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvSelectSpec) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvSelectSpec = tvSelectSpec;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractOpertionPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractOpertionPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so the returned view is the layout's root. Attaching
    // happens afterwards through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_contract_opertion_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractOpertionPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // tv_delete is checked first, so if both are missing only tv_delete is reported.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_select_spec;
      TextView tvSelectSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSpec == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException for a root of any other type.
      return new ViewContractOpertionPopupWindowBinding((FrameLayout) rootView, tvDelete,
          tvSelectSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
