/*
 * Holds typed references to the ten required views of the activity_storelistoftag layout, under a
 * LinearLayout root. The two inflate overloads inflate the layout detached, optionally add it to a
 * parent, and delegate to bind. bind can also be called on a root inflated elsewhere. bind checks
 * each child in a fixed order, stopping at the first absent one with a NullPointerException that
 * names it, so every public field of a returned binding is non-null.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.WithGroupWaveSideBar;

public final class ActivityStorelistoftagBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  /**
   * This layout has two RecyclerViews; they are told apart only by id: this one is
   * group_recyclerview, and recycleview is the other.
   */
  @NonNull
  public final RecyclerView groupRecyclerview;

  @NonNull
  public final LinearLayout llMultiLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final WithGroupWaveSideBar storeLabelSideBar;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvStoreNum;

  @NonNull
  public final TextView tvTagName;

  private ActivityStorelistoftagBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull RecyclerView groupRecyclerview, @NonNull LinearLayout llMultiLayout,
      @NonNull LinearLayout llTop, @NonNull RecyclerView recycleview,
      @NonNull RelativeLayout rlHeight, @NonNull WithGroupWaveSideBar storeLabelSideBar,
      @NonNull TextView tvSelectNum, @NonNull TextView tvStoreNum, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.groupRecyclerview = groupRecyclerview;
    this.llMultiLayout = llMultiLayout;
    this.llTop = llTop;
    this.recycleview = recycleview;
    this.rlHeight = rlHeight;
    this.storeLabelSideBar = storeLabelSideBar;
    this.tvSelectNum = tvSelectNum;
    this.tvStoreNum = tvStoreNum;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorelistoftagBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorelistoftagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind receives the layout root. Attaching happens only
    // below, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_storelistoftag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorelistoftagBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing view. For example, if btn_finish, group_recyclerview and ll_multi_layout are present
    // but ll_top is not, id ends as R.id.ll_top, and recycleview and the views after it are not
    // checked.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.group_recyclerview;
      RecyclerView groupRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_multi_layout;
      LinearLayout llMultiLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMultiLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycleview;
      // Assigning the generic result to RecyclerView inserts a cast, so a non-RecyclerView with
      // this id throws ClassCastException rather than reaching the missing-id path.
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.store_label_side_bar;
      WithGroupWaveSideBar storeLabelSideBar = ViewBindings.findChildViewById(rootView, id);
      if (storeLabelSideBar == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_store_num;
      TextView tvStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNum == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStorelistoftagBinding((LinearLayout) rootView, btnFinish, groupRecyclerview,
          llMultiLayout, llTop, recycleview, rlHeight, storeLabelSideBar, tvSelectNum, tvStoreNum,
          tvTagName);
    }
    // Only reached through a break. The message takes the resource name, in "package:id/name"
    // form, of the id stored last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
