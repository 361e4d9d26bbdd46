/*
 * Binds the activity_record_search layout, rooted in a LinearLayout, to six typed children, among
 * them an XEditText and a RecyclerView. The inflate overloads build the tree detached, add it to a
 * parent on request, and pass the root to bind. bind resolves the ids in a fixed order and either
 * builds the binding or throws naming the first id it could not find.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.XEditText;

public final class ActivityRecordSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Declared as LinearLayout because bind requests rl_top with that type here, while other layouts
   * in the package bind an id of the same name as RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final XEditText xetSearchEdit;

  private ActivityRecordSearchBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvSearch, @NonNull ImageView ivBack,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout rlTop,
      @NonNull RecyclerView rvHistory, @NonNull XEditText xetSearchEdit) {
    this.rootView = rootView;
    this.btvSearch = btvSearch;
    this.ivBack = ivBack;
    this.llHistory = llHistory;
    this.rlTop = rlTop;
    this.rvHistory = rvHistory;
    this.xetSearchEdit = xetSearchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, which is why bind can rely on receiving the
    // layout root.
    View root = inflater.inflate(R.layout.activity_record_search, parent, false);
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all six ids; the root's own id takes
   * no part in the search.
   */
  @NonNull
  public static ActivityRecordSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.btv_search;
      BorderTextView btvSearch = ViewBindings.findChildViewById(rootView, id);
      if (btvSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.xet_search_edit;
      XEditText xetSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (xetSearchEdit == null) {
        break missingId;
      }

      // Each argument is non-null at this point because every null lookup has already broken out
      // of the block.
      return new ActivityRecordSearchBinding((LinearLayout) rootView, btvSearch, ivBack, llHistory,
          rlTop, rvHistory, xetSearchEdit);
    }
    // Throwing here, rather than returning a partial binding, means callers never see a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
