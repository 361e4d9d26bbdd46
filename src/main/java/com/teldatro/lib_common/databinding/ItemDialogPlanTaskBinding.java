/*
 * Binds the item_dialog_plan_task layout, whose ConstraintLayout root contains one BorderTextView
 * with id tv_name. inflate builds the layout and calls bind, which finds that view or throws a
 * NullPointerException naming the missing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.BorderTextView;

public final class ItemDialogPlanTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView tvName;

  private ItemDialogPlanTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate makes the call return the ConstraintLayout itself for bind.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_dialog_plan_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPlanTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the descendants of rootView, so tv_name must sit below the root. A
      // view of another class under this id makes the assignment fail with ClassCastException.
      id = R.id.tv_name;
      BorderTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDialogPlanTaskBinding((ConstraintLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
