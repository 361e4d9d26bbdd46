/*
 * Binds the activity_hand_capture_task layout, whose root is a CoordinatorLayout holding an app
 * bar, a toolbar and its title, a progress text, a list and a state view. inflate produces the
 * tree and defers to bind, which resolves each child by id in turn. The binding is constructed
 * only when all six lookups succeed. The root itself is exposed twice, through getRoot and as
 * handCaptureTaskLayout.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ActivityHandCaptureTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView. The layout gives its root this id, so the field is filled from the
   * root rather than by a child search.
   */
  @NonNull
  public final CoordinatorLayout handCaptureTaskLayout;

  @NonNull
  public final TextView handCaptureTaskProgress;

  @NonNull
  public final RecyclerView handCaptureTaskRecyclerview;

  @NonNull
  public final StateView handCaptureTaskState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ActivityHandCaptureTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout handCaptureTaskLayout,
      @NonNull TextView handCaptureTaskProgress, @NonNull RecyclerView handCaptureTaskRecyclerview,
      @NonNull StateView handCaptureTaskState, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.handCaptureTaskLayout = handCaptureTaskLayout;
    this.handCaptureTaskProgress = handCaptureTaskProgress;
    this.handCaptureTaskRecyclerview = handCaptureTaskRecyclerview;
    this.handCaptureTaskState = handCaptureTaskState;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandCaptureTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandCaptureTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only shaping the root's layout params. addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hand_capture_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandCaptureTaskBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup. findChildViewById searches only below the
      // view it is given, so a search for the root's own id would come back null and break out.
      CoordinatorLayout handCaptureTaskLayout = (CoordinatorLayout) rootView;

      id = R.id.hand_capture_task_progress;
      TextView handCaptureTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (handCaptureTaskProgress == null) {
        break missingId;
      }

      id = R.id.hand_capture_task_recyclerview;
      RecyclerView handCaptureTaskRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (handCaptureTaskRecyclerview == null) {
        break missingId;
      }

      id = R.id.hand_capture_task_state;
      StateView handCaptureTaskState = ViewBindings.findChildViewById(rootView, id);
      if (handCaptureTaskState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The first and third arguments are the same root, once as the private root and once as
      // handCaptureTaskLayout.
      return new ActivityHandCaptureTaskBinding((CoordinatorLayout) rootView, appBarLayout,
          handCaptureTaskLayout, handCaptureTaskProgress, handCaptureTaskRecyclerview,
          handCaptureTaskState, toolbar, toolbarTitle);
    }
    // Reached only via break, with id holding the child that was not found. If the title is
    // absent, for example, id is R.id.toolbar_title and the message ends in :id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
