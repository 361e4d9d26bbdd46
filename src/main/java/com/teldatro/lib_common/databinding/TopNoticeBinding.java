/*
 * Wraps the top_notice layout so callers get its icon and content text views as fields instead of
 * searching for them each time. The inflate overloads create the tree and hand it to bind. bind
 * looks each child up once, stops with a named error if one is missing, and keeps the references
 * with the ConstraintLayout root.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class TopNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoticeLog;

  @NonNull
  public final TextView tvNoticeContent;

  private TopNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoticeLog,
      @NonNull TextView tvNoticeContent) {
    this.rootView = rootView;
    this.ivNoticeLog = ivNoticeLog;
    this.tvNoticeContent = tvNoticeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up before the text. If both are absent, the error names only the icon's
    // ID, because the block exits at the first null.
    missingId: {
      id = R.id.iv_notice_log;
      ImageView ivNoticeLog = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeLog == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search starts below rootView. A
      // root of any other type throws ClassCastException here.
      return new TopNoticeBinding((ConstraintLayout) rootView, ivNoticeLog, tvNoticeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
