/*
 * Binds item_business_select, a RelativeLayout with a single business-name TextView. inflate
 * creates the root, and bind checks that one child before building the instance.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemBusinessSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBusinessName;

  private ItemBusinessSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBusinessName) {
    this.rootView = rootView;
    this.tvBusinessName = tvBusinessName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root. When attachToParent is
    // true, the root is added to the parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.item_business_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessSelectBinding bind(@NonNull View rootView) {
    // With only one child to find, bind throws directly on a failed lookup instead of using a
    // labeled block.
    int id = R.id.tv_business_name;
    TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
    if (tvBusinessName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's top element to be a RelativeLayout, or a ClassCastException
    // is thrown.
    return new ItemBusinessSelectBinding((RelativeLayout) rootView, tvBusinessName);
  }
}
