/*
 * Typed access to dialog_select_map: a LinearLayout root with a RecyclerView list and a cancel
 * text view. inflate builds the tree, and bind looks up both children, constructing the holder
 * only when both are found.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class DialogSelectMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMapLead;

  @NonNull
  public final TextView tvCancel;

  private DialogSelectMapBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMapLead, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvMapLead = rvMapLead;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value the root itself. Passing
    // attachToParent true requires parent to be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_select_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMapBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the cancel text, so if both are missing the exception names
    // rv_map_lead.
    missingId: {
      id = R.id.rv_map_lead;
      RecyclerView rvMapLead = ViewBindings.findChildViewById(rootView, id);
      if (rvMapLead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new DialogSelectMapBinding((LinearLayout) rootView, rvMapLead, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
