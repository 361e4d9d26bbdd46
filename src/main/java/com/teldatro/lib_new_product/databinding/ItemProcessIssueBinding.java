/*
 * Binds the item_process_issue layout, whose root is a LinearLayoutCompat, to ten typed fields:
 * two line views, an avatar, a record tag image, a header container, a gallery RecyclerView and
 * four text views. inflate builds the tree and passes its root to bind, which looks up each child
 * by id in field order and throws naming the first one absent. Every field is final and non-null
 * once bind returns. getRoot returns the LinearLayoutCompat itself.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;
import com.teldatro.widget.CircleImageView;

public final class ItemProcessIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Held as plain View, so any view class under dv_line_bottom and dv_line_top passes the lookup;
   * only presence is checked for these two.
   */
  @NonNull
  public final View dvLineBottom;

  @NonNull
  public final View dvLineTop;

  /**
   * Typed as CircleImageView, so the layout must declare that class under iv_issue_avatar or the
   * lookup fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView ivIssueAvatar;

  @NonNull
  public final ImageView ivRecordTag;

  @NonNull
  public final LinearLayout llHeadLineIco;

  /**
   * Only found here, never set up: this class gives it no adapter or layout manager, so the caller
   * must supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView rvGalleryGrid;

  @NonNull
  public final TextView tvIssueUserName;

  @NonNull
  public final TextView tvIssueUserRole;

  @NonNull
  public final TextView tvProcessTime;

  @NonNull
  public final TextView tvProcessTimeIntroduce;

  /**
   * Private so instances come only from bind, after every child has been found.
   */
  private ItemProcessIssueBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View dvLineBottom, @NonNull View dvLineTop, @NonNull CircleImageView ivIssueAvatar,
      @NonNull ImageView ivRecordTag, @NonNull LinearLayout llHeadLineIco,
      @NonNull RecyclerView rvGalleryGrid, @NonNull TextView tvIssueUserName,
      @NonNull TextView tvIssueUserRole, @NonNull TextView tvProcessTime,
      @NonNull TextView tvProcessTimeIntroduce) {
    this.rootView = rootView;
    this.dvLineBottom = dvLineBottom;
    this.dvLineTop = dvLineTop;
    this.ivIssueAvatar = ivIssueAvatar;
    this.ivRecordTag = ivRecordTag;
    this.llHeadLineIco = llHeadLineIco;
    this.rvGalleryGrid = rvGalleryGrid;
    this.tvIssueUserName = tvIssueUserName;
    this.tvIssueUserRole = tvIssueUserRole;
    this.tvProcessTime = tvProcessTime;
    this.tvProcessTimeIntroduce = tvProcessTimeIntroduce;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root element have no container to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root for bind, not the parent.
    View root = inflater.inflate(R.layout.item_process_issue, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessIssueBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Checks stop at the first null, so if several children are absent only the earliest in this
    // order is named.
    missingId: {
      id = R.id.dv_line_bottom;
      View dvLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dvLineBottom == null) {
        break missingId;
      }

      id = R.id.dv_line_top;
      View dvLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dvLineTop == null) {
        break missingId;
      }

      id = R.id.iv_issue_avatar;
      CircleImageView ivIssueAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivIssueAvatar == null) {
        break missingId;
      }

      id = R.id.iv_record_tag;
      ImageView ivRecordTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTag == null) {
        break missingId;
      }

      id = R.id.ll_head_line_ico;
      LinearLayout llHeadLineIco = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLineIco == null) {
        break missingId;
      }

      id = R.id.rv_gallery_grid;
      // Example: if rv_gallery_grid is absent, the five lookups before it succeed, id is left at
      // R.id.rv_gallery_grid and the error ends with that id's resource name.
      RecyclerView rvGalleryGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryGrid == null) {
        break missingId;
      }

      id = R.id.tv_issue_user_name;
      TextView tvIssueUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueUserName == null) {
        break missingId;
      }

      id = R.id.tv_issue_user_role;
      TextView tvIssueUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueUserRole == null) {
        break missingId;
      }

      id = R.id.tv_process_time;
      TextView tvProcessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTime == null) {
        break missingId;
      }

      id = R.id.tv_process_time_introduce;
      TextView tvProcessTimeIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTimeIntroduce == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root; any other root type throws ClassCastException
      // even when all ten children were found.
      return new ItemProcessIssueBinding((LinearLayoutCompat) rootView, dvLineBottom, dvLineTop,
          ivIssueAvatar, ivRecordTag, llHeadLineIco, rvGalleryGrid, tvIssueUserName, tvIssueUserRole,
          tvProcessTime, tvProcessTimeIntroduce);
    }
    // Reached only by a break, so id is the single lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
