/*
 * Binds the dialog_new_product_content_cache_confirm layout, a LinearLayout root with two
 * TextViews. inflate builds the view tree and passes it to bind, which looks up tv_not_save then
 * tv_save. bind returns a binding only if both are present, and otherwise throws a
 * NullPointerException naming the missing ID.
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

@SuppressWarnings("ALL")
public final class DialogNewProductContentCacheConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotSave;

  @NonNull
  public final TextView tvSave;

  /**
   * Called only from bind, once both TextViews have been found.
   */
  private DialogNewProductContentCacheConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNotSave, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.tvNotSave = tvNotSave;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewProductContentCacheConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewProductContentCacheConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; a non-null parent still supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.dialog_new_product_content_cache_confirm, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewProductContentCacheConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With two lookups, id is left at R.id.tv_not_save if the first fails, or at R.id.tv_save if
    // only the second fails.
    missingId: {
      id = R.id.tv_not_save;
      TextView tvNotSave = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogNewProductContentCacheConfirmBinding((LinearLayout) rootView, tvNotSave,
          tvSave);
    }
    // The stored id is turned into its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
