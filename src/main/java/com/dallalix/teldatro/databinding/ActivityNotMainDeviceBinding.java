/*
 * Gives typed access to the views of the activity_not_main_device layout, whose root must be a
 * LinearLayout. The inflate overloads create the tree and hand it to bind, which resolves fifteen
 * required children by id in a fixed order and builds an instance only when every lookup returns a
 * view. The first missing child stops the lookups and makes bind throw a NullPointerException
 * naming it, so no instance exists with a null field.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNotMainDeviceBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); unlike the other fields it is not found by id but is the view
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final ImageView ivAlreadyAuthCheck;

  @NonNull
  public final ImageView ivAuthRejectedCheck;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivWaitAuthCheck;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAlreadyAuth;

  @NonNull
  public final TextView tvAuthRejected;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvWaitAuth;

  /**
   * Private so instances come only from bind, which checks every argument for null first.
   */
  private ActivityNotMainDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllCheck, @NonNull ImageView ivAlreadyAuthCheck,
      @NonNull ImageView ivAuthRejectedCheck, @NonNull ImageView ivSelect,
      @NonNull ImageView ivWaitAuthCheck, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSelect, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvAll, @NonNull TextView tvAlreadyAuth, @NonNull TextView tvAuthRejected,
      @NonNull TextView tvSelect, @NonNull TextView tvWaitAuth) {
    this.rootView = rootView;
    this.ivAllCheck = ivAllCheck;
    this.ivAlreadyAuthCheck = ivAlreadyAuthCheck;
    this.ivAuthRejectedCheck = ivAuthRejectedCheck;
    this.ivSelect = ivSelect;
    this.ivWaitAuthCheck = ivWaitAuthCheck;
    this.llEmpty = llEmpty;
    this.llSelect = llSelect;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvAll = tvAll;
    this.tvAlreadyAuth = tvAlreadyAuth;
    this.tvAuthRejected = tvAuthRejected;
    this.tvSelect = tvSelect;
    this.tvWaitAuth = tvWaitAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root in XML are ignored and the
   * view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityNotMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call even when requested, because the inflater would
    // then return the parent and bind would look in the wrong view.
    View root = inflater.inflate(R.layout.activity_not_main_device, parent, false);
    // A true flag needs a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout only after all lookups pass, so a root of another type
   * surfaces as a ClassCastException at the end rather than as a missing view.
   */
  @NonNull
  public static ActivityNotMainDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so a null result breaks out with id naming the
    // missing view. For example, if stateview is absent, the nine lookups before it succeed, id
    // becomes R.id.stateview, and the five text views after it are never searched.
    missingId: {
      id = R.id.iv_all_check;
      ImageView ivAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCheck == null) {
        break missingId;
      }

      id = R.id.iv_already_auth_check;
      ImageView ivAlreadyAuthCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAlreadyAuthCheck == null) {
        break missingId;
      }

      id = R.id.iv_auth_rejected_check;
      ImageView ivAuthRejectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthRejectedCheck == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_wait_auth_check;
      ImageView ivWaitAuthCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitAuthCheck == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The lookup result is cast to the assigned type, so a view with this id of another class
      // would throw a ClassCastException rather than take the null path.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_already_auth;
      TextView tvAlreadyAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_rejected;
      TextView tvAuthRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthRejected == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_wait_auth;
      TextView tvWaitAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitAuth == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views; several arguments share a type,
      // so a swapped order would still compile, and the order must match the constructor's
      // parameters.
      return new ActivityNotMainDeviceBinding((LinearLayout) rootView, ivAllCheck,
          ivAlreadyAuthCheck, ivAuthRejectedCheck, ivSelect, ivWaitAuthCheck, llEmpty, llSelect,
          recyclerView, smartRefreshLayout, stateview, tvAll, tvAlreadyAuth, tvAuthRejected,
          tvSelect, tvWaitAuth);
    }
    // Turns the numeric id into its resource name, such as "com.dallalix.teldatro:id/tv_all", so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a null result so callers of bind and inflate can rely on the @NonNull
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
