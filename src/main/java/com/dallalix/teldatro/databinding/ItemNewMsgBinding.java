/*
 * Wraps one inflated message-row view tree whose root is a SwipeItemLayout, holding the root plus
 * six descendants found by ID. Both inflate overloads lead into bind. bind resolves every required
 * child in a fixed order and only then calls the private constructor, so no public field is ever
 * null. If a lookup returns null, bind throws a NullPointerException naming that ID. A root of
 * another type fails the SwipeItemLayout cast with ClassCastException.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.RoundTextView;
import com.teldatro.widget.SwipeItemLayout;

/**
 * A view binding class for the layout R.layout.item_new_msg.
 */
public final class ItemNewMsgBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView civAvatar;

  @NonNull
  public final RoundTextView ctvAvatarNoIcon;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final LinearLayout homev2MsgLayout;

  @NonNull
  public final TextView homev2MsgTvContent;

  @NonNull
  public final TextView homev2MsgTvTime;

  /**
   * Same object as rootView: bind casts the root into both slots rather than searching for it by
   * ID.
   */
  @NonNull
  public final SwipeItemLayout homev2Swpieitemlayout;

  private ItemNewMsgBinding(@NonNull SwipeItemLayout rootView, @NonNull ImageView civAvatar,
      @NonNull RoundTextView ctvAvatarNoIcon, @NonNull FrameLayout flAvatar,
      @NonNull LinearLayout homev2MsgLayout, @NonNull TextView homev2MsgTvContent,
      @NonNull TextView homev2MsgTvTime, @NonNull SwipeItemLayout homev2Swpieitemlayout) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ctvAvatarNoIcon = ctvAvatarNoIcon;
    this.flAvatar = flAvatar;
    this.homev2MsgLayout = homev2MsgLayout;
    this.homev2MsgTvContent = homev2MsgTvContent;
    this.homev2MsgTvTime = homev2MsgTvTime;
    this.homev2Swpieitemlayout = homev2Swpieitemlayout;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent can supply layout parameters while the
   * inflated row itself, not the parent, becomes the root. Attaching is done separately with
   * addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break id still names the view that was
    // not found. For example, a missing fl_avatar leaves id at R.id.fl_avatar after civ_avatar and
    // ctv_avatar_no_icon succeeded.
    missingId: {
      id = R.id.civ_avatar;
      ImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.ctv_avatar_no_icon;
      RoundTextView ctvAvatarNoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctvAvatarNoIcon == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.homev2_msg_layout;
      LinearLayout homev2MsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (homev2MsgLayout == null) {
        break missingId;
      }

      id = R.id.homev2_msg_tv_content;
      TextView homev2MsgTvContent = ViewBindings.findChildViewById(rootView, id);
      if (homev2MsgTvContent == null) {
        break missingId;
      }

      id = R.id.homev2_msg_tv_time;
      TextView homev2MsgTvTime = ViewBindings.findChildViewById(rootView, id);
      if (homev2MsgTvTime == null) {
        break missingId;
      }

      SwipeItemLayout homev2Swpieitemlayout = (SwipeItemLayout) rootView;

      return new ItemNewMsgBinding((SwipeItemLayout) rootView, civAvatar, ctvAvatarNoIcon,
          flAvatar, homev2MsgLayout, homev2MsgTvContent, homev2MsgTvTime, homev2Swpieitemlayout);
    }
    // Reached only through a break; turns the failed numeric ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
