/*
 * Binds the views of the activity_oral_task_process layout, including two Lottie animation views,
 * a NestedScrollView and a RecyclerView, to typed final fields. An instance comes from inflate,
 * which creates the layout and passes its root to bind, or from calling bind directly on an
 * already inflated view. bind resolves every id before the private constructor runs, so no field
 * of a constructed binding is null. getRoot returns the RelativeLayout root, and the object holds
 * no mutable state.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.train.R;

/**
 * Implements ViewBinding, so code that only needs the root can work with it through that
 * interface.
 */
public final class ActivityOralTaskProcessBinding implements ViewBinding {
  /**
   * The RelativeLayout root received by bind. It is private, and getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLoadingContainer;

  @NonNull
  public final FrameLayout flOralContentContainer;

  @NonNull
  public final FrameLayout flShowTips;

  /**
   * Typed as LinearLayoutCompat despite its fl prefix. It is bound from fl_shut_down_container, a
   * different id from the one behind llShutDownContainer, so the two fields refer to separate
   * views.
   */
  @NonNull
  public final LinearLayoutCompat flShutDownContainer;

  /**
   * In this layout, fl_start_task_container is a LinearLayoutCompat, while the main-screen binding
   * types its field of the same name as a FrameLayout. Each binding's types follow its own layout,
   * so code shared between the screens cannot treat these fields as the same type.
   */
  @NonNull
  public final LinearLayoutCompat flStartTaskContainer;

  @NonNull
  public final ImageView ivLoadingProgress;

  @NonNull
  public final ImageView ivOralCancel;

  @NonNull
  public final ImageView ivOralSend;

  @NonNull
  public final ImageView ivPersonAvatar;

  @NonNull
  public final LinearLayoutCompat llOralCancelContainer;

  @NonNull
  public final LinearLayoutCompat llOralSendContainer;

  @NonNull
  public final LinearLayoutCompat llShutDownContainer;

  /**
   * A LottieAnimationView from the Lottie library. bind only fetches it and sets no animation on
   * it.
   */
  @NonNull
  public final LottieAnimationView loadingLeft;

  @NonNull
  public final LottieAnimationView loadingRight;

  /**
   * Bound by its own id like every other field, so the lookups in bind do not depend on this
   * scroll view's position in the hierarchy.
   */
  @NonNull
  public final NestedScrollView nsvOralTaskProcess;

  @NonNull
  public final RelativeLayout rlOralOperationContainer;

  @NonNull
  public final RelativeLayout rlStartTaskContainer;

  @NonNull
  public final RecyclerView rvOralTaskProcess;

  @NonNull
  public final TextView tvOralCancel;

  @NonNull
  public final TextView tvOralContent;

  @NonNull
  public final TextView tvOralSend;

  @NonNull
  public final TextView tvOralTaskQuestion;

  @NonNull
  public final TextView tvOralTime;

  @NonNull
  public final TextView tvStartTask;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Reached only from bind, after every argument has been checked for null. It stores the views
   * and does nothing else.
   */
  private ActivityOralTaskProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLoadingContainer, @NonNull FrameLayout flOralContentContainer,
      @NonNull FrameLayout flShowTips, @NonNull LinearLayoutCompat flShutDownContainer,
      @NonNull LinearLayoutCompat flStartTaskContainer, @NonNull ImageView ivLoadingProgress,
      @NonNull ImageView ivOralCancel, @NonNull ImageView ivOralSend,
      @NonNull ImageView ivPersonAvatar, @NonNull LinearLayoutCompat llOralCancelContainer,
      @NonNull LinearLayoutCompat llOralSendContainer,
      @NonNull LinearLayoutCompat llShutDownContainer, @NonNull LottieAnimationView loadingLeft,
      @NonNull LottieAnimationView loadingRight, @NonNull NestedScrollView nsvOralTaskProcess,
      @NonNull RelativeLayout rlOralOperationContainer,
      @NonNull RelativeLayout rlStartTaskContainer, @NonNull RecyclerView rvOralTaskProcess,
      @NonNull TextView tvOralCancel, @NonNull TextView tvOralContent,
      @NonNull TextView tvOralSend, @NonNull TextView tvOralTaskQuestion,
      @NonNull TextView tvOralTime, @NonNull TextView tvStartTask, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.flLoadingContainer = flLoadingContainer;
    this.flOralContentContainer = flOralContentContainer;
    this.flShowTips = flShowTips;
    this.flShutDownContainer = flShutDownContainer;
    this.flStartTaskContainer = flStartTaskContainer;
    this.ivLoadingProgress = ivLoadingProgress;
    this.ivOralCancel = ivOralCancel;
    this.ivOralSend = ivOralSend;
    this.ivPersonAvatar = ivPersonAvatar;
    this.llOralCancelContainer = llOralCancelContainer;
    this.llOralSendContainer = llOralSendContainer;
    this.llShutDownContainer = llShutDownContainer;
    this.loadingLeft = loadingLeft;
    this.loadingRight = loadingRight;
    this.nsvOralTaskProcess = nsvOralTaskProcess;
    this.rlOralOperationContainer = rlOralOperationContainer;
    this.rlStartTaskContainer = rlStartTaskContainer;
    this.rvOralTaskProcess = rvOralTaskProcess;
    this.tvOralCancel = tvOralCancel;
    this.tvOralContent = tvOralContent;
    this.tvOralSend = tvOralSend;
    this.tvOralTaskQuestion = tvOralTaskQuestion;
    this.tvOralTime = tvOralTime;
    this.tvStartTask = tvStartTask;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityOralTaskProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralTaskProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the new layout root and not
    // parent, even when parent is given. parent still lets LayoutInflater create matching layout
    // params.
    View root = inflater.inflate(R.layout.activity_oral_task_process, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralTaskProcessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Any break leaves this block with id set to the lookup that failed, and execution skips the
    // return and continues at the exception below. For example, if fl_loading_container and
    // fl_oral_content_container resolve but fl_show_tips does not, id is R.id.fl_show_tips when
    // the block exits.
    missingId: {
      // Ids are checked in alphabetical order of name, which decides which id is reported when
      // more than one view is absent.
      id = R.id.fl_loading_container;
      // A null result from findChildViewById means no descendant has this id, which triggers the
      // break.
      FrameLayout flLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingContainer == null) {
        break missingId;
      }

      id = R.id.fl_oral_content_container;
      FrameLayout flOralContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOralContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_show_tips;
      FrameLayout flShowTips = ViewBindings.findChildViewById(rootView, id);
      if (flShowTips == null) {
        break missingId;
      }

      id = R.id.fl_shut_down_container;
      LinearLayoutCompat flShutDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (flShutDownContainer == null) {
        break missingId;
      }

      id = R.id.fl_start_task_container;
      LinearLayoutCompat flStartTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStartTaskContainer == null) {
        break missingId;
      }

      id = R.id.iv_loading_progress;
      ImageView ivLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingProgress == null) {
        break missingId;
      }

      id = R.id.iv_oral_cancel;
      ImageView ivOralCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivOralCancel == null) {
        break missingId;
      }

      id = R.id.iv_oral_send;
      ImageView ivOralSend = ViewBindings.findChildViewById(rootView, id);
      if (ivOralSend == null) {
        break missingId;
      }

      id = R.id.iv_person_avatar;
      ImageView ivPersonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonAvatar == null) {
        break missingId;
      }

      id = R.id.ll_oral_cancel_container;
      LinearLayoutCompat llOralCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOralCancelContainer == null) {
        break missingId;
      }

      id = R.id.ll_oral_send_container;
      LinearLayoutCompat llOralSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOralSendContainer == null) {
        break missingId;
      }

      id = R.id.ll_shut_down_container;
      LinearLayoutCompat llShutDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShutDownContainer == null) {
        break missingId;
      }

      id = R.id.loading_left;
      LottieAnimationView loadingLeft = ViewBindings.findChildViewById(rootView, id);
      if (loadingLeft == null) {
        break missingId;
      }

      id = R.id.loading_right;
      LottieAnimationView loadingRight = ViewBindings.findChildViewById(rootView, id);
      if (loadingRight == null) {
        break missingId;
      }

      id = R.id.nsv_oral_task_process;
      NestedScrollView nsvOralTaskProcess = ViewBindings.findChildViewById(rootView, id);
      if (nsvOralTaskProcess == null) {
        break missingId;
      }

      id = R.id.rl_oral_operation_container;
      RelativeLayout rlOralOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlOralOperationContainer == null) {
        break missingId;
      }

      id = R.id.rl_start_task_container;
      RelativeLayout rlStartTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTaskContainer == null) {
        break missingId;
      }

      id = R.id.rv_oral_task_process;
      RecyclerView rvOralTaskProcess = ViewBindings.findChildViewById(rootView, id);
      if (rvOralTaskProcess == null) {
        break missingId;
      }

      id = R.id.tv_oral_cancel;
      TextView tvOralCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOralCancel == null) {
        break missingId;
      }

      id = R.id.tv_oral_content;
      TextView tvOralContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOralContent == null) {
        break missingId;
      }

      id = R.id.tv_oral_send;
      TextView tvOralSend = ViewBindings.findChildViewById(rootView, id);
      if (tvOralSend == null) {
        break missingId;
      }

      id = R.id.tv_oral_task_question;
      TextView tvOralTaskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvOralTaskQuestion == null) {
        break missingId;
      }

      id = R.id.tv_oral_time;
      TextView tvOralTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOralTime == null) {
        break missingId;
      }

      id = R.id.tv_start_task;
      TextView tvStartTask = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTask == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a RelativeLayout. Otherwise the cast throws
      // ClassCastException after all lookups have passed.
      return new ActivityOralTaskProcessBinding((RelativeLayout) rootView, flLoadingContainer,
          flOralContentContainer, flShowTips, flShutDownContainer, flStartTaskContainer,
          ivLoadingProgress, ivOralCancel, ivOralSend, ivPersonAvatar, llOralCancelContainer,
          llOralSendContainer, llShutDownContainer, loadingLeft, loadingRight, nsvOralTaskProcess,
          rlOralOperationContainer, rlStartTaskContainer, rvOralTaskProcess, tvOralCancel,
          tvOralContent, tvOralSend, tvOralTaskQuestion, tvOralTime, tvStartTask, tvTaskName);
    }
    // The failed id is converted to its resource name, in package:type/entry form, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whenever a required view is absent, so a caller that
    // tolerates such layouts must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
