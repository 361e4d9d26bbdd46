/*
 * Holds typed references to the views of the view_loading_data layout: a FrameLayout root, an
 * EasyArcLoading progress wheel and a text view. Both inflate overloads build the tree and hand it
 * to bind, which finds each child by id once and throws if one is absent.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.EasyArcLoading;

public final class ViewLoadingDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyArcLoading progressWheel;

  @NonNull
  public final TextView stateviewText;

  private ViewLoadingDataBinding(@NonNull FrameLayout rootView,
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
  public static ViewLoadingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching happens below. That
    // attach step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_loading_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingDataBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing child: if
    // progress_wheel is found but stateview_text is not, the message names stateview_text.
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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewLoadingDataBinding((FrameLayout) rootView, progressWheel, stateviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
