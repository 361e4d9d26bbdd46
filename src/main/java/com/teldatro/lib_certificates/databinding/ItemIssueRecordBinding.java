/*
 * Binds the item_issue_record layout to one holder whose final fields cover its eleven required
 * child views, among them an avatar, a nested RecyclerView and several text views. inflate builds
 * the tree and passes it to bind. bind can also take a tree inflated by other means, as long as it
 * contains every id. Lookups run in a fixed order and stop at the first absent id, whose resource
 * name goes into the exception message. The holder only stores references: it sets no content and
 * attaches no adapter to the RecyclerView.
 */
package com.teldatro.lib_certificates.databinding;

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

import com.teldatro.lib_certificates.R;
import com.teldatro.widget.CircleImageView;

public final class ItemIssueRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed only as View, so any kind of view may carry dv_line_bottom; the same holds for
   * dvLineTop.
   */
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

  /**
   * Neither an adapter nor a layout manager is set on this list here, so users of the holder must
   * supply both before it can show rows.
   */
  @NonNull
  public final RecyclerView rvGalleryGrid;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIssueStatus;

  @NonNull
  public final TextView tvIssueUserName;

  @NonNull
  public final TextView tvReasonTip;

  @NonNull
  public final TextView tvTime;

  /**
   * Receives views that bind has already found. Being private, every instance comes from bind with
   * all eleven references non-null.
   */
  private ItemIssueRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View dvLineBottom, @NonNull View dvLineTop,
      @NonNull CircleImageView ivIssueAvatar, @NonNull ImageView ivRecordTag,
      @NonNull LinearLayout llHeadLineIco, @NonNull RecyclerView rvGalleryGrid,
      @NonNull TextView tvContent, @NonNull TextView tvIssueStatus,
      @NonNull TextView tvIssueUserName, @NonNull TextView tvReasonTip, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dvLineBottom = dvLineBottom;
    this.dvLineTop = dvLineTop;
    this.ivIssueAvatar = ivIssueAvatar;
    this.ivRecordTag = ivRecordTag;
    this.llHeadLineIco = llHeadLineIco;
    this.rvGalleryGrid = rvGalleryGrid;
    this.tvContent = tvContent;
    this.tvIssueStatus = tvIssueStatus;
    this.tvIssueUserName = tvIssueUserName;
    this.tvReasonTip = tvReasonTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. The root still gets parent's layout
    // params, and the addView below adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_issue_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor, with id
    // still naming the view that was not found.
    missingId:
    {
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
      // The cast to CircleImageView happens at this assignment, so a view of another type under
      // iv_issue_avatar throws ClassCastException, not the missing-view error.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_issue_status;
      TextView tvIssueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueStatus == null) {
        break missingId;
      }

      id = R.id.tv_issue_user_name;
      TextView tvIssueUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueUserName == null) {
        break missingId;
      }

      id = R.id.tv_reason_tip;
      TextView tvReasonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemIssueRecordBinding((LinearLayoutCompat) rootView, dvLineBottom, dvLineTop,
          ivIssueAvatar, ivRecordTag, llHeadLineIco, rvGalleryGrid, tvContent, tvIssueStatus,
          tvIssueUserName, tvReasonTip, tvTime);
    }
    // For example, if tv_content and tv_time are both absent, the tv_content check breaks first,
    // so only tv_content appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
