/*
 * Binds the item_dialog_all_memberlist layout, a RelativeLayout row with two buttons, a circular
 * avatar image and a name label, to typed public fields. Both inflate overloads funnel into bind.
 * bind looks up all four children before the private constructor runs, so an instance never exists
 * with a view missing. Click handling and filling in data are left to whoever holds the returned
 * object.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.train.R;

public final class ItemDialogAllMemberlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemDialogAllMemberlistAlarm;

  @NonNull
  public final CircularImageView itemDialogAllMemberlistAvatar;

  @NonNull
  public final TextView itemDialogAllMemberlistName;

  @NonNull
  public final Button itemDialogAllMemberlistOut;

  /**
   * Only bind calls this, after every lookup has succeeded, so each final field is set once to a
   * non-null view.
   */
  private ItemDialogAllMemberlistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button itemDialogAllMemberlistAlarm,
      @NonNull CircularImageView itemDialogAllMemberlistAvatar,
      @NonNull TextView itemDialogAllMemberlistName, @NonNull Button itemDialogAllMemberlistOut) {
    this.rootView = rootView;
    this.itemDialogAllMemberlistAlarm = itemDialogAllMemberlistAlarm;
    this.itemDialogAllMemberlistAvatar = itemDialogAllMemberlistAvatar;
    this.itemDialogAllMemberlistName = itemDialogAllMemberlistName;
    this.itemDialogAllMemberlistOut = itemDialogAllMemberlistOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no layout parameters derived from a
   * container until something adds it.
   */
  @NonNull
  public static ItemDialogAllMemberlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent but never attached by the inflater. Attachment happens
   * through addView only when attachToParent is true, so a null parent in that case fails with a
   * NullPointerException.
   */
  @NonNull
  public static ItemDialogAllMemberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_all_memberlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is stored in id before its lookup, so when a lookup returns null the labelled break
   * carries the failing ID out of the block. The order is alarm, avatar, name, out: if the avatar
   * and the out button were both missing, only the avatar ID would be named.
   */
  @NonNull
  public static ItemDialogAllMemberlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_dialog_all_memberlist_alarm;
      Button itemDialogAllMemberlistAlarm = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogAllMemberlistAlarm == null) {
        break missingId;
      }

      id = R.id.item_dialog_all_memberlist_avatar;
      CircularImageView itemDialogAllMemberlistAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogAllMemberlistAvatar == null) {
        break missingId;
      }

      id = R.id.item_dialog_all_memberlist_name;
      TextView itemDialogAllMemberlistName = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogAllMemberlistName == null) {
        break missingId;
      }

      id = R.id.item_dialog_all_memberlist_out;
      Button itemDialogAllMemberlistOut = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogAllMemberlistOut == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; any other type
      // throws ClassCastException here, even though all four children were found.
      return new ItemDialogAllMemberlistBinding((RelativeLayout) rootView,
          itemDialogAllMemberlistAlarm, itemDialogAllMemberlistAvatar, itemDialogAllMemberlistName,
          itemDialogAllMemberlistOut);
    }
    // Converts the numeric ID of the failed lookup into its package:type/name resource form so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
