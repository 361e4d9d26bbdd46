/*
 * Binds the item_history_ad layout: a LinearLayout root containing a RecyclerView and a TextView.
 * bind looks both up by id and fails on the first one absent. Holding rvContent means a nested
 * list can be set up inside this item, with tvTime shown beside it.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;

public final class ItemHistoryAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView nested in this item. Configuring its adapter and layout manager is left to
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTime;

  private ItemHistoryAdBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach. Attachment, if
    // requested, is the explicit addView that follows.
    View root = inflater.inflate(R.layout.item_history_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryAdBinding bind(@NonNull View rootView) {
    int id;
    // rv_content is checked before tv_time. If both are absent, the exception names rv_content.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout for the cast to succeed.
      return new ItemHistoryAdBinding((LinearLayout) rootView, rvContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
