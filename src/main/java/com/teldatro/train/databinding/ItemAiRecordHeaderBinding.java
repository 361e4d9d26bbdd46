/*
 * Binds the item_ai_record_header layout: a title text and a nested RecyclerView under a
 * LinearLayoutCompat root. Inflation hands the root to bind, which finds both by id and builds the
 * binding, or throws naming the id that was not found.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemAiRecordHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A list inside the item; its adapter and layout manager must be set by the caller, since bind
   * only finds the view.
   */
  @NonNull
  public final RecyclerView rvChatHistoryGroup;

  @NonNull
  public final TextView tvHeaderTitle;

  private ItemAiRecordHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvChatHistoryGroup, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.rvChatHistoryGroup = rvChatHistoryGroup;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the header root itself; the parent, if any, only provides
    // layout params until the optional addView.
    View root = inflater.inflate(R.layout.item_ai_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiRecordHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.rv_chat_history_group;
      RecyclerView rvChatHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvChatHistoryGroup == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new ItemAiRecordHeaderBinding((LinearLayoutCompat) rootView, rvChatHistoryGroup,
          tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
