/*
 * Binds the fragment_detection_rate layout, which needs only one child view. The inflate overloads
 * build the tree, and bind finds the BorderTextView btv_store under the LinearLayout root and
 * returns both. A fragment can return getRoot as its view and work with btvStore through the
 * field.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class FragmentDetectionRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvStore;

  private FragmentDetectionRateBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvStore) {
    this.rootView = rootView;
    this.btvStore = btvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetectionRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetectionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. addView runs only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detection_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetectionRateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only id the exception can ever name is btv_store.
    missingId: {
      id = R.id.btv_store;
      BorderTextView btvStore = ViewBindings.findChildViewById(rootView, id);
      if (btvStore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentDetectionRateBinding((LinearLayout) rootView, btvStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
