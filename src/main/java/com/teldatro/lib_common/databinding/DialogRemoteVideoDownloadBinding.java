/*
 * Typed view holder for dialog_remote_video_download: a LinearLayout root with a title text, two
 * image views (left and close) and a SwipeRecyclerView list. The inflate overloads produce the
 * tree and hand it to bind. bind finds the four children and builds the holder only when all of
 * them exist, and getRoot returns that root for display.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.recyclerview.SwipeRecyclerView;

public final class DialogRemoteVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView leftIv;

  /**
   * Declared as SwipeRecyclerView, so the element with ID recycler_view must be that class, or the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private DialogRemoteVideoDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView leftIv,
      @NonNull SwipeRecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.leftIv = leftIv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the root rather than the parent. The
    // manual addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remote_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteVideoDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order close, left, list, title decides which ID the exception reports when several
      // are missing.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogRemoteVideoDownloadBinding((LinearLayout) rootView, closeIv, leftIv,
          recyclerView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
