/*
 * Wraps the item_handover_type layout, rooted at a LinearLayout, and keeps its gv_handover_type
 * grid and stateview as public final fields. inflate creates the root, and bind resolves both
 * children by id, throwing if either is absent.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.libworkgroup.R;
import com.teldatro.widget.StateView;

public final class ItemHandoverTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoneScrollGridView gvHandoverType;

  @NonNull
  public final StateView stateview;

  private ItemHandoverTypeBinding(@NonNull LinearLayout rootView,
      @NonNull NoneScrollGridView gvHandoverType, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.gvHandoverType = gvHandoverType;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemHandoverTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoverTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only provides layout params, and attaching
    // happens below on request.
    View root = inflater.inflate(R.layout.item_handover_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoverTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_handover_type;
      NoneScrollGridView gvHandoverType = ViewBindings.findChildViewById(rootView, id);
      if (gvHandoverType == null) {
        break missingId;
      }

      // Checked only after gv_handover_type was found, so when both are missing the message names
      // gv_handover_type.
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown after both lookups succeed.
      return new ItemHandoverTypeBinding((LinearLayout) rootView, gvHandoverType, stateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
