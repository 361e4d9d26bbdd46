/*
 * Binds the activity_recognize_result layout, rooted in a LinearLayout, to seven typed child
 * views, among them a RecyclerView and several image and text views. The inflate overloads build
 * the tree unattached, optionally add it to a parent and call bind. bind resolves each id in order
 * and constructs the binding only when all seven exist, otherwise throwing with the first missing
 * id's name.
 */
package com.teldatro.lib_good_mark.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;

public final class ActivityRecognizeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView ivBack;

  /**
   * bind fetches iv_edit with this TextView type, so code setting text or listeners on it works
   * through TextView methods.
   */
  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Nothing in this class sets an adapter or layout manager; a RecyclerView needs both before it
   * shows items.
   */
  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvTitle;

  private ActivityRecognizeResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPic, @NonNull ImageView ivBack, @NonNull TextView ivEdit,
      @NonNull ImageView ivPic, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvResult,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPic = flPic;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivPic = ivPic;
    this.rlTop = rlTop;
    this.rvResult = rvResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecognizeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecognizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the LinearLayout root,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activity_recognize_result, parent, false);
    // Requires a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched for the seven ids; the root must itself be a
   * LinearLayout for the cast below.
   */
  @NonNull
  public static ActivityRecognizeResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_pic;
      FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRecognizeResultBinding((LinearLayout) rootView, flPic, ivBack, ivEdit,
          ivPic, rlTop, rvResult, tvTitle);
    }
    // Converts the int id kept by the break into its resource name, so the exception text reads as
    // the id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
