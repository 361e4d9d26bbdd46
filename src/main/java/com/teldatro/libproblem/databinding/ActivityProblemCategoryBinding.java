/*
 * Binds the activity_problem_category layout, whose LinearLayout root must hold sixteen required
 * child views of eight view types, each exposed as a final field. inflate creates the tree and
 * forwards its root to bind, and bind may also be called alone on an existing tree. bind checks
 * the ids one at a time in field order and stops at the first absent one, throwing
 * NullPointerException with that id's resource name. A binding therefore exists only when all
 * sixteen views were found.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.SwipeItemLayout;
import com.teldatro.widget.XEditText;

public final class ActivityProblemCategoryBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final ImageView ivCategoryChooseTag;

  @NonNull
  public final ImageView ivSearchCheck;

  @NonNull
  public final LinearLayout llProblemSearchCategory;

  @NonNull
  public final LinearLayout llSearchCheck;

  @NonNull
  public final StateView problemCategoryListLayoutStateView;

  @NonNull
  public final SwipeItemLayout problemCategoryListSwipeLayout;

  @NonNull
  public final ListView problemCategoryListView;

  @NonNull
  public final ListView problemCategoryListViewDetail;

  @NonNull
  public final ListView problemCategoryListViewDetailRules;

  @NonNull
  public final StateView problemCategoryListViewDetailRulesState;

  @NonNull
  public final StateView problemCategoryListViewDetailStateView;

  @NonNull
  public final RelativeLayout rlProblemChooseTemplate;

  /**
   * Declared as LinearLayout even though its name begins with rl; bind assigns the found view to
   * this type, so the layout must place a LinearLayout under rl_problem_search_template or binding
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlProblemSearchTemplate;

  @NonNull
  public final TextView tvProblemChooseTemplate;

  @NonNull
  public final TextView tvProblemSearchCategory;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private ActivityProblemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etScreenTextWord, @NonNull ImageView ivCategoryChooseTag,
      @NonNull ImageView ivSearchCheck, @NonNull LinearLayout llProblemSearchCategory,
      @NonNull LinearLayout llSearchCheck, @NonNull StateView problemCategoryListLayoutStateView,
      @NonNull SwipeItemLayout problemCategoryListSwipeLayout,
      @NonNull ListView problemCategoryListView, @NonNull ListView problemCategoryListViewDetail,
      @NonNull ListView problemCategoryListViewDetailRules,
      @NonNull StateView problemCategoryListViewDetailRulesState,
      @NonNull StateView problemCategoryListViewDetailStateView,
      @NonNull RelativeLayout rlProblemChooseTemplate,
      @NonNull LinearLayout rlProblemSearchTemplate, @NonNull TextView tvProblemChooseTemplate,
      @NonNull TextView tvProblemSearchCategory) {
    this.rootView = rootView;
    this.etScreenTextWord = etScreenTextWord;
    this.ivCategoryChooseTag = ivCategoryChooseTag;
    this.ivSearchCheck = ivSearchCheck;
    this.llProblemSearchCategory = llProblemSearchCategory;
    this.llSearchCheck = llSearchCheck;
    this.problemCategoryListLayoutStateView = problemCategoryListLayoutStateView;
    this.problemCategoryListSwipeLayout = problemCategoryListSwipeLayout;
    this.problemCategoryListView = problemCategoryListView;
    this.problemCategoryListViewDetail = problemCategoryListViewDetail;
    this.problemCategoryListViewDetailRules = problemCategoryListViewDetailRules;
    this.problemCategoryListViewDetailRulesState = problemCategoryListViewDetailRulesState;
    this.problemCategoryListViewDetailStateView = problemCategoryListViewDetailStateView;
    this.rlProblemChooseTemplate = rlProblemChooseTemplate;
    this.rlProblemSearchTemplate = rlProblemSearchTemplate;
    this.tvProblemChooseTemplate = tvProblemChooseTemplate;
    this.tvProblemSearchCategory = tvProblemSearchCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root gets no layout params from a container
    // and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout root instead of
    // parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_problem_category, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared with callers that already hold the tree, so inflate adds no lookups of its
    // own.
    return bind(root);
  }

  @NonNull
  public static ActivityProblemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends every failed lookup to the single error path below; reaching its
    // return means all sixteen views were found.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the missing view;
      // views later in the sequence are never looked up, so only the first gap is reported.
      id = R.id.et_screen_text_word;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type, so a view with this id but another class throws ClassCastException
      // instead of breaking out.
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.iv_category_choose_tag;
      ImageView ivCategoryChooseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryChooseTag == null) {
        break missingId;
      }

      id = R.id.iv_search_check;
      ImageView ivSearchCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCheck == null) {
        break missingId;
      }

      id = R.id.ll_problem_search_category;
      LinearLayout llProblemSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (llProblemSearchCategory == null) {
        break missingId;
      }

      id = R.id.ll_search_check;
      LinearLayout llSearchCheck = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCheck == null) {
        break missingId;
      }

      id = R.id.problem_category_list_layout_stateView;
      StateView problemCategoryListLayoutStateView = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryListLayoutStateView == null) {
        break missingId;
      }

      id = R.id.problem_category_list_swipe_layout;
      SwipeItemLayout problemCategoryListSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryListSwipeLayout == null) {
        break missingId;
      }

      id = R.id.problem_category_list_view;
      ListView problemCategoryListView = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryListView == null) {
        break missingId;
      }

      id = R.id.problem_category_list_view_detail;
      ListView problemCategoryListViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryListViewDetail == null) {
        break missingId;
      }

      id = R.id.problem_category_list_view_detail_rules;
      ListView problemCategoryListViewDetailRules = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryListViewDetailRules == null) {
        break missingId;
      }

      id = R.id.problem_category_list_view_detail_rules_state;
      StateView problemCategoryListViewDetailRulesState = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryListViewDetailRulesState == null) {
        break missingId;
      }

      id = R.id.problem_category_list_view_detail_stateView;
      StateView problemCategoryListViewDetailStateView = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryListViewDetailStateView == null) {
        break missingId;
      }

      id = R.id.rl_problem_choose_template;
      RelativeLayout rlProblemChooseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlProblemChooseTemplate == null) {
        break missingId;
      }

      id = R.id.rl_problem_search_template;
      LinearLayout rlProblemSearchTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlProblemSearchTemplate == null) {
        break missingId;
      }

      id = R.id.tv_problem_choose_template;
      TextView tvProblemChooseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemChooseTemplate == null) {
        break missingId;
      }

      id = R.id.tv_problem_search_category;
      TextView tvProblemSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemSearchCategory == null) {
        break missingId;
      }

      // The root cast needs rootView to be a LinearLayout; if, say, ll_search_check is missing,
      // this line is never reached and id equals R.id.ll_search_check below.
      return new ActivityProblemCategoryBinding((LinearLayout) rootView, etScreenTextWord,
          ivCategoryChooseTag, ivSearchCheck, llProblemSearchCategory, llSearchCheck,
          problemCategoryListLayoutStateView, problemCategoryListSwipeLayout,
          problemCategoryListView, problemCategoryListViewDetail, problemCategoryListViewDetailRules,
          problemCategoryListViewDetailRulesState, problemCategoryListViewDetailStateView,
          rlProblemChooseTemplate, rlProblemSearchTemplate, tvProblemChooseTemplate,
          tvProblemSearchCategory);
    }
    // The resource name is resolved only on failure, so a successful bind does no extra lookup;
    // for the example above the message ends with id/ll_search_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
