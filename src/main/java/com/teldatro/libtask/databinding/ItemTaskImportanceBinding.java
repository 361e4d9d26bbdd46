/*
 * Binds a row with one TextView under a LinearLayout root: inflate builds the tree from its item
 * layout and defers to bind, which looks up that TextView and wraps both views.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskImportanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTaskImportanceTv;

  private ItemTaskImportanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTaskImportanceTv) {
    this.rootView = rootView;
    this.itemTaskImportanceTv = itemTaskImportanceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskImportanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskImportanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the explicit addView needs a non-null
    // parent; otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_task_importance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskImportanceBinding bind(@NonNull View rootView) {
    int id = R.id.item_task_importance_tv;
    TextView itemTaskImportanceTv = ViewBindings.findChildViewById(rootView, id);
    // A missing TextView throws immediately, naming the resource id, so a returned binding never
    // holds a null field.
    if (itemTaskImportanceTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast assumes a LinearLayout root and otherwise throws ClassCastException.
    return new ItemTaskImportanceBinding((LinearLayout) rootView, itemTaskImportanceTv);
  }
}
