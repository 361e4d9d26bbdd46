/*
 * Wraps the item_ai_trace_history layout: each inflate overload builds the views from that
 * resource and passes the root to bind, which finds seven child views by id and keeps them, with
 * the RelativeLayout root, in final fields. All entry points end in bind, so a layout missing any
 * listed id fails the same way whichever one the caller used. After construction the object only
 * holds these references and never changes them.
 */
package com.teldatro.lib_queue_remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_queue_remind.R;

public final class ItemAiTraceHistoryBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; its declared type is RelativeLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAiCutPic;

  @NonNull
  public final LinearLayout llAiRoot;

  @NonNull
  public final TextView tvAiDesc;

  @NonNull
  public final TextView tvAiName;

  @NonNull
  public final TextView tvAiPersonNum;

  @NonNull
  public final TextView tvAiState;

  @NonNull
  public final TextView tvAiTime;

  private ItemAiTraceHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAiCutPic,
      @NonNull LinearLayout llAiRoot, @NonNull TextView tvAiDesc, @NonNull TextView tvAiName,
      @NonNull TextView tvAiPersonNum, @NonNull TextView tvAiState, @NonNull TextView tvAiTime) {
    this.rootView = rootView;
    this.ivAiCutPic = ivAiCutPic;
    this.llAiRoot = llAiRoot;
    this.tvAiDesc = tvAiDesc;
    this.tvAiName = tvAiName;
    this.tvAiPersonNum = tvAiPersonNum;
    this.tvAiState = tvAiState;
    this.tvAiTime = tvAiTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTraceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so layout_width
    // and layout_height on the layout's root element are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTraceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned View is the layout's own root rather than parent,
    // which is what bind needs; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ai_trace_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTraceHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so leaving this block early leaves id naming
    // the first missing view in this order; if iv_ai_cut_pic is found but ll_ai_root is not, the
    // exception names ll_ai_root and the later ids are never checked.
    missingId: {
      id = R.id.iv_ai_cut_pic;
      ImageView ivAiCutPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAiCutPic == null) {
        break missingId;
      }

      id = R.id.ll_ai_root;
      LinearLayout llAiRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAiRoot == null) {
        break missingId;
      }

      id = R.id.tv_ai_desc;
      TextView tvAiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDesc == null) {
        break missingId;
      }

      id = R.id.tv_ai_name;
      TextView tvAiName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiName == null) {
        break missingId;
      }

      id = R.id.tv_ai_person_num;
      TextView tvAiPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_ai_state;
      TextView tvAiState = ViewBindings.findChildViewById(rootView, id);
      if (tvAiState == null) {
        break missingId;
      }

      id = R.id.tv_ai_time;
      TextView tvAiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for example when bind is
      // given the root of a different layout.
      return new ItemAiTraceHistoryBinding((RelativeLayout) rootView, ivAiCutPic, llAiRoot,
          tvAiDesc, tvAiName, tvAiPersonNum, tvAiState, tvAiTime);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows the layout
    // name of the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
