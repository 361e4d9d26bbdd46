/*
 * Wraps an inflated layout whose root is a single TextView and exposes no other fields, so binding
 * needs no id lookups. The inflate methods create the view and bind wraps it; bind alone wraps an
 * existing view.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_patrol_shop.R;

public final class ItemRecyclerviewHeaderCuriseRecordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRecyclerviewHeaderCuriseRecordBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewHeaderCuriseRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewHeaderCuriseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the TextView itself; a true attachToParent adds it
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recyclerview_header_curise_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewHeaderCuriseRecordBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root, and its
    // exception message is simply rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new ItemRecyclerviewHeaderCuriseRecordBinding((TextView) rootView);
  }
}
