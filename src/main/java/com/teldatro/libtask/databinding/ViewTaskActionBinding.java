/*
 * Binds the view_task_action layout: a LinearLayout root with two LinearLayout children,
 * ll_cancel_not_suitable and ll_not_suitable. The inflate methods inflate the layout and call
 * bind, which resolves the children and creates the instance. The root is exposed twice, through
 * getRoot and through llRoot, and both refer to the same object.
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

public final class ViewTaskActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancelNotSuitable;

  @NonNull
  public final LinearLayout llNotSuitable;

  /**
   * The same object as rootView. It is set from a cast, not from a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ViewTaskActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancelNotSuitable, @NonNull LinearLayout llNotSuitable,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llCancelNotSuitable = llCancelNotSuitable;
    this.llNotSuitable = llNotSuitable;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent, so bind
    // receives the tree it expects. Attachment, when requested, happens by hand, and the parent
    // must then not be null.
    View root = inflater.inflate(R.layout.view_task_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If both children are absent, the error names ll_cancel_not_suitable, because it is looked
      // up first.
      id = R.id.ll_cancel_not_suitable;
      LinearLayout llCancelNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (llCancelNotSuitable == null) {
        break missingId;
      }

      id = R.id.ll_not_suitable;
      LinearLayout llNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (llNotSuitable == null) {
        break missingId;
      }

      // The root is not looked up by ID, so no missing-ID check covers llRoot, and id keeps its
      // last value. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ViewTaskActionBinding((LinearLayout) rootView, llCancelNotSuitable, llNotSuitable,
          llRoot);
    }
    // Reached only through a break. The name of the ID that failed is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
