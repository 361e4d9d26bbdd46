/*
 * Binds the view_reply_comment layout: a LinearLayout root with a CircleImageView, a plain View, a
 * nested LinearLayout and three text views, each exposed as a final non-null field. The inflate
 * overloads create the tree from the layout resource and hand it to bind. bind looks up the six
 * children by id in field order and builds the binding only if all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ViewReplyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cvHeadPhoto;

  /**
   * Typed only as View, so bind accepts any widget class for the distance id.
   */
  @NonNull
  public final View distance;

  @NonNull
  public final LinearLayout llCommentLayout;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  private ViewReplyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cvHeadPhoto, @NonNull View distance,
      @NonNull LinearLayout llCommentLayout, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.cvHeadPhoto = cvHeadPhoto;
    this.distance = distance;
    this.llCommentLayout = llCommentLayout;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied as layout params until the
   * caller adds getRoot() to a container.
   */
  @NonNull
  public static ViewReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens below, so the view handed
    // to bind is the root of view_reply_comment itself.
    View root = inflater.inflate(R.layout.view_reply_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReplyCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cv_head_photo, distance, ll_comment_layout, then the three text
    // views; the first null result ends the block, and id still names it for the error below.
    missingId: {
      id = R.id.cv_head_photo;
      CircleImageView cvHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadPhoto == null) {
        break missingId;
      }

      id = R.id.distance;
      View distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.ll_comment_layout;
      LinearLayout llCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommentLayout == null) {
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

      // Only reached after all six lookups succeed; rootView must also be a LinearLayout for this
      // cast to pass.
      return new ViewReplyCommentBinding((LinearLayout) rootView, cvHeadPhoto, distance,
          llCommentLayout, tvCommentContent, tvCommentName, tvCommentTime);
    }
    // The resource name, of the form package:id/entry, makes the message name the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
