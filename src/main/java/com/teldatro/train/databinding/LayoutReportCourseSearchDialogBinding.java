/*
 * Maps the layout_report_course_search_dialog layout, rooted in a FrameLayout, to nine typed child
 * views: a Button, an EditText, a LinearLayout, a RecyclerView, and several image and text views.
 * inflate hands the inflated root to bind, which checks each ID in turn and calls the private
 * constructor only when all nine are present. A missing view stops the sequence and raises a
 * NullPointerException naming its resource ID, so a binding object always carries non-null
 * references.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class LayoutReportCourseSearchDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvCourseOptions;

  /**
   * Bound as a plain ImageView and TextView pair under their own IDs; showing or hiding them is
   * left to the caller.
   */
  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  @NonNull
  public final TextView tvCancel;

  /**
   * An ImageView despite the tv prefix. The lookup in bind uses the same type, so changing the
   * view class in the layout means changing both.
   */
  @NonNull
  public final ImageView tvClearKeyword;

  @NonNull
  public final TextView tvTitle;

  private LayoutReportCourseSearchDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etKeyword, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvCourseOptions, @NonNull ImageView stateviewImage,
      @NonNull TextView stateviewText, @NonNull TextView tvCancel,
      @NonNull ImageView tvClearKeyword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etKeyword = etKeyword;
    this.llEmpty = llEmpty;
    this.rvCourseOptions = rvCourseOptions;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
    this.tvCancel = tvCancel;
    this.tvClearKeyword = tvClearKeyword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCourseSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCourseSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the FrameLayout root that bind
    // casts; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_report_course_search_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCourseSearchDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, and a null result breaks out past the
    // return, so the message below names that view. For example, without et_keyword the sequence
    // stops right after btn_confirm succeeds, and the remaining seven IDs are not searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_course_options;
      RecyclerView rvCourseOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseOptions == null) {
        break missingId;
      }

      id = R.id.stateview_image;
      ImageView stateviewImage = ViewBindings.findChildViewById(rootView, id);
      if (stateviewImage == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_keyword;
      ImageView tvClearKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvClearKeyword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup succeeds, so a root of another type
      // fails here with ClassCastException.
      return new LayoutReportCourseSearchDialogBinding((FrameLayout) rootView, btnConfirm,
          etKeyword, llEmpty, rvCourseOptions, stateviewImage, stateviewText, tvCancel,
          tvClearKeyword, tvTitle);
    }
    // getResourceName gives the full package:id/name form of the failing ID, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
