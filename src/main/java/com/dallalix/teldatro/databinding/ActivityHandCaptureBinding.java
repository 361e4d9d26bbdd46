/*
 * Binds the activity_hand_capture layout. inflate turns the layout resource into a
 * LinearLayout-rooted view tree and passes it to bind, which finds the list, the state view and
 * the swipe-refresh container by id and keeps them in final fields. Lookups run in field order and
 * stop at the first absent child, so a returned binding always has all three references set.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.MultiSwipeRefreshLayout;
import com.teldatro.widget.StateView;

public final class ActivityHandCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView handCaptureRecyclerview;

  @NonNull
  public final StateView handCaptureStateview;

  @NonNull
  public final MultiSwipeRefreshLayout swipeRefreshLayout;

  private ActivityHandCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView handCaptureRecyclerview, @NonNull StateView handCaptureStateview,
      @NonNull MultiSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.handCaptureRecyclerview = handCaptureRecyclerview;
    this.handCaptureStateview = handCaptureStateview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params while attachment stays under
    // this method's control. With attachToParent true and a null parent, the addView call below
    // fails.
    View root = inflater.inflate(R.layout.activity_hand_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandCaptureBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so when a child is missing, id still names that child.
    // For example, with no swipe_refresh_layout in the tree, the message ends in
    // :id/swipe_refresh_layout.
    missingId: {
      id = R.id.hand_capture_recyclerview;
      RecyclerView handCaptureRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (handCaptureRecyclerview == null) {
        break missingId;
      }

      id = R.id.hand_capture_stateview;
      StateView handCaptureStateview = ViewBindings.findChildViewById(rootView, id);
      if (handCaptureStateview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      MultiSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityHandCaptureBinding((LinearLayout) rootView, handCaptureRecyclerview,
          handCaptureStateview, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message carries a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
