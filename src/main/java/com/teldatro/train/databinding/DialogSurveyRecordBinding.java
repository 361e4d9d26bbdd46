/*
 * Binds the dialog_survey_record layout, a LinearLayout root holding a close-style image view and
 * a RecyclerView. Both inflate methods inflate the layout and pass its root to bind, which must
 * find both children before it builds the object. A missing child ends in a NullPointerException
 * naming its id. getRoot returns the LinearLayout that bind cast.
 */
package com.teldatro.train.databinding;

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

import com.teldatro.train.R;

public final class DialogSurveyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvJoinRecord;

  private DialogSurveyRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvJoinRecord) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvJoinRecord = rvJoinRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurveyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurveyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the returned view is the layout root; attaching to parent,
    // when asked, is done separately below.
    View root = inflater.inflate(R.layout.dialog_survey_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image view is checked before the list, so when both are absent the error names iv_cancel.
   */
  @NonNull
  public static DialogSurveyRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_join_record;
      RecyclerView rvJoinRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvJoinRecord == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, but only after
      // both children were found.
      return new DialogSurveyRecordBinding((LinearLayout) rootView, ivCancel, rvJoinRecord);
    }
    // The id held at this point is the last one assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
