/*
 * Binds the signature screen's layout to typed fields: inflate builds the view tree from the
 * layout resource and hands its root to bind, which finds seven required children by ID and passes
 * them with the root to the private constructor. Callers hold the returned object and reach views
 * through its final fields, or through getRoot when setting the content view. Nothing is cached
 * between calls, so each inflate or bind call gives a new, independent set of references.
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
import com.teldatro.widget.TuyaWithBgView;

public final class ActivityWorkGroupSignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView rotateIv;

  @NonNull
  public final ImageView signNameBack;

  @NonNull
  public final TextView signNameCancel;

  @NonNull
  public final TextView signNameFinish;

  @NonNull
  public final TuyaWithBgView signNameView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to get an instance, and each field is non-null because bind
   * checks every lookup before calling this.
   */
  private ActivityWorkGroupSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull ImageView rotateIv, @NonNull ImageView signNameBack,
      @NonNull TextView signNameCancel, @NonNull TextView signNameFinish,
      @NonNull TuyaWithBgView signNameView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rotateIv = rotateIv;
    this.signNameBack = signNameBack;
    this.signNameCancel = signNameCancel;
    this.signNameFinish = signNameFinish;
    this.signNameView = signNameView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkGroupSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container, so this suits a
    // root that is passed straight to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkGroupSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // container without adding the view, and the explicit addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.activity_work_group_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkGroupSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's ability to reference concrete types.
    int id;
    // Every lookup that finds nothing breaks out of this block, so the first missing view stops
    // the scan, and id still holds that view's ID for the error built after the block.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rotate_iv;
      ImageView rotateIv = ViewBindings.findChildViewById(rootView, id);
      if (rotateIv == null) {
        break missingId;
      }

      id = R.id.sign_name_back;
      ImageView signNameBack = ViewBindings.findChildViewById(rootView, id);
      if (signNameBack == null) {
        break missingId;
      }

      id = R.id.sign_name_cancel;
      TextView signNameCancel = ViewBindings.findChildViewById(rootView, id);
      if (signNameCancel == null) {
        break missingId;
      }

      id = R.id.sign_name_finish;
      TextView signNameFinish = ViewBindings.findChildViewById(rootView, id);
      if (signNameFinish == null) {
        break missingId;
      }

      id = R.id.sign_name_view;
      TuyaWithBgView signNameView = ViewBindings.findChildViewById(rootView, id);
      if (signNameView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityWorkGroupSignatureBinding((RelativeLayout) rootView, llTitle, rotateIv,
          signNameBack, signNameCancel, signNameFinish, signNameView, titleTv);
    }
    // For example, if sign_name_cancel is absent, id still equals R.id.sign_name_cancel, and the
    // message ends in its full resource name in package:id/sign_name_cancel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
