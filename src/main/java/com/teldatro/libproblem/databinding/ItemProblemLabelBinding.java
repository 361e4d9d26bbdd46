/*
 * Binds layout item_problem_label, whose LinearLayout root contains one required BorderTextView.
 * Inflate creates the tree and passes its root to bind. Bind either finds that child and returns
 * the binding, or throws naming the missing id.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ItemProblemLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvName;

  private ItemProblemLabelBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvName) {
    this.rootView = rootView;
    this.btvName = btvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root itself is returned for bind.
    View root = inflater.inflate(R.layout.item_problem_label, parent, false);
    // A true flag needs a non-null parent, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btv_name;
      // Assignment casts the result to BorderTextView, so a view of another type with this id
      // throws ClassCastException.
      BorderTextView btvName = ViewBindings.findChildViewById(rootView, id);
      if (btvName == null) {
        break missingId;
      }

      return new ItemProblemLabelBinding((LinearLayout) rootView, btvName);
    }
    // Only reached when btv_name was not found; id still holds its value for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
