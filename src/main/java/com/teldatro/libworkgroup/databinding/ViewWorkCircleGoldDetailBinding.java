/*
 * Binds the view_work_circle_gold_detail layout to its LinearLayout root and seven required
 * children: three LinearLayouts, three TextViews and a WorkCircleGridView. inflate loads the
 * layout, adds the root to parent only on request, and calls bind. bind checks each id in field
 * order and constructs the binding only when every lookup returns a view. Otherwise it throws a
 * NullPointerException naming the first id it did not find.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Every field is final and filled by the private constructor, so instances only come from bind.
 */
public final class ViewWorkCircleGoldDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApprovalPersons;

  @NonNull
  public final LinearLayout llGoldHeadList;

  @NonNull
  public final LinearLayout llGoldWantToApprove;

  @NonNull
  public final TextView tvGoldApprovalPersons;

  @NonNull
  public final TextView tvGoldReason;

  @NonNull
  public final TextView tvGoldUnit;

  @NonNull
  public final WorkCircleGridView viewGoldImages;

  /**
   * Assigns without checks, because bind calls this only after every lookup returned a non-null
   * view.
   */
  private ViewWorkCircleGoldDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApprovalPersons, @NonNull LinearLayout llGoldHeadList,
      @NonNull LinearLayout llGoldWantToApprove, @NonNull TextView tvGoldApprovalPersons,
      @NonNull TextView tvGoldReason, @NonNull TextView tvGoldUnit,
      @NonNull WorkCircleGridView viewGoldImages) {
    this.rootView = rootView;
    this.llApprovalPersons = llApprovalPersons;
    this.llGoldHeadList = llGoldHeadList;
    this.llGoldWantToApprove = llGoldWantToApprove;
    this.tvGoldApprovalPersons = tvGoldApprovalPersons;
    this.tvGoldReason = tvGoldReason;
    this.tvGoldUnit = tvGoldUnit;
    this.viewGoldImages = viewGoldImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkCircleGoldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkCircleGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind; the parent, if
    // given, only supplies layout params until addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_work_circle_gold_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkCircleGoldDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findChildViewById returns null when the id is not found below rootView; if
      // ll_approval_persons and tv_gold_unit are both missing, the message names
      // ll_approval_persons because it is checked first.
      id = R.id.ll_approval_persons;
      LinearLayout llApprovalPersons = ViewBindings.findChildViewById(rootView, id);
      if (llApprovalPersons == null) {
        break missingId;
      }

      id = R.id.ll_gold_head_list;
      LinearLayout llGoldHeadList = ViewBindings.findChildViewById(rootView, id);
      if (llGoldHeadList == null) {
        break missingId;
      }

      id = R.id.ll_gold_want_to_approve;
      LinearLayout llGoldWantToApprove = ViewBindings.findChildViewById(rootView, id);
      if (llGoldWantToApprove == null) {
        break missingId;
      }

      id = R.id.tv_gold_approval_persons;
      TextView tvGoldApprovalPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldApprovalPersons == null) {
        break missingId;
      }

      id = R.id.tv_gold_reason;
      TextView tvGoldReason = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldReason == null) {
        break missingId;
      }

      id = R.id.tv_gold_unit;
      TextView tvGoldUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldUnit == null) {
        break missingId;
      }

      // The last check; when it passes, all seven views are present and construction goes ahead.
      id = R.id.view_gold_images;
      WorkCircleGridView viewGoldImages = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldImages == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException even
      // though every child was found.
      return new ViewWorkCircleGoldDetailBinding((LinearLayout) rootView, llApprovalPersons,
          llGoldHeadList, llGoldWantToApprove, tvGoldApprovalPersons, tvGoldReason, tvGoldUnit,
          viewGoldImages);
    }
    // After a break, id holds the failed lookup's value; getResourceName turns it into a readable
    // name and throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
