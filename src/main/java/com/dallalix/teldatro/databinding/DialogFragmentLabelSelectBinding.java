/*
 * Binds the dialog_fragment_label_select layout, whose LinearLayout root holds a single
 * RecyclerView, rv_config_list. inflate creates the tree and passes its root to bind. bind finds
 * that child once and stores it in a final field, or throws if it is absent.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class DialogFragmentLabelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConfigList;

  private DialogFragmentLabelSelectBinding(@NonNull LinearLayout rootView,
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
  public static DialogFragmentLabelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLabelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always gets the inflated root, not the
    // parent. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_label_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLabelSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a break here always reports rv_config_list as the missing id.
    missingId: {
      id = R.id.rv_config_list;
      RecyclerView rvConfigList = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigList == null) {
        break missingId;
      }

      // Throws ClassCastException unless the inflated root is a LinearLayout.
      return new DialogFragmentLabelSelectBinding((LinearLayout) rootView, rvConfigList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
