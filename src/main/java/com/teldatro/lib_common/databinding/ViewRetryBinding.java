/*
 * Binds view_retry, a FrameLayout root with one TextView, to typed fields. Each inflate overload
 * creates the root and defers to bind. bind either finds the TextView by id or throws a
 * NullPointerException naming stateview_text.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ViewRetryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView stateviewText;

  private ViewRetryBinding(@NonNull FrameLayout rootView, @NonNull TextView stateviewText) {
    this.rootView = rootView;
    this.stateviewText = stateviewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout root is returned; with
    // attachToParent true, addView is then called on parent, which must be non-null.
    View root = inflater.inflate(R.layout.view_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRetryBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      // The FrameLayout cast follows the lookup, so a root of another type fails with
      // ClassCastException only after the text view was found.
      return new ViewRetryBinding((FrameLayout) rootView, stateviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
