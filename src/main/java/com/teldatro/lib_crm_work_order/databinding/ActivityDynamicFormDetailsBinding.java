/*
 * Gives typed access to the views of the form-details screen layout, whose top view must be a
 * RelativeLayout, through one final, non-null field per named child view. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor. bind looks up all 27 child
 * views once, in a fixed order, and either returns a fully populated instance or throws on the
 * first one it cannot find. Because every field is final and set only in the constructor, a
 * binding keeps pointing at the same view objects for as long as it lives, and callers reach the
 * top view through getRoot.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView;
import com.teldatro.widget.ExpandIconView;
import com.shuyu.textutillib.RichEditText;

public final class ActivityDynamicFormDetailsBinding implements ViewBinding {
  /**
   * The outermost view of the layout; it is kept private and exposed through getRoot, which
   * narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView approvalRecycle;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnSubmitAgain;

  @NonNull
  public final RichEditText edtComment;

  @NonNull
  public final ExpandIconView expandCustomerApprovalFlow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearCustomerApprovalFlow;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCommentAndHandle;

  @NonNull
  public final LinearLayout llEnterpriseSelect;

  @NonNull
  public final LinearLayout llEnterpriseTitle;

  @NonNull
  public final LinearLayout llHeadTop;

  @NonNull
  public final LinearLayout llNodeGroup;

  @NonNull
  public final MultiFilesSelectView multiFileSelectComment;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvMaxFileCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View viewHeadDivider;

  private ActivityDynamicFormDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView approvalRecycle, @NonNull LinearLayout bottomLayout,
      @NonNull TextView btnSave, @NonNull TextView btnSubmit, @NonNull TextView btnSubmitAgain,
      @NonNull RichEditText edtComment, @NonNull ExpandIconView expandCustomerApprovalFlow,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearCustomerApprovalFlow,
      @NonNull LinearLayout llBaseInfo, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llCommentAndHandle, @NonNull LinearLayout llEnterpriseSelect,
      @NonNull LinearLayout llEnterpriseTitle, @NonNull LinearLayout llHeadTop,
      @NonNull LinearLayout llNodeGroup, @NonNull MultiFilesSelectView multiFileSelectComment,
      @NonNull NestedScrollView nsvMain, @NonNull TextView tvAddFile, @NonNull TextView tvCancel,
      @NonNull TextView tvDelete, @NonNull TextView tvEnterprise, @NonNull TextView tvFlag,
      @NonNull TextView tvMaxFileCount, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull View viewHeadDivider) {
    this.rootView = rootView;
    this.approvalRecycle = approvalRecycle;
    this.bottomLayout = bottomLayout;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.btnSubmitAgain = btnSubmitAgain;
    this.edtComment = edtComment;
    this.expandCustomerApprovalFlow = expandCustomerApprovalFlow;
    this.ivBack = ivBack;
    this.linearCustomerApprovalFlow = linearCustomerApprovalFlow;
    this.llBaseInfo = llBaseInfo;
    this.llBtn = llBtn;
    this.llCommentAndHandle = llCommentAndHandle;
    this.llEnterpriseSelect = llEnterpriseSelect;
    this.llEnterpriseTitle = llEnterpriseTitle;
    this.llHeadTop = llHeadTop;
    this.llNodeGroup = llNodeGroup;
    this.multiFileSelectComment = multiFileSelectComment;
    this.nsvMain = nsvMain;
    this.tvAddFile = tvAddFile;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEnterprise = tvEnterprise;
    this.tvFlag = tvFlag;
    this.tvMaxFileCount = tvMaxFileCount;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.viewHeadDivider = viewHeadDivider;
  }

  /**
   * Returns the same RelativeLayout that bind received and cast, so it is the view an activity
   * would pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a screen with no parent: it passes a null parent and false, so the
   * inflated tree gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityDynamicFormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it, so a missing view surfaces here as the exception thrown
   * by bind rather than later as a null field.
   */
  @NonNull
  public static ActivityDynamicFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. A non-null parent still
    // lets the inflater build layout params that fit that parent, and returns the inflated root
    // itself rather than the parent. That result is what bind needs, since bind casts its argument
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_dynamic_form_details, parent, false);
    // Attaching is done by hand after inflating, so the view added to parent is exactly the root
    // that bind then wraps.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the given view tree against the layout's expectations and wraps it; it can be called on
   * a tree inflated elsewhere, as long as its root is a RelativeLayout and it contains every id
   * looked up below.
   */
  @NonNull
  public static ActivityDynamicFormDetailsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id left in "id".
    int id;
    // Each lookup first stores its id in id and then breaks out of this labelled block on null.
    // Falling out of the block therefore always means id names the failing view, and reaching the
    // return inside means every lookup succeeded. For example, if btn_save is absent, the first
    // two lookups succeed, id holds R.id.btn_save, and control jumps to the error below.
    missingId: {
      // Lookups search the descendants of rootView, and the order here decides which id is
      // reported when several views are missing: only the first one in this sequence is named.
      id = R.id.approval_recycle;
      RecyclerView approvalRecycle = ViewBindings.findChildViewById(rootView, id);
      if (approvalRecycle == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_again;
      TextView btnSubmitAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAgain == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      RichEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.expand_customer_approval_flow;
      ExpandIconView expandCustomerApprovalFlow = ViewBindings.findChildViewById(rootView, id);
      if (expandCustomerApprovalFlow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linear_customer_approval_flow;
      LinearLayout linearCustomerApprovalFlow = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomerApprovalFlow == null) {
        break missingId;
      }

      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_comment_and_handle;
      LinearLayout llCommentAndHandle = ViewBindings.findChildViewById(rootView, id);
      if (llCommentAndHandle == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_select;
      LinearLayout llEnterpriseSelect = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseSelect == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_title;
      LinearLayout llEnterpriseTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseTitle == null) {
        break missingId;
      }

      id = R.id.ll_head_top;
      LinearLayout llHeadTop = ViewBindings.findChildViewById(rootView, id);
      if (llHeadTop == null) {
        break missingId;
      }

      id = R.id.ll_node_group;
      LinearLayout llNodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (llNodeGroup == null) {
        break missingId;
      }

      id = R.id.multi_file_select_comment;
      MultiFilesSelectView multiFileSelectComment = ViewBindings.findChildViewById(rootView, id);
      if (multiFileSelectComment == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.tv_add_file;
      TextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_enterprise;
      TextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_max_file_count;
      TextView tvMaxFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxFileCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.view_head_divider;
      View viewHeadDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, so a tree with a
      // different top view fails here even when every child id was found.
      return new ActivityDynamicFormDetailsBinding((RelativeLayout) rootView, approvalRecycle,
          bottomLayout, btnSave, btnSubmit, btnSubmitAgain, edtComment, expandCustomerApprovalFlow,
          ivBack, linearCustomerApprovalFlow, llBaseInfo, llBtn, llCommentAndHandle,
          llEnterpriseSelect, llEnterpriseTitle, llHeadTop, llNodeGroup, multiFileSelectComment,
          nsvMain, tvAddFile, tvCancel, tvDelete, tvEnterprise, tvFlag, tvMaxFileCount, tvTitle,
          vDivider, viewHeadDivider);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message is used to report the structural mismatch, so callers
    // see which view the inflated tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
