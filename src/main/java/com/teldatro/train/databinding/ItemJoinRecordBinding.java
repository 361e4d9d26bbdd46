/*
 * Wraps the item_join_record layout, giving typed access to a FrameLayout and two TextViews under
 * a RelativeLayout root. Both inflate overloads pass the inflated root to bind. bind resolves the
 * three children in order and, if one is missing, throws an exception naming it rather than return
 * a partly filled object.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemJoinRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flJoinRecordDetail;

  @NonNull
  public final TextView tvSurveyFinishTime;

  @NonNull
  public final TextView tvSurveyTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind's null checks.
   */
  private ItemJoinRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flJoinRecordDetail, @NonNull TextView tvSurveyFinishTime,
      @NonNull TextView tvSurveyTitle) {
    this.rootView = rootView;
    this.flJoinRecordDetail = flJoinRecordDetail;
    this.tvSurveyFinishTime = tvSurveyFinishTime;
    this.tvSurveyTitle = tvSurveyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the returned view is the layout root even when a parent is
    // given. The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_join_record, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // If this first lookup fails, id stays R.id.fl_join_record_detail, the exception names that
      // entry, and the two text views are never searched.
      id = R.id.fl_join_record_detail;
      FrameLayout flJoinRecordDetail = ViewBindings.findChildViewById(rootView, id);
      if (flJoinRecordDetail == null) {
        break missingId;
      }

      id = R.id.tv_survey_finish_time;
      TextView tvSurveyFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_survey_title;
      TextView tvSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ItemJoinRecordBinding((RelativeLayout) rootView, flJoinRecordDetail,
          tvSurveyFinishTime, tvSurveyTitle);
    }
    // The numeric id is converted to its package:type/entry resource name so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
