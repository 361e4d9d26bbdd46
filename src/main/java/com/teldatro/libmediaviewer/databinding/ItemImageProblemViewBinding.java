/*
 * Binds the item_image_problem_view layout's child views to typed, final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind, or a caller passes an already-inflated root to bind directly. bind looks up every required
 * child by id in a fixed order and stops at the first one that is absent. Only when all children
 * are found does it call the private constructor, which stores them beside the RelativeLayout root
 * that getRoot returns. A missing child ends in a NullPointerException that names its resource.
 */
package com.teldatro.libmediaviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dallalix.lib_video.widget.IjkPlayView;
import com.teldatro.libmediaviewer.R;
import com.teldatro.libmediaviewer.widget.DragPhotoView;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.RatioImageView;
import com.teldatro.train.widgets.ScaleImageView;

/**
 * Instances exist only through bind, because the constructor is private, so every instance holds a
 * non-null reference for each field. The fields are final and can never be pointed at another
 * view, although the views they hold stay mutable.
 */
public final class ItemImageProblemViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is fixed at RelativeLayout by the cast in
   * bind, so the layout's root element must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is the child whose id matches the field name, found under the root by
   * bind. Every field is checked for null before construction, so none needs a null check at the
   * call site.
   */
  @NonNull
  public final BorderTextView btvExceptionOne;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clThree;

  @NonNull
  public final ConstraintLayout clTwo;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final ImageView ivAiOne;

  @NonNull
  public final ImageView ivAiThree;

  @NonNull
  public final ImageView ivAiTwo;

  /**
   * The pager_item_* children share their ids with ItemImageVideoDetailPagerAdapterBinding. The
   * two layouts can still declare different view classes for the same id, and the class each
   * binding expects comes from its own field types.
   */
  @NonNull
  public final SubsamplingScaleImageView pagerItemHandoverHugeImage;

  @NonNull
  public final DragPhotoView pagerItemHandoverImage;

  @NonNull
  public final RatioImageView pagerItemHandoverLargeImage;

  @NonNull
  public final Button pagerItemHandoverOrigin;

  @NonNull
  public final LinearLayout pagerItemLayout;

  /**
   * Typed here as IjkPlayView, while the same id is an IjkPrettyVideoView in
   * ItemImageVideoDetailPagerAdapterBinding. findChildViewById returns a generic type, so a
   * mismatch between this field type and the layout surfaces as a ClassCastException inside bind.
   */
  @NonNull
  public final IjkPlayView pagerItemVideo;

  @NonNull
  public final ScaleImageView scaleImage;

  @NonNull
  public final TextView tvAppearDurationTwo;

  @NonNull
  public final TextView tvAppearTimeTwo;

  @NonNull
  public final TextView tvCheckNumThree;

  @NonNull
  public final TextView tvDetectionResultOne;

  @NonNull
  public final TextView tvDetectionResultThree;

  @NonNull
  public final TextView tvDetectionResultTwo;

  @NonNull
  public final TextView tvDetectionStandardOne;

  @NonNull
  public final TextView tvDetectionStandardThree;

  @NonNull
  public final TextView tvDetectionStandardTwo;

  @NonNull
  public final TextView tvRatioThree;

  @NonNull
  public final TextView tvSceneOne;

  @NonNull
  public final TextView tvSceneThree;

  @NonNull
  public final TextView tvSceneTwo;

  @NonNull
  public final TextView tvTimeOne;

  @NonNull
  public final TextView tvTimeThree;

  @NonNull
  public final TextView tvTimeTwo;

  /**
   * Held as a plain View, so callers get only base View methods without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineThree;

  /**
   * Called only from bind, after every lookup has succeeded. Its argument order must match the
   * order of the call in bind, because many parameters share a type and a swap would still
   * compile.
   */
  private ItemImageProblemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderTextView btvExceptionOne, @NonNull ConstraintLayout clOne,
      @NonNull ConstraintLayout clThree, @NonNull ConstraintLayout clTwo,
      @NonNull CardView cvBottom, @NonNull ImageView ivAiOne, @NonNull ImageView ivAiThree,
      @NonNull ImageView ivAiTwo, @NonNull SubsamplingScaleImageView pagerItemHandoverHugeImage,
      @NonNull DragPhotoView pagerItemHandoverImage,
      @NonNull RatioImageView pagerItemHandoverLargeImage, @NonNull Button pagerItemHandoverOrigin,
      @NonNull LinearLayout pagerItemLayout, @NonNull IjkPlayView pagerItemVideo,
      @NonNull ScaleImageView scaleImage, @NonNull TextView tvAppearDurationTwo,
      @NonNull TextView tvAppearTimeTwo, @NonNull TextView tvCheckNumThree,
      @NonNull TextView tvDetectionResultOne, @NonNull TextView tvDetectionResultThree,
      @NonNull TextView tvDetectionResultTwo, @NonNull TextView tvDetectionStandardOne,
      @NonNull TextView tvDetectionStandardThree, @NonNull TextView tvDetectionStandardTwo,
      @NonNull TextView tvRatioThree, @NonNull TextView tvSceneOne, @NonNull TextView tvSceneThree,
      @NonNull TextView tvSceneTwo, @NonNull TextView tvTimeOne, @NonNull TextView tvTimeThree,
      @NonNull TextView tvTimeTwo, @NonNull View viewLine, @NonNull View viewLineOne,
      @NonNull View viewLineThree) {
    // Plain reference assignments; no view is looked up, inflated or changed here.
    this.rootView = rootView;
    this.btvExceptionOne = btvExceptionOne;
    this.clOne = clOne;
    this.clThree = clThree;
    this.clTwo = clTwo;
    this.cvBottom = cvBottom;
    this.ivAiOne = ivAiOne;
    this.ivAiThree = ivAiThree;
    this.ivAiTwo = ivAiTwo;
    this.pagerItemHandoverHugeImage = pagerItemHandoverHugeImage;
    this.pagerItemHandoverImage = pagerItemHandoverImage;
    this.pagerItemHandoverLargeImage = pagerItemHandoverLargeImage;
    this.pagerItemHandoverOrigin = pagerItemHandoverOrigin;
    this.pagerItemLayout = pagerItemLayout;
    this.pagerItemVideo = pagerItemVideo;
    this.scaleImage = scaleImage;
    this.tvAppearDurationTwo = tvAppearDurationTwo;
    this.tvAppearTimeTwo = tvAppearTimeTwo;
    this.tvCheckNumThree = tvCheckNumThree;
    this.tvDetectionResultOne = tvDetectionResultOne;
    this.tvDetectionResultThree = tvDetectionResultThree;
    this.tvDetectionResultTwo = tvDetectionResultTwo;
    this.tvDetectionStandardOne = tvDetectionStandardOne;
    this.tvDetectionStandardThree = tvDetectionStandardThree;
    this.tvDetectionStandardTwo = tvDetectionStandardTwo;
    this.tvRatioThree = tvRatioThree;
    this.tvSceneOne = tvSceneOne;
    this.tvSceneThree = tvSceneThree;
    this.tvSceneTwo = tvSceneTwo;
    this.tvTimeOne = tvTimeOne;
    this.tvTimeThree = tvTimeThree;
    this.tvTimeTwo = tvTimeTwo;
    this.viewLine = viewLine;
    this.viewLineOne = viewLineOne;
    this.viewLineThree = viewLineThree;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout. It returns the
   * same object that bind received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root then gets no layout params from a parent,
   * so the caller must set them or add it to a container that supplies defaults.
   */
  @NonNull
  public static ItemImageProblemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and can attach it, then binds the result. It returns the binding rather
   * than the parent, whatever the value of attachToParent.
   */
  @NonNull
  public static ItemImageProblemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build layout params from parent
    // without attaching. The call then returns the layout's own root instead of parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.item_image_problem_view, parent, false);
    // Attachment is done by hand after inflating. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children of an existing root, for example a view inflated elsewhere or reused by
   * an adapter. It also casts the root to RelativeLayout, which throws a ClassCastException if the
   * layout's root is of another class.
   */
  @NonNull
  public static ItemImageProblemViewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails it still holds the id that was not
    // found. The error path after the block relies on that.
    int id;
    // A labeled block lets any failed lookup jump straight to the error code with break. The
    // return at the block's end is reached only when no lookup broke out.
    missingId: {
      // findChildViewById searches the root's descendants but not the root itself. For example, if
      // cl_one is absent, the lookups for btv_exception_one and cl_one run, the break leaves id
      // equal to R.id.cl_one, and the lookups after it never run.
      id = R.id.btv_exception_one;
      BorderTextView btvExceptionOne = ViewBindings.findChildViewById(rootView, id);
      if (btvExceptionOne == null) {
        break missingId;
      }

      id = R.id.cl_one;
      ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.cl_three;
      ConstraintLayout clThree = ViewBindings.findChildViewById(rootView, id);
      if (clThree == null) {
        break missingId;
      }

      id = R.id.cl_two;
      ConstraintLayout clTwo = ViewBindings.findChildViewById(rootView, id);
      if (clTwo == null) {
        break missingId;
      }

      id = R.id.cv_bottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.iv_ai_one;
      ImageView ivAiOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAiOne == null) {
        break missingId;
      }

      id = R.id.iv_ai_three;
      ImageView ivAiThree = ViewBindings.findChildViewById(rootView, id);
      if (ivAiThree == null) {
        break missingId;
      }

      id = R.id.iv_ai_two;
      ImageView ivAiTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivAiTwo == null) {
        break missingId;
      }

      id = R.id.pager_item_handover_huge_image;
      SubsamplingScaleImageView pagerItemHandoverHugeImage = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemHandoverHugeImage == null) {
        break missingId;
      }

      id = R.id.pager_item_handover_image;
      DragPhotoView pagerItemHandoverImage = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemHandoverImage == null) {
        break missingId;
      }

      id = R.id.pager_item_handover_large_image;
      RatioImageView pagerItemHandoverLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemHandoverLargeImage == null) {
        break missingId;
      }

      id = R.id.pager_item_handover_origin;
      Button pagerItemHandoverOrigin = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemHandoverOrigin == null) {
        break missingId;
      }

      id = R.id.pager_item_layout;
      LinearLayout pagerItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemLayout == null) {
        break missingId;
      }

      id = R.id.pager_item_video;
      IjkPlayView pagerItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemVideo == null) {
        break missingId;
      }

      id = R.id.scale_image;
      ScaleImageView scaleImage = ViewBindings.findChildViewById(rootView, id);
      if (scaleImage == null) {
        break missingId;
      }

      id = R.id.tv_appear_duration_two;
      TextView tvAppearDurationTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearDurationTwo == null) {
        break missingId;
      }

      id = R.id.tv_appear_time_two;
      TextView tvAppearTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearTimeTwo == null) {
        break missingId;
      }

      id = R.id.tv_check_num_three;
      TextView tvCheckNumThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNumThree == null) {
        break missingId;
      }

      id = R.id.tv_detection_result_one;
      TextView tvDetectionResultOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionResultOne == null) {
        break missingId;
      }

      id = R.id.tv_detection_result_three;
      TextView tvDetectionResultThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionResultThree == null) {
        break missingId;
      }

      id = R.id.tv_detection_result_two;
      TextView tvDetectionResultTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionResultTwo == null) {
        break missingId;
      }

      // The resource names of these three ids keep a capital S, and the R constants follow the
      // resource names exactly, even though the Java fields use camel case.
      id = R.id.tv_detection_Standard_one;
      TextView tvDetectionStandardOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionStandardOne == null) {
        break missingId;
      }

      id = R.id.tv_detection_Standard_three;
      TextView tvDetectionStandardThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionStandardThree == null) {
        break missingId;
      }

      id = R.id.tv_detection_Standard_two;
      TextView tvDetectionStandardTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionStandardTwo == null) {
        break missingId;
      }

      id = R.id.tv_ratio_three;
      TextView tvRatioThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioThree == null) {
        break missingId;
      }

      id = R.id.tv_scene_one;
      TextView tvSceneOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneOne == null) {
        break missingId;
      }

      id = R.id.tv_scene_three;
      TextView tvSceneThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneThree == null) {
        break missingId;
      }

      id = R.id.tv_scene_two;
      TextView tvSceneTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneTwo == null) {
        break missingId;
      }

      id = R.id.tv_time_one;
      TextView tvTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOne == null) {
        break missingId;
      }

      id = R.id.tv_time_three;
      TextView tvTimeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeThree == null) {
        break missingId;
      }

      id = R.id.tv_time_two;
      TextView tvTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTwo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View viewLineOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOne == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means every field is non-null.
      id = R.id.view_line_three;
      View viewLineThree = ViewBindings.findChildViewById(rootView, id);
      if (viewLineThree == null) {
        break missingId;
      }

      // The cast of rootView cannot come earlier than this point. As written, a missing child is
      // always reported as a missing-id error before any wrong root class could be reported.
      return new ItemImageProblemViewBinding((RelativeLayout) rootView, btvExceptionOne, clOne,
          clThree, clTwo, cvBottom, ivAiOne, ivAiThree, ivAiTwo, pagerItemHandoverHugeImage,
          pagerItemHandoverImage, pagerItemHandoverLargeImage, pagerItemHandoverOrigin,
          pagerItemLayout, pagerItemVideo, scaleImage, tvAppearDurationTwo, tvAppearTimeTwo,
          tvCheckNumThree, tvDetectionResultOne, tvDetectionResultThree, tvDetectionResultTwo,
          tvDetectionStandardOne, tvDetectionStandardThree, tvDetectionStandardTwo, tvRatioThree,
          tvSceneOne, tvSceneThree, tvSceneTwo, tvTimeOne, tvTimeThree, tvTimeTwo, viewLine,
          viewLineOne, viewLineThree);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full
    // resource name, so the message names the first missing child rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so callers that catch it see the layout
    // mismatch as a null-reference failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
