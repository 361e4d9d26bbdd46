/*
 * Gives typed, non-null access to the views of the activity_task_board layout. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up ten required children by
 * id in a fixed order and passes them, with the root, to the private constructor. Because
 * instances come only from bind, each public field is set once and refers to a view under the root
 * that getRoot returns. If a child is absent, the lookups stop at the first missing id and a
 * NullPointerException names that resource.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ActivityTaskBoardBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; bind casts the root to this type, so a layout with a
   * root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPreviousNext;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvOa3;

  @NonNull
  public final RecyclerView rvOa3Top;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvOa3Desc;

  @NonNull
  public final TextView tvPreviousLevel;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvTimeType;

  private ActivityTaskBoardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPreviousNext, @NonNull RelativeLayout rl,
      @NonNull RecyclerView rvOa3, @NonNull RecyclerView rvOa3Top, @NonNull TextView tvNextLevel,
      @NonNull TextView tvOa3Desc, @NonNull TextView tvPreviousLevel, @NonNull TextView tvShopType,
      @NonNull TextView tvTimeType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llPreviousNext = llPreviousNext;
    this.rl = rl;
    this.rvOa3 = rvOa3;
    this.rvOa3Top = rvOa3Top;
    this.tvNextLevel = tvNextLevel;
    this.tvOa3Desc = tvOa3Desc;
    this.tvPreviousLevel = tvPreviousLevel;
    this.tvShopType = tvShopType;
    this.tvTimeType = tvTimeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's own root rather than the
    // parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_task_board, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found; with two views missing, only the one looked up earlier is reported.
    missingId: {
      id = R.id.iv_back;
      // The result type is inferred from the local variable, so a view with this id but a
      // different class throws a ClassCastException here instead of counting as missing.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_previous_next;
      LinearLayout llPreviousNext = ViewBindings.findChildViewById(rootView, id);
      if (llPreviousNext == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_oa_3;
      RecyclerView rvOa3 = ViewBindings.findChildViewById(rootView, id);
      if (rvOa3 == null) {
        break missingId;
      }

      id = R.id.rv_oa_3_top;
      RecyclerView rvOa3Top = ViewBindings.findChildViewById(rootView, id);
      if (rvOa3Top == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_oa_3_desc;
      TextView tvOa3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvOa3Desc == null) {
        break missingId;
      }

      id = R.id.tv_previous_level;
      TextView tvPreviousLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousLevel == null) {
        break missingId;
      }

      id = R.id.tv_shop_type;
      TextView tvShopType = ViewBindings.findChildViewById(rootView, id);
      if (tvShopType == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      TextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityTaskBoardBinding((LinearLayout) rootView, ivBack, llPreviousNext, rl,
          rvOa3, rvOa3Top, tvNextLevel, tvOa3Desc, tvPreviousLevel, tvShopType, tvTimeType);
    }
    // Runs only after a break. The local may share the name missingId with the label because
    // labels have their own namespace. getResourceName turns the stored integer into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
