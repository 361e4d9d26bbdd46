/*
 * Binds the activity_file_privilege_explain layout, which exposes no child views, only its
 * RelativeLayout root. inflate builds the tree and passes it to bind, which just checks the root
 * and wraps it.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libfilemanage.R;

public final class ActivityFilePrivilegeExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityFilePrivilegeExplainBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePrivilegeExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePrivilegeExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_privilege_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePrivilegeExplainBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit test is the only guard. A null root throws with
    // the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
    return new ActivityFilePrivilegeExplainBinding((RelativeLayout) rootView);
  }
}
