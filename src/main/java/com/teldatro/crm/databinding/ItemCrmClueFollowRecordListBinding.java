/*
 * Holds typed references to the views of the item_crm_clue_follow_record_list layout, so callers
 * can reach each child without repeating id lookups. Callers get an instance through inflate,
 * which inflates the layout and may add it to a parent, or through bind, which takes a root that
 * is already inflated; both paths end in bind. bind looks up 46 child ids in a fixed order, and
 * the private constructor stores each result in a final field. If any id is missing, no instance
 * is created and a NullPointerException names the first missing id.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Implements ViewBinding, so code that accepts any binding can take this one and reach its root
 * through getRoot. Every field is final, so an instance never changes after construction.
 */
public final class ItemCrmClueFollowRecordListBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so a layout whose top element is another view type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is assigned once in the constructor, from a lookup in bind that has
   * already returned non-null, so callers can use them without null checks.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final WorkCircleGridView gridViewCommPic;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQualified;

  @NonNull
  public final ImageView ivRealOrNot;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBottomComment;

  @NonNull
  public final LinearLayout llClickArea;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentList;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llLayoutLikeAndComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLikeName;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNextCommunication;

  @NonNull
  public final LinearLayout llNextCommunicationContent;

  @NonNull
  public final LinearLayout llRealQualified;

  @NonNull
  public final LinearLayout llSetRealQualified;

  /**
   * Both RecyclerViews are bound like the other views; this class sets no adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvFollowContent;

  @NonNull
  public final RecyclerView rvNextContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCommTypeName;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollowContent;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvFollowType;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedNextCommunication;

  @NonNull
  public final TextView tvNextCommunicationContentTitle;

  @NonNull
  public final TextView tvNextCommunicationTimeTime;

  @NonNull
  public final TextView tvNextCommunicationTimeTitle;

  @NonNull
  public final TextView tvNextContent;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvSetNotReal;

  @NonNull
  public final TextView tvSetReal;

  @NonNull
  public final TextView tvStateName;

  @NonNull
  public final TextView tvTimeAndDevice;

  /**
   * Private, so bind is the only way to build an instance, and that is what guarantees every
   * argument is non-null. Many parameters share a type, such as 23 TextViews and 16 LinearLayouts.
   * Reordering arguments here or in the call in bind still compiles, but it silently wires fields
   * to the wrong views.
   */
  private ItemCrmClueFollowRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull WorkCircleGridView gridViewCommPic,
      @NonNull ImageView ivHead, @NonNull ImageView ivQualified, @NonNull ImageView ivRealOrNot,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBottomComment,
      @NonNull LinearLayout llClickArea, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llCommentList, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llLayoutLikeAndComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llLikeName, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llNextCommunication, @NonNull LinearLayout llNextCommunicationContent,
      @NonNull LinearLayout llRealQualified, @NonNull LinearLayout llSetRealQualified,
      @NonNull RecyclerView rvFollowContent, @NonNull RecyclerView rvNextContent,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle, @NonNull TextView tvBrandName,
      @NonNull TextView tvCommTypeName, @NonNull TextView tvCompany, @NonNull TextView tvContactName,
      @NonNull TextView tvContent, @NonNull TextView tvFollowContent,
      @NonNull TextView tvFollowStatus, @NonNull TextView tvFollowType, @NonNull TextView tvLike,
      @NonNull TextView tvLikeName, @NonNull TextView tvName,
      @NonNull TextView tvNeedNextCommunication,
      @NonNull TextView tvNextCommunicationContentTitle,
      @NonNull TextView tvNextCommunicationTimeTime,
      @NonNull TextView tvNextCommunicationTimeTitle, @NonNull TextView tvNextContent,
      @NonNull TextView tvPostName, @NonNull TextView tvSetNotReal, @NonNull TextView tvSetReal,
      @NonNull TextView tvStateName, @NonNull TextView tvTimeAndDevice) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.gridViewCommPic = gridViewCommPic;
    this.ivHead = ivHead;
    this.ivQualified = ivQualified;
    this.ivRealOrNot = ivRealOrNot;
    this.llAddress = llAddress;
    this.llBottomComment = llBottomComment;
    this.llClickArea = llClickArea;
    this.llComment = llComment;
    this.llCommentList = llCommentList;
    this.llCompany = llCompany;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llLayoutLikeAndComment = llLayoutLikeAndComment;
    this.llLike = llLike;
    this.llLikeName = llLikeName;
    this.llMore = llMore;
    this.llNextCommunication = llNextCommunication;
    this.llNextCommunicationContent = llNextCommunicationContent;
    this.llRealQualified = llRealQualified;
    this.llSetRealQualified = llSetRealQualified;
    this.rvFollowContent = rvFollowContent;
    this.rvNextContent = rvNextContent;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBrandName = tvBrandName;
    this.tvCommTypeName = tvCommTypeName;
    this.tvCompany = tvCompany;
    this.tvContactName = tvContactName;
    this.tvContent = tvContent;
    this.tvFollowContent = tvFollowContent;
    this.tvFollowStatus = tvFollowStatus;
    this.tvFollowType = tvFollowType;
    this.tvLike = tvLike;
    this.tvLikeName = tvLikeName;
    this.tvName = tvName;
    this.tvNeedNextCommunication = tvNeedNextCommunication;
    this.tvNextCommunicationContentTitle = tvNextCommunicationContentTitle;
    this.tvNextCommunicationTimeTime = tvNextCommunicationTimeTime;
    this.tvNextCommunicationTimeTitle = tvNextCommunicationTimeTitle;
    this.tvNextContent = tvNextContent;
    this.tvPostName = tvPostName;
    this.tvSetNotReal = tvSetNotReal;
    this.tvSetReal = tvSetReal;
    this.tvStateName = tvStateName;
    this.tvTimeAndDevice = tvTimeAndDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, which is an ancestor of every bound view.
    return rootView;
  }

  @NonNull
  public static ItemCrmClueFollowRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Under LayoutInflater rules, the layout_
    // attributes on the layout's root element are then not applied; callers that need them use the
    // three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmClueFollowRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater and attaches by hand below. The parent then only
    // supplies LayoutParams during inflation, and the returned view is the inflated root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_crm_clue_follow_record_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCrmClueFollowRecordListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error at the end reports.
    int id;
    // Each lookup sets id before searching and breaks out of this block on null; only a full pass
    // reaches the return inside it. Example: if tv_name is missing and every id before it in this
    // order exists, id ends as R.id.tv_name and the exception names that id.
    missingId: {
      id = R.id.flow_layout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the declared variable type, so a view that has this id but
      // is of another class throws a ClassCastException instead of taking the missing-id path.
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.grid_view_comm_pic;
      WorkCircleGridView gridViewCommPic = ViewBindings.findChildViewById(rootView, id);
      if (gridViewCommPic == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_qualified;
      ImageView ivQualified = ViewBindings.findChildViewById(rootView, id);
      if (ivQualified == null) {
        break missingId;
      }

      id = R.id.iv_real_or_not;
      ImageView ivRealOrNot = ViewBindings.findChildViewById(rootView, id);
      if (ivRealOrNot == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_bottom_comment;
      LinearLayout llBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (llBottomComment == null) {
        break missingId;
      }

      id = R.id.ll_click_area;
      LinearLayout llClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llClickArea == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_list;
      LinearLayout llCommentList = ViewBindings.findChildViewById(rootView, id);
      if (llCommentList == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_layout_like_and_comment;
      LinearLayout llLayoutLikeAndComment = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutLikeAndComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_like_name;
      LinearLayout llLikeName = ViewBindings.findChildViewById(rootView, id);
      if (llLikeName == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_next_communication;
      LinearLayout llNextCommunication = ViewBindings.findChildViewById(rootView, id);
      if (llNextCommunication == null) {
        break missingId;
      }

      id = R.id.ll_next_communication_content;
      LinearLayout llNextCommunicationContent = ViewBindings.findChildViewById(rootView, id);
      if (llNextCommunicationContent == null) {
        break missingId;
      }

      id = R.id.ll_real_qualified;
      LinearLayout llRealQualified = ViewBindings.findChildViewById(rootView, id);
      if (llRealQualified == null) {
        break missingId;
      }

      id = R.id.ll_set_real_qualified;
      LinearLayout llSetRealQualified = ViewBindings.findChildViewById(rootView, id);
      if (llSetRealQualified == null) {
        break missingId;
      }

      // Lookups keep following field order, and only the first missing id is reported, so later
      // gaps show up only after the earlier ones are resolved.
      id = R.id.rv_follow_content;
      RecyclerView rvFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowContent == null) {
        break missingId;
      }

      id = R.id.rv_next_content;
      RecyclerView rvNextContent = ViewBindings.findChildViewById(rootView, id);
      if (rvNextContent == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_comm_type_name;
      TextView tvCommTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommTypeName == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow_content;
      TextView tvFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowContent == null) {
        break missingId;
      }

      id = R.id.tv_follow_status;
      TextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tv_follow_type;
      TextView tvFollowType = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowType == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_name;
      TextView tvLikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_need_next_communication;
      TextView tvNeedNextCommunication = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedNextCommunication == null) {
        break missingId;
      }

      id = R.id.tv_next_communication_content_title;
      TextView tvNextCommunicationContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCommunicationContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_communication_time_time;
      TextView tvNextCommunicationTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCommunicationTimeTime == null) {
        break missingId;
      }

      id = R.id.tv_next_communication_time_title;
      TextView tvNextCommunicationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCommunicationTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_content;
      TextView tvNextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNextContent == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_set_not_real;
      TextView tvSetNotReal = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNotReal == null) {
        break missingId;
      }

      id = R.id.tv_set_real;
      TextView tvSetReal = ViewBindings.findChildViewById(rootView, id);
      if (tvSetReal == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every local is non-null and the constructor call below can
      // run.
      id = R.id.tv_time_and_device;
      TextView tvTimeAndDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndDevice == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, and the argument order must
      // match the constructor's parameter order exactly.
      return new ItemCrmClueFollowRecordListBinding((LinearLayout) rootView, flowLayout,
          gridViewCommPic, ivHead, ivQualified, ivRealOrNot, llAddress, llBottomComment,
          llClickArea, llComment, llCommentList, llCompany, llDelete, llEdit,
          llLayoutLikeAndComment, llLike, llLikeName, llMore, llNextCommunication,
          llNextCommunicationContent, llRealQualified, llSetRealQualified, rvFollowContent,
          rvNextContent, tvAddress, tvAddressTitle, tvBrandName, tvCommTypeName, tvCompany,
          tvContactName, tvContent, tvFollowContent, tvFollowStatus, tvFollowType, tvLike,
          tvLikeName, tvName, tvNeedNextCommunication, tvNextCommunicationContentTitle,
          tvNextCommunicationTimeTime, tvNextCommunicationTimeTitle, tvNextContent, tvPostName,
          tvSetNotReal, tvSetReal, tvStateName, tvTimeAndDevice);
    }
    // Reached only through a break. Converts the numeric id into its resource name in
    // package:type/entry form so the message is readable; if these resources do not know the id,
    // this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException and returns no partial binding; the
    // view tree is left as it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
