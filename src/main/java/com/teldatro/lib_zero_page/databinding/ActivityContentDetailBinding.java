package com.teldatro.lib_zero_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldatro.lib_zero_page.R;
import com.teldatro.widget.recyclerviewbanner.BannerRecyclerView;

/** Binds activity_content_detail: the views its screen looks up by id. */
public final class ActivityContentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final BannerRecyclerView bannerRecyclerview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSend;

  private ActivityContentDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivIco, @NonNull TextView tvAuthor, @NonNull BannerRecyclerView bannerRecyclerview, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvCommentCount, @NonNull RecyclerView rvComment, @NonNull TextView tvCommentMore, @NonNull EditText etComment, @NonNull TextView tvLike, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIco = ivIco;
    this.tvAuthor = tvAuthor;
    this.bannerRecyclerview = bannerRecyclerview;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvCommentCount = tvCommentCount;
    this.rvComment = rvComment;
    this.tvCommentMore = tvCommentMore;
    this.etComment = etComment;
    this.tvLike = tvLike;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ico;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.banner_recyclerview;
      BannerRecyclerView bannerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_more;
      TextView tvCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMore == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityContentDetailBinding((LinearLayout) rootView, ivBack, ivIco, tvAuthor, bannerRecyclerview, tvTitle, tvContent, tvTime, tvCommentCount, rvComment, tvCommentMore, etComment, tvLike, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
