/*
 * Binds the dialog_store_limit_range layout, whose ConstraintLayout root holds nine required
 * children: a nested ConstraintLayout, a LinearLayout, six text views and a WheelNewView. The
 * inflate methods create the layout and delegate to bind. bind looks up each child by ID, builds
 * the binding only when all nine are found, and otherwise throws naming the first ID that is
 * missing. Fields are final, so a new binding is needed for each new view tree.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.wheelview.WheelNewView;

public final class DialogStoreLimitRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout found by ID under the root. It is a separate view from
   * rootView even though the two share a type.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout llWheel;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneWeb;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The wheel is exposed as found; its items and listeners are left to the caller.
   */
  @NonNull
  public final WheelNewView wv;

  private DialogStoreLimitRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull LinearLayout llWheel, @NonNull TextView textView2,
      @NonNull TextView tvCancel, @NonNull TextView tvPhone, @NonNull TextView tvPhoneWeb,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull WheelNewView wv) {
    this.rootView = rootView;
    this.cl = cl;
    this.llWheel = llWheel;
    this.textView2 = textView2;
    this.tvCancel = tvCancel;
    this.tvPhone = tvPhone;
    this.tvPhoneWeb = tvPhoneWeb;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.wv = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreLimitRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreLimitRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attachToRoot false. Attaching happens only through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_store_limit_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreLimitRangeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // Nine lookups run in a fixed order, each setting id first. For example, if tv_sure and wv are
    // both missing, id is R.id.tv_sure when the block breaks, so only tv_sure is reported.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ll_wheel;
      LinearLayout llWheel = ViewBindings.findChildViewById(rootView, id);
      if (llWheel == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_web;
      TextView tvPhoneWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneWeb == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv;
      WheelNewView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. This line is reached only after all
      // nine lookups succeed.
      return new DialogStoreLimitRangeBinding((ConstraintLayout) rootView, cl, llWheel, textView2,
          tvCancel, tvPhone, tvPhoneWeb, tvSure, tvTitle, wv);
    }
    // The numeric ID is converted to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
