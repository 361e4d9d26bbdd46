/*
 * Binds the activity_storelabel layout, a LinearLayout root whose only required child is the
 * XEditText et_search. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to parent, and then pass it to bind. bind returns the binding or throws
 * NullPointerException naming et_search if that view is absent.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.XEditText;

public final class ActivityStorelabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etSearch;

  private ActivityStorelabelBinding(@NonNull LinearLayout rootView, @NonNull XEditText etSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorelabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorelabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_storelabel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the attachToParent flag alone decides whether addView runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorelabelBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the missing-view message can name is et_search.
    missingId: {
      id = R.id.et_search;
      XEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStorelabelBinding((LinearLayout) rootView, etSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
