/*
 * Binds the item_enterprise layout, a LinearLayout root with an AppCompatTextView and an
 * ImageView, so callers reach both through fields after inflate or bind; bind throws
 * NullPointerException naming the first of enterprice_name and img_org_ico it cannot find.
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

public final class ItemEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view under enterprice_name must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView enterpriceName;

  @NonNull
  public final ImageView imgOrgIco;

  private ItemEnterpriseBinding(@NonNull LinearLayout rootView,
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
  public static ItemEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; attaching happens below, and attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookup order is enterprice_name then img_org_ico, so if both are absent the error names
    // enterprice_name.
    missingId: {
      id = R.id.enterprice_name;
      AppCompatTextView enterpriceName = ViewBindings.findChildViewById(rootView, id);
      if (enterpriceName == null) {
        break missingId;
      }

      id = R.id.img_org_ico;
      ImageView imgOrgIco = ViewBindings.findChildViewById(rootView, id);
      if (imgOrgIco == null) {
        break missingId;
      }

      return new ItemEnterpriseBinding((LinearLayout) rootView, enterpriceName, imgOrgIco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
