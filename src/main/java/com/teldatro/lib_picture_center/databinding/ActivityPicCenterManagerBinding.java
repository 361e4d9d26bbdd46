/*
 * Gives typed access to the picture center manage screen layout: a content frame that callers can
 * fill, plus a shared bottom bar exposed as a nested binding. The inflate overloads produce the
 * tree and hand it to bind. bind checks the frame first and the bottom include second, and it
 * throws for the first one it cannot find.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.databinding.LayoutSharetoalbumBinding;
import com.teldatro.lib_picture_center.R;

public final class ActivityPicCenterManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmContent;

  @NonNull
  public final LayoutSharetoalbumBinding picCenterManageBottom;

  /**
   * Private: instances exist only after bind has found both children.
   */
  private ActivityPicCenterManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fmContent,
      @NonNull LayoutSharetoalbumBinding picCenterManageBottom) {
    this.rootView = rootView;
    this.fmContent = fmContent;
    this.picCenterManageBottom = picCenterManageBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicCenterManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicCenterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent only on request. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pic_center_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicCenterManagerBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so a break leaves the failing id in place for the error message.
    int id;
    missingId: {
      id = R.id.fm_content;
      FrameLayout fmContent = ViewBindings.findChildViewById(rootView, id);
      if (fmContent == null) {
        break missingId;
      }

      id = R.id.pic_center_manage_bottom;
      View picCenterManageBottom = ViewBindings.findChildViewById(rootView, id);
      if (picCenterManageBottom == null) {
        break missingId;
      }
      // The include is first found as a View and then turned into the shared bottom layout's
      // binding by that layout's own bind.
      LayoutSharetoalbumBinding binding_picCenterManageBottom = LayoutSharetoalbumBinding.bind(picCenterManageBottom);

      return new ActivityPicCenterManagerBinding((LinearLayout) rootView, fmContent,
          binding_picCenterManageBottom);
    }
    // Resolves the numeric id to its resource name for the exception. If fm_content is missing,
    // the message names that id, and the bottom bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
