/*
 * Gives typed access to the views of the activity_work_circle_search layout: a LinearLayout root
 * holding twelve required views, among them an EditText, an ImageView, a FlowLayout, several
 * TextViews and four nested LinearLayouts. inflate builds the tree from the layout resource and
 * hands the root to bind. bind resolves the twelve ids one after another in a fixed order and
 * calls the private constructor only when all of them are found. The binding only holds final
 * references and adds no behaviour, so each instance stays tied to the single view tree it was
 * bound to.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.FlowLayout;

public final class ActivityWorkCircleSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout before storing it, so a layout with
   * another root type cannot produce an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never reassigned, so reading it
   * again always yields the same view object from this tree.
   */
  @NonNull
  public final TextView handoverSearchCancel;

  @NonNull
  public final ImageView handoverSearchClear;

  @NonNull
  public final LinearLayout handoverSearchCommentHintLayout;

  @NonNull
  public final TextView handoverSearchCommentHintTxt;

  @NonNull
  public final EditText handoverSearchContent;

  @NonNull
  public final LinearLayout handoverSearchDeptHintLayout;

  @NonNull
  public final TextView handoverSearchDeptHintTxt;

  @NonNull
  public final FlowLayout handoverSearchHistoryFlow;

  @NonNull
  public final LinearLayout handoverSearchHistoryLayout;

  @NonNull
  public final LinearLayout handoverSearchOptionsLayout;

  @NonNull
  public final LinearLayout handoverSearchWorkcircleHintLayout;

  @NonNull
  public final TextView handoverSearchWorkcircleHintTxt;

  private ActivityWorkCircleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView handoverSearchCancel, @NonNull ImageView handoverSearchClear,
      @NonNull LinearLayout handoverSearchCommentHintLayout,
      @NonNull TextView handoverSearchCommentHintTxt, @NonNull EditText handoverSearchContent,
      @NonNull LinearLayout handoverSearchDeptHintLayout,
      @NonNull TextView handoverSearchDeptHintTxt, @NonNull FlowLayout handoverSearchHistoryFlow,
      @NonNull LinearLayout handoverSearchHistoryLayout,
      @NonNull LinearLayout handoverSearchOptionsLayout,
      @NonNull LinearLayout handoverSearchWorkcircleHintLayout,
      @NonNull TextView handoverSearchWorkcircleHintTxt) {
    this.rootView = rootView;
    this.handoverSearchCancel = handoverSearchCancel;
    this.handoverSearchClear = handoverSearchClear;
    this.handoverSearchCommentHintLayout = handoverSearchCommentHintLayout;
    this.handoverSearchCommentHintTxt = handoverSearchCommentHintTxt;
    this.handoverSearchContent = handoverSearchContent;
    this.handoverSearchDeptHintLayout = handoverSearchDeptHintLayout;
    this.handoverSearchDeptHintTxt = handoverSearchDeptHintTxt;
    this.handoverSearchHistoryFlow = handoverSearchHistoryFlow;
    this.handoverSearchHistoryLayout = handoverSearchHistoryLayout;
    this.handoverSearchOptionsLayout = handoverSearchOptionsLayout;
    this.handoverSearchWorkcircleHintLayout = handoverSearchWorkcircleHintLayout;
    this.handoverSearchWorkcircleHintTxt = handoverSearchWorkcircleHintTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the returned root carries no
    // parent-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the View returned is the layout root itself; attachment, if
    // asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_work_circle_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up at the moment of a break, so the exception after the
    // block names the first missing view in this order and never a later one.
    missingId: {
      id = R.id.handover_search_cancel;
      // findChildViewById is generic, so the assignment casts the result to the declared type; a
      // view found under this id with an incompatible class causes ClassCastException here rather
      // than a null.
      TextView handoverSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchCancel == null) {
        break missingId;
      }

      id = R.id.handover_search_clear;
      ImageView handoverSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchClear == null) {
        break missingId;
      }

      id = R.id.handover_search_comment_hint_layout;
      LinearLayout handoverSearchCommentHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchCommentHintLayout == null) {
        break missingId;
      }

      id = R.id.handover_search_comment_hint_txt;
      TextView handoverSearchCommentHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchCommentHintTxt == null) {
        break missingId;
      }

      id = R.id.handover_search_content;
      EditText handoverSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchContent == null) {
        break missingId;
      }

      id = R.id.handover_search_dept_hint_layout;
      LinearLayout handoverSearchDeptHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchDeptHintLayout == null) {
        break missingId;
      }

      id = R.id.handover_search_dept_hint_txt;
      TextView handoverSearchDeptHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchDeptHintTxt == null) {
        break missingId;
      }

      id = R.id.handover_search_history_flow;
      FlowLayout handoverSearchHistoryFlow = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchHistoryFlow == null) {
        break missingId;
      }

      id = R.id.handover_search_history_layout;
      LinearLayout handoverSearchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.handover_search_options_layout;
      LinearLayout handoverSearchOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchOptionsLayout == null) {
        break missingId;
      }

      id = R.id.handover_search_workcircle_hint_layout;
      LinearLayout handoverSearchWorkcircleHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchWorkcircleHintLayout == null) {
        break missingId;
      }

      id = R.id.handover_search_workcircle_hint_txt;
      TextView handoverSearchWorkcircleHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchWorkcircleHintTxt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; argument order must match the
      // constructor's parameter list, because several parameters share a type and a swap would not
      // be caught by the compiler.
      return new ActivityWorkCircleSearchBinding((LinearLayout) rootView, handoverSearchCancel,
          handoverSearchClear, handoverSearchCommentHintLayout, handoverSearchCommentHintTxt,
          handoverSearchContent, handoverSearchDeptHintLayout, handoverSearchDeptHintTxt,
          handoverSearchHistoryFlow, handoverSearchHistoryLayout, handoverSearchOptionsLayout,
          handoverSearchWorkcircleHintLayout, handoverSearchWorkcircleHintTxt);
    }
    // Converts the stored numeric id into its package:id/entry name so the failure message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
