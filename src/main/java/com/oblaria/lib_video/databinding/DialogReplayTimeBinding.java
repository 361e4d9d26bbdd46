/*
 * Binds the dialog_replay_time layout, whose FrameLayout root holds a single required
 * RecyclerView. bind returns an instance only if that RecyclerView is found by id; otherwise it
 * throws NullPointerException naming the id.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class DialogReplayTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvStudyModule;

  private DialogReplayTimeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvStudyModule) {
    this.rootView = rootView;
    this.rvStudyModule = rvStudyModule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is needed only when attachToParent is true, in which case it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_replay_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplayTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_study_module;
      RecyclerView rvStudyModule = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyModule == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogReplayTimeBinding((FrameLayout) rootView, rvStudyModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
