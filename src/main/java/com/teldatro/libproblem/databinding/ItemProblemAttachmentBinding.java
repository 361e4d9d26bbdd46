/*
 * Inflates or wraps the item_problem_attachment layout and exposes its delete icon, attachment
 * icon and name text. The field names and ids match the RelativeLayout-based attachment-add
 * holder, but here the root must be a LinearLayout. The flow is the same: inflate produces the
 * root, optionally adds it to a parent, then bind resolves each child by id. bind either fails on
 * the first missing one or returns the filled holder.
 */
package com.teldatro.libproblem.databinding;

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

import com.teldatro.libproblem.R;

public final class ItemProblemAttachmentBinding implements ViewBinding {
  /**
   * Kept private and returned typed as LinearLayout by getRoot, so callers get layout-specific
   * methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handoverAttachmentDelete;

  @NonNull
  public final ImageView handoverAttachmentIcon;

  @NonNull
  public final TextView handoverAttachmentName;

  private ItemProblemAttachmentBinding(@NonNull LinearLayout rootView,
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
  public static ItemProblemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate must return the item root, not the parent, for bind to work on it; that is why
    // attachToRoot is false even when a parent is given.
    View root = inflater.inflate(R.layout.item_problem_attachment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is named in the exception.
    int id;
    missingId: {
      // Lookups go delete, icon, name. The first null one ends the block, so, for example, a
      // layout missing only the name text reports handover_attachment_name.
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

      // This cast fails with ClassCastException if the passed root is not a LinearLayout, for
      // instance a view inflated from the add layout.
      return new ItemProblemAttachmentBinding((LinearLayout) rootView, handoverAttachmentDelete,
          handoverAttachmentIcon, handoverAttachmentName);
    }
    // The resource name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
