/*
 * Binds view_loading, a FrameLayout root with an EasyArcLoading progress wheel and a TextView, to
 * typed fields. The inflate overloads create the root and hand it to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first id it cannot find, so any
 * binding it returns holds both views.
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

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyArcLoading progressWheel;

  @NonNull
  public final TextView stateviewText;

  private ViewLoadingBinding(@NonNull FrameLayout rootView,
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
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root its layout params from the parent
    // but returns the root itself; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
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

      // The wheel is looked up before the text, so if both are missing the message names
      // progress_wheel. The cast requires the layout root to be a FrameLayout.
      return new ViewLoadingBinding((FrameLayout) rootView, progressWheel, stateviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
