/*
 * Gives typed access to the LinearLayout root of dialog_fragment_select_pic_count_new and its two
 * WheelNewView children, wv_count_at_least and wv_count_at_most. Callers either inflate through
 * one of the inflate overloads or bind a view they already have. Both routes pass through bind,
 * which checks both ids before the private constructor runs, so the public fields are never null.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.wheelview.WheelNewView;

public final class DialogFragmentSelectPicCountNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelNewView wvCountAtLeast;

  @NonNull
  public final WheelNewView wvCountAtMost;

  private DialogFragmentSelectPicCountNewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelNewView wvCountAtLeast, @NonNull WheelNewView wvCountAtMost) {
    this.rootView = rootView;
    this.wvCountAtLeast = wvCountAtLeast;
    this.wvCountAtMost = wvCountAtMost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectPicCountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the caller to place getRoot()
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectPicCountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attachment happens explicitly afterwards, so bind receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_select_pic_count_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectPicCountNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Example: a layout that holds wv_count_at_least but lacks wv_count_at_most leaves id at
    // R.id.wv_count_at_most when the break fires, so that name goes into the exception.
    missingId: {
      id = R.id.wv_count_at_least;
      WheelNewView wvCountAtLeast = ViewBindings.findChildViewById(rootView, id);
      if (wvCountAtLeast == null) {
        break missingId;
      }

      id = R.id.wv_count_at_most;
      WheelNewView wvCountAtMost = ViewBindings.findChildViewById(rootView, id);
      if (wvCountAtMost == null) {
        break missingId;
      }

      return new DialogFragmentSelectPicCountNewBinding((LinearLayout) rootView, wvCountAtLeast,
          wvCountAtMost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
