/*
 * Binds the item_task_label_text_show2 layout, a single TextView that is both the root and
 * tvLabel. inflate creates that view and hands it to bind, which checks for null, casts once and
 * passes the same object into both constructor slots, so getRoot and tvLabel always refer to one
 * view.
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

public final class ItemTaskLabelTextShow2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemTaskLabelTextShow2Binding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskLabelTextShow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskLabelTextShow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_label_text_show2, parent, false);
    if (attachToParent) {
      // addView runs only when asked, so attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskLabelTextShow2Binding bind(@NonNull View rootView) {
    // The annotation alone does not stop null, and a cast of null would succeed, so this explicit
    // check fails fast with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here; no ID lookup is done because
    // the label is the root itself.
    TextView tvLabel = (TextView) rootView;

    return new ItemTaskLabelTextShow2Binding((TextView) rootView, tvLabel);
  }
}
