/*
 * Binds the item_task_label_text_show layout, which consists of one TextView serving as both root
 * and tvLabel. inflate builds the view and delegates to bind; bind rejects null, casts the root
 * and stores it in both fields, so the two references can never point to different views.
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

public final class ItemTaskLabelTextShowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemTaskLabelTextShowBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskLabelTextShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskLabelTextShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_label_text_show, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskLabelTextShowBinding bind(@NonNull View rootView) {
    // Needed because casting null does not fail, so without it a null rootView would produce a
    // binding holding null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-TextView root fails here with ClassCastException; no child lookup is done because the
    // root is the label.
    TextView tvLabel = (TextView) rootView;

    return new ItemTaskLabelTextShowBinding((TextView) rootView, tvLabel);
  }
}
