/*
 * Binds the item_handover_attachment layout, a LinearLayout root holding two ImageViews and a
 * TextView: inflate builds the tree and bind finds the three children by id or throws naming the
 * first one missing.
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

public final class ItemHandoverAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handoverAttachmentDelete;

  @NonNull
  public final ImageView handoverAttachmentIcon;

  @NonNull
  public final TextView handoverAttachmentName;

  /**
   * Takes views already checked by bind; callers cannot construct a holder with missing views.
   */
  private ItemHandoverAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView handoverAttachmentDelete, @NonNull ImageView handoverAttachmentIcon,
      @NonNull TextView handoverAttachmentName) {
    this.rootView = rootView;
    this.handoverAttachmentDelete = handoverAttachmentDelete;
    this.handoverAttachmentIcon = handoverAttachmentIcon;
    this.handoverAttachmentName = handoverAttachmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static ItemHandoverAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoverAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_handover_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoverAttachmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run delete, icon, name; with none present the error names
    // handover_attachment_delete, since id is still on the first one when the block is left.
    missingId: {
      id = R.id.handover_attachment_delete;
      ImageView handoverAttachmentDelete = ViewBindings.findChildViewById(rootView, id);
      if (handoverAttachmentDelete == null) {
        break missingId;
      }

      id = R.id.handover_attachment_icon;
      ImageView handoverAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (handoverAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.handover_attachment_name;
      TextView handoverAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (handoverAttachmentName == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's type and comes after all children
      // are found.
      return new ItemHandoverAttachmentBinding((LinearLayout) rootView, handoverAttachmentDelete,
          handoverAttachmentIcon, handoverAttachmentName);
    }
    // Runs only after a break, so id names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
