/*
 * Gives callers typed, non-null handles on the RelativeLayout root and eighteen child views of the
 * item_star_comment_new layout, so they never look views up themselves. Both inflate overloads
 * build the view tree and pass it to bind. bind is also the entry point when the view already
 * exists. It looks up each child by id and calls the private constructor only after every lookup
 * has succeeded. If any child is absent, bind throws instead of returning a partly filled object,
 * so every public field is set on any instance that exists.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.RatingBar;
import com.teldatro.widget.CircleImageView;

public final class ItemStarCommentNewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind fills it by casting the passed view, so it is
   * the top element of the layout rather than a looked-up child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etvContent;

  @NonNull
  public final ImageView icoLikeStatus;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CircleImageView ivIssueAvatar;

  @NonNull
  public final FrameLayout ivReplyEntry;

  @NonNull
  public final LinearLayoutCompat llLayoutBottom;

  @NonNull
  public final LinearLayoutCompat llLayoutMainComment;

  @NonNull
  public final LinearLayout llLikeLayout;

  @NonNull
  public final LinearLayoutCompat llReplyLayout;

  @NonNull
  public final LinearLayoutCompat llReplyMore;

  @NonNull
  public final RatingBar rbSatisfaction;

  @NonNull
  public final RecyclerView rvReplyComment;

  @NonNull
  public final TextView tvIssueUserName;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvOrganizeNames;

  @NonNull
  public final TextView tvReplyMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDivideLine;

  /**
   * Private, so the only way to get an instance is through bind. bind passes each argument only
   * after checking it for null, which is why the constructor stores them without checks of its
   * own.
   */
  private ItemStarCommentNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView etvContent,
      @NonNull ImageView icoLikeStatus, @NonNull ImageView ivDelete,
      @NonNull CircleImageView ivIssueAvatar, @NonNull FrameLayout ivReplyEntry,
      @NonNull LinearLayoutCompat llLayoutBottom, @NonNull LinearLayoutCompat llLayoutMainComment,
      @NonNull LinearLayout llLikeLayout, @NonNull LinearLayoutCompat llReplyLayout,
      @NonNull LinearLayoutCompat llReplyMore, @NonNull RatingBar rbSatisfaction,
      @NonNull RecyclerView rvReplyComment, @NonNull TextView tvIssueUserName,
      @NonNull TextView tvLikeCount, @NonNull TextView tvOrganizeNames, @NonNull TextView tvReplyMore,
      @NonNull TextView tvTime, @NonNull View viewDivideLine) {
    this.rootView = rootView;
    this.etvContent = etvContent;
    this.icoLikeStatus = icoLikeStatus;
    this.ivDelete = ivDelete;
    this.ivIssueAvatar = ivIssueAvatar;
    this.ivReplyEntry = ivReplyEntry;
    this.llLayoutBottom = llLayoutBottom;
    this.llLayoutMainComment = llLayoutMainComment;
    this.llLikeLayout = llLikeLayout;
    this.llReplyLayout = llReplyLayout;
    this.llReplyMore = llReplyMore;
    this.rbSatisfaction = rbSatisfaction;
    this.rvReplyComment = rvReplyComment;
    this.tvIssueUserName = tvIssueUserName;
    this.tvLikeCount = tvLikeCount;
    this.tvOrganizeNames = tvOrganizeNames;
    this.tvReplyMore = tvReplyMore;
    this.tvTime = tvTime;
    this.viewDivideLine = viewDivideLine;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the concrete
   * root without a cast. Every call returns the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and false. The root is therefore not
   * attached anywhere and gets no layout params from a parent.
   */
  @NonNull
  public static ItemStarCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params suited
    // to the parent's type. The attaching is left to the next step. This ensures the view handed
    // to bind is the layout's own root and not the parent, which is what inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.item_star_comment_new, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here. When
    // it is false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, whether it was inflated here or elsewhere. The
   * root itself must be a RelativeLayout, or the cast in the return statement throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ItemStarCommentNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the break leaves this
    // block, id still holds the id of the view that was not found. Lookups run in field order and
    // stop at the first gap. For example, if both etv_content and tv_time are absent, only
    // etv_content is reported.
    missingId: {
      id = R.id.etv_content;
      TextView etvContent = ViewBindings.findChildViewById(rootView, id);
      if (etvContent == null) {
        break missingId;
      }

      id = R.id.ico_like_status;
      ImageView icoLikeStatus = ViewBindings.findChildViewById(rootView, id);
      if (icoLikeStatus == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_issue_avatar;
      CircleImageView ivIssueAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivIssueAvatar == null) {
        break missingId;
      }

      id = R.id.iv_reply_entry;
      FrameLayout ivReplyEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyEntry == null) {
        break missingId;
      }

      id = R.id.ll_layout_bottom;
      LinearLayoutCompat llLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_layout_main_comment;
      LinearLayoutCompat llLayoutMainComment = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutMainComment == null) {
        break missingId;
      }

      id = R.id.ll_like_layout;
      LinearLayout llLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLikeLayout == null) {
        break missingId;
      }

      id = R.id.ll_reply_layout;
      LinearLayoutCompat llReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReplyLayout == null) {
        break missingId;
      }

      id = R.id.ll_reply_more;
      LinearLayoutCompat llReplyMore = ViewBindings.findChildViewById(rootView, id);
      if (llReplyMore == null) {
        break missingId;
      }

      id = R.id.rb_satisfaction;
      RatingBar rbSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (rbSatisfaction == null) {
        break missingId;
      }

      id = R.id.rv_reply_comment;
      RecyclerView rvReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyComment == null) {
        break missingId;
      }

      id = R.id.tv_issue_user_name;
      TextView tvIssueUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueUserName == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_organize_names;
      TextView tvOrganizeNames = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeNames == null) {
        break missingId;
      }

      id = R.id.tv_reply_more;
      TextView tvReplyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_divide_line;
      View viewDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideLine == null) {
        break missingId;
      }

      // The one normal exit, reached only when all eighteen lookups returned a view.
      return new ItemStarCommentNewBinding((RelativeLayout) rootView, etvContent, icoLikeStatus,
          ivDelete, ivIssueAvatar, ivReplyEntry, llLayoutBottom, llLayoutMainComment, llLikeLayout,
          llReplyLayout, llReplyMore, rbSatisfaction, rvReplyComment, tvIssueUserName, tvLikeCount,
          tvOrganizeNames, tvReplyMore, tvTime, viewDivideLine);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // message names the view. The error is raised as a NullPointerException rather than returning
    // null, matching the @NonNull contract of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
