/*
 * Holds the two TextViews of the dialog_problem_change layout, tv_change_cancel and
 * tv_change_type, under a LinearLayout root. Both inflate overloads end in bind, which checks each
 * id in turn and throws a NullPointerException naming the first missing one. A returned binding
 * therefore always has both fields set.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class DialogProblemChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeCancel;

  @NonNull
  public final TextView tvChangeType;

  private DialogProblemChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangeCancel, @NonNull TextView tvChangeType) {
    this.rootView = rootView;
    this.tvChangeCancel = tvChangeCancel;
    this.tvChangeType = tvChangeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProblemChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProblemChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root comes back unattached, and attaching
    // happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_problem_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProblemChangeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_change_cancel;
      TextView tvChangeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_type;
      TextView tvChangeType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type in the layout would throw
      // ClassCastException.
      return new DialogProblemChangeBinding((LinearLayout) rootView, tvChangeCancel, tvChangeType);
    }
    // getResourceName turns the stored id into its text name, e.g. '<package>:id/tv_change_type'
    // when only the second view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
