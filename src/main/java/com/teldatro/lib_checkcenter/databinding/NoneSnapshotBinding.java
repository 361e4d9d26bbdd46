/*
 * Gives typed access to the none_snapshot layout, a LinearLayout root with one required retry
 * button. Both inflate overloads pass the new view to bind, which looks up the button by id and
 * throws, naming that id, if it is absent.
 */
package com.teldatro.lib_checkcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_checkcenter.R;

public final class NoneSnapshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noneSnapshotRetryBtn;

  /**
   * Only bind calls this, and only after the button has been found.
   */
  private NoneSnapshotBinding(@NonNull LinearLayout rootView,
      @NonNull Button noneSnapshotRetryBtn) {
    this.rootView = rootView;
    this.noneSnapshotRetryBtn = noneSnapshotRetryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoneSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoneSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's root is returned; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.none_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoneSnapshotBinding bind(@NonNull View rootView) {
    int id;
    // If the button lookup fails, the labelled block is left with id still holding the button's
    // id.
    missingId: {
      id = R.id.none_snapshot_retry_btn;
      Button noneSnapshotRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (noneSnapshotRetryBtn == null) {
        break missingId;
      }

      // The cast needs the root view to be a LinearLayout.
      return new NoneSnapshotBinding((LinearLayout) rootView, noneSnapshotRetryBtn);
    }
    // Turns the numeric id into its resource name so that the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
