/*
 * Binds the layout_folder_name_edit layout, a LinearLayout root with one XEditText child. bind
 * performs its single lookup inline and throws a NullPointerException with the resource name if
 * the child is absent.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.XEditText;

public final class LayoutFolderNameEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an XEditText under name_edittext; the generic lookup casts on assignment and throws
   * ClassCastException for any other class.
   */
  @NonNull
  public final XEditText nameEdittext;

  private LayoutFolderNameEditBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText nameEdittext) {
    this.rootView = rootView;
    this.nameEdittext = nameEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFolderNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFolderNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_folder_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFolderNameEditBinding bind(@NonNull View rootView) {
    // With just one required child, the error is raised right away instead of through a labeled
    // block.
    int id = R.id.name_edittext;
    XEditText nameEdittext = ViewBindings.findChildViewById(rootView, id);
    if (nameEdittext == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the layout's root to be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutFolderNameEditBinding((LinearLayout) rootView, nameEdittext);
  }
}
