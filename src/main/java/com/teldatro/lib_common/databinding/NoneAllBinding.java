/*
 * Binds the none_all layout's three required views (a container, a text view and a refresh button)
 * for code that inflates that layout into an existing parent. inflate adds the layout's views
 * straight into the given parent and then calls bind on that parent, so the parent itself becomes
 * the binding's root. bind looks up each id in a fixed order. It either builds the binding or
 * throws an exception that names the first id it could not find.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class NoneAllBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout noneAllContainer;

  @NonNull
  public final TextView noneAllDes;

  @NonNull
  public final Button noneAllRefreshBtn;

  private NoneAllBinding(@NonNull View rootView, @NonNull LinearLayout noneAllContainer,
      @NonNull TextView noneAllDes, @NonNull Button noneAllRefreshBtn) {
    this.rootView = rootView;
    this.noneAllContainer = noneAllContainer;
    this.noneAllDes = noneAllDes;
    this.noneAllRefreshBtn = noneAllRefreshBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoneAllBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so a null parent is rejected here with
    // a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind below
    // searches parent for them.
    inflater.inflate(R.layout.none_all, parent);
    return bind(parent);
  }

  @NonNull
  public static NoneAllBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id holding the id just tried, so the exception below
    // names that view.
    missingId: {
      id = R.id.none_all_container;
      LinearLayout noneAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (noneAllContainer == null) {
        break missingId;
      }

      id = R.id.none_all_des;
      TextView noneAllDes = ViewBindings.findChildViewById(rootView, id);
      if (noneAllDes == null) {
        break missingId;
      }

      id = R.id.none_all_refresh_btn;
      Button noneAllRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (noneAllRefreshBtn == null) {
        break missingId;
      }

      return new NoneAllBinding(rootView, noneAllContainer, noneAllDes, noneAllRefreshBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
