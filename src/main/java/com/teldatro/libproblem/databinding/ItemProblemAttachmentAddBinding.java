/*
 * Inflates or wraps the item_problem_attachment_add layout, a RelativeLayout whose delete icon,
 * attachment icon and name text are kept as public final references. Inflation always runs through
 * bind, and bind is also usable on an already inflated view. bind checks the three children in a
 * fixed order, stops at the first missing one and reports only that id. When every child is found,
 * it returns a holder whose getRoot hands back the same root it was given.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ItemProblemAttachmentAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView handoverAttachmentDelete;

  @NonNull
  public final ImageView handoverAttachmentIcon;

  @NonNull
  public final TextView handoverAttachmentName;

  private ItemProblemAttachmentAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView handoverAttachmentDelete, @NonNull ImageView handoverAttachmentIcon,
      @NonNull TextView handoverAttachmentName) {
    this.rootView = rootView;
    this.handoverAttachmentDelete = handoverAttachmentDelete;
    this.handoverAttachmentIcon = handoverAttachmentIcon;
    this.handoverAttachmentName = handoverAttachmentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemAttachmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view unparented and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemAttachmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false so that the return value
    // is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_problem_attachment_add, parent, false);
    // Adding the view happens before bind, so a layout lacking a child still ends up attached when
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemAttachmentAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is named in the exception.
    int id;
    missingId: {
      // The order matters for the message. If the delete icon is present but the icon and name are
      // both absent, the exception names handover_attachment_icon and the name is never checked.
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

      // The cast requires a RelativeLayout root; any other view type fails here with
      // ClassCastException.
      return new ItemProblemAttachmentAddBinding((RelativeLayout) rootView, handoverAttachmentDelete,
          handoverAttachmentIcon, handoverAttachmentName);
    }
    // getResourceName gives the full name, ending in id/handover_attachment_name for example, and
    // throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
