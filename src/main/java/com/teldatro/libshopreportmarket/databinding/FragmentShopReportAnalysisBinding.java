/*
 * Wraps the fragment_shop_report_analysis layout, which exposes no child views, so the binding
 * holds only its LinearLayout root. The inflate overloads create that root, and bind wraps it.
 */
package com.teldatro.libshopreportmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libshopreportmarket.R;

public final class FragmentShopReportAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentShopReportAnalysisBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopReportAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopReportAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_report_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopReportAnalysisBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, and the cast below would accept null. This check is
    // therefore what stops a binding with a null root from being built; it throws with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentShopReportAnalysisBinding((LinearLayout) rootView);
  }
}
