/*
 * Holds direct references to the child views of the item_task_input_image_view layout, so callers
 * need no repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind; a caller can also pass an already inflated root straight to bind. bind finds each of 31
 * required child views by ID in a fixed order and only then calls the private constructor. Every
 * reference is final and set once, and a missing ID stops binding with a NullPointerException that
 * names the ID.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * which layout it came from.
 */
public final class ItemTaskInputImageViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout;
   * bind therefore needs the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null on any instance, because bind returns nothing when a
   * lookup comes back null, so callers can use them without null checks.
   */
  @NonNull
  public final RecyclerView attachRecyclerview;

  @NonNull
  public final CircleTextView ctv;

  @NonNull
  public final CircleTextView ctvNotSuitable;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarNotSuitable;

  @NonNull
  public final ImageView ivConfirmFinish;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final LinearLayout llAttachmentDisplayLayout;

  @NonNull
  public final LinearLayoutCompat llConfirmFinish;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLastSubmitPerson;

  @NonNull
  public final LinearLayout llLastSubmitPersonNotSuitable;

  @NonNull
  public final LinearLayout llNotSuitableContent;

  @NonNull
  public final LinearLayout llUploadAttachment;

  @NonNull
  public final FrameLayout taskStatusUserImageLayout;

  @NonNull
  public final FrameLayout taskStatusUserImageLayoutNotSuitable;

  @NonNull
  public final TextView tvAtLeastTips;

  @NonNull
  public final TextView tvConfirmFinish;

  @NonNull
  public final TextView tvLastSubmitCreateTime;

  @NonNull
  public final TextView tvLastSubmitCreateTimeNotSuitable;

  @NonNull
  public final TextView tvLastSubmitPerson;

  @NonNull
  public final TextView tvLastSubmitPersonNotSuitable;

  @NonNull
  public final TextView tvNotSuitableContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSaveTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * wcGridview and wcGridviewShow share a type and differ only by ID, so bind and the constructor
   * must keep them in matching positions or the two swap silently.
   */
  @NonNull
  public final WorkCircleGridView wcGridview;

  @NonNull
  public final WorkCircleGridView wcGridviewShow;

  @NonNull
  public final WebView webRichTextTitle;

  /**
   * Private, so instances come only from bind after every view was found; the argument order must
   * match the call at the end of bind, and ten parameters are TextViews, so a swapped pair would
   * compile but wire the wrong view.
   */
  private ItemTaskInputImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attachRecyclerview, @NonNull CircleTextView ctv,
      @NonNull CircleTextView ctvNotSuitable, @NonNull EditText etContent,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivAvatarNotSuitable,
      @NonNull ImageView ivConfirmFinish, @NonNull ImageView ivEdit,
      @NonNull ImageView ivMoreAction, @NonNull LinearLayout llAttachmentDisplayLayout,
      @NonNull LinearLayoutCompat llConfirmFinish, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLastSubmitPerson, @NonNull LinearLayout llLastSubmitPersonNotSuitable,
      @NonNull LinearLayout llNotSuitableContent, @NonNull LinearLayout llUploadAttachment,
      @NonNull FrameLayout taskStatusUserImageLayout,
      @NonNull FrameLayout taskStatusUserImageLayoutNotSuitable, @NonNull TextView tvAtLeastTips,
      @NonNull TextView tvConfirmFinish, @NonNull TextView tvLastSubmitCreateTime,
      @NonNull TextView tvLastSubmitCreateTimeNotSuitable, @NonNull TextView tvLastSubmitPerson,
      @NonNull TextView tvLastSubmitPersonNotSuitable, @NonNull TextView tvNotSuitableContent,
      @NonNull TextView tvNum, @NonNull TextView tvSaveTag, @NonNull TextView tvTitle,
      @NonNull WorkCircleGridView wcGridview, @NonNull WorkCircleGridView wcGridviewShow,
      @NonNull WebView webRichTextTitle) {
    this.rootView = rootView;
    this.attachRecyclerview = attachRecyclerview;
    this.ctv = ctv;
    this.ctvNotSuitable = ctvNotSuitable;
    this.etContent = etContent;
    this.ivAvatar = ivAvatar;
    this.ivAvatarNotSuitable = ivAvatarNotSuitable;
    this.ivConfirmFinish = ivConfirmFinish;
    this.ivEdit = ivEdit;
    this.ivMoreAction = ivMoreAction;
    this.llAttachmentDisplayLayout = llAttachmentDisplayLayout;
    this.llConfirmFinish = llConfirmFinish;
    this.llContent = llContent;
    this.llLastSubmitPerson = llLastSubmitPerson;
    this.llLastSubmitPersonNotSuitable = llLastSubmitPersonNotSuitable;
    this.llNotSuitableContent = llNotSuitableContent;
    this.llUploadAttachment = llUploadAttachment;
    this.taskStatusUserImageLayout = taskStatusUserImageLayout;
    this.taskStatusUserImageLayoutNotSuitable = taskStatusUserImageLayoutNotSuitable;
    this.tvAtLeastTips = tvAtLeastTips;
    this.tvConfirmFinish = tvConfirmFinish;
    this.tvLastSubmitCreateTime = tvLastSubmitCreateTime;
    this.tvLastSubmitCreateTimeNotSuitable = tvLastSubmitCreateTimeNotSuitable;
    this.tvLastSubmitPerson = tvLastSubmitPerson;
    this.tvLastSubmitPersonNotSuitable = tvLastSubmitPersonNotSuitable;
    this.tvNotSuitableContent = tvNotSuitableContent;
    this.tvNum = tvNum;
    this.tvSaveTag = tvSaveTag;
    this.tvTitle = tvTitle;
    this.wcGridview = wcGridview;
    this.wcGridviewShow = wcGridviewShow;
    this.webRichTextTitle = webRichTextTitle;
  }

  /**
   * Covariant override of the ViewBinding method; it returns the very view that bind received, not
   * a copy or a child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML have no container to resolve
   * against; use the three-argument form when the view will sit inside a parent.
   */
  @NonNull
  public static ItemTaskInputImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskInputImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below: the parent is still used to build the root's
    // layout params, while attaching inside inflate would make it return the parent instead of the
    // new root that bind needs.
    View root = inflater.inflate(R.layout.item_task_input_image_view, parent, false);
    // With attachToParent true the caller must supply a parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh root right away, so a layout resource that lacks any expected ID fails
    // here at inflate time, not later at first use.
    return bind(root);
  }

  /**
   * Works on any inflated view of this layout, such as one inflated elsewhere; rootView must be a
   * LinearLayout, otherwise the cast in the final constructor call throws ClassCastException even
   * after every lookup succeeds.
   */
  @NonNull
  public static ItemTaskInputImageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is reassigned
    // before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported;
      // with both ctv and tv_num missing, for example, the error names ctv.
      id = R.id.attach_recyclerview;
      RecyclerView attachRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (attachRecyclerview == null) {
        break missingId;
      }

      id = R.id.ctv;
      CircleTextView ctv = ViewBindings.findChildViewById(rootView, id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.ctv_not_suitable;
      CircleTextView ctvNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (ctvNotSuitable == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_not_suitable;
      AppCompatImageView ivAvatarNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarNotSuitable == null) {
        break missingId;
      }

      id = R.id.iv_confirm_finish;
      ImageView ivConfirmFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmFinish == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.ll_attachment_display_layout;
      LinearLayout llAttachmentDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentDisplayLayout == null) {
        break missingId;
      }

      id = R.id.ll_confirm_finish;
      LinearLayoutCompat llConfirmFinish = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmFinish == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_last_submit_person;
      LinearLayout llLastSubmitPerson = ViewBindings.findChildViewById(rootView, id);
      if (llLastSubmitPerson == null) {
        break missingId;
      }

      id = R.id.ll_last_submit_person_not_suitable;
      LinearLayout llLastSubmitPersonNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (llLastSubmitPersonNotSuitable == null) {
        break missingId;
      }

      id = R.id.ll_not_suitable_content;
      LinearLayout llNotSuitableContent = ViewBindings.findChildViewById(rootView, id);
      if (llNotSuitableContent == null) {
        break missingId;
      }

      id = R.id.ll_upload_attachment;
      LinearLayout llUploadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llUploadAttachment == null) {
        break missingId;
      }

      id = R.id.task_status_user_image_layout;
      FrameLayout taskStatusUserImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusUserImageLayout == null) {
        break missingId;
      }

      id = R.id.task_status_user_image_layout_not_suitable;
      FrameLayout taskStatusUserImageLayoutNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusUserImageLayoutNotSuitable == null) {
        break missingId;
      }

      id = R.id.tv_at_least_tips;
      TextView tvAtLeastTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAtLeastTips == null) {
        break missingId;
      }

      id = R.id.tv_confirm_finish;
      TextView tvConfirmFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmFinish == null) {
        break missingId;
      }

      id = R.id.tv_last_submit_create_time;
      TextView tvLastSubmitCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSubmitCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_last_submit_create_time_not_suitable;
      TextView tvLastSubmitCreateTimeNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSubmitCreateTimeNotSuitable == null) {
        break missingId;
      }

      id = R.id.tv_last_submit_person;
      TextView tvLastSubmitPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSubmitPerson == null) {
        break missingId;
      }

      id = R.id.tv_last_submit_person_not_suitable;
      TextView tvLastSubmitPersonNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSubmitPersonNotSuitable == null) {
        break missingId;
      }

      id = R.id.tv_not_suitable_content;
      TextView tvNotSuitableContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSuitableContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_save_tag;
      TextView tvSaveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wc_gridview;
      WorkCircleGridView wcGridview = ViewBindings.findChildViewById(rootView, id);
      if (wcGridview == null) {
        break missingId;
      }

      id = R.id.wc_gridview_show;
      WorkCircleGridView wcGridviewShow = ViewBindings.findChildViewById(rootView, id);
      if (wcGridviewShow == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 31 references are non-null and the constructor call
      // below can proceed.
      id = R.id.web_rich_text_title;
      WebView webRichTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (webRichTextTitle == null) {
        break missingId;
      }

      return new ItemTaskInputImageViewBinding((LinearLayout) rootView, attachRecyclerview, ctv,
          ctvNotSuitable, etContent, ivAvatar, ivAvatarNotSuitable, ivConfirmFinish, ivEdit,
          ivMoreAction, llAttachmentDisplayLayout, llConfirmFinish, llContent, llLastSubmitPerson,
          llLastSubmitPersonNotSuitable, llNotSuitableContent, llUploadAttachment,
          taskStatusUserImageLayout, taskStatusUserImageLayoutNotSuitable, tvAtLeastTips,
          tvConfirmFinish, tvLastSubmitCreateTime, tvLastSubmitCreateTimeNotSuitable,
          tvLastSubmitPerson, tvLastSubmitPersonNotSuitable, tvNotSuitableContent, tvNum,
          tvSaveTag, tvTitle, wcGridview, wcGridviewShow, webRichTextTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole and no partial object is returned, so a layout change that drops
    // any one of these IDs breaks every caller of bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
