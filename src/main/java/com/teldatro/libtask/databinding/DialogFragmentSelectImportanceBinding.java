/*
 * Wraps the dialog_fragment_select_importance layout and exposes its LinearLayout root and its
 * single WheelNewView child, wv_count. Inflation and binding share one path: both inflate
 * overloads hand the new root to bind, which alone calls the private constructor.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.wheelview.WheelNewView;

public final class DialogFragmentSelectImportanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelNewView wvCount;

  private DialogFragmentSelectImportanceBinding(@NonNull LinearLayout rootView,
      @NonNull WheelNewView wvCount) {
    this.rootView = rootView;
    this.wvCount = wvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectImportanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectImportanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_select_importance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectImportanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With only wv_count to find, any failure names wv_count. findChildViewById searches only
    // below rootView, so a root that is not a ViewGroup also fails here.
    missingId: {
      id = R.id.wv_count;
      WheelNewView wvCount = ViewBindings.findChildViewById(rootView, id);
      if (wvCount == null) {
        break missingId;
      }

      return new DialogFragmentSelectImportanceBinding((LinearLayout) rootView, wvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
