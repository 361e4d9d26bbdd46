/*
 * Inflates the fragment_customer_testimonials layout, or wraps an existing one, and exposes its
 * NestedScrollView root and twenty child views as typed final fields. Both inflate overloads end
 * in bind. bind finds each child once by ID in a fixed order and builds the binding only when all
 * twenty are present; otherwise it throws, naming the first absent ID. The fields are final, so
 * one binding stays tied to one inflated view tree.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.ratingbar.BaseRatingBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentCustomerTestimonialsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so a view of any class that carries this ID satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TagFlowLayout flTags;

  /**
   * Uses the project's BaseRatingBar type, so the view found under rb_star must be that class or a
   * subclass of it.
   */
  @NonNull
  public final BaseRatingBar rbStar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTestimonials;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvLikesRateScore;

  @NonNull
  public final TextView tvLikesRateTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreText;

  @NonNull
  public final TextView tvTestimonialsNumScore;

  @NonNull
  public final TextView tvTestimonialsNumTitle;

  @NonNull
  public final TextView tvThisCustom;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  private FragmentCustomerTestimonialsBinding(@NonNull NestedScrollView rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull TagFlowLayout flTags,
      @NonNull BaseRatingBar rbStar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTestimonials, @NonNull StateView stateView, @NonNull TextView tvAll,
      @NonNull TextView tvLikesRateScore, @NonNull TextView tvLikesRateTitle,
      @NonNull TextView tvScore, @NonNull TextView tvScoreText,
      @NonNull TextView tvTestimonialsNumScore, @NonNull TextView tvTestimonialsNumTitle,
      @NonNull TextView tvThisCustom, @NonNull TextView tvThisMonth, @NonNull TextView tvThisWeek,
      @NonNull TextView tvTime, @NonNull TextView tvToday, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.flTags = flTags;
    this.rbStar = rbStar;
    this.refreshLayout = refreshLayout;
    this.rvTestimonials = rvTestimonials;
    this.stateView = stateView;
    this.tvAll = tvAll;
    this.tvLikesRateScore = tvLikesRateScore;
    this.tvLikesRateTitle = tvLikesRateTitle;
    this.tvScore = tvScore;
    this.tvScoreText = tvScoreText;
    this.tvTestimonialsNumScore = tvTestimonialsNumScore;
    this.tvTestimonialsNumTitle = tvTestimonialsNumTitle;
    this.tvThisCustom = tvThisCustom;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvTime = tvTime;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerTestimonialsBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root stays detached and its XML layout attributes have no
    // parent to produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerTestimonialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply LayoutParams, and
    // addView below does the attaching. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_customer_testimonials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerTestimonialsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a check breaks out it still holds the ID of the view
    // that was not found.
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception below.
    // Lookups run top to bottom, so if only tv_today is missing, eighteen checks pass, id is set
    // to tv_today, and that name is reported.
    missingId: {
      id = R.id.divider1;
      // findChildViewById searches the views under the root, not the root itself, and returns null
      // when no view carries the ID.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.fl_tags;
      // The lookup's return type is inferred from the variable, so a view with this ID but of
      // another class throws ClassCastException here instead of yielding null.
      TagFlowLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.rb_star;
      BaseRatingBar rbStar = ViewBindings.findChildViewById(rootView, id);
      if (rbStar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_testimonials;
      RecyclerView rvTestimonials = ViewBindings.findChildViewById(rootView, id);
      if (rvTestimonials == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_likes_rate_score;
      TextView tvLikesRateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesRateScore == null) {
        break missingId;
      }

      id = R.id.tv_likes_rate_title;
      TextView tvLikesRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_text;
      TextView tvScoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreText == null) {
        break missingId;
      }

      id = R.id.tv_testimonials_num_score;
      TextView tvTestimonialsNumScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialsNumScore == null) {
        break missingId;
      }

      id = R.id.tv_testimonials_num_title;
      TextView tvTestimonialsNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialsNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_this_custom;
      TextView tvThisCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvThisCustom == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The argument order must match the
      // constructor's parameter list.
      return new FragmentCustomerTestimonialsBinding((NestedScrollView) rootView, divider1,
          divider2, flTags, rbStar, refreshLayout, rvTestimonials, stateView, tvAll,
          tvLikesRateScore, tvLikesRateTitle, tvScore, tvScoreText, tvTestimonialsNumScore,
          tvTestimonialsNumTitle, tvThisCustom, tvThisMonth, tvThisWeek, tvTime, tvToday,
          tvYesterday);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
