/*
 * Binds the dialog_task_type layout, a FrameLayout root whose only required child is the
 * RecyclerView rvStudyModule. The inflate methods inflate the layout, attach it only when asked,
 * and hand the root to bind. bind constructs the object only after that single lookup succeeds,
 * otherwise it throws a NullPointerException naming rv_study_module. getRoot returns the
 * FrameLayout that bind cast.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogTaskTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvStudyModule;

  private DialogTaskTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvStudyModule) {
    this.rootView = rootView;
    this.rvStudyModule = rvStudyModule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own top view and not
    // parent.
    View root = inflater.inflate(R.layout.dialog_task_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one child there is only one possible id in the error: rv_study_module.
   */
  @NonNull
  public static DialogTaskTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rv_study_module;
      RecyclerView rvStudyModule = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyModule == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new DialogTaskTypeBinding((FrameLayout) rootView, rvStudyModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
