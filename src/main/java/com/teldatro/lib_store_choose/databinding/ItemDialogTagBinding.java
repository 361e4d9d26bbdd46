/*
 * Gives typed access to the item_dialog_tag layout, whose root is a ConstraintLayout. inflate
 * passes the inflated root to bind, which reuses that root as conItemDialogTag and looks up four
 * descendants by id before building the instance. If any of the four is absent, bind throws a
 * NullPointerException naming it.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemDialogTagBinding implements ViewBinding {
  /**
   * Same reference as conItemDialogTag, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conItemDialogTag;

  @NonNull
  public final ImageView imIsChoice;

  @NonNull
  public final ImageView imItemTag;

  @NonNull
  public final TextView tvStoreCountNumber;

  @NonNull
  public final TextView tvTagName;

  private ItemDialogTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemDialogTag, @NonNull ImageView imIsChoice,
      @NonNull ImageView imItemTag, @NonNull TextView tvStoreCountNumber,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.conItemDialogTag = conItemDialogTag;
    this.imIsChoice = imIsChoice;
    this.imItemTag = imItemTag;
    this.tvStoreCountNumber = tvStoreCountNumber;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, which bind casts. Attaching on request
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run im_is_choice, im_item_tag, tv_store_count_number, tv_tag_name. The first null
    // breaks to the throw with id on that view.
    missingId: {
      // Taken first, by cast rather than lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any view is searched for.
      ConstraintLayout conItemDialogTag = (ConstraintLayout) rootView;

      id = R.id.im_is_choice;
      ImageView imIsChoice = ViewBindings.findChildViewById(rootView, id);
      if (imIsChoice == null) {
        break missingId;
      }

      id = R.id.im_item_tag;
      ImageView imItemTag = ViewBindings.findChildViewById(rootView, id);
      if (imItemTag == null) {
        break missingId;
      }

      id = R.id.tv_store_count_number;
      TextView tvStoreCountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCountNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new ItemDialogTagBinding((ConstraintLayout) rootView, conItemDialogTag, imIsChoice,
          imItemTag, tvStoreCountNumber, tvTagName);
    }
    // getResourceName converts the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
