/*
 * Inflates the fragment_minimalist_data layout, or wraps an already inflated copy of it, and keeps
 * typed references to its RelativeLayout root and fifteen views found under that root. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so each
 * of the fifteen view fields is non-null in any instance that exists. bind looks the views up one
 * at a time in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it by resource name. Instances hold no other state and never
 * change the views they reference.
 */
package com.teldatro.lib_data_board.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;

public final class FragmentMinimalistDataBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach the root only through that method; its
   * type is RelativeLayout because bind casts the bound view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView bodyLayout;

  @NonNull
  public final TextView ctvMsgNum;

  @NonNull
  public final FrameLayout flDataBoard;

  @NonNull
  public final FrameLayout flutterContainer;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSettingNew;

  @NonNull
  public final LinearLayout llBackToWorkDesk;

  @NonNull
  public final LinearLayout llColumns;

  @NonNull
  public final LinearLayout llToolbarNew;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final ConstraintLayout tvBackOlder;

  @NonNull
  public final TextView tvBackToWorkDesk;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final View vTop;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the fields need no
   * checks here.
   */
  private FragmentMinimalistDataBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView bodyLayout, @NonNull TextView ctvMsgNum,
      @NonNull FrameLayout flDataBoard, @NonNull FrameLayout flutterContainer,
      @NonNull ImageView ivMsg, @NonNull ImageView ivSettingNew,
      @NonNull LinearLayout llBackToWorkDesk, @NonNull LinearLayout llColumns,
      @NonNull LinearLayout llToolbarNew, @NonNull LinearLayout rlContent,
      @NonNull RecyclerView rvModule, @NonNull ConstraintLayout tvBackOlder,
      @NonNull TextView tvBackToWorkDesk, @NonNull TextView tvTitleNew, @NonNull View vTop) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.ctvMsgNum = ctvMsgNum;
    this.flDataBoard = flDataBoard;
    this.flutterContainer = flutterContainer;
    this.ivMsg = ivMsg;
    this.ivSettingNew = ivSettingNew;
    this.llBackToWorkDesk = llBackToWorkDesk;
    this.llColumns = llColumns;
    this.llToolbarNew = llToolbarNew;
    this.rlContent = rlContent;
    this.rvModule = rvModule;
    this.tvBackOlder = tvBackOlder;
    this.tvBackToWorkDesk = tvBackToWorkDesk;
    this.tvTitleNew = tvTitleNew;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was given to bind, the ancestor that every field was found under,
    // not a copy.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentMinimalistDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true,
   * parent.addView throws NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentMinimalistDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so the inflater returns the new layout root rather than
    // parent; a non-null parent still supplies the right layout params for it, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_minimalist_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's root, not a child of it: the views are searched for beneath it,
   * and it is cast to RelativeLayout at the end, which throws ClassCastException for any other
   * type.
   */
  @NonNull
  public static FragmentMinimalistDataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break skips the constructor call and lands on the throw below; id is declared outside
    // the block so it keeps its last value there, and it is assigned before every break so it is
    // always set where it is read.
    missingId: {
      // Example: if body_layout is found but ctv_msg_num is not, the second check breaks with id
      // equal to R.id.ctv_msg_num, and none of the later thirteen ids are searched.
      id = R.id.body_layout;
      NestedScrollView bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.ctv_msg_num;
      TextView ctvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (ctvMsgNum == null) {
        break missingId;
      }

      id = R.id.fl_data_board;
      FrameLayout flDataBoard = ViewBindings.findChildViewById(rootView, id);
      if (flDataBoard == null) {
        break missingId;
      }

      id = R.id.flutter_container;
      FrameLayout flutterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flutterContainer == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_setting_new;
      ImageView ivSettingNew = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingNew == null) {
        break missingId;
      }

      id = R.id.ll_back_to_work_desk;
      LinearLayout llBackToWorkDesk = ViewBindings.findChildViewById(rootView, id);
      if (llBackToWorkDesk == null) {
        break missingId;
      }

      id = R.id.ll_columns;
      LinearLayout llColumns = ViewBindings.findChildViewById(rootView, id);
      if (llColumns == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_new;
      LinearLayout llToolbarNew = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarNew == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_module;
      RecyclerView rvModule = ViewBindings.findChildViewById(rootView, id);
      if (rvModule == null) {
        break missingId;
      }

      id = R.id.tv_back_older;
      ConstraintLayout tvBackOlder = ViewBindings.findChildViewById(rootView, id);
      if (tvBackOlder == null) {
        break missingId;
      }

      id = R.id.tv_back_to_work_desk;
      TextView tvBackToWorkDesk = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToWorkDesk == null) {
        break missingId;
      }

      id = R.id.tv_title_new;
      TextView tvTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNew == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, so a root of the wrong type that
      // also lacks a child reports the missing id rather than a ClassCastException.
      return new FragmentMinimalistDataBinding((RelativeLayout) rootView, bodyLayout, ctvMsgNum,
          flDataBoard, flutterContainer, ivMsg, ivSettingNew, llBackToWorkDesk, llColumns,
          llToolbarNew, rlContent, rvModule, tvBackOlder, tvBackToWorkDesk, tvTitleNew, vTop);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; once it is restored, the next call may stop at a
    // later missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
