/*
 * Holds direct references to the views of the item_ticket layout, whose root is a SwipeItemLayout,
 * so callers can reach each child without doing their own lookups. Either inflate overload builds
 * the view tree and hands its root to bind. Callers that already have an inflated root can call
 * bind directly. bind looks up every required child by id and calls the private constructor only
 * after all of them are found. Every field is final and set once, so one binding always matches
 * the one view tree it was built from.
 */
package com.teldatro.lib_pos.databinding;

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

import com.teldatro.lib_pos.R;
import com.teldatro.widget.RoundStokeTextView;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemTicketBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The same object is also exposed as
   * itemTicketSwipeLayout.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final LinearLayout itemTicketContainer;

  @NonNull
  public final TextView itemTicketCount;

  @NonNull
  public final TextView itemTicketDelete;

  @NonNull
  public final TextView itemTicketDepartment;

  /**
   * Declared as the custom RoundStokeTextView, so the view with this id in the layout must be of
   * that class. If it is not, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundStokeTextView itemTicketDownloadedFinished;

  @NonNull
  public final TextView itemTicketExpiryTime;

  @NonNull
  public final ImageView itemTicketImage;

  @NonNull
  public final LinearLayout itemTicketImageLayout;

  @NonNull
  public final TextView itemTicketNumber;

  @NonNull
  public final TextView itemTicketShopName;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and rootView are
   * the same object.
   */
  @NonNull
  public final SwipeItemLayout itemTicketSwipeLayout;

  @NonNull
  public final TextView itemTicketTime;

  @NonNull
  public final ImageView itemVideoDownloadShare;

  @NonNull
  public final ImageView ivStartVideo;

  @NonNull
  public final FrameLayout llStartDownloadVideo;

  @NonNull
  public final TextView tvDivideLine;

  @NonNull
  public final TextView videoType;

  /**
   * Private, so an instance exists only after bind has found every child non-null.
   */
  private ItemTicketBinding(@NonNull SwipeItemLayout rootView,
      @NonNull LinearLayout itemTicketContainer, @NonNull TextView itemTicketCount,
      @NonNull TextView itemTicketDelete, @NonNull TextView itemTicketDepartment,
      @NonNull RoundStokeTextView itemTicketDownloadedFinished,
      @NonNull TextView itemTicketExpiryTime, @NonNull ImageView itemTicketImage,
      @NonNull LinearLayout itemTicketImageLayout, @NonNull TextView itemTicketNumber,
      @NonNull TextView itemTicketShopName, @NonNull SwipeItemLayout itemTicketSwipeLayout,
      @NonNull TextView itemTicketTime, @NonNull ImageView itemVideoDownloadShare,
      @NonNull ImageView ivStartVideo, @NonNull FrameLayout llStartDownloadVideo,
      @NonNull TextView tvDivideLine, @NonNull TextView videoType) {
    this.rootView = rootView;
    this.itemTicketContainer = itemTicketContainer;
    this.itemTicketCount = itemTicketCount;
    this.itemTicketDelete = itemTicketDelete;
    this.itemTicketDepartment = itemTicketDepartment;
    this.itemTicketDownloadedFinished = itemTicketDownloadedFinished;
    this.itemTicketExpiryTime = itemTicketExpiryTime;
    this.itemTicketImage = itemTicketImage;
    this.itemTicketImageLayout = itemTicketImageLayout;
    this.itemTicketNumber = itemTicketNumber;
    this.itemTicketShopName = itemTicketShopName;
    this.itemTicketSwipeLayout = itemTicketSwipeLayout;
    this.itemTicketTime = itemTicketTime;
    this.itemVideoDownloadShare = itemVideoDownloadShare;
    this.ivStartVideo = ivStartVideo;
    this.llStartDownloadVideo = llStartDownloadVideo;
    this.tvDivideLine = tvDivideLine;
    this.videoType = videoType;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; a given parent still supplies
    // layout params for the root. Attaching by hand below keeps root as the layout's own
    // SwipeItemLayout. With attach set to true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    // Passing attachToParent as true with a null parent fails with a NullPointerException at
    // addView, so that combination needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one that is missing. Because id
   * always holds the id being checked, after a break it names exactly that view. Example: if
   * item_ticket_count is absent, the container check passes, id becomes R.id.item_ticket_count,
   * the null check breaks, and the exception reports that resource name. Each lookup result is
   * also cast to its local's type, so a view with the right id but the wrong class throws a
   * ClassCastException instead.
   */
  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.item_ticket_container;
      LinearLayout itemTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketContainer == null) {
        break missingId;
      }

      id = R.id.item_ticket_count;
      TextView itemTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketCount == null) {
        break missingId;
      }

      id = R.id.item_ticket_delete;
      TextView itemTicketDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketDelete == null) {
        break missingId;
      }

      id = R.id.item_ticket_department;
      TextView itemTicketDepartment = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketDepartment == null) {
        break missingId;
      }

      id = R.id.item_ticket_downloaded_finished;
      RoundStokeTextView itemTicketDownloadedFinished = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketDownloadedFinished == null) {
        break missingId;
      }

      id = R.id.item_ticket_expiry_time;
      TextView itemTicketExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketExpiryTime == null) {
        break missingId;
      }

      id = R.id.item_ticket_image;
      ImageView itemTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketImage == null) {
        break missingId;
      }

      id = R.id.item_ticket_image_layout;
      LinearLayout itemTicketImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketImageLayout == null) {
        break missingId;
      }

      id = R.id.item_ticket_number;
      TextView itemTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketNumber == null) {
        break missingId;
      }

      id = R.id.item_ticket_shop_name;
      TextView itemTicketShopName = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketShopName == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup. A root that is not a SwipeItemLayout throws a
      // ClassCastException here, before the remaining ids are checked.
      SwipeItemLayout itemTicketSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.item_ticket_time;
      TextView itemTicketTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketTime == null) {
        break missingId;
      }

      id = R.id.item_video_download_share;
      ImageView itemVideoDownloadShare = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadShare == null) {
        break missingId;
      }

      id = R.id.iv_start_video;
      ImageView ivStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivStartVideo == null) {
        break missingId;
      }

      id = R.id.ll_start_download_video;
      FrameLayout llStartDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (llStartDownloadVideo == null) {
        break missingId;
      }

      id = R.id.tv_divide_line;
      TextView tvDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDivideLine == null) {
        break missingId;
      }

      id = R.id.video_type;
      TextView videoType = ViewBindings.findChildViewById(rootView, id);
      if (videoType == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so every @NonNull field holds a real
      // view.
      return new ItemTicketBinding((SwipeItemLayout) rootView, itemTicketContainer, itemTicketCount,
          itemTicketDelete, itemTicketDepartment, itemTicketDownloadedFinished,
          itemTicketExpiryTime, itemTicketImage, itemTicketImageLayout, itemTicketNumber,
          itemTicketShopName, itemTicketSwipeLayout, itemTicketTime, itemVideoDownloadShare,
          ivStartVideo, llStartDownloadVideo, tvDivideLine, videoType);
    }
    // Turns the numeric id into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
