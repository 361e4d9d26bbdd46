/*
 * Binds the item_path_list_new_product layout: a LinearLayout root with a path name text and a
 * split text. inflate builds the tree and passes its root to bind, which looks up the two text
 * views by id and throws with the resource name of the first one absent. getRoot returns the
 * LinearLayout itself.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

public final class ItemPathListNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPathName;

  @NonNull
  public final TextView tvPathSplit;

  private ItemPathListNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPathName, @NonNull TextView tvPathSplit) {
    this.rootView = rootView;
    this.tvPathName = tvPathName;
    this.tvPathSplit = tvPathSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPathListNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root element have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPathListNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent; attaching
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_path_list_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPathListNewProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.tv_path_name;
      // The search runs beneath rootView, and a view of another class under this id fails with
      // ClassCastException rather than a null.
      TextView tvPathName = ViewBindings.findChildViewById(rootView, id);
      if (tvPathName == null) {
        break missingId;
      }

      id = R.id.tv_path_split;
      TextView tvPathSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvPathSplit == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root throws ClassCastException after both
      // lookups pass.
      return new ItemPathListNewProductBinding((LinearLayout) rootView, tvPathName, tvPathSplit);
    }
    // Reached only by a break; for example, if tv_path_name is found but tv_path_split is not, id
    // is R.id.tv_path_split.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
