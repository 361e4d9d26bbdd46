/*
 * Binds the item_reply_comment layout to typed fields: a LinearLayout root with seven child views.
 * inflate builds the tree and bind looks up each child by id in a fixed order. It then constructs
 * the binding, or throws a NullPointerException naming the first id that is absent. Every field is
 * final, so the references stay fixed for the life of the instance.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class ItemReplyCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cvHeadPhoto;

  /**
   * Typed as a plain View, so any kind of view carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View distance;

  @NonNull
  public final LinearLayout llCommentLayout;

  @NonNull
  public final LinearLayout llReplyLayout;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  /**
   * Called only by bind, once all seven lookups have returned views.
   */
  private ItemReplyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cvHeadPhoto, @NonNull View distance,
      @NonNull LinearLayout llCommentLayout, @NonNull LinearLayout llReplyLayout,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentName,
      @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.cvHeadPhoto = cvHeadPhoto;
    this.distance = distance;
    this.llCommentLayout = llCommentLayout;
    this.llReplyLayout = llReplyLayout;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the parent only shapes the root's LayoutParams. Attaching
    // by hand below keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.item_reply_comment, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyCommentBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so the error path can name the missing view.
    int id;
    // A break from this block skips the constructor and lands on the throw. Success leaves through
    // the return instead.
    missingId: {
      id = R.id.cv_head_photo;
      CircleImageView cvHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadPhoto == null) {
        break missingId;
      }

      id = R.id.distance;
      // Unlike the other lookups, any View subclass is accepted here, because the target type is
      // View.
      View distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.ll_comment_layout;
      LinearLayout llCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommentLayout == null) {
        break missingId;
      }

      id = R.id.ll_reply_layout;
      LinearLayout llReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReplyLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException for any other root type, even
      // when all ids resolve.
      return new ItemReplyCommentBinding((LinearLayout) rootView, cvHeadPhoto, distance,
          llCommentLayout, llReplyLayout, tvCommentContent, tvCommentName, tvCommentTime);
    }
    // Reports the first missing id by resource name, for example one ending in
    // :id/tv_comment_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
