/*
 * Holds typed references to the views of the picture-selection screen, whose layout root is a
 * LinearLayout. Callers get an instance from inflate, which inflates the layout and passes the
 * result to bind, or they call bind directly on a view that is already inflated. bind looks up six
 * child views by id and throws a NullPointerException naming the first id it cannot find. Every
 * field is set once in the private constructor, so a returned instance never holds a null view.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAiDetectionPictureSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelSelection;

  @NonNull
  public final BorderTextView completeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectionCount;

  @NonNull
  public final StateView stateView;

  /**
   * The parameter order matches the argument order in bind. cancelSelection and selectionCount are
   * both TextViews, so swapping them would still compile but would wire the fields to the wrong
   * views.
   */
  private ActivityAiDetectionPictureSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelSelection, @NonNull BorderTextView completeButton,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView selectionCount, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.cancelSelection = cancelSelection;
    this.completeButton = completeButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectionCount = selectionCount;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDetectionPictureSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDetectionPictureSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // attachToRoot is always passed as false so that inflate returns this layout's root, which
    // bind needs. The parent is still used to build layout params, and the manual addView below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_ai_detection_picture_select, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDetectionPictureSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names the view that was not
    // found. Views are checked in a fixed order, and the first missing one ends the search.
    missingId: {
      id = R.id.cancel_selection;
      // The result type is inferred from the local variable, so a view of another class under this
      // id fails with a ClassCastException here instead of breaking out.
      TextView cancelSelection = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelection == null) {
        break missingId;
      }

      id = R.id.complete_button;
      BorderTextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selection_count;
      TextView selectionCount = ViewBindings.findChildViewById(rootView, id);
      if (selectionCount == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAiDetectionPictureSelectBinding((LinearLayout) rootView, cancelSelection,
          completeButton, recyclerView, refreshLayout, selectionCount, stateView);
    }
    // Turns the saved numeric id into its resource name in package:id/name form, so the message
    // names the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
