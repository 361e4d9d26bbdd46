/*
 * Binds the nine required children of the activity_problem_tag layout to typed final fields.
 * inflate inflates that layout and passes its root to bind. bind looks the children up by id in
 * alphabetical field order, then builds the object or throws a NullPointerException naming the
 * first id not found; getRoot returns the root LinearLayout.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityProblemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the view under the id matching its name in snake case, here
   * bottom_confirm_layout; a view of another class under that id fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bottomConfirmLayout;

  @NonNull
  public final BorderTextView btvConfirm;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView nbSelectTv;

  @NonNull
  public final CardView plusCv;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchHint;

  /**
   * Private, so bind is the only source of instances and every field is non-null whenever the
   * object exists.
   */
  private ActivityProblemTagBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomConfirmLayout, @NonNull BorderTextView btvConfirm,
      @NonNull EditText etSearch, @NonNull LinearLayout llSearch, @NonNull TextView nbSelectTv,
      @NonNull CardView plusCv, @NonNull RecyclerView recycleview, @NonNull TextView tvCancel,
      @NonNull TextView tvSearchHint) {
    this.rootView = rootView;
    this.bottomConfirmLayout = bottomConfirmLayout;
    this.btvConfirm = btvConfirm;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.nbSelectTv = nbSelectTv;
    this.plusCv = plusCv;
    this.recycleview = recycleview;
    this.tvCancel = tvCancel;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent but
    // keeps the inflated root as the return value, which bind needs; with true, parent would be
    // returned.
    View root = inflater.inflate(R.layout.activity_problem_tag, parent, false);
    // parent must be non-null when attachToParent is true; the view is added before bind, so it
    // stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemTagBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Success returns from inside the block, so the lines after it run only after a break, with id
    // set to the failed lookup.
    missingId: {
      id = R.id.bottom_confirm_layout;
      ConstraintLayout bottomConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfirmLayout == null) {
        break missingId;
      }

      id = R.id.btv_confirm;
      BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.nb_select_tv;
      TextView nbSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (nbSelectTv == null) {
        break missingId;
      }

      id = R.id.plus_cv;
      CardView plusCv = ViewBindings.findChildViewById(rootView, id);
      if (plusCv == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, which is reached only
      // after every child was found.
      return new ActivityProblemTagBinding((LinearLayout) rootView, bottomConfirmLayout, btvConfirm,
          etSearch, llSearch, nbSelectTv, plusCv, recycleview, tvCancel, tvSearchHint);
    }
    // Converts the id to its package:type/entry resource name for the message, ending in
    // id/et_search when that view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
