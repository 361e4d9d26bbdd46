/*
 * Binds the dialog_item_item_rule_place layout, whose root is a plain View with no children to
 * look up, so the binding holds only that root.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libproblem.R;

public final class DialogItemItemRulePlaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DialogItemItemRulePlaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemItemRulePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemItemRulePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_item_item_rule_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemItemRulePlaceBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, no cast is made here, so any non-null View is accepted as the
    // root; a null view throws with the message 'rootView'.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogItemItemRulePlaceBinding(rootView);
  }
}
