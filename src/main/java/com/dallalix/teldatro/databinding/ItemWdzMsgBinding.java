/*
 * Binds an item_wdz_msg row, a swipeable message item rooted in a SwipeItemLayout, to typed fields
 * for its texts, icons and action containers. inflate builds the tree from the resource and hands
 * the root to bind. bind resolves thirteen children by id in a fixed order and throws on the first
 * one absent, so a returned binding always has every field set. The root appears twice, as the
 * private rootView and the public itemMessageSwipeLayout, which are the same object.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemWdzMsgBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  /**
   * BorderTextView comes from com.teldatro.widget; bind requires the view with id btv_important to
   * be of that class, otherwise the assignment from findChildViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final BorderTextView btvImportant;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final RelativeLayout itemMessageLayout;

  @NonNull
  public final TextView itemMessageMsg;

  /**
   * Same object as rootView; exposed publicly because getRoot is the only other way to reach the
   * root.
   */
  @NonNull
  public final SwipeItemLayout itemMessageSwipeLayout;

  @NonNull
  public final TextView itemMessageTime;

  @NonNull
  public final TextView itemMessageTitle;

  @NonNull
  public final ImageView ivDisturb;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMessageContent;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView unreadNum;

  /**
   * Fields are assigned in parameter order, and bind passes them in the same order, so adding a
   * view means changing both lists together.
   */
  private ItemWdzMsgBinding(@NonNull SwipeItemLayout rootView,
      @NonNull BorderTextView btvImportant, @NonNull FrameLayout flAvatar,
      @NonNull RelativeLayout itemMessageLayout, @NonNull TextView itemMessageMsg,
      @NonNull SwipeItemLayout itemMessageSwipeLayout, @NonNull TextView itemMessageTime,
      @NonNull TextView itemMessageTitle, @NonNull ImageView ivDisturb, @NonNull ImageView ivState,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llMessageContent,
      @NonNull LinearLayout llRead, @NonNull LinearLayout llSetting, @NonNull TextView unreadNum) {
    this.rootView = rootView;
    this.btvImportant = btvImportant;
    this.flAvatar = flAvatar;
    this.itemMessageLayout = itemMessageLayout;
    this.itemMessageMsg = itemMessageMsg;
    this.itemMessageSwipeLayout = itemMessageSwipeLayout;
    this.itemMessageTime = itemMessageTime;
    this.itemMessageTitle = itemMessageTitle;
    this.ivDisturb = ivDisturb;
    this.ivState = ivState;
    this.llDelete = llDelete;
    this.llMessageContent = llMessageContent;
    this.llRead = llRead;
    this.llSetting = llSetting;
    this.unreadNum = unreadNum;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWdzMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWdzMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root even when not attaching; a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wdz_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWdzMsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.btv_important;
      BorderTextView btvImportant = ViewBindings.findChildViewById(rootView, id);
      if (btvImportant == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.item_message_layout;
      RelativeLayout itemMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageLayout == null) {
        break missingId;
      }

      id = R.id.item_message_msg;
      TextView itemMessageMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageMsg == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step has no missing-id check and leaves id
      // unchanged; if a later lookup fails, the message names that later id.
      SwipeItemLayout itemMessageSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.item_message_time;
      TextView itemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTime == null) {
        break missingId;
      }

      id = R.id.item_message_title;
      TextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTitle == null) {
        break missingId;
      }

      id = R.id.iv_disturb;
      ImageView ivDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivDisturb == null) {
        break missingId;
      }

      // Example: if this lookup returns null while every lookup before it succeeded, the break
      // leaves id at iv_state, so the message names iv_state and the lookups from ll_delete
      // through unread_num never run.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // Any view carrying ll_delete works if it is a LinearLayout or subclass; a view of another
      // class throws ClassCastException here, not the missing-id exception.
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_message_content;
      LinearLayout llMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContent == null) {
        break missingId;
      }

      id = R.id.ll_read;
      LinearLayout llRead = ViewBindings.findChildViewById(rootView, id);
      if (llRead == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.unread_num;
      TextView unreadNum = ViewBindings.findChildViewById(rootView, id);
      if (unreadNum == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts succeed or fail together since they target
      // the same class.
      return new ItemWdzMsgBinding((SwipeItemLayout) rootView, btvImportant, flAvatar,
          itemMessageLayout, itemMessageMsg, itemMessageSwipeLayout, itemMessageTime,
          itemMessageTitle, ivDisturb, ivState, llDelete, llMessageContent, llRead, llSetting,
          unreadNum);
    }
    // getResourceName renders id in package:type/entry form, so the message points at the layout
    // entry to change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
