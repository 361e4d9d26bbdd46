/*
 * Wraps the item_record_child layout, exposing five text views under a ConstraintLayout root as
 * typed fields. The inflate overloads create the tree and pass it to bind, which looks up the five
 * children by id one after another. From them it builds one holder with final fields. The first
 * missing id ends the lookups and raises an exception naming it, so no holder is ever partly
 * filled.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ItemRecordChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToHandle;

  private ItemRecordChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvHandler, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvToHandle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvHandler = tvHandler;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvToHandle = tvToHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the ConstraintLayout item is returned; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_record_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordChildBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search. For example, if tv_time is absent, the first three
    // views are found, tv_to_handle is never searched and the error names tv_time.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_handle;
      TextView tvToHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvToHandle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemRecordChildBinding((ConstraintLayout) rootView, tvContent, tvHandler,
          tvStatus, tvTime, tvToHandle);
    }
    // getResourceName turns the stored integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
