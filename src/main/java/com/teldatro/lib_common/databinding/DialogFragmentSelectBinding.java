/*
 * Wraps the dialog_fragment_select layout, whose root is a LinearLayout holding one required
 * RecyclerView. Either inflate overload ends in bind, which looks up that child and builds the
 * holder. Callers then show getRoot and fill rvConfigList.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class DialogFragmentSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConfigList;

  private DialogFragmentSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvConfigList) {
    this.rootView = rootView;
    this.rvConfigList = rvConfigList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout attributes against that container,
    // while false makes the call return the root instead of the parent. Attaching is done by hand
    // just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor with id still holding the
    // ID that was not found.
    missingId: {
      id = R.id.rv_config_list;
      RecyclerView rvConfigList = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigList == null) {
        break missingId;
      }

      return new DialogFragmentSelectBinding((LinearLayout) rootView, rvConfigList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
