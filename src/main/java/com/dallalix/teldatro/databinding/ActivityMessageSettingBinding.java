/*
 * Binds the activity_message_setting layout to typed fields. inflate builds the view tree from the
 * layout resource. bind then looks up ten required child views by id and passes them, with the
 * NestedScrollView root, to the private constructor. Callers either inflate through this class or
 * pass an already inflated root to bind, then read the public fields. If any id finds nothing,
 * bind throws instead of returning a partly filled object, so every field of a returned instance
 * is non-null.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityMessageSettingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it is given to NestedScrollView,
   * so a root of any other type fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvApplyStatus;

  @NonNull
  public final FrameLayout flNotificationStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDisturb;

  @NonNull
  public final LinearLayout llReceiveMessage;

  @NonNull
  public final TextView tvLossWarning;

  @NonNull
  public final TextView tvNotificationHead;

  @NonNull
  public final TextView tvNotificationSystem;

  @NonNull
  public final TextView tvTips;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null when it
   * is stored.
   */
  private ActivityMessageSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvApplyStatus, @NonNull FrameLayout flNotificationStatus,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContent, @NonNull LinearLayout llDisturb,
      @NonNull LinearLayout llReceiveMessage, @NonNull TextView tvLossWarning,
      @NonNull TextView tvNotificationHead, @NonNull TextView tvNotificationSystem,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cvApplyStatus = cvApplyStatus;
    this.flNotificationStatus = flNotificationStatus;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.llDisturb = llDisturb;
    this.llReceiveMessage = llReceiveMessage;
    this.tvLossWarning = tvLossWarning;
    this.tvNotificationHead = tvNotificationHead;
    this.tvNotificationSystem = tvNotificationSystem;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout root. bind must receive the root itself, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block holds the success path. Any failed lookup breaks out past the return and
    // leaves id set to the view that was not found. Lookups run in field order, so with both
    // cv_apply_status and tv_tips absent, the error names cv_apply_status.
    missingId: {
      id = R.id.cv_apply_status;
      CardView cvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvApplyStatus == null) {
        break missingId;
      }

      id = R.id.fl_notification_status;
      FrameLayout flNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (flNotificationStatus == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_disturb;
      LinearLayout llDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llDisturb == null) {
        break missingId;
      }

      id = R.id.ll_receive_message;
      LinearLayout llReceiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveMessage == null) {
        break missingId;
      }

      id = R.id.tv_loss_warning;
      TextView tvLossWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvLossWarning == null) {
        break missingId;
      }

      id = R.id.tv_notification_head;
      TextView tvNotificationHead = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationHead == null) {
        break missingId;
      }

      id = R.id.tv_notification_system;
      TextView tvNotificationSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSystem == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All ten views were found. The root cast throws ClassCastException if rootView is not a
      // NestedScrollView.
      return new ActivityMessageSettingBinding((NestedScrollView) rootView, cvApplyStatus,
          flNotificationStatus, ivBack, llContent, llDisturb, llReceiveMessage, tvLossWarning,
          tvNotificationHead, tvNotificationSystem, tvTips);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
