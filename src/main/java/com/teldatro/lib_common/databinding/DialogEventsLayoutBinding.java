/*
 * Inflates the dialog_events_layout layout and binds five views under a ConstraintLayout root:
 * three TextViews, an AppCompatEditText and a MaxHeightRecyclerView. bind resolves them in a fixed
 * order and builds the binding only when all five are found. The first missing one ends the search
 * and is named in a NullPointerException.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.recycleview.MaxHeightRecyclerView;

public final class DialogEventsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView closeTv;

  /**
   * The layout must declare ed_input as an AppCompatEditText or a subclass, since the lookup
   * result is cast on assignment.
   */
  @NonNull
  public final AppCompatEditText edInput;

  @NonNull
  public final MaxHeightRecyclerView recycleView;

  @NonNull
  public final TextView standerTitle;

  private DialogEventsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView closeTv,
      @NonNull AppCompatEditText edInput, @NonNull MaxHeightRecyclerView recycleView,
      @NonNull TextView standerTitle) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeTv = closeTv;
    this.edInput = edInput;
    this.recycleView = recycleView;
    this.standerTitle = standerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root's layout attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the ConstraintLayout root that bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_events_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventsLayoutBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.ed_input;
      AppCompatEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      MaxHeightRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means all five ids resolved.
      id = R.id.stander_title;
      TextView standerTitle = ViewBindings.findChildViewById(rootView, id);
      if (standerTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException instead of the missing-view exception.
      return new DialogEventsLayoutBinding((ConstraintLayout) rootView, cancelTv, closeTv, edInput,
          recycleView, standerTitle);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
