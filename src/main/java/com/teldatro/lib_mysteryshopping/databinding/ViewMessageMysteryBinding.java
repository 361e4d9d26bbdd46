/*
 * Binds the view_message_mystery layout, whose LinearLayout root is also exposed as llContent.
 * inflate creates the tree and hands its root to bind. bind requires tv_detail, tv_name and
 * tv_time in that order and reports the first missing one in a NullPointerException.
 */
package com.teldatro.lib_mysteryshopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_mysteryshopping.R;

public final class ViewMessageMysteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so only bind creates instances, once all three text views have been found.
   */
  private ViewMessageMysteryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageMysteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageMysteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout root passed to bind. When attachToParent
    // is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.view_message_mystery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageMysteryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The root doubles as llContent, and this cast throws ClassCastException at once if the root
      // is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;
      id = R.id.tv_detail;
      // A null result breaks out of the block with id set to R.id.tv_detail, so that id is the one
      // reported.
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewMessageMysteryBinding((LinearLayout) rootView, llContent, tvDetail, tvName,
          tvTime);
    }
    // Reached only after a break, and getResourceName converts the failed id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
