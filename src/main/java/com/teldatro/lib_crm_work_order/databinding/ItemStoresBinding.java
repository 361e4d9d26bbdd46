/*
 * Wraps the item_stores layout: a LinearLayout root with an AppCompatTextView and an ImageView.
 * inflate produces the tree, and bind resolves enterprice_name first, then img_org_ico, throwing a
 * NullPointerException that names whichever is absent first; otherwise the private constructor
 * stores both along with the root.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;

public final class ItemStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView enterpriceName;

  @NonNull
  public final ImageView imgOrgIco;

  private ItemStoresBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView enterpriceName, @NonNull ImageView imgOrgIco) {
    this.rootView = rootView;
    this.enterpriceName = enterpriceName;
    this.imgOrgIco = imgOrgIco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated root, not parent, comes back and goes to bind;
    // attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.enterprice_name;
      // A view of another class under this ID fails the assignment with ClassCastException rather
      // than the missing-view exception.
      AppCompatTextView enterpriceName = ViewBindings.findChildViewById(rootView, id);
      if (enterpriceName == null) {
        break missingId;
      }

      id = R.id.img_org_ico;
      ImageView imgOrgIco = ViewBindings.findChildViewById(rootView, id);
      if (imgOrgIco == null) {
        break missingId;
      }

      return new ItemStoresBinding((LinearLayout) rootView, enterpriceName, imgOrgIco);
    }
    // Reached only after a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
