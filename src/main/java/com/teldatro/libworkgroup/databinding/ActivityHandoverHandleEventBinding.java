/*
 * Binds the activity_handover_handle_event layout to typed fields: its root LinearLayout, an
 * EditText and a WorkCircleGridView. Both inflate overloads turn the layout into a view tree and
 * pass it to bind. bind finds each child by id before the private constructor runs, so a returned
 * binding never holds a null field. If either id is absent, bind throws rather than returning a
 * partial binding.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ActivityHandoverHandleEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText handoverHandleEventEdit;

  @NonNull
  public final WorkCircleGridView handoverHandleEventGrid;

  private ActivityHandoverHandleEventBinding(@NonNull LinearLayout rootView,
      @NonNull EditText handoverHandleEventEdit,
      @NonNull WorkCircleGridView handoverHandleEventGrid) {
    this.rootView = rootView;
    this.handoverHandleEventEdit = handoverHandleEventEdit;
    this.handoverHandleEventGrid = handoverHandleEventGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandoverHandleEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandoverHandleEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params and the add
    // happens once, below. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_handover_handle_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverHandleEventBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return, so control reaches the throw with id
    // still naming the first missing view.
    missingId: {
      id = R.id.handover_handle_event_edit;
      EditText handoverHandleEventEdit = ViewBindings.findChildViewById(rootView, id);
      if (handoverHandleEventEdit == null) {
        break missingId;
      }

      id = R.id.handover_handle_event_grid;
      WorkCircleGridView handoverHandleEventGrid = ViewBindings.findChildViewById(rootView, id);
      if (handoverHandleEventGrid == null) {
        break missingId;
      }

      return new ActivityHandoverHandleEventBinding((LinearLayout) rootView,
          handoverHandleEventEdit, handoverHandleEventGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
