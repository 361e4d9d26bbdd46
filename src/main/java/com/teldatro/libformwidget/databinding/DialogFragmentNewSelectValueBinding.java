/*
 * Wraps a dialog fragment layout whose only required child is a RecyclerView under a LinearLayout
 * root. The inflate overloads build the layout and pass its root to bind. bind looks the list up
 * by id and, if it is absent, throws NullPointerException naming that id, so rvConfigList is never
 * null on an instance.
 */
package com.teldatro.libformwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;

public final class DialogFragmentNewSelectValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConfigList;

  /**
   * Private; bind is the only caller, after it has confirmed the list exists.
   */
  private DialogFragmentNewSelectValueBinding(@NonNull LinearLayout rootView,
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
  public static DialogFragmentNewSelectValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNewSelectValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_new_select_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNewSelectValueBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rv_config_list;
      // With a single required view, the error path can only ever report rv_config_list.
      RecyclerView rvConfigList = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogFragmentNewSelectValueBinding((LinearLayout) rootView, rvConfigList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
