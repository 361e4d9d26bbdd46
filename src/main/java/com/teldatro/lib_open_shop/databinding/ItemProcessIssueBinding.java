/*
 * Wraps one inflated item_process_issue layout, whose root is a LinearLayoutCompat, and holds
 * direct references to its ten named child views, so callers read fields instead of searching the
 * tree each time. Both inflate overloads end in bind, the only place the views are looked up. bind
 * either returns a complete object or throws, so every field of a returned instance is non-null.
 * The references are final and set once in the private constructor, so the static methods are the
 * only way to get an instance.
 */
package com.teldatro.lib_open_shop.databinding;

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

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.CircleImageView;

public final class ItemProcessIssueBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, which returns the
   * narrower LinearLayoutCompat type instead of plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View dvLineBottom;

  @NonNull
  public final View dvLineTop;

  @NonNull
  public final CircleImageView ivIssueAvatar;

  @NonNull
  public final ImageView ivRecordTag;

  @NonNull
  public final LinearLayout llHeadLineIco;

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

  private ItemProcessIssueBinding(@NonNull LinearLayoutCompat rootView, @NonNull View dvLineBottom,
      @NonNull View dvLineTop, @NonNull CircleImageView ivIssueAvatar,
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
    // Inflates with no parent, so the root's layout_ attributes have no container to be applied
    // against. Use the three-argument form when the row belongs in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done by hand below because inflating with attach set would return the parent,
    // and bind must receive the inflated root.
    View root = inflater.inflate(R.layout.item_process_issue, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessIssueBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first id not found breaks out to the throw below, so only
    // that one view is named even if several are missing.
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
      // findChildViewById is generic, so the CircleImageView type is checked only when the result
      // is assigned. A view of another class under this id throws ClassCastException rather than
      // reaching the null check.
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

      // The cast assumes the layout root is a LinearLayoutCompat. Any other root type fails here
      // with ClassCastException, after all child lookups have passed.
      return new ItemProcessIssueBinding((LinearLayoutCompat) rootView, dvLineBottom, dvLineTop,
          ivIssueAvatar, ivRecordTag, llHeadLineIco, rvGalleryGrid, tvIssueUserName,
          tvIssueUserRole, tvProcessTime, tvProcessTimeIntroduce);
    }
    // Reached only via break, with id still holding the failed lookup. For example, if
    // tv_process_time is absent, id equals R.id.tv_process_time and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
