/*
 * Binds item_dialog_date_range, whose ConstraintLayout root doubles as the conItemDialogTag field,
 * plus an ImageView and a TextView. inflate creates the view and passes it to bind, and bind can
 * also wrap a view inflated elsewhere.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ItemDialogDateRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the one
   * root.
   */
  @NonNull
  public final ConstraintLayout conItemDialogTag;

  @NonNull
  public final ImageView imIsChoice;

  @NonNull
  public final TextView tvTagName;

  private ItemDialogDateRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemDialogTag, @NonNull ImageView imIsChoice,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.conItemDialogTag = conItemDialogTag;
    this.imIsChoice = imIsChoice;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root, which bind needs
    // to cast; attaching, if asked, follows and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogDateRangeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // rather than with a missing-view error.
    missingId: {
      // The root view itself is the conItemDialogTag layout.
      ConstraintLayout conItemDialogTag = (ConstraintLayout) rootView;

      // Only two children are searched, so a missing im_is_choice is reported before tv_tag_name
      // is ever looked up.
      id = R.id.im_is_choice;
      ImageView imIsChoice = ViewBindings.findChildViewById(rootView, id);
      if (imIsChoice == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new ItemDialogDateRangeBinding((ConstraintLayout) rootView, conItemDialogTag,
          imIsChoice, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
