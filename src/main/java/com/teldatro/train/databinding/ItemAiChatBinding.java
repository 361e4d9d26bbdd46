/*
 * Gives typed access to the views of the item_ai_chat layout so callers need no id lookups of
 * their own. Both inflate overloads inflate that layout and pass its root to bind, which finds
 * each child by id, casts the root, and hands every reference to the private constructor. The
 * fields are final, so one binding always describes the same view tree. A layout missing any
 * required id fails inside bind, before any field can be read.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class ItemAiChatBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot; bind also stores this same object in
   * llAiMessageBody.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvUploadContainer;

  @NonNull
  public final RelativeLayout flMessageContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNotLike;

  @NonNull
  public final ImageView ivUploadFileIcon;

  @NonNull
  public final ImageView ivUploadImg;

  @NonNull
  public final LinearLayoutCompat llAboutContainer;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llAiMessageBody;

  @NonNull
  public final LinearLayoutCompat llLikeContainer;

  @NonNull
  public final LinearLayoutCompat llSourceContainer;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RelativeLayout rlUploadFileContainer;

  @NonNull
  public final RelativeLayout rlUploadImgContainer;

  @NonNull
  public final RecyclerView rvLinkContent;

  @NonNull
  public final RecyclerView rvMediaContent;

  @NonNull
  public final RecyclerView rvSourceContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSourceAboutTitle;

  @NonNull
  public final TextView tvUploadFileName;

  @NonNull
  public final TextView tvUploadFileType;

  /**
   * Private, so instances come only from bind, which has already found every view; the constructor
   * just stores the references.
   */
  private ItemAiChatBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cvUploadContainer,
      @NonNull RelativeLayout flMessageContainer, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivLike, @NonNull ImageView ivNotLike, @NonNull ImageView ivUploadFileIcon,
      @NonNull ImageView ivUploadImg, @NonNull LinearLayoutCompat llAboutContainer,
      @NonNull LinearLayoutCompat llAiMessageBody, @NonNull LinearLayoutCompat llLikeContainer,
      @NonNull LinearLayoutCompat llSourceContainer, @NonNull LottieAnimationView loading,
      @NonNull RelativeLayout rlUploadFileContainer, @NonNull RelativeLayout rlUploadImgContainer,
      @NonNull RecyclerView rvLinkContent, @NonNull RecyclerView rvMediaContent,
      @NonNull RecyclerView rvSourceContent, @NonNull TextView tvMessage,
      @NonNull TextView tvSourceAboutTitle, @NonNull TextView tvUploadFileName,
      @NonNull TextView tvUploadFileType) {
    this.rootView = rootView;
    this.cvUploadContainer = cvUploadContainer;
    this.flMessageContainer = flMessageContainer;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivNotLike = ivNotLike;
    this.ivUploadFileIcon = ivUploadFileIcon;
    this.ivUploadImg = ivUploadImg;
    this.llAboutContainer = llAboutContainer;
    this.llAiMessageBody = llAiMessageBody;
    this.llLikeContainer = llLikeContainer;
    this.llSourceContainer = llSourceContainer;
    this.loading = loading;
    this.rlUploadFileContainer = rlUploadFileContainer;
    this.rlUploadImgContainer = rlUploadImgContainer;
    this.rvLinkContent = rvLinkContent;
    this.rvMediaContent = rvMediaContent;
    this.rvSourceContent = rvSourceContent;
    this.tvMessage = tvMessage;
    this.tvSourceAboutTitle = tvSourceAboutTitle;
    this.tvUploadFileName = tvUploadFileName;
    this.tvUploadFileType = tvUploadFileType;
  }

  /**
   * Typed as LinearLayoutCompat because bind casts the root to that class before building the
   * binding.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is attached nowhere; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attachToParent is true, so inflate returns the item's
   * root rather than the parent, then adds it by hand; bind therefore always gets the item root.
   * The parent still supplies layout params, and it must be non-null whenever attachToParent is
   * true, since addView is called on it.
   */
  @NonNull
  public static ItemAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids. Lookups run in the order below and stop at the
   * first failure; a root that is not a LinearLayoutCompat throws ClassCastException at the casts.
   */
  @NonNull
  public static ItemAiChatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Each failed lookup breaks out with id still set to the id that failed: if iv_like is absent,
    // id equals R.id.iv_like and the views found before it are discarded.
    missingId: {
      id = R.id.cv_upload_container;
      CardView cvUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvUploadContainer == null) {
        break missingId;
      }

      id = R.id.fl_message_container;
      RelativeLayout flMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMessageContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_not_like;
      ImageView ivNotLike = ViewBindings.findChildViewById(rootView, id);
      if (ivNotLike == null) {
        break missingId;
      }

      id = R.id.iv_upload_file_icon;
      ImageView ivUploadFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_upload_img;
      ImageView ivUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImg == null) {
        break missingId;
      }

      id = R.id.ll_about_container;
      LinearLayoutCompat llAboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAboutContainer == null) {
        break missingId;
      }

      // No lookup and no missing-id check here; if the root has another type, this cast throws
      // before the remaining children are searched.
      LinearLayoutCompat llAiMessageBody = (LinearLayoutCompat) rootView;

      id = R.id.ll_like_container;
      LinearLayoutCompat llLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLikeContainer == null) {
        break missingId;
      }

      id = R.id.ll_source_container;
      LinearLayoutCompat llSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSourceContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rl_upload_file_container;
      RelativeLayout rlUploadFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadFileContainer == null) {
        break missingId;
      }

      id = R.id.rl_upload_img_container;
      RelativeLayout rlUploadImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadImgContainer == null) {
        break missingId;
      }

      id = R.id.rv_link_content;
      RecyclerView rvLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkContent == null) {
        break missingId;
      }

      id = R.id.rv_media_content;
      RecyclerView rvMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaContent == null) {
        break missingId;
      }

      id = R.id.rv_source_content;
      RecyclerView rvSourceContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSourceContent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_source_about_title;
      TextView tvSourceAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_file_name;
      TextView tvUploadFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileName == null) {
        break missingId;
      }

      id = R.id.tv_upload_file_type;
      TextView tvUploadFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileType == null) {
        break missingId;
      }

      // Reached only after all 20 lookups returned a view, so none of the constructor's arguments
      // is null.
      return new ItemAiChatBinding((LinearLayoutCompat) rootView, cvUploadContainer,
          flMessageContainer, ivAvatar, ivLike, ivNotLike, ivUploadFileIcon, ivUploadImg,
          llAboutContainer, llAiMessageBody, llLikeContainer, llSourceContainer, loading,
          rlUploadFileContainer, rlUploadImgContainer, rvLinkContent, rvMediaContent,
          rvSourceContent, tvMessage, tvSourceAboutTitle, tvUploadFileName, tvUploadFileType);
    }
    // Runs only after a break from the block; getResourceName turns the numeric id into a
    // package:type/name string so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; the error reaches them on the first bind of a
    // layout that lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
