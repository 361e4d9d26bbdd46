/*
 * Keeps direct, final references to the views of the activity_customer_service layout: a toolbar
 * and its title, three LinearLayouts, a recycler view, the refresh layout and a state view. Both
 * inflate overloads build the layout and pass its root to bind. bind checks each required child in
 * turn and throws as soon as one is missing. The constructor is private, so any instance holds all
 * eight views, and getRoot returns the root LinearLayout.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout. A root of another class throws
   * ClassCastException during binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar customerToolbar;

  @NonNull
  public final AppCompatTextView customerToolbarTitle;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llCommonQuestions;

  @NonNull
  public final LinearLayout llOnlineConsultation;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar customerToolbar, @NonNull AppCompatTextView customerToolbarTitle,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llCommonQuestions,
      @NonNull LinearLayout llOnlineConsultation, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.customerToolbar = customerToolbar;
    this.customerToolbarTitle = customerToolbarTitle;
    this.llBottomLayout = llBottomLayout;
    this.llCommonQuestions = llCommonQuestions;
    this.llOnlineConsultation = llOnlineConsultation;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not resolved, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent shape the layout params without attaching the view. When
    // attachToParent is true, the addView below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labeled block, so control skips the return and reaches
    // the throw with id naming the view that was not found.
    missingId: {
      id = R.id.customer_toolbar;
      Toolbar customerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customerToolbar == null) {
        break missingId;
      }

      id = R.id.customer_toolbar_title;
      // The title is assigned to AppCompatTextView, so the view with this ID must be that class or
      // a subclass. Otherwise this assignment throws ClassCastException.
      AppCompatTextView customerToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerToolbarTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_common_questions;
      LinearLayout llCommonQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llCommonQuestions == null) {
        break missingId;
      }

      id = R.id.ll_online_consultation;
      LinearLayout llOnlineConsultation = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineConsultation == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // All eight lookups succeeded. If customer_toolbar and stateview were both missing, the
      // exception would name customer_toolbar, because the lookup order decides which missing view
      // is reported.
      return new ActivityCustomerServiceBinding((LinearLayout) rootView, customerToolbar,
          customerToolbarTitle, llBottomLayout, llCommonQuestions, llOnlineConsultation,
          recycleview, smartRefreshLayout, stateview);
    }
    // getResourceName turns the failed integer ID into its package:id/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
