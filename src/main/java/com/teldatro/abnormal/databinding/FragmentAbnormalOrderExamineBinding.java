/*
 * Binds the fragment_abnormal_order_examine layout to an object that exposes only its LinearLayout
 * root; no children are looked up. inflate builds the view tree, bind wraps its root, and getRoot
 * gives it back.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.abnormal.R;

public final class FragmentAbnormalOrderExamineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAbnormalOrderExamineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbnormalOrderExamineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbnormalOrderExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_abnormal_order_examine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbnormalOrderExamineBinding bind(@NonNull View rootView) {
    // Runtime guard behind the @NonNull annotation: a null rootView fails here with a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to resolve, the cast is the only other check; a root of another type throws
    // ClassCastException.
    return new FragmentAbnormalOrderExamineBinding((LinearLayout) rootView);
  }
}
