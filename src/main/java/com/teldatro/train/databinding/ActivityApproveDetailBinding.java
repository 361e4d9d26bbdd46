/*
 * Binds the views of the activity_approve_detail layout to typed, final fields, so callers reach
 * each view without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds all twenty-one required child views by id in a fixed order
 * and stops at the first one that is absent. A complete set goes to the private constructor, so
 * any instance holds non-null views; a missing view instead surfaces as a NullPointerException
 * naming its resource.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.WorkCircleGridView;

public final class ActivityApproveDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot. bind casts whatever
   * root it receives to RelativeLayout, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are final and set once by the constructor. bind calls the constructor only after
   * every lookup returned a view, which is what makes the NonNull marks hold.
   */
  @NonNull
  public final EditText etEvaluateRemark;

  @NonNull
  public final EditText etEvaluateScore;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPassStatus;

  @NonNull
  public final LinearLayout llApproveConfirm;

  @NonNull
  public final LinearLayoutCompat llEvaluateScore;

  @NonNull
  public final LinearLayoutCompat llNotPass;

  @NonNull
  public final LinearLayoutCompat llPass;

  @NonNull
  public final LinearLayout llPassCondition;

  @NonNull
  public final LinearLayout llRemarksTag;

  @NonNull
  public final RecyclerView rvPassCondition;

  @NonNull
  public final RecyclerView rvSignInfo;

  @NonNull
  public final TextView tvApproveNotPass;

  @NonNull
  public final TextView tvApprovePass;

  @NonNull
  public final TextView tvEvaluateTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemarksTag;

  @NonNull
  public final TextView tvTextSizeIndicator;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final WorkCircleGridView wvEvaluateMedia;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private ActivityApproveDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEvaluateRemark, @NonNull EditText etEvaluateScore,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivPassStatus,
      @NonNull LinearLayout llApproveConfirm, @NonNull LinearLayoutCompat llEvaluateScore,
      @NonNull LinearLayoutCompat llNotPass, @NonNull LinearLayoutCompat llPass,
      @NonNull LinearLayout llPassCondition, @NonNull LinearLayout llRemarksTag,
      @NonNull RecyclerView rvPassCondition, @NonNull RecyclerView rvSignInfo,
      @NonNull TextView tvApproveNotPass, @NonNull TextView tvApprovePass,
      @NonNull TextView tvEvaluateTag, @NonNull TextView tvName, @NonNull TextView tvRemarksTag,
      @NonNull TextView tvTextSizeIndicator, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull WorkCircleGridView wvEvaluateMedia) {
    this.rootView = rootView;
    this.etEvaluateRemark = etEvaluateRemark;
    this.etEvaluateScore = etEvaluateScore;
    this.ivAvatar = ivAvatar;
    this.ivPassStatus = ivPassStatus;
    this.llApproveConfirm = llApproveConfirm;
    this.llEvaluateScore = llEvaluateScore;
    this.llNotPass = llNotPass;
    this.llPass = llPass;
    this.llPassCondition = llPassCondition;
    this.llRemarksTag = llRemarksTag;
    this.rvPassCondition = rvPassCondition;
    this.rvSignInfo = rvSignInfo;
    this.tvApproveNotPass = tvApproveNotPass;
    this.tvApprovePass = tvApprovePass;
    this.tvEvaluateTag = tvEvaluateTag;
    this.tvName = tvName;
    this.tvRemarksTag = tvRemarksTag;
    this.tvTextSizeIndicator = tvTextSizeIndicator;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.wvEvaluateMedia = wvEvaluateMedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApproveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout parameters from the layout file are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApproveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, but attach is
    // always false here. With true, inflate would return the parent rather than the layout's own
    // root, which bind needs.
    View root = inflater.inflate(R.layout.activity_approve_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so attaching it first does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityApproveDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; only the return
    // inside it leaves the method normally.
    missingId: {
      id = R.id.et_evaluate_remark;
      // findChildViewById searches the descendants of rootView. Its generic result is cast
      // implicitly on assignment, so a view with this id but of another type throws
      // ClassCastException.
      EditText etEvaluateRemark = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluateRemark == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first miss decides the message. If both
      // et_evaluate_score and tv_name are absent, id still holds et_evaluate_score when the block
      // is left, so only that name is reported.
      id = R.id.et_evaluate_score;
      EditText etEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluateScore == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pass_status;
      ImageView ivPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPassStatus == null) {
        break missingId;
      }

      id = R.id.ll_approve_confirm;
      LinearLayout llApproveConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llApproveConfirm == null) {
        break missingId;
      }

      id = R.id.ll_evaluate_score;
      LinearLayoutCompat llEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluateScore == null) {
        break missingId;
      }

      id = R.id.ll_not_pass;
      LinearLayoutCompat llNotPass = ViewBindings.findChildViewById(rootView, id);
      if (llNotPass == null) {
        break missingId;
      }

      id = R.id.ll_pass;
      LinearLayoutCompat llPass = ViewBindings.findChildViewById(rootView, id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.ll_pass_condition;
      LinearLayout llPassCondition = ViewBindings.findChildViewById(rootView, id);
      if (llPassCondition == null) {
        break missingId;
      }

      id = R.id.ll_remarks_tag;
      LinearLayout llRemarksTag = ViewBindings.findChildViewById(rootView, id);
      if (llRemarksTag == null) {
        break missingId;
      }

      id = R.id.rv_pass_condition;
      RecyclerView rvPassCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvPassCondition == null) {
        break missingId;
      }

      id = R.id.rv_sign_info;
      RecyclerView rvSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvSignInfo == null) {
        break missingId;
      }

      id = R.id.tv_approve_not_pass;
      TextView tvApproveNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveNotPass == null) {
        break missingId;
      }

      id = R.id.tv_approve_pass;
      TextView tvApprovePass = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovePass == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_tag;
      TextView tvEvaluateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remarks_tag;
      TextView tvRemarksTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksTag == null) {
        break missingId;
      }

      id = R.id.tv_text_size_indicator;
      TextView tvTextSizeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSizeIndicator == null) {
        break missingId;
      }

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

      // Reached only after all twenty-one lookups succeed. Arguments must follow the constructor's
      // parameter order: the six TextViews share a type, so swapping two of them would compile but
      // bind the wrong view.
      return new ActivityApproveDetailBinding((RelativeLayout) rootView, etEvaluateRemark,
          etEvaluateScore, ivAvatar, ivPassStatus, llApproveConfirm, llEvaluateScore, llNotPass,
          llPass, llPassCondition, llRemarksTag, rvPassCondition, rvSignInfo, tvApproveNotPass,
          tvApprovePass, tvEvaluateTag, tvName, tvRemarksTag, tvTextSizeIndicator, viewLine1,
          viewLine2, wvEvaluateMedia);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
