/*
 * Binds a message list row whose LinearLayout root contains a CardView and text views for title,
 * content, time and read status. The inflate overloads build the tree from the item layout and
 * always pass it to bind. bind finds every child by id, fails on the first one absent, and stores
 * all of them in the final fields of one binding.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemCrmFormCloudMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReadStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which reaches it only after
   * every child lookup has returned a view.
   */
  private ItemCrmFormCloudMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvItem, @NonNull TextView tvContent, @NonNull TextView tvReadStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.tvContent = tvContent;
    this.tvReadStatus = tvReadStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmFormCloudMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmFormCloudMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_crm_form_cloud_message_list, parent, false);
    // Only a true value requests an attach, and then parent must be non-null or the call throws.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmFormCloudMessageListBinding bind(@NonNull View rootView) {
    int id;
    // If several children are missing, only the first in this lookup order, starting with the
    // card, is reported.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_read_status;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCrmFormCloudMessageListBinding((LinearLayout) rootView, cvItem, tvContent,
          tvReadStatus, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
