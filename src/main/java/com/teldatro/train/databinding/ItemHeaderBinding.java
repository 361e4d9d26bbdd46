/*
 * Binds the item_header layout, whose root is itself a single TextView, so no child lookup is
 * needed. Both inflate overloads end in bind, which casts the root and stores it twice: once as
 * the root and once as tvProjectDetailTaskHeader.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvProjectDetailTaskHeader;

  private ItemHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvProjectDetailTaskHeader) {
    this.rootView = rootView;
    this.tvProjectDetailTaskHeader = tvProjectDetailTaskHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws at addView.
   */
  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both fields reference the same TextView object, so a change made through one is seen through
   * getRoot. The explicit null check stands in for the missing-view error that other bindings
   * raise per ID. A root of any other type throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvProjectDetailTaskHeader = (TextView) rootView;

    return new ItemHeaderBinding((TextView) rootView, tvProjectDetailTaskHeader);
  }
}
