/*
 * Binds dialog_simple_edit, a LinearLayout root that contains a DecimalEditText. The root doubles
 * as commonDialogRoot, so only one child is looked up, and bind throws if that child is missing.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.DecimalEditText;

public final class DialogSimpleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so both fields reach the root LinearLayout.
   */
  @NonNull
  public final LinearLayout commonDialogRoot;

  @NonNull
  public final DecimalEditText editText;

  private DialogSimpleEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonDialogRoot, @NonNull DecimalEditText editText) {
    this.rootView = rootView;
    this.commonDialogRoot = commonDialogRoot;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout attributes. Attaching is a separate step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs before any lookup, so a root that is not a LinearLayout fails with
   * ClassCastException before edit_text is searched.
   */
  @NonNull
  public static DialogSimpleEditBinding bind(@NonNull View rootView) {
    // The root view itself serves as commonDialogRoot.
    LinearLayout commonDialogRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.edit_text;
      DecimalEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new DialogSimpleEditBinding((LinearLayout) rootView, commonDialogRoot, editText);
    }
    // Reached only when edit_text is absent, since it is the one ID this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
