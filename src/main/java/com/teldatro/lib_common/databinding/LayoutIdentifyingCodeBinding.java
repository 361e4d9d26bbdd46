/*
 * Binds the identifying-code layout: a RelativeLayout root holding a LinearLayout container and a
 * PwdEditText input. Callers get it either through inflate, which inflates, optionally attaches
 * and then binds, or by calling bind on an existing root. bind resolves container_et, then et, and
 * fails on the first absent view.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.verification.PwdEditText;

public final class LayoutIdentifyingCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * containerEt and et are each searched from the root, so binding succeeds whether or not et sits
   * inside containerEt.
   */
  @NonNull
  public final LinearLayout containerEt;

  @NonNull
  public final PwdEditText et;

  private LayoutIdentifyingCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerEt, @NonNull PwdEditText et) {
    this.rootView = rootView;
    this.containerEt = containerEt;
    this.et = et;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_identifying_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdentifyingCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If rootView is not a ViewGroup, findChildViewById finds nothing, so the first lookup breaks
    // out and container_et is the id reported.
    missingId: {
      id = R.id.container_et;
      LinearLayout containerEt = ViewBindings.findChildViewById(rootView, id);
      if (containerEt == null) {
        break missingId;
      }

      id = R.id.et;
      // The target type comes from the variable: a view with id et that is not a PwdEditText fails
      // with ClassCastException, not with the missing-view message.
      PwdEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      return new LayoutIdentifyingCodeBinding((RelativeLayout) rootView, containerEt, et);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
