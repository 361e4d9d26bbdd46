/*
 * Gives typed access to the bottom delete-confirmation dialog layout: two bordered action labels
 * and a title under a linear root. The inflate overloads build the view tree and call bind. bind
 * finds cancel, delete and title in that order and throws on the first one it cannot find. A
 * returned instance therefore always has all three views set.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_picture_center.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomDelectConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvCancel;

  @NonNull
  public final BorderTextView btvDelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and it passes views it has already checked as non-null.
   */
  private DialogBottomDelectConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCancel, @NonNull BorderTextView btvDelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvCancel = btvCancel;
    this.btvDelect = btvDelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDelectConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDelectConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned root is this layout's top view. It is
    // added to the parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_delect_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDelectConfirmBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.btv_cancel;
      BorderTextView btvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btvCancel == null) {
        break missingId;
      }

      id = R.id.btv_delect;
      BorderTextView btvDelect = ViewBindings.findChildViewById(rootView, id);
      if (btvDelect == null) {
        break missingId;
      }

      // The last required view. If the two buttons are found but this title is absent, the
      // exception names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast, so bind needs a view that is a LinearLayout.
      return new DialogBottomDelectConfirmBinding((LinearLayout) rootView, btvCancel, btvDelect,
          tvTitle);
    }
    // Resolves the failing numeric id to its resource name and puts it in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
