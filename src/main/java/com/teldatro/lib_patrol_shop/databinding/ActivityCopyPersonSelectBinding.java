/*
 * Binds the activity_copy_person_select layout, whose root is a LinearLayout holding two
 * TextViews. Both inflate overloads build the view tree and hand its root to bind. bind finds each
 * TextView by id and passes them to the private constructor, which stores them in final fields so
 * callers reach them without further lookups. If bind cannot find a view, it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ActivityCopyPersonSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommitResult;

  @NonNull
  public final TextView tvCopyPerson;

  private ActivityCopyPersonSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommitResult, @NonNull TextView tvCopyPerson) {
    this.rootView = rootView;
    this.tvCommitResult = tvCommitResult;
    this.tvCopyPerson = tvCopyPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyPersonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the new tree gets no parent layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyPersonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes inflate return the layout's own root instead of the parent.
    // Attaching is then done by hand, which throws a NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.activity_copy_person_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyPersonSelectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_commit_result;
      TextView tvCommitResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitResult == null) {
        break missingId;
      }

      id = R.id.tv_copy_person;
      TextView tvCopyPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPerson == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new ActivityCopyPersonSelectBinding((LinearLayout) rootView, tvCommitResult,
          tvCopyPerson);
    }
    // For example, if tv_commit_result is absent, id still holds R.id.tv_commit_result and the
    // message ends in a name of the form package:id/tv_commit_result; tv_copy_person is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
