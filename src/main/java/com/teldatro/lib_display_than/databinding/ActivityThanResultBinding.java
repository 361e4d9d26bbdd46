/*
 * Gives typed, direct access to the views of the activity_than_result layout, so callers do not
 * repeat id lookups. A caller gets an instance from either inflate overload, which inflates the
 * layout and hands its root to bind, or calls bind directly on a view that is already inflated.
 * bind looks up all thirty-five child views by id, and it calls the private constructor only when
 * every lookup has returned a view. Each field is final and set once, and getRoot returns the same
 * root object that bind received.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;
import com.teldatro.lib_display_than.widget.BoxImageView;
import com.teldatro.widget.ExpandIconView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root view through
 * getRoot.
 */
public final class ActivityThanResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null for the life of the object, because the constructor is
   * private and bind calls it only after each lookup has succeeded.
   */
  @NonNull
  public final ExpandIconView aiPickUpIcon;

  @NonNull
  public final CardView cvGoodsError;

  @NonNull
  public final CardView cvGoodsQualified;

  @NonNull
  public final CardView cvGoodsStandard;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContainerResult;

  @NonNull
  public final FrameLayout flContainerStandard;

  @NonNull
  public final View idView;

  @NonNull
  public final View idViewStandard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BoxImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconStandard;

  @NonNull
  public final ImageView ivStandard;

  @NonNull
  public final LinearLayout llBottomThan;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llObscuration;

  @NonNull
  public final LinearLayout llPickUp;

  @NonNull
  public final LinearLayout llPickUpStandard;

  @NonNull
  public final LinearLayout llStandardPic;

  @NonNull
  public final LinearLayout llThanWarning;

  @NonNull
  public final ExpandIconView qualifiedPickUpIcon;

  @NonNull
  public final RecyclerView recycleGoodsError;

  @NonNull
  public final RecyclerView recycleGoodsQualified;

  @NonNull
  public final RecyclerView recycleStandard;

  @NonNull
  public final RelativeLayout rlStandard;

  @NonNull
  public final ExpandIconView standardPickUpIcon;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvBottomBg;

  @NonNull
  public final TextView tvGoThan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameStandard;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumStandard;

  /**
   * Parameters follow the same order as the fields and as the argument list in bind. Adding or
   * removing a view means changing the field, this signature, its assignment and the lookup and
   * call in bind together, or the arguments shift onto the wrong fields.
   */
  private ActivityThanResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandIconView aiPickUpIcon, @NonNull CardView cvGoodsError,
      @NonNull CardView cvGoodsQualified, @NonNull CardView cvGoodsStandard,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flContainerResult,
      @NonNull FrameLayout flContainerStandard, @NonNull View idView,
      @NonNull View idViewStandard, @NonNull ImageView ivBack, @NonNull BoxImageView ivBg,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIconStandard, @NonNull ImageView ivStandard,
      @NonNull LinearLayout llBottomThan, @NonNull RelativeLayout llContent,
      @NonNull RelativeLayout llLayout, @NonNull LinearLayout llObscuration,
      @NonNull LinearLayout llPickUp, @NonNull LinearLayout llPickUpStandard,
      @NonNull LinearLayout llStandardPic, @NonNull LinearLayout llThanWarning,
      @NonNull ExpandIconView qualifiedPickUpIcon, @NonNull RecyclerView recycleGoodsError,
      @NonNull RecyclerView recycleGoodsQualified, @NonNull RecyclerView recycleStandard,
      @NonNull RelativeLayout rlStandard, @NonNull ExpandIconView standardPickUpIcon,
      @NonNull TextView tvAi, @NonNull TextView tvBottomBg, @NonNull TextView tvGoThan,
      @NonNull TextView tvName, @NonNull TextView tvNameStandard, @NonNull TextView tvNum,
      @NonNull TextView tvNumStandard) {
    this.rootView = rootView;
    this.aiPickUpIcon = aiPickUpIcon;
    this.cvGoodsError = cvGoodsError;
    this.cvGoodsQualified = cvGoodsQualified;
    this.cvGoodsStandard = cvGoodsStandard;
    this.flContainer = flContainer;
    this.flContainerResult = flContainerResult;
    this.flContainerStandard = flContainerStandard;
    this.idView = idView;
    this.idViewStandard = idViewStandard;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivIconStandard = ivIconStandard;
    this.ivStandard = ivStandard;
    this.llBottomThan = llBottomThan;
    this.llContent = llContent;
    this.llLayout = llLayout;
    this.llObscuration = llObscuration;
    this.llPickUp = llPickUp;
    this.llPickUpStandard = llPickUpStandard;
    this.llStandardPic = llStandardPic;
    this.llThanWarning = llThanWarning;
    this.qualifiedPickUpIcon = qualifiedPickUpIcon;
    this.recycleGoodsError = recycleGoodsError;
    this.recycleGoodsQualified = recycleGoodsQualified;
    this.recycleStandard = recycleStandard;
    this.rlStandard = rlStandard;
    this.standardPickUpIcon = standardPickUpIcon;
    this.tvAi = tvAi;
    this.tvBottomBg = tvBottomBg;
    this.tvGoThan = tvGoThan;
    this.tvName = tvName;
    this.tvNameStandard = tvNameStandard;
    this.tvNum = tvNum;
    this.tvNumStandard = tvNumStandard;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root's layout
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without parent layout params and is
   * left detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityThanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater returns the parent rather than the inflated root, so bind would search the
    // parent and cast it. Passing the parent still lets the inflater build layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_than_result, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView,
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Entry point for an already inflated view, and the step both inflate overloads end in. It
   * either returns a fully populated binding or throws; it never returns null or a partly filled
   * object.
   */
  @NonNull
  public static ActivityThanResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block separates success from failure. Each failed lookup breaks out while id
    // still holds the id it was looking for, and the only normal exit from the block is the
    // return, so the code after the block runs only on failure.
    missingId: {
      // The lookup order sets which id is reported when several are absent: only the first missing
      // one in this sequence appears in the error.
      id = R.id.ai_pick_up_icon;
      // findChildViewById returns null when no child carries the id. Its generic result is cast to
      // the declared type, so a view that exists but has another class throws ClassCastException
      // instead of the missing-view error.
      ExpandIconView aiPickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiPickUpIcon == null) {
        break missingId;
      }

      // For example, if ai_pick_up_icon is found but cv_goods_error is not, the break leaves id
      // equal to R.id.cv_goods_error, and no later view is looked up.
      id = R.id.cv_goods_error;
      CardView cvGoodsError = ViewBindings.findChildViewById(rootView, id);
      if (cvGoodsError == null) {
        break missingId;
      }

      id = R.id.cv_goods_qualified;
      CardView cvGoodsQualified = ViewBindings.findChildViewById(rootView, id);
      if (cvGoodsQualified == null) {
        break missingId;
      }

      id = R.id.cv_goods_standard;
      CardView cvGoodsStandard = ViewBindings.findChildViewById(rootView, id);
      if (cvGoodsStandard == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_container_result;
      FrameLayout flContainerResult = ViewBindings.findChildViewById(rootView, id);
      if (flContainerResult == null) {
        break missingId;
      }

      id = R.id.fl_container_standard;
      FrameLayout flContainerStandard = ViewBindings.findChildViewById(rootView, id);
      if (flContainerStandard == null) {
        break missingId;
      }

      id = R.id.id_view;
      View idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.id_view_standard;
      View idViewStandard = ViewBindings.findChildViewById(rootView, id);
      if (idViewStandard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // BoxImageView comes from this library's own widget package, so a plain ImageView under
      // iv_bg fails the typed assignment here.
      BoxImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_standard;
      ImageView ivIconStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStandard == null) {
        break missingId;
      }

      id = R.id.iv_standard;
      ImageView ivStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivStandard == null) {
        break missingId;
      }

      id = R.id.ll_bottom_than;
      LinearLayout llBottomThan = ViewBindings.findChildViewById(rootView, id);
      if (llBottomThan == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_obscuration;
      LinearLayout llObscuration = ViewBindings.findChildViewById(rootView, id);
      if (llObscuration == null) {
        break missingId;
      }

      id = R.id.ll_pick_up;
      LinearLayout llPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llPickUp == null) {
        break missingId;
      }

      id = R.id.ll_pick_up_standard;
      LinearLayout llPickUpStandard = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpStandard == null) {
        break missingId;
      }

      id = R.id.ll_standard_pic;
      LinearLayout llStandardPic = ViewBindings.findChildViewById(rootView, id);
      if (llStandardPic == null) {
        break missingId;
      }

      id = R.id.ll_than_warning;
      LinearLayout llThanWarning = ViewBindings.findChildViewById(rootView, id);
      if (llThanWarning == null) {
        break missingId;
      }

      id = R.id.qualified_pick_up_icon;
      ExpandIconView qualifiedPickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedPickUpIcon == null) {
        break missingId;
      }

      id = R.id.recycle_goods_error;
      RecyclerView recycleGoodsError = ViewBindings.findChildViewById(rootView, id);
      if (recycleGoodsError == null) {
        break missingId;
      }

      id = R.id.recycle_goods_qualified;
      RecyclerView recycleGoodsQualified = ViewBindings.findChildViewById(rootView, id);
      if (recycleGoodsQualified == null) {
        break missingId;
      }

      id = R.id.recycle_standard;
      RecyclerView recycleStandard = ViewBindings.findChildViewById(rootView, id);
      if (recycleStandard == null) {
        break missingId;
      }

      id = R.id.rl_standard;
      RelativeLayout rlStandard = ViewBindings.findChildViewById(rootView, id);
      if (rlStandard == null) {
        break missingId;
      }

      id = R.id.standard_pick_up_icon;
      ExpandIconView standardPickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (standardPickUpIcon == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bg;
      TextView tvBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBg == null) {
        break missingId;
      }

      id = R.id.tv_go_than;
      TextView tvGoThan = ViewBindings.findChildViewById(rootView, id);
      if (tvGoThan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_standard;
      TextView tvNameStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStandard == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_standard;
      TextView tvNumStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvNumStandard == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all thirty-five lookups succeed, so a root of
      // another type is reported as a ClassCastException rather than a missing id.
      return new ActivityThanResultBinding((RelativeLayout) rootView, aiPickUpIcon, cvGoodsError,
          cvGoodsQualified, cvGoodsStandard, flContainer, flContainerResult, flContainerStandard,
          idView, idViewStandard, ivBack, ivBg, ivIcon, ivIconStandard, ivStandard, llBottomThan,
          llContent, llLayout, llObscuration, llPickUp, llPickUpStandard, llStandardPic,
          llThanWarning, qualifiedPickUpIcon, recycleGoodsError, recycleGoodsQualified,
          recycleStandard, rlStandard, standardPickUpIcon, tvAi, tvBottomBg, tvGoThan, tvName,
          tvNameStandard, tvNum, tvNumStandard);
    }
    // getResourceName turns the int id from the failed lookup into its "package:id/name" form, so
    // the message names the view, such as one ending in id/cv_goods_error. If the id is not a
    // resource known to these Resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the promise that every field of a returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
