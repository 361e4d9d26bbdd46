/*
 * Binds the item_topic_all_comment layout: a LinearLayout root and twelve child views. Among them
 * are a CircleTextView and a WorkCircleGridView from the com.teldatro.widget package, alongside
 * plain ImageView, RelativeLayout and TextView children. Every child is required, and bind looks
 * each one up by id in a fixed order before passing all of them to the private constructor. Either
 * every field is set or no binding exists. No field here refers to the root itself, which is
 * reachable only through getRoot.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.WorkCircleGridView;

public final class ItemTopicAllCommentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleTextView ctvUserRound;

  @NonNull
  public final WorkCircleGridView gvAttachList;

  @NonNull
  public final ImageView imgUserRound;

  @NonNull
  public final RelativeLayout rlUserHead;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvReplyBtn;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvTopicCommentContent;

  @NonNull
  public final TextView tvTopicFavorContent;

  @NonNull
  public final TextView tvTopicFavorTitle;

  @NonNull
  public final TextView tvTopicUserName;

  /**
   * The constructor is private, so bind is the only way to build an instance and its null checks
   * cover every argument.
   */
  private ItemTopicAllCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTextView ctvUserRound, @NonNull WorkCircleGridView gvAttachList,
      @NonNull ImageView imgUserRound, @NonNull RelativeLayout rlUserHead,
      @NonNull TextView tvCreateTime, @NonNull TextView tvExpand, @NonNull TextView tvReplyBtn,
      @NonNull TextView tvReplyContent, @NonNull TextView tvTopicCommentContent,
      @NonNull TextView tvTopicFavorContent, @NonNull TextView tvTopicFavorTitle,
      @NonNull TextView tvTopicUserName) {
    this.rootView = rootView;
    this.ctvUserRound = ctvUserRound;
    this.gvAttachList = gvAttachList;
    this.imgUserRound = imgUserRound;
    this.rlUserHead = rlUserHead;
    this.tvCreateTime = tvCreateTime;
    this.tvExpand = tvExpand;
    this.tvReplyBtn = tvReplyBtn;
    this.tvReplyContent = tvReplyContent;
    this.tvTopicCommentContent = tvTopicCommentContent;
    this.tvTopicFavorContent = tvTopicFavorContent;
    this.tvTopicFavorTitle = tvTopicFavorTitle;
    this.tvTopicUserName = tvTopicUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created with no parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless, so the root is added at most once, by addView
    // below. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_topic_all_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicAllCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields, and each writes id first so the error path can name
    // the view that failed. The first miss ends the search.
    missingId: {
      id = R.id.ctv_user_round;
      // findChildViewById returns a generic type, so a view under this id that is not a
      // CircleTextView fails here with ClassCastException rather than the missing-view error.
      CircleTextView ctvUserRound = ViewBindings.findChildViewById(rootView, id);
      if (ctvUserRound == null) {
        break missingId;
      }

      id = R.id.gv_attach_list;
      WorkCircleGridView gvAttachList = ViewBindings.findChildViewById(rootView, id);
      if (gvAttachList == null) {
        break missingId;
      }

      id = R.id.img_user_round;
      ImageView imgUserRound = ViewBindings.findChildViewById(rootView, id);
      if (imgUserRound == null) {
        break missingId;
      }

      id = R.id.rl_user_head;
      RelativeLayout rlUserHead = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHead == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_reply_btn;
      TextView tvReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyBtn == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_comment_content;
      TextView tvTopicCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_favor_content;
      TextView tvTopicFavorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicFavorContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_favor_title;
      TextView tvTopicFavorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicFavorTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_user_name;
      TextView tvTopicUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicUserName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views, which keeps the @NonNull
      // contract on every field.
      return new ItemTopicAllCommentBinding((LinearLayout) rootView, ctvUserRound, gvAttachList,
          imgUserRound, rlUserHead, tvCreateTime, tvExpand, tvReplyBtn, tvReplyContent,
          tvTopicCommentContent, tvTopicFavorContent, tvTopicFavorTitle, tvTopicUserName);
    }
    // Example: if every view is present except tv_expand, the search stops after tv_create_time
    // and id holds R.id.tv_expand. The message names it through getResourceName, and the six
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though the cause is the layout's content, so callers
    // that catch by type should expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
