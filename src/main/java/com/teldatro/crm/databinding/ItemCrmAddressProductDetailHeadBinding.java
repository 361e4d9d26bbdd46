/*
 * Binds the single text view of a small layout whose root is a RelativeLayout. The inflate
 * overloads load the layout and pass its root to bind. bind looks up the text view by id and
 * either wraps both views in an instance or throws naming the absent id.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

@SuppressWarnings("unused")
public final class ItemCrmAddressProductDetailHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCrmName;

  private ItemCrmAddressProductDetailHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCrmName) {
    this.rootView = rootView;
    this.tvCrmName = tvCrmName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmAddressProductDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmAddressProductDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. The parent only
    // supplies layout params and, when requested, receives the view through addView.
    View root = inflater.inflate(R.layout.item_crm_address_product_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmAddressProductDetailHeadBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_crm_name;
      TextView tvCrmName = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmName == null) {
        break missingId;
      }

      // The root is cast, not searched, so a view of another type throws ClassCastException here.
      return new ItemCrmAddressProductDetailHeadBinding((RelativeLayout) rootView, tvCrmName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
