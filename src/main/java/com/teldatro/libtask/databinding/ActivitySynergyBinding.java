/*
 * Binds the layout R.layout.activity_synergy, rooted in a LinearLayout, to twenty-two final
 * fields, one per required child view. Callers either inflate a fresh tree through one of the
 * inflate overloads or hand an existing tree to bind. Both routes end in bind, which searches for
 * each id in turn and builds the object only if nothing is missing. The first absent id stops the
 * search and surfaces as a NullPointerException carrying that id's resource name. After
 * construction the object is only a set of references into the same tree, with no state of its
 * own.
 */
package com.teldatro.libtask.databinding;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldatro.libtask.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.ExpandableTextView;
import com.teldatro.widget.WorkCircleGridView;

@SuppressWarnings("all")
public final class ActivitySynergyBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot; bind stores the exact view it was
   * given, so changes made through this binding show up in the tree the caller owns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This type must match the class declared for expandable_tv_detail in the layout, since bind
   * assigns the lookup result straight to a variable of this type, and a mismatch throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ExpandableTextView expandableTvDetail;

  /**
   * All public fields are final and set once in the constructor; none ever holds null, because
   * bind returns an instance only after every one of the twenty-two lookups found a view.
   */
  @NonNull
  public final ImageView ivEditDetail;

  @NonNull
  public final ImageView ivTimeArrow;

  @NonNull
  public final LinearLayout llDetailCheckLayout;

  @NonNull
  public final LinearLayout llReviseDateLayoutDetail;

  @NonNull
  public final LinearLayout llTaskIsClosed;

  @NonNull
  public final EditText taskCommentEdit;

  @NonNull
  public final RelativeLayout taskCommentLayout;

  /**
   * AppCompatImageView, not ImageView: a plain ImageView under task_create_user_image would be
   * found yet fail the typed assignment in bind.
   */
  @NonNull
  public final AppCompatImageView taskCreateUserImage;

  @NonNull
  public final CircleTextView taskCreateUserImageText;

  @NonNull
  public final WorkCircleGridView taskGrid;

  @NonNull
  public final TextView taskProcessDetailConfirm;

  @NonNull
  public final TextView tvCommentSubmit;

  @NonNull
  public final TextView tvCreateNameTime;

  @NonNull
  public final TextView tvDateDetail;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvPassCount;

  @NonNull
  public final TextView tvRefuseCount;

  @NonNull
  public final TextView tvTaskEndTime;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStartTime;

  /**
   * The vp_container lookup runs last, so this view's absence is reported only when all twenty-one
   * views before it are present.
   */
  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * Reachable only from bind; it copies references without checks, so the non-null guarantee rests
   * entirely on bind's lookups.
   */
  private ActivitySynergyBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView expandableTvDetail, @NonNull ImageView ivEditDetail,
      @NonNull ImageView ivTimeArrow, @NonNull LinearLayout llDetailCheckLayout,
      @NonNull LinearLayout llReviseDateLayoutDetail, @NonNull LinearLayout llTaskIsClosed,
      @NonNull EditText taskCommentEdit, @NonNull RelativeLayout taskCommentLayout,
      @NonNull AppCompatImageView taskCreateUserImage,
      @NonNull CircleTextView taskCreateUserImageText, @NonNull WorkCircleGridView taskGrid,
      @NonNull TextView taskProcessDetailConfirm, @NonNull TextView tvCommentSubmit,
      @NonNull TextView tvCreateNameTime, @NonNull TextView tvDateDetail, @NonNull TextView tvExpand,
      @NonNull TextView tvPassCount, @NonNull TextView tvRefuseCount,
      @NonNull TextView tvTaskEndTime, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskStartTime, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.expandableTvDetail = expandableTvDetail;
    this.ivEditDetail = ivEditDetail;
    this.ivTimeArrow = ivTimeArrow;
    this.llDetailCheckLayout = llDetailCheckLayout;
    this.llReviseDateLayoutDetail = llReviseDateLayoutDetail;
    this.llTaskIsClosed = llTaskIsClosed;
    this.taskCommentEdit = taskCommentEdit;
    this.taskCommentLayout = taskCommentLayout;
    this.taskCreateUserImage = taskCreateUserImage;
    this.taskCreateUserImageText = taskCreateUserImageText;
    this.taskGrid = taskGrid;
    this.taskProcessDetailConfirm = taskProcessDetailConfirm;
    this.tvCommentSubmit = tvCommentSubmit;
    this.tvCreateNameTime = tvCreateNameTime;
    this.tvDateDetail = tvDateDetail;
    this.tvExpand = tvExpand;
    this.tvPassCount = tvPassCount;
    this.tvRefuseCount = tvRefuseCount;
    this.tvTaskEndTime = tvTaskEndTime;
    this.tvTaskName = tvTaskName;
    this.tvTaskStartTime = tvTaskStartTime;
    this.vpContainer = vpContainer;
  }

  /**
   * Returns LinearLayout, a narrower type than ViewBinding declares, valid because bind casts
   * rootView to LinearLayout before calling the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the returned root has no parent, and its
   * layout_ attributes yield no LayoutParams until the caller supplies some when adding it.
   */
  @NonNull
  public static ActivitySynergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so inflate returns the layout's own root; with true
    // it would return parent, and bind would search and cast that container instead. A non-null
    // parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_synergy, parent, false);
    // Because attaching happens afterwards, a null parent works only with attachToParent false;
    // the other combination throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynergyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and id is set before each, so the first null exits with that id
    // in hand and the remaining ids are never searched. For instance, with tv_expand absent,
    // fifteen lookups succeed, the sixteenth breaks with id equal to R.id.tv_expand, and
    // tv_pass_count through vp_container are skipped.
    missingId: {
      id = R.id.expandable_tv_detail;
      // findChildViewById checks the children of rootView and their descendants, never rootView
      // itself, and yields null when nothing matches.
      ExpandableTextView expandableTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableTvDetail == null) {
        break missingId;
      }

      id = R.id.iv_edit_detail;
      ImageView ivEditDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDetail == null) {
        break missingId;
      }

      id = R.id.iv_time_arrow;
      ImageView ivTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.ll_detail_check_layout;
      LinearLayout llDetailCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDetailCheckLayout == null) {
        break missingId;
      }

      id = R.id.ll_revise_date_layout_detail;
      LinearLayout llReviseDateLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (llReviseDateLayoutDetail == null) {
        break missingId;
      }

      id = R.id.ll_task_is_closed;
      LinearLayout llTaskIsClosed = ViewBindings.findChildViewById(rootView, id);
      if (llTaskIsClosed == null) {
        break missingId;
      }

      id = R.id.task_comment_edit;
      EditText taskCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentEdit == null) {
        break missingId;
      }

      id = R.id.task_comment_layout;
      RelativeLayout taskCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentLayout == null) {
        break missingId;
      }

      id = R.id.task_create_user_image;
      AppCompatImageView taskCreateUserImage = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateUserImage == null) {
        break missingId;
      }

      id = R.id.task_create_user_image_text;
      CircleTextView taskCreateUserImageText = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateUserImageText == null) {
        break missingId;
      }

      id = R.id.task_grid;
      WorkCircleGridView taskGrid = ViewBindings.findChildViewById(rootView, id);
      if (taskGrid == null) {
        break missingId;
      }

      id = R.id.task_process_detail_confirm;
      TextView taskProcessDetailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessDetailConfirm == null) {
        break missingId;
      }

      id = R.id.tv_comment_submit;
      TextView tvCommentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSubmit == null) {
        break missingId;
      }

      id = R.id.tv_create_name_time;
      TextView tvCreateNameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNameTime == null) {
        break missingId;
      }

      id = R.id.tv_date_detail;
      TextView tvDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_pass_count;
      TextView tvPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCount == null) {
        break missingId;
      }

      id = R.id.tv_refuse_count;
      TextView tvRefuseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseCount == null) {
        break missingId;
      }

      id = R.id.tv_task_end_time;
      TextView tvTaskEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEndTime == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_start_time;
      TextView tvTaskStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStartTime == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all lookups, so a root of another class throws
      // ClassCastException only when every child was found.
      return new ActivitySynergyBinding((LinearLayout) rootView, expandableTvDetail, ivEditDetail,
          ivTimeArrow, llDetailCheckLayout, llReviseDateLayoutDetail, llTaskIsClosed,
          taskCommentEdit, taskCommentLayout, taskCreateUserImage, taskCreateUserImageText,
          taskGrid, taskProcessDetailConfirm, tvCommentSubmit, tvCreateNameTime, tvDateDetail,
          tvExpand, tvPassCount, tvRefuseCount, tvTaskEndTime, tvTaskName, tvTaskStartTime,
          vpContainer);
    }
    // Reached only by a break, since success returns inside the block; getResourceName renders the
    // id as package:type/entry, so the tv_expand example produces a message ending in
    // id/tv_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
