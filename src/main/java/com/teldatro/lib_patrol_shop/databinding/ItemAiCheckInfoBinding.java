/*
 * Holds typed references to the item_ai_check_info layout under a ConstraintLayout root: two inner
 * ConstraintLayouts, a FlowLayout, three ImageViews, a RecyclerView and three TextViews. Both
 * inflate overloads end in bind. bind walks the ten required ids in a fixed order and builds the
 * binding only when all ten resolve. Otherwise it throws with the resource name of the first id
 * that was not found. The fields are public and final, so callers fill in content through them
 * directly after the binding is built.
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

public final class ItemAiCheckInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Only the view reference is held here. bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recPicList;

  @NonNull
  public final TextView tvProblemContent;

  @NonNull
  public final TextView tvProblemTime;

  @NonNull
  public final TextView tvTagTitleDesc;

  private ItemAiCheckInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conChooseType, @NonNull ConstraintLayout conDataShow,
      @NonNull FlowLayout flowHighFrequencySentencePattern, @NonNull ImageView imBottom,
      @NonNull ImageView imHead, @NonNull ImageView imHeadIcon, @NonNull RecyclerView recPicList,
      @NonNull TextView tvProblemContent, @NonNull TextView tvProblemTime,
      @NonNull TextView tvTagTitleDesc) {
    this.rootView = rootView;
    this.conChooseType = conChooseType;
    this.conDataShow = conDataShow;
    this.flowHighFrequencySentencePattern = flowHighFrequencySentencePattern;
    this.imBottom = imBottom;
    this.imHead = imHead;
    this.imHeadIcon = imHeadIcon;
    this.recPicList = recPicList;
    this.tvProblemContent = tvProblemContent;
    this.tvProblemTime = tvProblemTime;
    this.tvTagTitleDesc = tvTagTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCheckInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, and layout params from a container do not
    // apply to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCheckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so that bind receives the layout's own root.
    // Attaching, when requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_check_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCheckInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is updated before each one. That order fixes
      // which id appears in the error message.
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
      // findChildViewById returns its generic type cast to this variable's type. A view with this
      // id that is not a FlowLayout therefore fails with ClassCastException, not with the
      // missing-view error.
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
      // Example: if every view is present except im_head, the first four checks pass, id stays
      // R.id.im_head, and the exception names that resource.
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

      id = R.id.tv_tag_title_desc;
      TextView tvTagTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitleDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups have succeeded. A root of
      // another type therefore surfaces here as ClassCastException, never as a missing-id error.
      return new ItemAiCheckInfoBinding((ConstraintLayout) rootView, conChooseType, conDataShow,
          flowHighFrequencySentencePattern, imBottom, imHead, imHeadIcon, recPicList,
          tvProblemContent, tvProblemTime, tvTagTitleDesc);
    }
    // getResourceName turns the id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
