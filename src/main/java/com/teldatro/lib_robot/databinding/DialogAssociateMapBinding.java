/*
 * Binds the dialog_associate_map layout, a RelativeLayout root holding one RecyclerView: both
 * inflate overloads inflate and then call bind, which finds that single child and either wraps it
 * or throws.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class DialogAssociateMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAssociateMap;

  private DialogAssociateMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAssociateMap) {
    this.rootView = rootView;
    this.rvAssociateMap = rvAssociateMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssociateMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssociateMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_associate_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssociateMapBinding bind(@NonNull View rootView) {
    RecyclerView rvAssociateMap = ViewBindings.findChildViewById(rootView, R.id.rv_associate_map);
    // With only one required view, no labeled block is needed: a null lookup reports
    // rv_associate_map by its resource name straight away.
    if (rvAssociateMap == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.rv_associate_map);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if the root view is not a RelativeLayout.
    return new DialogAssociateMapBinding((RelativeLayout) rootView, rvAssociateMap);
  }
}
