/*
 * Wraps the item_ai_chat_history layout, whose LinearLayoutCompat root holds a card and a title
 * text. The inflate methods pass the new root to bind, which finds both children by id and fails
 * with the name of the first one missing.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemAiChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvRecordContent;

  @NonNull
  public final TextView tvRecordContentTitle;

  /**
   * Only bind calls this, after confirming both children exist.
   */
  private ItemAiChatHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cvRecordContent, @NonNull TextView tvRecordContentTitle) {
    this.rootView = rootView;
    this.cvRecordContent = cvRecordContent;
    this.tvRecordContentTitle = tvRecordContentTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root even when a parent is
    // given; the parent is added to separately below.
    View root = inflater.inflate(R.layout.item_ai_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Breaking out keeps id at the value that failed: with no cv_record_content, the title is
    // never searched and the message names that card.
    missingId: {
      id = R.id.cv_record_content;
      CardView cvRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (cvRecordContent == null) {
        break missingId;
      }

      id = R.id.tv_record_content_title;
      TextView tvRecordContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordContentTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws ClassCastException
      // here.
      return new ItemAiChatHistoryBinding((LinearLayoutCompat) rootView, cvRecordContent,
          tvRecordContentTitle);
    }
    // The id is turned into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
