/*
 * Binds a popup layout built on a ConstraintLayout that holds three image views and three checked
 * text views. inflate creates the tree, and bind collects the six children in a fixed order, image
 * views first and then text views, aborting at the first missing id. Each field is final and
 * checked before the constructor runs, so callers can use any of the six without null checks for
 * the binding's lifetime.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class PopupwindowTimeFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chooseHighIv;

  @NonNull
  public final ImageView chooseMiddleIv;

  @NonNull
  public final ImageView chooseSlowIv;

  @NonNull
  public final AppCompatCheckedTextView speedHighTv;

  @NonNull
  public final AppCompatCheckedTextView speedMiddleTv;

  @NonNull
  public final AppCompatCheckedTextView speedSlowTv;

  private PopupwindowTimeFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chooseHighIv, @NonNull ImageView chooseMiddleIv,
      @NonNull ImageView chooseSlowIv, @NonNull AppCompatCheckedTextView speedHighTv,
      @NonNull AppCompatCheckedTextView speedMiddleTv,
      @NonNull AppCompatCheckedTextView speedSlowTv) {
    this.rootView = rootView;
    this.chooseHighIv = chooseHighIv;
    this.chooseMiddleIv = chooseMiddleIv;
    this.chooseSlowIv = chooseSlowIv;
    this.speedHighTv = speedHighTv;
    this.speedMiddleTv = speedMiddleTv;
    this.speedSlowTv = speedSlowTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the layout's own; addView attaches
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_time_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowTimeFormatBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each failed lookup jumps out of the labeled block with id still holding the id being
    // searched. E.g. if speed_middle_tv is missing, the three image views and speedHighTv are
    // found, and id is speed_middle_tv when the break runs.
    missingId: {
      id = R.id.choose_high_iv;
      ImageView chooseHighIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseHighIv == null) {
        break missingId;
      }

      id = R.id.choose_middle_iv;
      ImageView chooseMiddleIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseMiddleIv == null) {
        break missingId;
      }

      id = R.id.choose_slow_iv;
      ImageView chooseSlowIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseSlowIv == null) {
        break missingId;
      }

      id = R.id.speed_high_tv;
      AppCompatCheckedTextView speedHighTv = ViewBindings.findChildViewById(rootView, id);
      if (speedHighTv == null) {
        break missingId;
      }

      id = R.id.speed_middle_tv;
      AppCompatCheckedTextView speedMiddleTv = ViewBindings.findChildViewById(rootView, id);
      if (speedMiddleTv == null) {
        break missingId;
      }

      id = R.id.speed_slow_tv;
      AppCompatCheckedTextView speedSlowTv = ViewBindings.findChildViewById(rootView, id);
      if (speedSlowTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // six children were found.
      return new PopupwindowTimeFormatBinding((ConstraintLayout) rootView, chooseHighIv,
          chooseMiddleIv, chooseSlowIv, speedHighTv, speedMiddleTv, speedSlowTv);
    }
    // Converts the failing int id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
