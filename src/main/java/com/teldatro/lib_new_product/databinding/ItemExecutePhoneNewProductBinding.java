/*
 * Binds item_execute_phone_new_product, a LinearLayout with a name text and a phone text. inflate
 * builds the view tree and bind locates both children by id. bind returns a binding only when each
 * child is found, and otherwise throws with the missing id's name.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

public final class ItemExecutePhoneNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExecuteName;

  @NonNull
  public final TextView tvExecutePhone;

  private ItemExecutePhoneNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExecuteName, @NonNull TextView tvExecutePhone) {
    this.rootView = rootView;
    this.tvExecuteName = tvExecuteName;
    this.tvExecutePhone = tvExecutePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExecutePhoneNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExecutePhoneNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so the
    // root gets parent-derived layout params either way. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_execute_phone_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExecutePhoneNewProductBinding bind(@NonNull View rootView) {
    // After a break this holds tv_execute_name's id if the first lookup failed, or
    // tv_execute_phone's id if only the second did.
    int id;
    missingId: {
      id = R.id.tv_execute_name;
      TextView tvExecuteName = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteName == null) {
        break missingId;
      }

      id = R.id.tv_execute_phone;
      TextView tvExecutePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutePhone == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a LinearLayout throws ClassCastException.
      return new ItemExecutePhoneNewProductBinding((LinearLayout) rootView, tvExecuteName,
          tvExecutePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
