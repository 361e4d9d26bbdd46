/*
 * Gives typed, non-null access to the 24 child views of the problem_standard_layout layout, whose
 * root is a NestedScrollView. Both inflate overloads inflate that layout and pass its root to
 * bind, and callers that inflated the layout elsewhere can call bind directly. bind resolves every
 * id before it calls the private constructor, so an instance exists only when all views were
 * found. A missing id ends in a NullPointerException that names it. The fields are final and set
 * once, so a binding keeps pointing at the same view tree for its whole life.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.youth.banner.Banner;

public final class ProblemStandardLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a NestedScrollView so callers
   * need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the Banner class from com.youth.banner, so bind fails with a ClassCastException if
   * the view under banner_standard is of another class.
   */
  @NonNull
  public final Banner bannerStandard;

  @NonNull
  public final CardView cardviewImageText;

  /**
   * Declared ImageView, so the view under close_tv must be an ImageView or a subclass of it;
   * otherwise bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView closeTv;

  @NonNull
  public final CardView issueCardView;

  @NonNull
  public final TextView issueTv;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView linkRecycleView;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llImageText;

  @NonNull
  public final LinearLayout llIssue;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The only id here written in camel case in R.id, so renaming it in the layout means editing its
   * lookup in bind as well.
   */
  @NonNull
  public final TextView numIndicatorInside;

  @NonNull
  public final RecyclerView recycleCourse;

  @NonNull
  public final RecyclerView recycleMaterial;

  @NonNull
  public final TextView standerTitle;

  @NonNull
  public final ImageView tvCatalogue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvImageText;

  @NonNull
  public final TextView tvMaterial;

  private ProblemStandardLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner bannerStandard, @NonNull CardView cardviewImageText,
      @NonNull ImageView closeTv, @NonNull CardView issueCardView, @NonNull TextView issueTv,
      @NonNull ImageView ivRight, @NonNull RecyclerView linkRecycleView, @NonNull TextView linkTv,
      @NonNull LinearLayout llCourse, @NonNull LinearLayout llImageText,
      @NonNull LinearLayout llIssue, @NonNull LinearLayout llLink, @NonNull LinearLayout llMaterial,
      @NonNull LinearLayout llTop, @NonNull TextView numIndicatorInside,
      @NonNull RecyclerView recycleCourse, @NonNull RecyclerView recycleMaterial,
      @NonNull TextView standerTitle, @NonNull ImageView tvCatalogue, @NonNull TextView tvContent,
      @NonNull TextView tvCourse, @NonNull TextView tvDesc, @NonNull TextView tvImageText,
      @NonNull TextView tvMaterial) {
    this.rootView = rootView;
    this.bannerStandard = bannerStandard;
    this.cardviewImageText = cardviewImageText;
    this.closeTv = closeTv;
    this.issueCardView = issueCardView;
    this.issueTv = issueTv;
    this.ivRight = ivRight;
    this.linkRecycleView = linkRecycleView;
    this.linkTv = linkTv;
    this.llCourse = llCourse;
    this.llImageText = llImageText;
    this.llIssue = llIssue;
    this.llLink = llLink;
    this.llMaterial = llMaterial;
    this.llTop = llTop;
    this.numIndicatorInside = numIndicatorInside;
    this.recycleCourse = recycleCourse;
    this.recycleMaterial = recycleMaterial;
    this.standerTitle = standerTitle;
    this.tvCatalogue = tvCatalogue;
    this.tvContent = tvContent;
    this.tvCourse = tvCourse;
    this.tvDesc = tvDesc;
    this.tvImageText = tvImageText;
    this.tvMaterial = tvMaterial;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView; it returns the same object that bind
   * received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent and comes back detached.
   */
  @NonNull
  public static ProblemStandardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToRoot
    // stays false because LayoutInflater would then return the parent instead of the layout's
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.problem_standard_layout, parent, false);
    // Attaching is done here instead. When attachToParent is true, the parent must not be null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. The views are searched among its descendants, and the
   * root itself is cast to NestedScrollView, which throws a ClassCastException for any other root
   * class.
   */
  @NonNull
  public static ProblemStandardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, and
    // the code after the block turns that id into the error message.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both banner_standard and
      // tv_material are absent, only banner_standard is reported.
      id = R.id.banner_standard;
      Banner bannerStandard = ViewBindings.findChildViewById(rootView, id);
      if (bannerStandard == null) {
        break missingId;
      }

      id = R.id.cardview_image_text;
      CardView cardviewImageText = ViewBindings.findChildViewById(rootView, id);
      if (cardviewImageText == null) {
        break missingId;
      }

      id = R.id.close_tv;
      ImageView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.issue_card_view;
      CardView issueCardView = ViewBindings.findChildViewById(rootView, id);
      if (issueCardView == null) {
        break missingId;
      }

      id = R.id.issue_tv;
      TextView issueTv = ViewBindings.findChildViewById(rootView, id);
      if (issueTv == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.link_recycle_view;
      RecyclerView linkRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (linkRecycleView == null) {
        break missingId;
      }

      id = R.id.link_tv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_image_text;
      LinearLayout llImageText = ViewBindings.findChildViewById(rootView, id);
      if (llImageText == null) {
        break missingId;
      }

      id = R.id.ll_issue;
      LinearLayout llIssue = ViewBindings.findChildViewById(rootView, id);
      if (llIssue == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.ll_material;
      LinearLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.numIndicatorInside;
      TextView numIndicatorInside = ViewBindings.findChildViewById(rootView, id);
      if (numIndicatorInside == null) {
        break missingId;
      }

      id = R.id.recycle_course;
      RecyclerView recycleCourse = ViewBindings.findChildViewById(rootView, id);
      if (recycleCourse == null) {
        break missingId;
      }

      id = R.id.recycle_material;
      RecyclerView recycleMaterial = ViewBindings.findChildViewById(rootView, id);
      if (recycleMaterial == null) {
        break missingId;
      }

      id = R.id.stander_title;
      TextView standerTitle = ViewBindings.findChildViewById(rootView, id);
      if (standerTitle == null) {
        break missingId;
      }

      // Bound as an ImageView, unlike the tv_ lookups after it, which are all TextViews.
      id = R.id.tv_catalogue;
      ImageView tvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_image_text;
      TextView tvImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvImageText == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view. The arguments follow the constructor's
      // parameter order and must be kept in step with it when views are added or removed.
      return new ProblemStandardLayoutBinding((NestedScrollView) rootView, bannerStandard,
          cardviewImageText, closeTv, issueCardView, issueTv, ivRight, linkRecycleView, linkTv,
          llCourse, llImageText, llIssue, llLink, llMaterial, llTop, numIndicatorInside,
          recycleCourse, recycleMaterial, standerTitle, tvCatalogue, tvContent, tvCourse, tvDesc,
          tvImageText, tvMaterial);
    }
    // id is the last one tried, which is the one that failed. getResourceName gives its full
    // package:type/entry name, for example one ending in id/tv_desc when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, bind never returns null: a layout missing any bound view fails here
    // rather than later, at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
