/*
 * Binds the activity_jump layout, a LinearLayout root, to three required TextViews. inflate hands
 * the root to bind, which looks them up in the order cancel, upload file, work circle. It throws
 * naming the first missing one, so a returned binding always has all three set.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityJumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jumpCancel;

  @NonNull
  public final TextView jumpUploadFile;

  @NonNull
  public final TextView jumpWorkCircle;

  private ActivityJumpBinding(@NonNull LinearLayout rootView, @NonNull TextView jumpCancel,
      @NonNull TextView jumpUploadFile, @NonNull TextView jumpWorkCircle) {
    this.rootView = rootView;
    this.jumpCancel = jumpCancel;
    this.jumpUploadFile = jumpUploadFile;
    this.jumpWorkCircle = jumpWorkCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate's return as the layout root instead of parent; attaching happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJumpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.jump_cancel;
      TextView jumpCancel = ViewBindings.findChildViewById(rootView, id);
      if (jumpCancel == null) {
        break missingId;
      }

      id = R.id.jump_upload_file;
      TextView jumpUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (jumpUploadFile == null) {
        break missingId;
      }

      id = R.id.jump_work_circle;
      TextView jumpWorkCircle = ViewBindings.findChildViewById(rootView, id);
      if (jumpWorkCircle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException after all three lookups pass.
      return new ActivityJumpBinding((LinearLayout) rootView, jumpCancel, jumpUploadFile,
          jumpWorkCircle);
    }
    // Reached only after a break, with id set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
