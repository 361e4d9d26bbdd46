/*
 * Binds view_loading_new, a FrameLayout root holding an EasyArcLoading and a TextView under the
 * same two ids as the view_loading binding, to typed fields. Each inflate path ends in bind. bind
 * finds progress_wheel and then stateview_text, and throws a NullPointerException naming whichever
 * it reaches first that is absent. Otherwise it returns a binding whose fields stay fixed.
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
import com.teldatro.widget.EasyArcLoading;

public final class ViewLoadingNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyArcLoading progressWheel;

  @NonNull
  public final TextView stateviewText;

  private ViewLoadingNewBinding(@NonNull FrameLayout rootView,
      @NonNull EasyArcLoading progressWheel, @NonNull TextView stateviewText) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
    this.stateviewText = stateviewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so the returned View is the layout
    // root; the attach step below is separate and calls addView on parent.
    View root = inflater.inflate(R.layout.view_loading_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingNewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.progress_wheel;
      EasyArcLoading progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      // Both children must be found before the FrameLayout cast runs, so a root of another type
      // fails with ClassCastException only after the lookups succeed.
      return new ViewLoadingNewBinding((FrameLayout) rootView, progressWheel, stateviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
