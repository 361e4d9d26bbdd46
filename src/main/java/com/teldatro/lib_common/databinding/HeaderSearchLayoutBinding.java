/*
 * Binds the header_search_layout layout: a LinearLayout root and its search field, an XEditText.
 * bind requires only the search field to be found. headerLayout is the root itself, so the two
 * fields refer to one view.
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
import com.teldatro.widget.XEditText;

public final class HeaderSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etSearch;

  /**
   * Taken by casting the root in bind and never looked up, so it cannot be reported as missing.
   */
  @NonNull
  public final LinearLayout headerLayout;

  private HeaderSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull XEditText etSearch,
      @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only supplies layout params until the explicit addView.
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.header_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      XEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The cast comes after the search-field lookup. A missing et_search is therefore reported
      // before a root of the wrong type would raise ClassCastException.
      LinearLayout headerLayout = (LinearLayout) rootView;

      return new HeaderSearchLayoutBinding((LinearLayout) rootView, etSearch, headerLayout);
    }
    // Reached only when et_search is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
