/*
 * Wraps the item_task_label_text layout, whose root is itself the only view. bind casts the root
 * to TextView and stores it twice, as the private root and as tvLabel, so both references point to
 * one object. inflate builds the view and passes it to bind.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libtask.R;

public final class ItemTaskLabelTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemTaskLabelTextBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskLabelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskLabelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_label_text, parent, false);
    // A null parent with attachToParent true makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskLabelTextBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, and casting null succeeds, so without this check a null
    // argument would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView, for example if the label
    // gets wrapped in a container.
    TextView tvLabel = (TextView) rootView;

    return new ItemTaskLabelTextBinding((TextView) rootView, tvLabel);
  }
}
