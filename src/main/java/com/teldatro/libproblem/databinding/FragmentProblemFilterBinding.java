/*
 * Inflates or wraps the fragment_problem_filter layout and holds thirteen of its named child views
 * as final fields, including the BorderTextView and MaxHeightRecyclerView widgets. Control flows
 * from either inflate overload into bind, or straight into bind for a root that is already
 * inflated. bind looks up each child once in a fixed order and either returns a fully populated
 * holder or throws, naming the first missing id. Since all fields are final, nothing changes after
 * construction, and getRoot hands back the RelativeLayout the views were found under.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.recycleview.MaxHeightRecyclerView;

public final class FragmentProblemFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ImageView modifyIv;

  @NonNull
  public final TextView modifyTv;

  @NonNull
  public final LinearLayout problemFilterBottomLayout;

  @NonNull
  public final BorderTextView problemFilterCommit;

  @NonNull
  public final MaxHeightRecyclerView problemFilterRecyclerview;

  @NonNull
  public final BorderTextView problemFilterReset;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind creates instances, and only after every argument has passed a null check.
   */
  private FragmentProblemFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout llLayout, @NonNull LinearLayout llModify,
      @NonNull LinearLayout llSave, @NonNull ImageView modifyIv, @NonNull TextView modifyTv,
      @NonNull LinearLayout problemFilterBottomLayout, @NonNull BorderTextView problemFilterCommit,
      @NonNull MaxHeightRecyclerView problemFilterRecyclerview,
      @NonNull BorderTextView problemFilterReset, @NonNull ImageView saveIv,
      @NonNull TextView saveTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llLayout = llLayout;
    this.llModify = llModify;
    this.llSave = llSave;
    this.modifyIv = modifyIv;
    this.modifyTv = modifyTv;
    this.problemFilterBottomLayout = problemFilterBottomLayout;
    this.problemFilterCommit = problemFilterCommit;
    this.problemFilterRecyclerview = problemFilterRecyclerview;
    this.problemFilterReset = problemFilterReset;
    this.saveIv = saveIv;
    this.saveTv = saveTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false so the returned view is
    // the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_problem_filter, parent, false);
    // When attachment is requested, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step assigns id before its lookup so that any break carries the id that failed; the
    // checks run in this fixed order, so with both ll_save and tv_title absent the exception names
    // ll_save.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.modify_iv;
      ImageView modifyIv = ViewBindings.findChildViewById(rootView, id);
      if (modifyIv == null) {
        break missingId;
      }

      id = R.id.modify_tv;
      TextView modifyTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyTv == null) {
        break missingId;
      }

      id = R.id.problem_filter_bottom_layout;
      LinearLayout problemFilterBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterBottomLayout == null) {
        break missingId;
      }

      id = R.id.problem_filter_commit;
      BorderTextView problemFilterCommit = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterCommit == null) {
        break missingId;
      }

      id = R.id.problem_filter_recyclerview;
      // The declared widget type must match the class of the view in the layout: findChildViewById
      // returns its result through a generic cast, so a mismatch surfaces as ClassCastException at
      // this assignment.
      MaxHeightRecyclerView problemFilterRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterRecyclerview == null) {
        break missingId;
      }

      id = R.id.problem_filter_reset;
      BorderTextView problemFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterReset == null) {
        break missingId;
      }

      id = R.id.save_iv;
      ImageView saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views; the cast requires the layout root
      // to be a RelativeLayout.
      return new FragmentProblemFilterBinding((RelativeLayout) rootView, ivClose, llLayout,
          llModify, llSave, modifyIv, modifyTv, problemFilterBottomLayout, problemFilterCommit,
          problemFilterRecyclerview, problemFilterReset, saveIv, saveTv, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
