/*
 * Gives typed access to the views of the R.layout.view_task_execute_action layout through final
 * fields. Both inflate overloads end in bind, which looks up each required child by id beneath the
 * root and throws if any is absent. When all are present, bind builds an immutable holder through
 * the private constructor. The root must be a LinearLayout and also serves as llRoot, so getRoot()
 * and llRoot return the same object.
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

public final class ViewTaskExecuteActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDownloadPic;

  @NonNull
  public final LinearLayout llForwardExecute;

  @NonNull
  public final LinearLayout llRefuseTask;

  /**
   * Same object as the root view; bind fills it by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTempGallery;

  private ViewTaskExecuteActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDownloadPic, @NonNull LinearLayout llForwardExecute,
      @NonNull LinearLayout llRefuseTask, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTempGallery) {
    this.rootView = rootView;
    this.llDownloadPic = llDownloadPic;
    this.llForwardExecute = llForwardExecute;
    this.llRefuseTask = llRefuseTask;
    this.llRoot = llRoot;
    this.llTempGallery = llTempGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskExecuteActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, so sizing falls
    // to whatever container later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskExecuteActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it, and attaching is done by
    // hand below; attachToParent true therefore needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_task_execute_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskExecuteActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below while id still holds that lookup's id, so only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.ll_download_pic;
      LinearLayout llDownloadPic = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadPic == null) {
        break missingId;
      }

      id = R.id.ll_forward_execute;
      LinearLayout llForwardExecute = ViewBindings.findChildViewById(rootView, id);
      if (llForwardExecute == null) {
        break missingId;
      }

      id = R.id.ll_refuse_task;
      LinearLayout llRefuseTask = ViewBindings.findChildViewById(rootView, id);
      if (llRefuseTask == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after the three
      // lookups above have succeeded.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_temp_gallery;
      LinearLayout llTempGallery = ViewBindings.findChildViewById(rootView, id);
      if (llTempGallery == null) {
        break missingId;
      }

      return new ViewTaskExecuteActionBinding((LinearLayout) rootView, llDownloadPic,
          llForwardExecute, llRefuseTask, llRoot, llTempGallery);
    }
    // getResourceName returns the full package:type/entry form; for example, a missing
    // ll_refuse_task produces a message ending in ":id/ll_refuse_task".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
