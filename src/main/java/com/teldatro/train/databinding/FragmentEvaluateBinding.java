/*
 * Provides typed fields for fragment_evaluate: a FrameLayout root holding an error area, a score
 * row, a remark block, two divider views and a media grid. inflate builds the tree and hands it to
 * bind, which resolves ten children by id in a fixed order. The binding is built only when all ten
 * are found. The private constructor only stores references, and every field is final, so a
 * binding points at one view tree for its whole lifetime. getRoot returns the FrameLayout that
 * bind received.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.WorkCircleGridView;

public final class FragmentEvaluateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llErrorStatus;

  @NonNull
  public final LinearLayoutCompat llEvaluateScore;

  @NonNull
  public final RelativeLayout rlEvaluate;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvEvaluateRemark;

  @NonNull
  public final TextView tvEvaluateScore;

  @NonNull
  public final TextView tvRemarksTag;

  /**
   * viewLine1 and viewLine2 are typed as plain View, so only the base View API is available on
   * them without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final WorkCircleGridView wvEvaluateMedia;

  /**
   * Called only from bind after every lookup succeeded, so the non-null annotation holds for each
   * stored field.
   */
  private FragmentEvaluateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llErrorStatus, @NonNull LinearLayoutCompat llEvaluateScore,
      @NonNull RelativeLayout rlEvaluate, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvEvaluateRemark, @NonNull TextView tvEvaluateScore,
      @NonNull TextView tvRemarksTag, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull WorkCircleGridView wvEvaluateMedia) {
    this.rootView = rootView;
    this.llErrorStatus = llErrorStatus;
    this.llEvaluateScore = llEvaluateScore;
    this.rlEvaluate = rlEvaluate;
    this.tvErrorMessage = tvErrorMessage;
    this.tvEvaluateRemark = tvEvaluateRemark;
    this.tvEvaluateScore = tvEvaluateScore;
    this.tvRemarksTag = tvRemarksTag;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.wvEvaluateMedia = wvEvaluateMedia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while passing parent still builds layout params suited to that
    // parent. The view is then added by hand, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Lookups go in the order listed below, and with several children absent only the first is
    // reported. For example, if tv_error_message and view_line2 are both missing, the message
    // names tv_error_message.
    missingId: {
      id = R.id.ll_error_status;
      LinearLayout llErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (llErrorStatus == null) {
        break missingId;
      }

      id = R.id.ll_evaluate_score;
      LinearLayoutCompat llEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluateScore == null) {
        break missingId;
      }

      id = R.id.rl_evaluate;
      RelativeLayout rlEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rlEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_remark;
      TextView tvEvaluateRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateRemark == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_score;
      TextView tvEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateScore == null) {
        break missingId;
      }

      id = R.id.tv_remarks_tag;
      TextView tvRemarksTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksTag == null) {
        break missingId;
      }

      // Both dividers are looked up as plain View, so any view type carrying these ids passes the
      // check.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.wv_evaluate_media;
      WorkCircleGridView wvEvaluateMedia = ViewBindings.findChildViewById(rootView, id);
      if (wvEvaluateMedia == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException after all
      // ten lookups succeeded.
      return new FragmentEvaluateBinding((FrameLayout) rootView, llErrorStatus, llEvaluateScore,
          rlEvaluate, tvErrorMessage, tvEvaluateRemark, tvEvaluateScore, tvRemarksTag, viewLine1,
          viewLine2, wvEvaluateMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
