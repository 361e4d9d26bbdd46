/*
 * Gives typed access to the views of the activity_notification_setting layout, whose root is a
 * NestedScrollView rather than a LinearLayout as in the other bindings. Each inflate overload
 * builds the tree and passes it to bind, which finds nine required children by id and returns an
 * instance only when all are present. A missing child makes bind throw a NullPointerException
 * naming the first one it did not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityNotificationSettingBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot() can return that type without a cast at the call site.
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
  public final RecyclerView rvNotificationSetting;

  @NonNull
  public final TextView tvLossWarning;

  @NonNull
  public final TextView tvNotificationHead;

  @NonNull
  public final TextView tvNotificationSystem;

  @NonNull
  public final TextView tvTips;

  private ActivityNotificationSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvApplyStatus, @NonNull FrameLayout flNotificationStatus,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvNotificationSetting, @NonNull TextView tvLossWarning,
      @NonNull TextView tvNotificationHead, @NonNull TextView tvNotificationSystem,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cvApplyStatus = cvApplyStatus;
    this.flNotificationStatus = flNotificationStatus;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rvNotificationSetting = rvNotificationSetting;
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

  /**
   * With no parent, root layout parameters from XML are not applied, and the view stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the view afterwards, so bind always receives this
    // layout's NestedScrollView and not the parent.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    // Requesting attachment with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below must resolve under rootView; rootView itself is cast to NestedScrollView at the
   * end, so passing another root type fails there.
   */
  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null result the break leaves id pointing at the missing view. If
    // rv_notification_setting is absent, the four lookups before it succeed, id becomes
    // R.id.rv_notification_setting, and the four text views after it are not searched.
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

      id = R.id.rv_notification_setting;
      RecyclerView rvNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationSetting == null) {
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

      // Reached only when all nine lookups succeeded; four TextView arguments sit next to each
      // other, so their order must match the constructor's parameters.
      return new ActivityNotificationSettingBinding((NestedScrollView) rootView, cvApplyStatus,
          flNotificationStatus, ivBack, llContent, rvNotificationSetting, tvLossWarning,
          tvNotificationHead, tvNotificationSystem, tvTips);
    }
    // Builds the message from the full resource name, such as "com.dallalix.teldatro:id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception; it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
