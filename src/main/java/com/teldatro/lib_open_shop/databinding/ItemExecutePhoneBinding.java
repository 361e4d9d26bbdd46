/*
 * Binds the item_execute_phone layout to typed references for its two text views under a
 * LinearLayout root. Either inflate overload creates the view tree and passes its root to bind.
 * bind finds each child by id and throws a NullPointerException naming the first id it cannot
 * find. Otherwise it builds the instance through the private constructor, so a returned binding
 * never holds a null view.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ItemExecutePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExecuteName;

  @NonNull
  public final TextView tvExecutePhone;

  private ItemExecutePhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExecuteName,
      @NonNull TextView tvExecutePhone) {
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
  public static ItemExecutePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExecutePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching, so the addView
    // below is the only attach and bind always receives the layout's own root. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_execute_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExecutePhoneBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here after both lookups succeed.
      return new ItemExecutePhoneBinding((LinearLayout) rootView, tvExecuteName, tvExecutePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
