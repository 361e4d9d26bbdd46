/*
 * Binds the fourteen child views of an inflated layout rooted at a ConstraintLayout to public
 * final fields, including nested ConstraintLayouts, a FlowLayout, a RecyclerView, images and text
 * views. Inflation goes through one of the two inflate methods, which pass the new root to bind;
 * bind alone serves a root that already exists. bind looks each child up in a fixed order and
 * builds the object only when every one is found. Otherwise it throws a NullPointerException that
 * names the first missing id. The binding only holds references and does not configure any view.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.FlowLayout;

public final class ItemProblemDetailInfoBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and cast from the view passed to bind after all lookups
   * pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseOptInfo;

  /**
   * A nested ConstraintLayout found by id like any other child; its own children that appear as
   * fields are still looked up from the root, not from this container.
   */
  @NonNull
  public final ConstraintLayout conChooseType;

  @NonNull
  public final ConstraintLayout conDataShow;

  @NonNull
  public final FlowLayout flowHighFrequencySentencePattern;

  @NonNull
  public final ImageView imBottom;

  @NonNull
  public final ImageView imHead;

  @NonNull
  public final ImageView imHeadIcon;

  /**
   * Only the reference is captured; bind attaches no adapter or layout manager, so the caller must
   * set those before the list shows anything.
   */
  @NonNull
  public final RecyclerView recPicList;

  @NonNull
  public final TextView tvCruiseProblemPresentation;

  @NonNull
  public final TextView tvFromType;

  @NonNull
  public final TextView tvProblemContent;

  @NonNull
  public final TextView tvProblemTime;

  @NonNull
  public final TextView tvProblemUsrName;

  @NonNull
  public final TextView tvTagTitleDesc;

  private ItemProblemDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseOptInfo, @NonNull ConstraintLayout conChooseType,
      @NonNull ConstraintLayout conDataShow,
      @NonNull FlowLayout flowHighFrequencySentencePattern, @NonNull ImageView imBottom,
      @NonNull ImageView imHead, @NonNull ImageView imHeadIcon, @NonNull RecyclerView recPicList,
      @NonNull TextView tvCruiseProblemPresentation, @NonNull TextView tvFromType,
      @NonNull TextView tvProblemContent, @NonNull TextView tvProblemTime,
      @NonNull TextView tvProblemUsrName, @NonNull TextView tvTagTitleDesc) {
    this.rootView = rootView;
    this.chooseOptInfo = chooseOptInfo;
    this.conChooseType = conChooseType;
    this.conDataShow = conDataShow;
    this.flowHighFrequencySentencePattern = flowHighFrequencySentencePattern;
    this.imBottom = imBottom;
    this.imHead = imHead;
    this.imHeadIcon = imHeadIcon;
    this.recPicList = recPicList;
    this.tvCruiseProblemPresentation = tvCruiseProblemPresentation;
    this.tvFromType = tvFromType;
    this.tvProblemContent = tvProblemContent;
    this.tvProblemTime = tvProblemTime;
    this.tvProblemUsrName = tvProblemUsrName;
    this.tvTagTitleDesc = tvTagTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only. Attaching stays false so that inflate returns
    // the root itself, and the conditional addView below performs the attach; that step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_problem_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so one set of id checks covers inflation and binding of
    // an existing view.
    return bind(root);
  }

  @NonNull
  public static ItemProblemDetailInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup means a break from this block leaves id equal to the child
    // that came back null. For example, if rec_pic_list is missing, the seven earlier lookups have
    // passed and the exception reports rec_pic_list.
    missingId: {
      id = R.id.choose_opt_info;
      TextView chooseOptInfo = ViewBindings.findChildViewById(rootView, id);
      if (chooseOptInfo == null) {
        break missingId;
      }

      id = R.id.con_choose_type;
      ConstraintLayout conChooseType = ViewBindings.findChildViewById(rootView, id);
      if (conChooseType == null) {
        break missingId;
      }

      id = R.id.con_data_show;
      ConstraintLayout conDataShow = ViewBindings.findChildViewById(rootView, id);
      if (conDataShow == null) {
        break missingId;
      }

      id = R.id.flow_high_frequency_sentence_pattern;
      // The lookup result is typed by the declared variable, so a view with this id of another
      // class fails with ClassCastException rather than a null break.
      FlowLayout flowHighFrequencySentencePattern = ViewBindings.findChildViewById(rootView, id);
      if (flowHighFrequencySentencePattern == null) {
        break missingId;
      }

      id = R.id.im_bottom;
      ImageView imBottom = ViewBindings.findChildViewById(rootView, id);
      if (imBottom == null) {
        break missingId;
      }

      id = R.id.im_head;
      ImageView imHead = ViewBindings.findChildViewById(rootView, id);
      if (imHead == null) {
        break missingId;
      }

      id = R.id.im_head_icon;
      ImageView imHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (imHeadIcon == null) {
        break missingId;
      }

      id = R.id.rec_pic_list;
      RecyclerView recPicList = ViewBindings.findChildViewById(rootView, id);
      if (recPicList == null) {
        break missingId;
      }

      id = R.id.tv_cruise_problem_presentation;
      TextView tvCruiseProblemPresentation = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseProblemPresentation == null) {
        break missingId;
      }

      id = R.id.tv_from_type;
      TextView tvFromType = ViewBindings.findChildViewById(rootView, id);
      if (tvFromType == null) {
        break missingId;
      }

      id = R.id.tv_problem_content;
      TextView tvProblemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemContent == null) {
        break missingId;
      }

      id = R.id.tv_problem_time;
      TextView tvProblemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemTime == null) {
        break missingId;
      }

      id = R.id.tv_problem_usr_name;
      TextView tvProblemUsrName = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemUsrName == null) {
        break missingId;
      }

      id = R.id.tv_tag_title_desc;
      TextView tvTagTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitleDesc == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemProblemDetailInfoBinding((ConstraintLayout) rootView, chooseOptInfo,
          conChooseType, conDataShow, flowHighFrequencySentencePattern, imBottom, imHead, imHeadIcon,
          recPicList, tvCruiseProblemPresentation, tvFromType, tvProblemContent, tvProblemTime,
          tvProblemUsrName, tvTagTitleDesc);
    }
    // Turns the numeric id into its package:type/name form for the message; later missing children
    // are not reported because the checks stop at the first one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
