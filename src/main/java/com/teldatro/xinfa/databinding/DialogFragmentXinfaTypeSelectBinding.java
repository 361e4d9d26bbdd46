/*
 * Binds the dialog_fragment_xinfa_type_select layout, whose LinearLayout root must contain one
 * RecyclerView with ID rv_config_list. inflate creates the tree, and bind checks for that view,
 * returning a binding or throwing NullPointerException with the ID's name.
 */
package com.teldatro.xinfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.xinfa.R;

public final class DialogFragmentXinfaTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConfigList;

  private DialogFragmentXinfaTypeSelectBinding(@NonNull LinearLayout rootView,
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
  public static DialogFragmentXinfaTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentXinfaTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. The addView below does that only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_xinfa_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentXinfaTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break can only mean rv_config_list was not found, and id then
      // names it.
      id = R.id.rv_config_list;
      RecyclerView rvConfigList = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogFragmentXinfaTypeSelectBinding((LinearLayout) rootView, rvConfigList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
