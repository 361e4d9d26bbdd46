/*
 * Binds the item_handover_attachment_new layout with the same three ids, view types and
 * LinearLayout root as ItemHandoverAttachmentBinding, so both holders are filled the same way but
 * from different layout files. inflate creates the tree and bind finds each child or throws naming
 * the first missing id.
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

public final class ItemHandoverAttachmentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handoverAttachmentDelete;

  @NonNull
  public final ImageView handoverAttachmentIcon;

  @NonNull
  public final TextView handoverAttachmentName;

  /**
   * Private: only bind builds instances, so each field holds a view found in the bound tree.
   */
  private ItemHandoverAttachmentNewBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ItemHandoverAttachmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoverAttachmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_handover_attachment_new, parent, false);
    // The root is attached only here, after inflation, so a null parent with attachToParent true
    // fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoverAttachmentNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor and leaves id on the lookup that returned
    // null.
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

      // handover_attachment_name is checked last, so it is named in the error only when the two
      // image views were both found.
      id = R.id.handover_attachment_name;
      TextView handoverAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (handoverAttachmentName == null) {
        break missingId;
      }

      return new ItemHandoverAttachmentNewBinding((LinearLayout) rootView,
          handoverAttachmentDelete, handoverAttachmentIcon, handoverAttachmentName);
    }
    // Converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
