/*
 * Binds members_item_layout, a RelativeLayout root holding a circular avatar image and two text
 * views. inflate builds the tree and delegates to bind. bind looks up item_avatar, item_name and
 * video_chat_ctl in that order and builds the binding only when all three exist.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.train.R;

/**
 * A view binding for {@code layout/members_item_layout.xml}.
 */
@SuppressWarnings("all")
public final class MembersItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library CircularImageView; a different view class under item_avatar makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CircularImageView itemAvatar;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView videoChatCtl;

  /**
   * Private: bind is the only caller and passes non-null views.
   */
  private MembersItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView itemAvatar, @NonNull TextView itemName,
      @NonNull TextView videoChatCtl) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemName = itemName;
    this.videoChatCtl = videoChatCtl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the item's own root, even when a parent is given
    // for layout parameters.
    View root = inflater.inflate(R.layout.members_item_layout, parent, false);
    // A null parent with attachToParent true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // id is updated before each lookup, so a missing item_avatar is reported ahead of any later
      // missing ids.
      id = R.id.item_avatar;
      CircularImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.video_chat_ctl;
      TextView videoChatCtl = ViewBindings.findChildViewById(rootView, id);
      if (videoChatCtl == null) {
        break missingId;
      }

      // The cast requires the item root to be a RelativeLayout.
      return new MembersItemLayoutBinding((RelativeLayout) rootView, itemAvatar, itemName,
          videoChatCtl);
    }
    // Resolves the failing id to a name, ending for example in ':id/item_name', for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
