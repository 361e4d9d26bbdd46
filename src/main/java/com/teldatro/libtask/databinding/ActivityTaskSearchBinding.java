/*
 * Binds activity_task_search: a Toolbar, an EditText, a FlowLayout, three LinearLayouts, two
 * TextViews and an ImageView under a LinearLayout root. inflate creates the tree, and bind
 * resolves all nine IDs in declaration order. bind returns a binding only when every ID is found
 * and otherwise throws with the name of the first absent one.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.FlowLayout;

public final class ActivityTaskSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView handoverSearchCancel;

  @NonNull
  public final ImageView handoverSearchClear;

  @NonNull
  public final EditText handoverSearchContent;

  @NonNull
  public final FlowLayout handoverSearchHistoryFlow;

  @NonNull
  public final LinearLayout handoverSearchHistoryLayout;

  @NonNull
  public final LinearLayout handoverSearchOptionsLayout;

  @NonNull
  public final LinearLayout handoverSearchTaskHintLayout;

  @NonNull
  public final TextView handoverSearchTaskHintTxt;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTaskSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView handoverSearchCancel, @NonNull ImageView handoverSearchClear,
      @NonNull EditText handoverSearchContent, @NonNull FlowLayout handoverSearchHistoryFlow,
      @NonNull LinearLayout handoverSearchHistoryLayout,
      @NonNull LinearLayout handoverSearchOptionsLayout,
      @NonNull LinearLayout handoverSearchTaskHintLayout,
      @NonNull TextView handoverSearchTaskHintTxt, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.handoverSearchCancel = handoverSearchCancel;
    this.handoverSearchClear = handoverSearchClear;
    this.handoverSearchContent = handoverSearchContent;
    this.handoverSearchHistoryFlow = handoverSearchHistoryFlow;
    this.handoverSearchHistoryLayout = handoverSearchHistoryLayout;
    this.handoverSearchOptionsLayout = handoverSearchOptionsLayout;
    this.handoverSearchTaskHintLayout = handoverSearchTaskHintLayout;
    this.handoverSearchTaskHintTxt = handoverSearchTaskHintTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached, with no container to supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only informs layout params; the root is added by hand below
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_task_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSearchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this fixed order; if handover_search_clear and toolbar are both absent,
      // only handover_search_clear appears in the exception.
      id = R.id.handover_search_cancel;
      TextView handoverSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchCancel == null) {
        break missingId;
      }

      id = R.id.handover_search_clear;
      ImageView handoverSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchClear == null) {
        break missingId;
      }

      id = R.id.handover_search_content;
      // The generic lookup is cast to EditText at this assignment, so a view with this ID of
      // another class raises ClassCastException rather than the missing-view exception.
      EditText handoverSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchContent == null) {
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

      id = R.id.handover_search_task_hint_layout;
      LinearLayout handoverSearchTaskHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchTaskHintLayout == null) {
        break missingId;
      }

      id = R.id.handover_search_task_hint_txt;
      TextView handoverSearchTaskHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchTaskHintTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root must also be a LinearLayout
      // or the cast throws.
      return new ActivityTaskSearchBinding((LinearLayout) rootView, handoverSearchCancel,
          handoverSearchClear, handoverSearchContent, handoverSearchHistoryFlow,
          handoverSearchHistoryLayout, handoverSearchOptionsLayout, handoverSearchTaskHintLayout,
          handoverSearchTaskHintTxt, toolbar);
    }
    // Resolves the numeric ID to its full resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
