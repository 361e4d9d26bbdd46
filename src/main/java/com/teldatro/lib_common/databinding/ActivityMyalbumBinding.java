/*
 * Binds the activity_myalbum layout, whose one required child is a FrameLayout content area under
 * a LinearLayout root. inflate builds the views and passes the root to bind. bind finds the frame
 * by id and either returns a new binding or throws a NullPointerException naming the missing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ActivityMyalbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout picCenterMyalbumContent;

  private ActivityMyalbumBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout picCenterMyalbumContent) {
    this.rootView = rootView;
    this.picCenterMyalbumContent = picCenterMyalbumContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyalbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_myalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyalbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pic_center_myalbum_content;
      // This is null when no view below rootView has this id, and that sends control to the
      // exception below.
      FrameLayout picCenterMyalbumContent = ViewBindings.findChildViewById(rootView, id);
      if (picCenterMyalbumContent == null) {
        break missingId;
      }

      return new ActivityMyalbumBinding((LinearLayout) rootView, picCenterMyalbumContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
