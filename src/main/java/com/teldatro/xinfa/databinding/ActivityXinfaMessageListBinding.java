/*
 * Binds the activity_xinfa_message_list layout to seventeen typed, final fields plus its
 * LinearLayout root. Inflation and binding are split. The inflate overloads only create the view
 * tree from the resource and delegate to bind. bind performs one ID lookup per field and aborts at
 * the first view it cannot find; otherwise it passes every result to the private constructor in a
 * fixed argument order. Callers therefore get either a fully populated instance or an exception,
 * never a partly bound one.
 */
package com.teldatro.xinfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.widget.ExpandIconView;
import com.teldatro.widget.StateView;
import com.teldatro.xinfa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * There is no public constructor, so bind is the only way to obtain an instance.
 */
public final class ActivityXinfaMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandIconView eivDate;

  @NonNull
  public final ExpandIconView eivState;

  @NonNull
  public final ExpandIconView eivType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinishSelectStatus;

  @NonNull
  public final TextView tvPendingTitleName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvType;

  /**
   * Parameters follow the same order as the lookups in bind. Reordering one side without the other
   * would silently swap views of the same type, such as the three ExpandIconView or five TextView
   * arguments.
   */
  private ActivityXinfaMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandIconView eivDate, @NonNull ExpandIconView eivState,
      @NonNull ExpandIconView eivType, @NonNull ImageView ivBack, @NonNull LinearLayout llDate,
      @NonNull RelativeLayout llLayout, @NonNull LinearLayout llState, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llType, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvDate, @NonNull TextView tvFinishSelectStatus,
      @NonNull TextView tvPendingTitleName, @NonNull TextView tvState, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.eivDate = eivDate;
    this.eivState = eivState;
    this.eivType = eivType;
    this.ivBack = ivBack;
    this.llDate = llDate;
    this.llLayout = llLayout;
    this.llState = llState;
    this.llTop = llTop;
    this.llType = llType;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvDate = tvDate;
    this.tvFinishSelectStatus = tvFinishSelectStatus;
    this.tvPendingTitleName = tvPendingTitleName;
    this.tvState = tvState;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object bind received, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityXinfaMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and has
    // no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXinfaMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here. The parent, when non-null, is used only to build layout
    // parameters for the root, and the flag check that follows decides whether to attach.
    View root = inflater.inflate(R.layout.activity_xinfa_message_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXinfaMessageListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at the break it identifies exactly the view that was not
    // found.
    int id;
    // Any failed lookup jumps past the return to the error code after this block. Each result is
    // also cast to its declared type on assignment, so a view with the right ID but a different
    // class throws ClassCastException instead of breaking out. Example: if the first five lookups
    // succeed and ll_layout is absent, id equals R.id.ll_layout when the break fires, and the
    // later IDs are never checked.
    missingId: {
      id = R.id.eiv_date;
      ExpandIconView eivDate = ViewBindings.findChildViewById(rootView, id);
      if (eivDate == null) {
        break missingId;
      }

      id = R.id.eiv_state;
      ExpandIconView eivState = ViewBindings.findChildViewById(rootView, id);
      if (eivState == null) {
        break missingId;
      }

      id = R.id.eiv_type;
      ExpandIconView eivType = ViewBindings.findChildViewById(rootView, id);
      if (eivType == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      // ll_layout is taken as a RelativeLayout here, so the view with that ID in this layout must
      // be one.
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_finish_select_status;
      TextView tvFinishSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishSelectStatus == null) {
        break missingId;
      }

      id = R.id.tv_pending_title_name;
      TextView tvPendingTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingTitleName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reachable only once all seventeen lookups returned non-null. rootView itself must be a
      // LinearLayout, or this cast throws.
      return new ActivityXinfaMessageListBinding((LinearLayout) rootView, eivDate, eivState, eivType,
          ivBack, llDate, llLayout, llState, llTop, llType, recycleview, smartRefreshLayout,
          stateview, tvDate, tvFinishSelectStatus, tvPendingTitleName, tvState, tvType);
    }
    // The resource name, not the raw integer, goes into the message so a failure points at the
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required ID. No instance is created, so callers cannot hold a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
