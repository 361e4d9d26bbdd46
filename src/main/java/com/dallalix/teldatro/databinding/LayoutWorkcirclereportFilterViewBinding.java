/*
 * Wraps layout_workcirclereport_filter_view, whose binding exposes only its LinearLayout root and
 * no child views. Both inflate overloads end in bind, which checks only for a null root before
 * casting it.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallalix.teldatro.R;

public final class LayoutWorkcirclereportFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWorkcirclereportFilterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkcirclereportFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkcirclereportFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_workcirclereport_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkcirclereportFilterViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. A root of another view
    // type fails in the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWorkcirclereportFilterViewBinding((LinearLayout) rootView);
  }
}
