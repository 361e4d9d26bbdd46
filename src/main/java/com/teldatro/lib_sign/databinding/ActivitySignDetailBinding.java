/*
 * Binds the activity_sign_detail layout, whose root is a LinearLayout, holding previous and next
 * month ImageViews, a CircularImageView and three TextViews, to final fields. The inflate
 * overloads create the root and hand it to bind. bind finds all six children by id before calling
 * the private constructor, so callers either get a complete binding or a NullPointerException that
 * names the first absent view.
 */
package com.teldatro.lib_sign.databinding;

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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.lib_sign.R;

public final class ActivitySignDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  /**
   * The view under sign_detail_usericon must be a CircularImageView from the circularimageview
   * library, since the lookup result is cast to this type on assignment.
   */
  @NonNull
  public final CircularImageView signDetailUsericon;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYearMonthChoose;

  /**
   * Reachable only from bind, which has already checked each argument for null.
   */
  private ActivitySignDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth,
      @NonNull CircularImageView signDetailUsericon, @NonNull TextView tvSignTime,
      @NonNull TextView tvUserName, @NonNull TextView tvYearMonthChoose) {
    this.rootView = rootView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.signDetailUsericon = signDetailUsericon;
    this.tvSignTime = tvSignTime;
    this.tvUserName = tvUserName;
    this.tvYearMonthChoose = tvYearMonthChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With no parent the root is returned unattached; with a parent and attachToParent false, the
   * parent only supplies layout parameters during inflation.
   */
  @NonNull
  public static ActivitySignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root itself, which bind then searches
    // and casts.
    View root = inflater.inflate(R.layout.activity_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The six ids are checked in field order; if iv_previous_month and tv_user_name were both
    // missing, the exception would name iv_previous_month, the earlier check.
    missingId: {
      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_previous_month;
      ImageView ivPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousMonth == null) {
        break missingId;
      }

      id = R.id.sign_detail_usericon;
      CircularImageView signDetailUsericon = ViewBindings.findChildViewById(rootView, id);
      if (signDetailUsericon == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_year_month_choose;
      TextView tvYearMonthChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthChoose == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, matching the getRoot return type.
      return new ActivitySignDetailBinding((LinearLayout) rootView, ivNextMonth, ivPreviousMonth,
          signDetailUsericon, tvSignTime, tvUserName, tvYearMonthChoose);
    }
    // id still holds the value set just before the lookup that failed, so this resolves that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
