/*
 * Binds the activity_hand_over layout. inflate builds the LinearLayout-rooted tree, and bind
 * fetches five children by id: a frame and a text for the go-work entry, a list, a state view and
 * the swipe-refresh container. Lookup order matches field order. The first child not found stops
 * the method with a NullPointerException naming it, so no binding ever holds a null view.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.MultiSwipeRefreshLayout;
import com.teldatro.widget.StateView;

public final class ActivityHandOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout handOverGoWorkFl;

  @NonNull
  public final TextView handOverGoWorkTv;

  @NonNull
  public final RecyclerView handOverRecyclerview;

  @NonNull
  public final StateView handOverStateview;

  @NonNull
  public final MultiSwipeRefreshLayout swipeRefreshLayout;

  private ActivityHandOverBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout handOverGoWorkFl, @NonNull TextView handOverGoWorkTv,
      @NonNull RecyclerView handOverRecyclerview, @NonNull StateView handOverStateview,
      @NonNull MultiSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.handOverGoWorkFl = handOverGoWorkFl;
    this.handOverGoWorkTv = handOverGoWorkTv;
    this.handOverRecyclerview = handOverRecyclerview;
    this.handOverStateview = handOverStateview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without container layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_hand_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandOverBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.hand_over_go_work_fl;
      FrameLayout handOverGoWorkFl = ViewBindings.findChildViewById(rootView, id);
      if (handOverGoWorkFl == null) {
        break missingId;
      }

      id = R.id.hand_over_go_work_tv;
      TextView handOverGoWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (handOverGoWorkTv == null) {
        break missingId;
      }

      id = R.id.hand_over_recyclerview;
      RecyclerView handOverRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (handOverRecyclerview == null) {
        break missingId;
      }

      id = R.id.hand_over_stateview;
      StateView handOverStateview = ViewBindings.findChildViewById(rootView, id);
      if (handOverStateview == null) {
        break missingId;
      }

      // The same id name appears in the hand-capture layout. Lookups search only below this
      // rootView, so that other screen's view is never picked up.
      id = R.id.swipe_refresh_layout;
      MultiSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityHandOverBinding((LinearLayout) rootView, handOverGoWorkFl, handOverGoWorkTv,
          handOverRecyclerview, handOverStateview, swipeRefreshLayout);
    }
    // Reached only by break. With a missing hand_over_go_work_tv, for example, id still equals
    // R.id.hand_over_go_work_tv and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
