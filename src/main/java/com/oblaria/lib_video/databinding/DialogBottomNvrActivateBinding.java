/*
 * Binds the two BorderTextViews and one TextView of the dialog_bottom_nvr_activate layout, whose
 * root must be a LinearLayout. inflate builds the view tree and hands it to bind. bind either
 * returns an instance holding all three views or throws an exception naming the first id not
 * found.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomNvrActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvActivate;

  @NonNull
  public final BorderTextView btvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind once btv_activate, btv_cancel and tv_title are all non-null.
   */
  private DialogBottomNvrActivateBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvActivate, @NonNull BorderTextView btvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvActivate = btvActivate;
    this.btvCancel = btvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomNvrActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached and without container layout params; the caller must attach
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomNvrActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root, which bind expects. parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_nvr_activate, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomNvrActivateBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Each step stores its id before looking it up, so a break leaves the id that failed for the
    // message after the block.
    missingId: {
      // Lookup order sets which id is reported; if both buttons are absent, btv_activate is named.
      id = R.id.btv_activate;
      BorderTextView btvActivate = ViewBindings.findChildViewById(rootView, id);
      if (btvActivate == null) {
        break missingId;
      }

      id = R.id.btv_cancel;
      BorderTextView btvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new DialogBottomNvrActivateBinding((LinearLayout) rootView, btvActivate, btvCancel,
          tvTitle);
    }
    // Resolves the id to its full resource name and appends it to the fixed error prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
