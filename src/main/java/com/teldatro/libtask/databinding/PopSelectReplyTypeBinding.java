/*
 * Binds the pop_select_reply_type layout, a FrameLayout root with two ImageViews and two
 * LinearLayouts found by id. inflate creates the view tree, optionally attaches it to a parent,
 * then calls bind. bind resolves each child in order and either returns a fully populated binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class PopSelectReplyTypeBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot. bind casts it to FrameLayout, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOneByOneReplyCheck;

  @NonNull
  public final ImageView ivUnifiedReplyCheck;

  @NonNull
  public final LinearLayout llOneByOneReply;

  @NonNull
  public final LinearLayout llUnifiedReply;

  /**
   * Called only from bind once all four lookups are non-null. Both ImageView and both LinearLayout
   * parameters are interchangeable to the compiler, so their order must match bind's call.
   */
  private PopSelectReplyTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivOneByOneReplyCheck, @NonNull ImageView ivUnifiedReplyCheck,
      @NonNull LinearLayout llOneByOneReply, @NonNull LinearLayout llUnifiedReply) {
    this.rootView = rootView;
    this.ivOneByOneReplyCheck = ivOneByOneReplyCheck;
    this.ivUnifiedReplyCheck = ivUnifiedReplyCheck;
    this.llOneByOneReply = llOneByOneReply;
    this.llUnifiedReply = llUnifiedReply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectReplyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectReplyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here. Attaching happens next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_select_reply_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectReplyTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported below.
    int id;
    // Example: if iv_one_by_one_reply_check is present and iv_unified_reply_check is absent, the
    // second check breaks with id holding R.id.iv_unified_reply_check. That id is then named in
    // the exception.
    missingId: {
      id = R.id.iv_one_by_one_reply_check;
      ImageView ivOneByOneReplyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivOneByOneReplyCheck == null) {
        break missingId;
      }

      id = R.id.iv_unified_reply_check;
      ImageView ivUnifiedReplyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUnifiedReplyCheck == null) {
        break missingId;
      }

      id = R.id.ll_one_by_one_reply;
      LinearLayout llOneByOneReply = ViewBindings.findChildViewById(rootView, id);
      if (llOneByOneReply == null) {
        break missingId;
      }

      id = R.id.ll_unified_reply;
      LinearLayout llUnifiedReply = ViewBindings.findChildViewById(rootView, id);
      if (llUnifiedReply == null) {
        break missingId;
      }

      return new PopSelectReplyTypeBinding((FrameLayout) rootView, ivOneByOneReplyCheck,
          ivUnifiedReplyCheck, llOneByOneReply, llUnifiedReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
