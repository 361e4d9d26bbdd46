package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldatro.libtask.R;

/**
 * Binding for dialog_task_detail_remind: the three reminder choices (none, every day, every execution), each a row with its label and check mark.
 */
public final class DialogTaskDetailRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEveryday;

  @NonNull
  public final TextView tvEveryday;

  @NonNull
  public final ImageView ivEverydayCheck;

  @NonNull
  public final LinearLayout llEverytime;

  @NonNull
  public final TextView tvEverytime;

  @NonNull
  public final ImageView ivEverytimeCheck;

  @NonNull
  public final LinearLayout llNotRemind;

  @NonNull
  public final TextView tvNotRemind;

  @NonNull
  public final ImageView ivNotRemindCheck;

  private DialogTaskDetailRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llEveryday, @NonNull TextView tvEveryday, @NonNull ImageView ivEverydayCheck, @NonNull LinearLayout llEverytime, @NonNull TextView tvEverytime, @NonNull ImageView ivEverytimeCheck, @NonNull LinearLayout llNotRemind, @NonNull TextView tvNotRemind, @NonNull ImageView ivNotRemindCheck) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llEveryday = llEveryday;
    this.tvEveryday = tvEveryday;
    this.ivEverydayCheck = ivEverydayCheck;
    this.llEverytime = llEverytime;
    this.tvEverytime = tvEverytime;
    this.ivEverytimeCheck = ivEverytimeCheck;
    this.llNotRemind = llNotRemind;
    this.tvNotRemind = tvNotRemind;
    this.ivNotRemindCheck = ivNotRemindCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskDetailRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskDetailRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_detail_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDetailRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_everyday;
      LinearLayout llEveryday = ViewBindings.findChildViewById(rootView, id);
      if (llEveryday == null) {
        break missingId;
      }

      id = R.id.tv_everyday;
      TextView tvEveryday = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryday == null) {
        break missingId;
      }

      id = R.id.iv_everyday_check;
      ImageView ivEverydayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEverydayCheck == null) {
        break missingId;
      }

      id = R.id.ll_everytime;
      LinearLayout llEverytime = ViewBindings.findChildViewById(rootView, id);
      if (llEverytime == null) {
        break missingId;
      }

      id = R.id.tv_everytime;
      TextView tvEverytime = ViewBindings.findChildViewById(rootView, id);
      if (tvEverytime == null) {
        break missingId;
      }

      id = R.id.iv_everytime_check;
      ImageView ivEverytimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEverytimeCheck == null) {
        break missingId;
      }

      id = R.id.ll_not_remind;
      LinearLayout llNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (llNotRemind == null) {
        break missingId;
      }

      id = R.id.tv_not_remind;
      TextView tvNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRemind == null) {
        break missingId;
      }

      id = R.id.iv_not_remind_check;
      ImageView ivNotRemindCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNotRemindCheck == null) {
        break missingId;
      }

      return new DialogTaskDetailRemindBinding((LinearLayout) rootView, ivClose, llEveryday, tvEveryday, ivEverydayCheck, llEverytime, tvEverytime, ivEverytimeCheck, llNotRemind, tvNotRemind, ivNotRemindCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
