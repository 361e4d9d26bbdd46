/*
 * Gives typed access to the item_temp_category layout, a LinearLayout holding one BorderTextView
 * name. inflate builds the tree and hands it to bind, which finds that view by id and returns a
 * binding or throws naming the id when it is absent.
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

public final class ItemTempCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvName;

  /**
   * Private, so bind creates each instance only after btvName was found.
   */
  private ItemTempCategoryBinding(@NonNull LinearLayout rootView,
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
  public static ItemTempCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the next lines add the root to it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_temp_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // With a single lookup the labeled block has one exit to the throw, taken only when btv_name
    // is absent.
    missingId: {
      id = R.id.btv_name;
      BorderTextView btvName = ViewBindings.findChildViewById(rootView, id);
      if (btvName == null) {
        break missingId;
      }

      return new ItemTempCategoryBinding((LinearLayout) rootView, btvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
