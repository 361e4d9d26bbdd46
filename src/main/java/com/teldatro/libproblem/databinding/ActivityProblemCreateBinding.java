/*
 * Binds the activity_problem_create layout to typed references, so callers reach its twenty-eight
 * named views without looking each one up. An instance comes only from inflate or bind. inflate
 * builds the view tree from the layout and passes its top view to bind. bind looks up every id in
 * turn and hands the found views to the private constructor, which stores them. If any id is
 * absent, bind throws instead of returning a partial binding, so every field of a returned
 * instance refers to a view.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.framework.widgets.InputMethodLayout;
import com.teldatro.libproblem.R;
import com.teldatro.libproblem.widgets.FixedTimebarView;
import com.teldatro.widget.ScrollEditText;

/**
 * Holds one inflated activity_problem_create tree; the private constructor means instances exist
 * only through bind, directly or via inflate.
 */
public final class ActivityProblemCreateBinding implements ViewBinding {
  /**
   * Top view of the bound tree, the same object bind received, cast to InputMethodLayout; exposed
   * only through getRoot.
   */
  @NonNull
  private final InputMethodLayout rootView;

  /**
   * Each public field from here down is final and assigned once by the constructor from a
   * successful bind lookup, so on any returned binding it is non-null and points into rootView's
   * tree.
   */
  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivValidate;

  @NonNull
  public final FixedTimebarView layoutVideoTimeView;

  @NonNull
  public final LinearLayout llValidate;

  @NonNull
  public final ImageButton problemAddPic;

  @NonNull
  public final ImageButton problemAddPic2;

  @NonNull
  public final TextView problemCreateCategoryName;

  @NonNull
  public final LinearLayout problemCreateCategoryNameLayout;

  @NonNull
  public final LinearLayout problemCreateCopyPeopleLayout;

  @NonNull
  public final TextView problemCreateCopyPeopleName;

  @NonNull
  public final TextView problemCreateDate;

  @NonNull
  public final LinearLayout problemCreateOperatePeopleLayout;

  @NonNull
  public final TextView problemCreateOperatePeopleName;

  @NonNull
  public final TextView problemCreateShopName;

  @NonNull
  public final LinearLayout problemCreateShopNameLayout;

  @NonNull
  public final NestedScrollView problemCreateSv;

  @NonNull
  public final ScrollEditText problemCreateText;

  @NonNull
  public final LinearLayout problemDotGroup;

  @NonNull
  public final ViewPager problemViewPager;

  @NonNull
  public final RadioButton rbPhoto;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RecyclerView recycleAttachment;

  @NonNull
  public final RadioGroup rgVideoGroup;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final TextView tvDescriptionRequired;

  @NonNull
  public final TextView tvEtNum;

  /**
   * Only bind calls this, and only after all twenty-eight lookups succeeded, so the non-null
   * annotations on every argument hold; it just stores each argument in the field of the same
   * name.
   */
  private ActivityProblemCreateBinding(@NonNull InputMethodLayout rootView,
      @NonNull TextView descriptionTitle, @NonNull ImageView ivAttachment,
      @NonNull ImageView ivValidate, @NonNull FixedTimebarView layoutVideoTimeView,
      @NonNull LinearLayout llValidate, @NonNull ImageButton problemAddPic,
      @NonNull ImageButton problemAddPic2, @NonNull TextView problemCreateCategoryName,
      @NonNull LinearLayout problemCreateCategoryNameLayout,
      @NonNull LinearLayout problemCreateCopyPeopleLayout,
      @NonNull TextView problemCreateCopyPeopleName, @NonNull TextView problemCreateDate,
      @NonNull LinearLayout problemCreateOperatePeopleLayout,
      @NonNull TextView problemCreateOperatePeopleName, @NonNull TextView problemCreateShopName,
      @NonNull LinearLayout problemCreateShopNameLayout, @NonNull NestedScrollView problemCreateSv,
      @NonNull ScrollEditText problemCreateText, @NonNull LinearLayout problemDotGroup,
      @NonNull ViewPager problemViewPager, @NonNull RadioButton rbPhoto,
      @NonNull RadioButton rbVideo, @NonNull RecyclerView recycleAttachment,
      @NonNull RadioGroup rgVideoGroup, @NonNull TextView tvAttachment,
      @NonNull TextView tvAttachmentTitle, @NonNull TextView tvDescriptionRequired,
      @NonNull TextView tvEtNum) {
    this.rootView = rootView;
    this.descriptionTitle = descriptionTitle;
    this.ivAttachment = ivAttachment;
    this.ivValidate = ivValidate;
    this.layoutVideoTimeView = layoutVideoTimeView;
    this.llValidate = llValidate;
    this.problemAddPic = problemAddPic;
    this.problemAddPic2 = problemAddPic2;
    this.problemCreateCategoryName = problemCreateCategoryName;
    this.problemCreateCategoryNameLayout = problemCreateCategoryNameLayout;
    this.problemCreateCopyPeopleLayout = problemCreateCopyPeopleLayout;
    this.problemCreateCopyPeopleName = problemCreateCopyPeopleName;
    this.problemCreateDate = problemCreateDate;
    this.problemCreateOperatePeopleLayout = problemCreateOperatePeopleLayout;
    this.problemCreateOperatePeopleName = problemCreateOperatePeopleName;
    this.problemCreateShopName = problemCreateShopName;
    this.problemCreateShopNameLayout = problemCreateShopNameLayout;
    this.problemCreateSv = problemCreateSv;
    this.problemCreateText = problemCreateText;
    this.problemDotGroup = problemDotGroup;
    this.problemViewPager = problemViewPager;
    this.rbPhoto = rbPhoto;
    this.rbVideo = rbVideo;
    this.recycleAttachment = recycleAttachment;
    this.rgVideoGroup = rgVideoGroup;
    this.tvAttachment = tvAttachment;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.tvDescriptionRequired = tvDescriptionRequired;
    this.tvEtNum = tvEtNum;
  }

  /**
   * Returns the view the binding was built from, typed as InputMethodLayout because bind casts to
   * that type before constructing.
   */
  @Override
  @NonNull
  public InputMethodLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityProblemCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityProblemCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here (last argument false), even when attachToParent is true;
    // parent only supplies layout params, and attaching is done separately below so it happens
    // once.
    View root = inflater.inflate(R.layout.activity_problem_create, parent, false);
    if (attachToParent) {
      // Adding the root before bind means a missing view still throws, but only after the broken
      // tree is already in parent.
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookup path as an externally supplied view,
    // so both entry points fail in the same way.
    return bind(root);
  }

  /**
   * rootView must be the top view of an activity_problem_create tree; if it is not an
   * InputMethodLayout the cast at the end throws ClassCastException, and if any listed id is
   * missing a NullPointerException naming that id is thrown.
   */
  @NonNull
  public static ActivityProblemCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Every lookup breaks out of this labelled block on failure; only the final return is reached
    // when all views are found, so the code after the block runs exactly in the failure case.
    missingId: {
      id = R.id.description_title;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is not found.
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.iv_attachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_validate;
      ImageView ivValidate = ViewBindings.findChildViewById(rootView, id);
      if (ivValidate == null) {
        break missingId;
      }

      id = R.id.layout_video_time_view;
      FixedTimebarView layoutVideoTimeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoTimeView == null) {
        break missingId;
      }

      id = R.id.ll_validate;
      LinearLayout llValidate = ViewBindings.findChildViewById(rootView, id);
      if (llValidate == null) {
        break missingId;
      }

      id = R.id.problem_add_pic;
      ImageButton problemAddPic = ViewBindings.findChildViewById(rootView, id);
      if (problemAddPic == null) {
        break missingId;
      }

      id = R.id.problem_add_pic_2;
      ImageButton problemAddPic2 = ViewBindings.findChildViewById(rootView, id);
      if (problemAddPic2 == null) {
        break missingId;
      }

      id = R.id.problem_create_category_name;
      TextView problemCreateCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateCategoryName == null) {
        break missingId;
      }

      id = R.id.problem_create_category_name_layout;
      LinearLayout problemCreateCategoryNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateCategoryNameLayout == null) {
        break missingId;
      }

      id = R.id.problem_create_copy_people_layout;
      LinearLayout problemCreateCopyPeopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateCopyPeopleLayout == null) {
        break missingId;
      }

      id = R.id.problem_create_copy_people_name;
      TextView problemCreateCopyPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateCopyPeopleName == null) {
        break missingId;
      }

      id = R.id.problem_create_date;
      TextView problemCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateDate == null) {
        break missingId;
      }

      id = R.id.problem_create_operate_people_layout;
      LinearLayout problemCreateOperatePeopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateOperatePeopleLayout == null) {
        break missingId;
      }

      id = R.id.problem_create_operate_people_name;
      TextView problemCreateOperatePeopleName = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateOperatePeopleName == null) {
        break missingId;
      }

      id = R.id.problem_create_shop_name;
      TextView problemCreateShopName = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateShopName == null) {
        break missingId;
      }

      id = R.id.problem_create_shop_name_layout;
      LinearLayout problemCreateShopNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateShopNameLayout == null) {
        break missingId;
      }

      id = R.id.problem_create_sv;
      NestedScrollView problemCreateSv = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateSv == null) {
        break missingId;
      }

      id = R.id.problem_create_text;
      ScrollEditText problemCreateText = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateText == null) {
        break missingId;
      }

      id = R.id.problem_dot_group;
      LinearLayout problemDotGroup = ViewBindings.findChildViewById(rootView, id);
      if (problemDotGroup == null) {
        break missingId;
      }

      id = R.id.problem_viewPager;
      ViewPager problemViewPager = ViewBindings.findChildViewById(rootView, id);
      if (problemViewPager == null) {
        break missingId;
      }

      id = R.id.rb_photo;
      RadioButton rbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rbPhoto == null) {
        break missingId;
      }

      id = R.id.rb_video;
      RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbVideo == null) {
        break missingId;
      }

      id = R.id.recycle_attachment;
      RecyclerView recycleAttachment = ViewBindings.findChildViewById(rootView, id);
      if (recycleAttachment == null) {
        break missingId;
      }

      id = R.id.rg_video_group;
      RadioGroup rgVideoGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgVideoGroup == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_attachment_title;
      TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_description_required;
      TextView tvDescriptionRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRequired == null) {
        break missingId;
      }

      id = R.id.tv_et_num;
      TextView tvEtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEtNum == null) {
        break missingId;
      }

      // The cast is done only after every lookup succeeded, so a wrong root type surfaces only
      // when all ids exist.
      return new ActivityProblemCreateBinding((InputMethodLayout) rootView, descriptionTitle,
          ivAttachment, ivValidate, layoutVideoTimeView, llValidate, problemAddPic, problemAddPic2,
          problemCreateCategoryName, problemCreateCategoryNameLayout, problemCreateCopyPeopleLayout,
          problemCreateCopyPeopleName, problemCreateDate, problemCreateOperatePeopleLayout,
          problemCreateOperatePeopleName, problemCreateShopName, problemCreateShopNameLayout,
          problemCreateSv, problemCreateText, problemDotGroup, problemViewPager, rbPhoto, rbVideo,
          recycleAttachment, rgVideoGroup, tvAttachment, tvAttachmentTitle, tvDescriptionRequired,
          tvEtNum);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in package:type/entry
    // form. For example, if only tv_et_num is missing, the first twenty-seven lookups pass, id
    // holds R.id.tv_et_num, and the message ends in id/tv_et_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout missing a required view fails immediately at bind
    // time rather than at first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
