/*
 * Ties the views of the activity_ai_study_chat layout to typed, non-null fields so screen code can
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each required child by its R.id in a fixed order and stops at the
 * first one absent. Only when every lookup succeeds does bind call the private constructor, which
 * stores each reference once for the life of the binding. A missing child ends in a
 * NullPointerException naming the resource, and a root of another ViewGroup type fails the
 * DrawerLayout cast inside bind.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.CircularProgress;

/**
 * Instances only come from bind, directly or through inflate, since the constructor is private;
 * every public field is final, so a binding always points at the same view objects it found when
 * built.
 */
public final class ActivityAiStudyChatBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind takes it from the passed view by cast, not by an id
   * lookup.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final CircularProgress cpUploadFileProgress;

  @NonNull
  public final CircularProgress cpUploadImgProgress;

  /**
   * Set in bind to the root view itself cast to DrawerLayout, so it is the same object as rootView
   * rather than a separate child found by id.
   */
  @NonNull
  public final DrawerLayout drawerLayoutFilter;

  @NonNull
  public final FrameLayout flChatContainer;

  @NonNull
  public final FrameLayout flUploadContainer;

  @NonNull
  public final CircleImageView ivAvatarAi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancelUploadFile;

  @NonNull
  public final ImageView ivCancelUploadImg;

  /**
   * Declared as FrameLayout, matching the type bind assigns from the iv_new_session lookup, so
   * code using it gets FrameLayout methods, not ImageView ones; the same holds for ivSettingEntry
   * below.
   */
  @NonNull
  public final FrameLayout ivNewSession;

  @NonNull
  public final FrameLayout ivSettingEntry;

  @NonNull
  public final ImageView ivUploadFileIcon;

  @NonNull
  public final ImageView ivUploadImg;

  @NonNull
  public final ImageView ivUploadImgError;

  @NonNull
  public final LinearLayoutCompat llAiAttachment;

  @NonNull
  public final LinearLayoutCompat llAiCapture;

  @NonNull
  public final LinearLayoutCompat llAiPicture;

  @NonNull
  public final LinearLayout llAiSetting;

  @NonNull
  public final LinearLayoutCompat llBottomController;

  @NonNull
  public final LinearLayout llSettingViewContainer;

  @NonNull
  public final LinearLayoutCompat llUploadFileErrContainer;

  @NonNull
  public final LinearLayoutCompat llUploadFileProgressContainer;

  @NonNull
  public final LinearLayoutCompat llWelcome;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final NestedScrollView nsvChat;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlUploadFileContainer;

  @NonNull
  public final RelativeLayout rlUploadImgContainer;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final TextView tvEngineName;

  @NonNull
  public final TextView tvGreetingAi;

  @NonNull
  public final TextView tvNameAi;

  @NonNull
  public final TextView tvUploadFileName;

  @NonNull
  public final TextView tvUploadFileProgressText;

  @NonNull
  public final TextView tvUploadFileType;

  @NonNull
  public final View viewUploadImgMask;

  /**
   * Receives views that bind has already found and checked for null, in the same order as the
   * field declarations; it does no lookups or checks of its own, which is why bind is its only
   * caller.
   */
  private ActivityAiStudyChatBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull CircularProgress cpUploadFileProgress,
      @NonNull CircularProgress cpUploadImgProgress, @NonNull DrawerLayout drawerLayoutFilter,
      @NonNull FrameLayout flChatContainer, @NonNull FrameLayout flUploadContainer,
      @NonNull CircleImageView ivAvatarAi, @NonNull ImageView ivBack,
      @NonNull ImageView ivCancelUploadFile, @NonNull ImageView ivCancelUploadImg,
      @NonNull FrameLayout ivNewSession, @NonNull FrameLayout ivSettingEntry,
      @NonNull ImageView ivUploadFileIcon, @NonNull ImageView ivUploadImg,
      @NonNull ImageView ivUploadImgError, @NonNull LinearLayoutCompat llAiAttachment,
      @NonNull LinearLayoutCompat llAiCapture, @NonNull LinearLayoutCompat llAiPicture,
      @NonNull LinearLayout llAiSetting, @NonNull LinearLayoutCompat llBottomController,
      @NonNull LinearLayout llSettingViewContainer,
      @NonNull LinearLayoutCompat llUploadFileErrContainer,
      @NonNull LinearLayoutCompat llUploadFileProgressContainer,
      @NonNull LinearLayoutCompat llWelcome, @NonNull EditText messageEditText,
      @NonNull NestedScrollView nsvChat, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlUploadFileContainer, @NonNull RelativeLayout rlUploadImgContainer,
      @NonNull RecyclerView rvChatList, @NonNull ImageView sendBtn, @NonNull TextView tvEngineName,
      @NonNull TextView tvGreetingAi, @NonNull TextView tvNameAi,
      @NonNull TextView tvUploadFileName, @NonNull TextView tvUploadFileProgressText,
      @NonNull TextView tvUploadFileType, @NonNull View viewUploadImgMask) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cpUploadFileProgress = cpUploadFileProgress;
    this.cpUploadImgProgress = cpUploadImgProgress;
    this.drawerLayoutFilter = drawerLayoutFilter;
    this.flChatContainer = flChatContainer;
    this.flUploadContainer = flUploadContainer;
    this.ivAvatarAi = ivAvatarAi;
    this.ivBack = ivBack;
    this.ivCancelUploadFile = ivCancelUploadFile;
    this.ivCancelUploadImg = ivCancelUploadImg;
    this.ivNewSession = ivNewSession;
    this.ivSettingEntry = ivSettingEntry;
    this.ivUploadFileIcon = ivUploadFileIcon;
    this.ivUploadImg = ivUploadImg;
    this.ivUploadImgError = ivUploadImgError;
    this.llAiAttachment = llAiAttachment;
    this.llAiCapture = llAiCapture;
    this.llAiPicture = llAiPicture;
    this.llAiSetting = llAiSetting;
    this.llBottomController = llBottomController;
    this.llSettingViewContainer = llSettingViewContainer;
    this.llUploadFileErrContainer = llUploadFileErrContainer;
    this.llUploadFileProgressContainer = llUploadFileProgressContainer;
    this.llWelcome = llWelcome;
    this.messageEditText = messageEditText;
    this.nsvChat = nsvChat;
    this.rlHeader = rlHeader;
    this.rlUploadFileContainer = rlUploadFileContainer;
    this.rlUploadImgContainer = rlUploadImgContainer;
    this.rvChatList = rvChatList;
    this.sendBtn = sendBtn;
    this.tvEngineName = tvEngineName;
    this.tvGreetingAi = tvGreetingAi;
    this.tvNameAi = tvNameAi;
    this.tvUploadFileName = tvUploadFileName;
    this.tvUploadFileProgressText = tvUploadFileProgressText;
    this.tvUploadFileType = tvUploadFileType;
    this.viewUploadImgMask = viewUploadImgMask;
  }

  /**
   * Satisfies ViewBinding with the narrower DrawerLayout return type, so the root, which holds
   * every bound child, can be passed on without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; with a null parent the inflater does
   * not build layout parameters for the root from a container.
   */
  @NonNull
  public static ActivityAiStudyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the root is then
   * added with parent.addView; a null parent with true throws a NullPointerException there, before
   * bind runs.
   */
  @NonNull
  public static ActivityAiStudyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true: inflating with false
    // returns the layout's own root rather than the parent, and bind needs that root to cast and
    // search. The parent is still passed so the root's layout parameters are generated for that
    // container type.
    View root = inflater.inflate(R.layout.activity_ai_study_chat, parent, false);
    // Attaching by hand after inflation gives the same view tree as inflating with attach set,
    // while the value handed to bind stays the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view or cast failure from bind surfaces here; when attachToParent was true the
    // root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a DrawerLayout holding every id
   * below. Each findChildViewById call searches the root's descendants and returns null when the
   * id is absent. Example: if iv_back is absent, the lookups from bottom_layout through
   * iv_avatar_ai succeed, id becomes R.id.iv_back, its lookup returns null, control breaks out of
   * the block and the method throws naming that resource.
   */
  @NonNull
  public static ActivityAiStudyChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The labeled block gives all lookups one exit path: the only normal way out is the return at
    // its end, so reaching the code after the block means some lookup failed.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById is generic and returns the type the variable declares; a view of another
      // class under this id would fail the assignment with a ClassCastException rather than
      // yielding null.
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cp_upload_file_progress;
      CircularProgress cpUploadFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpUploadFileProgress == null) {
        break missingId;
      }

      id = R.id.cp_upload_img_progress;
      CircularProgress cpUploadImgProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpUploadImgProgress == null) {
        break missingId;
      }

      // No id lookup here: the root itself is cast to DrawerLayout. The cast comes after the first
      // three lookups, so a root lacking one of those three children reports that missing id,
      // while a ViewGroup of another type that has all three fails with a ClassCastException at
      // this line.
      DrawerLayout drawerLayoutFilter = (DrawerLayout) rootView;

      id = R.id.fl_chat_container;
      FrameLayout flChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChatContainer == null) {
        break missingId;
      }

      id = R.id.fl_upload_container;
      FrameLayout flUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUploadContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar_ai;
      CircleImageView ivAvatarAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarAi == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cancel_upload_file;
      ImageView ivCancelUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelUploadFile == null) {
        break missingId;
      }

      id = R.id.iv_cancel_upload_img;
      ImageView ivCancelUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelUploadImg == null) {
        break missingId;
      }

      id = R.id.iv_new_session;
      FrameLayout ivNewSession = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSession == null) {
        break missingId;
      }

      id = R.id.iv_setting_entry;
      FrameLayout ivSettingEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingEntry == null) {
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

      id = R.id.iv_upload_img_error;
      ImageView ivUploadImgError = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImgError == null) {
        break missingId;
      }

      id = R.id.ll_ai_attachment;
      LinearLayoutCompat llAiAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAiAttachment == null) {
        break missingId;
      }

      id = R.id.ll_ai_capture;
      LinearLayoutCompat llAiCapture = ViewBindings.findChildViewById(rootView, id);
      if (llAiCapture == null) {
        break missingId;
      }

      id = R.id.ll_ai_picture;
      LinearLayoutCompat llAiPicture = ViewBindings.findChildViewById(rootView, id);
      if (llAiPicture == null) {
        break missingId;
      }

      id = R.id.ll_ai_setting;
      LinearLayout llAiSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAiSetting == null) {
        break missingId;
      }

      id = R.id.ll_bottom_controller;
      LinearLayoutCompat llBottomController = ViewBindings.findChildViewById(rootView, id);
      if (llBottomController == null) {
        break missingId;
      }

      id = R.id.ll_setting_view_container;
      LinearLayout llSettingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSettingViewContainer == null) {
        break missingId;
      }

      id = R.id.ll_upload_file_err_container;
      LinearLayoutCompat llUploadFileErrContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUploadFileErrContainer == null) {
        break missingId;
      }

      id = R.id.ll_upload_file_progress_container;
      LinearLayoutCompat llUploadFileProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUploadFileProgressContainer == null) {
        break missingId;
      }

      id = R.id.ll_welcome;
      LinearLayoutCompat llWelcome = ViewBindings.findChildViewById(rootView, id);
      if (llWelcome == null) {
        break missingId;
      }

      id = R.id.message_edit_text;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.nsv_chat;
      NestedScrollView nsvChat = ViewBindings.findChildViewById(rootView, id);
      if (nsvChat == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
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

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tv_engine_name;
      TextView tvEngineName = ViewBindings.findChildViewById(rootView, id);
      if (tvEngineName == null) {
        break missingId;
      }

      id = R.id.tv_greeting_ai;
      TextView tvGreetingAi = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingAi == null) {
        break missingId;
      }

      id = R.id.tv_name_ai;
      TextView tvNameAi = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAi == null) {
        break missingId;
      }

      id = R.id.tv_upload_file_name;
      TextView tvUploadFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileName == null) {
        break missingId;
      }

      id = R.id.tv_upload_file_progress_text;
      TextView tvUploadFileProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileProgressText == null) {
        break missingId;
      }

      id = R.id.tv_upload_file_type;
      TextView tvUploadFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileType == null) {
        break missingId;
      }

      id = R.id.view_upload_img_mask;
      View viewUploadImgMask = ViewBindings.findChildViewById(rootView, id);
      if (viewUploadImgMask == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // parameter, giving the same object already held in drawerLayoutFilter.
      return new ActivityAiStudyChatBinding((DrawerLayout) rootView, bottomLayout,
          cpUploadFileProgress, cpUploadImgProgress, drawerLayoutFilter, flChatContainer,
          flUploadContainer, ivAvatarAi, ivBack, ivCancelUploadFile, ivCancelUploadImg,
          ivNewSession, ivSettingEntry, ivUploadFileIcon, ivUploadImg, ivUploadImgError,
          llAiAttachment, llAiCapture, llAiPicture, llAiSetting, llBottomController,
          llSettingViewContainer, llUploadFileErrContainer, llUploadFileProgressContainer,
          llWelcome, messageEditText, nsvChat, rlHeader, rlUploadFileContainer,
          rlUploadImgContainer, rvChatList, sendBtn, tvEngineName, tvGreetingAi, tvNameAi,
          tvUploadFileName, tvUploadFileProgressText, tvUploadFileType, viewUploadImgMask);
    }
    // id is always assigned before any break, so it holds the id of the lookup that failed;
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id ends in this one exception type, and no binding is returned, so a caller
    // never receives an instance with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
