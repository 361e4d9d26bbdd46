/*
 * Wraps the view_task_operation layout, whose root must be a FrameLayout, exposing ten
 * LinearLayouts and nine plain Views found below it. The inflate overloads build the view tree and
 * pass it to bind, which resolves each id in a fixed order and either builds the binding through
 * the private constructor or throws a NullPointerException naming the first id it could not find.
 * All fields are final and set once, so the binding simply mirrors the tree it was built from.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ViewTaskOperationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final LinearLayout llOncePass;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llPressTodo;

  @NonNull
  public final LinearLayout llReadRecord;

  /**
   * A descendant found by id, distinct from the FrameLayout root held in rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * This and the other view_ fields are typed as plain View, so their lookups accept any widget
   * type and never fail on a type mismatch.
   */
  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewCopy;

  @NonNull
  public final View viewDelete;

  @NonNull
  public final View viewForward;

  @NonNull
  public final View viewModify;

  @NonNull
  public final View viewOncePass;

  @NonNull
  public final View viewOpen;

  @NonNull
  public final View viewPressTodo;

  @NonNull
  public final View viewReadRecord;

  /**
   * Private: only bind calls it, after confirming every argument is non-null.
   */
  private ViewTaskOperationBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llDelete, @NonNull LinearLayout llForward,
      @NonNull LinearLayout llModify, @NonNull LinearLayout llOncePass, @NonNull LinearLayout llOpen,
      @NonNull LinearLayout llPressTodo, @NonNull LinearLayout llReadRecord,
      @NonNull LinearLayout llRoot, @NonNull View viewClose, @NonNull View viewCopy,
      @NonNull View viewDelete, @NonNull View viewForward, @NonNull View viewModify,
      @NonNull View viewOncePass, @NonNull View viewOpen, @NonNull View viewPressTodo,
      @NonNull View viewReadRecord) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llCopy = llCopy;
    this.llDelete = llDelete;
    this.llForward = llForward;
    this.llModify = llModify;
    this.llOncePass = llOncePass;
    this.llOpen = llOpen;
    this.llPressTodo = llPressTodo;
    this.llReadRecord = llReadRecord;
    this.llRoot = llRoot;
    this.viewClose = viewClose;
    this.viewCopy = viewCopy;
    this.viewDelete = viewDelete;
    this.viewForward = viewForward;
    this.viewModify = viewModify;
    this.viewOncePass = viewOncePass;
    this.viewOpen = viewOpen;
    this.viewPressTodo = viewPressTodo;
    this.viewReadRecord = viewReadRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which is what
    // bind and the FrameLayout cast need; the parent is still passed so layout parameters can be
    // generated for that root.
    View root = inflater.inflate(R.layout.view_task_operation, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching precedes binding, so a missing id throws after the root has already joined parent.
    return bind(root);
  }

  @NonNull
  public static ViewTaskOperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id left at the failing id; the return at
    // the end is the only way out on success.
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_forward;
      LinearLayout llForward = ViewBindings.findChildViewById(rootView, id);
      if (llForward == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.ll_once_pass;
      LinearLayout llOncePass = ViewBindings.findChildViewById(rootView, id);
      if (llOncePass == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_press_todo;
      LinearLayout llPressTodo = ViewBindings.findChildViewById(rootView, id);
      if (llPressTodo == null) {
        break missingId;
      }

      id = R.id.ll_read_record;
      LinearLayout llReadRecord = ViewBindings.findChildViewById(rootView, id);
      if (llReadRecord == null) {
        break missingId;
      }

      // Searched among descendants only, so this cannot resolve to the FrameLayout root.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_copy;
      View viewCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewCopy == null) {
        break missingId;
      }

      id = R.id.view_delete;
      View viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_forward;
      View viewForward = ViewBindings.findChildViewById(rootView, id);
      if (viewForward == null) {
        break missingId;
      }

      id = R.id.view_modify;
      View viewModify = ViewBindings.findChildViewById(rootView, id);
      if (viewModify == null) {
        break missingId;
      }

      id = R.id.view_once_pass;
      View viewOncePass = ViewBindings.findChildViewById(rootView, id);
      if (viewOncePass == null) {
        break missingId;
      }

      id = R.id.view_open;
      View viewOpen = ViewBindings.findChildViewById(rootView, id);
      if (viewOpen == null) {
        break missingId;
      }

      id = R.id.view_press_todo;
      View viewPressTodo = ViewBindings.findChildViewById(rootView, id);
      if (viewPressTodo == null) {
        break missingId;
      }

      id = R.id.view_read_record;
      View viewReadRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewReadRecord == null) {
        break missingId;
      }

      // The FrameLayout cast happens only once every lookup has passed; a root of another type
      // that contains all ids fails here with ClassCastException.
      return new ViewTaskOperationBinding((FrameLayout) rootView, llClose, llCopy, llDelete,
          llForward, llModify, llOncePass, llOpen, llPressTodo, llReadRecord, llRoot, viewClose,
          viewCopy, viewDelete, viewForward, viewModify, viewOncePass, viewOpen, viewPressTodo,
          viewReadRecord);
    }
    // getResourceName maps the int id to its package:type/entry name for the message. Only the
    // first failure in lookup order is seen; with ll_open and view_open both missing, ll_open is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
