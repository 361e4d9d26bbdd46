/*
 * Binds the dialog_crm_select_province_or_city layout: a RelativeLayout root with a RecyclerView
 * and a title text view. inflate produces the tree, and bind finds recyclerview_crm_address and
 * then tv_dialog_title, constructing the binding only when both are present.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class DialogCrmSelectProvinceOrCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view reference is stored; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerviewCrmAddress;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCrmSelectProvinceOrCityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewCrmAddress, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.recyclerviewCrmAddress = recyclerviewCrmAddress;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmSelectProvinceOrCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmSelectProvinceOrCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_crm_select_province_or_city, parent, false);
    // Attaching after inflation keeps the inflated root, not parent, as the view bind receives.
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmSelectProvinceOrCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview_crm_address;
      RecyclerView recyclerviewCrmAddress = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCrmAddress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached after both lookups succeed; a root that is not a RelativeLayout makes this cast
      // throw ClassCastException.
      return new DialogCrmSelectProvinceOrCityBinding((RelativeLayout) rootView,
          recyclerviewCrmAddress, tvDialogTitle);
    }
    // If the recycler view is absent, the title is never searched and the message names
    // recyclerview_crm_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
