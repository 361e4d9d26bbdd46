/*
 * Binds the view_common_notice layout, whose views are inflated directly into a parent supplied by
 * the caller, and exposes the close image and the AutoTextView content. inflate attaches the
 * layout into that parent and then binds the parent itself, so getRoot returns the caller's
 * container rather than a separate view.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.AutoTextView;

public final class ViewCommonNoticeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AutoTextView tvContent;

  private ViewCommonNoticeBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull AutoTextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, so no addView call follows.
    inflater.inflate(R.layout.view_common_notice, parent);
    // The children are searched for under parent, since that is where they were placed.
    return bind(parent);
  }

  @NonNull
  public static ViewCommonNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AutoTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // No cast is applied, so any View passed in is accepted as the root.
      return new ViewCommonNoticeBinding(rootView, ivClose, tvContent);
    }
    // If iv_close is missing, id still holds R.id.iv_close, and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
