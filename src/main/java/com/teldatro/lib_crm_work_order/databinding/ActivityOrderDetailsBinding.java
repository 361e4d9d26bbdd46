/*
 * Turns the order-details layout into one object whose fields point to the layout's widgets, so
 * callers reach each view without repeated id lookups. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up every required child by id in a fixed order and builds the binding only when all of them are
 * found. The first missing child stops the search with a NullPointerException that names its id,
 * and the root must be a RelativeLayout because bind casts it.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.widget.ExpandIconView;
import com.shuyu.textutillib.RichEditText;

/**
 * Each public field holds one child view that bind found. The fields are final and the only
 * constructor is private, so a caller never sees a partly filled binding: it either gets every
 * view or an exception.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires so generic
   * code can attach the layout's top view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind attaches no adapter or layout manager to this RecyclerView or to picRecycle, so the
   * caller must set those before any items appear.
   */
  @NonNull
  public final RecyclerView approvalRecycle;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText edtActualCosts;

  @NonNull
  public final EditText edtApprovalRemarks;

  /**
   * The layout must declare this view as RichEditText, the one third-party editable type here. A
   * plain EditText at this id would fail the typed lookup in bind.
   */
  @NonNull
  public final RichEditText edtComment;

  @NonNull
  public final EditText edtDealPlan;

  @NonNull
  public final EditText edtResultsRemarks;

  /**
   * This is one of four ExpandIconView fields from the shared widget package. Each is looked up
   * and type-checked the same way as the platform views.
   */
  @NonNull
  public final ExpandIconView expandCustomerApproval;

  @NonNull
  public final ExpandIconView expandCustomerApprovalFlow;

  @NonNull
  public final ExpandIconView expandOrderResults;

  @NonNull
  public final ExpandIconView expandSalerDeal;

  @NonNull
  public final LinearLayout handoverCreateAttachmentDisplayLayout;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final LinearLayout linearActualCosts;

  @NonNull
  public final LinearLayout linearAgree;

  @NonNull
  public final LinearLayout linearBearFees;

  @NonNull
  public final LinearLayout linearCustomerApproval;

  @NonNull
  public final LinearLayout linearCustomerApprovalContent;

  @NonNull
  public final LinearLayout linearCustomerApprovalFlow;

  @NonNull
  public final LinearLayout linearDealType;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearOrderResults;

  @NonNull
  public final LinearLayout linearOrderResultsContent;

  @NonNull
  public final LinearLayout linearPic;

  @NonNull
  public final LinearLayout linearProblemDifficulty;

  @NonNull
  public final LinearLayout linearProblemReasons;

  @NonNull
  public final LinearLayout linearReject;

  @NonNull
  public final LinearLayout linearSalerDeal;

  @NonNull
  public final LinearLayout linearSalerDealContent;

  @NonNull
  public final RecyclerView picRecycle;

  /**
   * radio1 and radio2 are typed as CheckBox. Nothing in this class links the two, so any exclusive
   * choice between them is up to the code that uses the binding.
   */
  @NonNull
  public final CheckBox radio1;

  @NonNull
  public final CheckBox radio2;

  @NonNull
  public final TextView tvApprovalDoor;

  @NonNull
  public final TextView tvApprovalRemarksLimit;

  @NonNull
  public final TextView tvBearFees;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDealPlanLimit;

  @NonNull
  public final TextView tvDealType;

  @NonNull
  public final TextView tvEmergency;

  @NonNull
  public final TextView tvEnterprice;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTime;

  @NonNull
  public final TextView tvProblemDescription;

  @NonNull
  public final TextView tvProblemDifficulty;

  @NonNull
  public final TextView tvProblemReasons;

  @NonNull
  public final TextView tvResultsDoor;

  @NonNull
  public final TextView tvResultsRemarksLimit;

  @NonNull
  public final TextView tvStores;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmitter;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null. Many parameters share a type; for example, nineteen are
   * LinearLayout. Swapping two of them here or in bind's call would still compile but would wire
   * fields to the wrong widgets, so the order must match bind's argument list exactly.
   */
  private ActivityOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView approvalRecycle, @NonNull LinearLayout bottomLayout,
      @NonNull EditText edtActualCosts, @NonNull EditText edtApprovalRemarks,
      @NonNull RichEditText edtComment, @NonNull EditText edtDealPlan,
      @NonNull EditText edtResultsRemarks, @NonNull ExpandIconView expandCustomerApproval,
      @NonNull ExpandIconView expandCustomerApprovalFlow, @NonNull ExpandIconView expandOrderResults,
      @NonNull ExpandIconView expandSalerDeal,
      @NonNull LinearLayout handoverCreateAttachmentDisplayLayout, @NonNull ImageView imgAttachment,
      @NonNull LinearLayout linearActualCosts, @NonNull LinearLayout linearAgree,
      @NonNull LinearLayout linearBearFees, @NonNull LinearLayout linearCustomerApproval,
      @NonNull LinearLayout linearCustomerApprovalContent,
      @NonNull LinearLayout linearCustomerApprovalFlow, @NonNull LinearLayout linearDealType,
      @NonNull LinearLayout linearMore, @NonNull LinearLayout linearOrderResults,
      @NonNull LinearLayout linearOrderResultsContent, @NonNull LinearLayout linearPic,
      @NonNull LinearLayout linearProblemDifficulty, @NonNull LinearLayout linearProblemReasons,
      @NonNull LinearLayout linearReject, @NonNull LinearLayout linearSalerDeal,
      @NonNull LinearLayout linearSalerDealContent, @NonNull RecyclerView picRecycle,
      @NonNull CheckBox radio1, @NonNull CheckBox radio2, @NonNull TextView tvApprovalDoor,
      @NonNull TextView tvApprovalRemarksLimit, @NonNull TextView tvBearFees,
      @NonNull TextView tvContact, @NonNull TextView tvDealPlanLimit, @NonNull TextView tvDealType,
      @NonNull TextView tvEmergency, @NonNull TextView tvEnterprice, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTime, @NonNull TextView tvProblemDescription,
      @NonNull TextView tvProblemDifficulty, @NonNull TextView tvProblemReasons,
      @NonNull TextView tvResultsDoor, @NonNull TextView tvResultsRemarksLimit,
      @NonNull TextView tvStores, @NonNull TextView tvSubmitTime, @NonNull TextView tvSubmitter) {
    // The constructor only stores references. It sets no listeners, text or visibility, so the
    // views keep the state the layout inflated them with.
    this.rootView = rootView;
    this.approvalRecycle = approvalRecycle;
    this.bottomLayout = bottomLayout;
    this.edtActualCosts = edtActualCosts;
    this.edtApprovalRemarks = edtApprovalRemarks;
    this.edtComment = edtComment;
    this.edtDealPlan = edtDealPlan;
    this.edtResultsRemarks = edtResultsRemarks;
    this.expandCustomerApproval = expandCustomerApproval;
    this.expandCustomerApprovalFlow = expandCustomerApprovalFlow;
    this.expandOrderResults = expandOrderResults;
    this.expandSalerDeal = expandSalerDeal;
    this.handoverCreateAttachmentDisplayLayout = handoverCreateAttachmentDisplayLayout;
    this.imgAttachment = imgAttachment;
    this.linearActualCosts = linearActualCosts;
    this.linearAgree = linearAgree;
    this.linearBearFees = linearBearFees;
    this.linearCustomerApproval = linearCustomerApproval;
    this.linearCustomerApprovalContent = linearCustomerApprovalContent;
    this.linearCustomerApprovalFlow = linearCustomerApprovalFlow;
    this.linearDealType = linearDealType;
    this.linearMore = linearMore;
    this.linearOrderResults = linearOrderResults;
    this.linearOrderResultsContent = linearOrderResultsContent;
    this.linearPic = linearPic;
    this.linearProblemDifficulty = linearProblemDifficulty;
    this.linearProblemReasons = linearProblemReasons;
    this.linearReject = linearReject;
    this.linearSalerDeal = linearSalerDeal;
    this.linearSalerDealContent = linearSalerDealContent;
    this.picRecycle = picRecycle;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.tvApprovalDoor = tvApprovalDoor;
    this.tvApprovalRemarksLimit = tvApprovalRemarksLimit;
    this.tvBearFees = tvBearFees;
    this.tvContact = tvContact;
    this.tvDealPlanLimit = tvDealPlanLimit;
    this.tvDealType = tvDealType;
    this.tvEmergency = tvEmergency;
    this.tvEnterprice = tvEnterprice;
    this.tvPhone = tvPhone;
    this.tvPhoneTime = tvPhoneTime;
    this.tvProblemDescription = tvProblemDescription;
    this.tvProblemDifficulty = tvProblemDifficulty;
    this.tvProblemReasons = tvProblemReasons;
    this.tvResultsDoor = tvResultsDoor;
    this.tvResultsRemarksLimit = tvResultsRemarksLimit;
    this.tvStores = tvStores;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmitter = tvSubmitter;
  }

  /**
   * The return type is narrowed to RelativeLayout, which matches the cast in bind, so callers get
   * layout-specific methods without casting. A typical use is passing it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes are not
   * turned into layout parameters. That is fine for a whole screen, but a caller nesting the view
   * in a container should use the three-argument form.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Inflating with attach set to true returns the
    // parent instead of the new view, and bind needs the layout's own root. The parent still
    // supplies layout parameters for that root, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // Although parent is marked nullable, passing attachToParent as true with a null parent fails
    // here with a NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated layout goes through bind, so inflate and bind apply the same checks
    // and the same error.
    return bind(root);
  }

  /**
   * Use this when the layout has already been inflated elsewhere. Each lookup searches the views
   * under rootView, and rootView itself is only cast at the end. Calling bind twice on the same
   * root returns two bindings that share the same view objects.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups run in field order, and each one sets id before searching. Example: if tv_phone is
      // absent, all earlier views are found, id holds R.id.tv_phone when the break happens, and
      // later views such as tv_phone_time are never checked. So only the first missing view is
      // reported, even if several are absent.
      id = R.id.approval_recycle;
      // findChildViewById is generic, so the cast to each local's type happens at this assignment.
      // A view of the wrong class at a matching id therefore throws ClassCastException here rather
      // than taking the missing-view path.
      RecyclerView approvalRecycle = ViewBindings.findChildViewById(rootView, id);
      if (approvalRecycle == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.edt_actual_costs;
      EditText edtActualCosts = ViewBindings.findChildViewById(rootView, id);
      if (edtActualCosts == null) {
        break missingId;
      }

      id = R.id.edt_approval_remarks;
      EditText edtApprovalRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtApprovalRemarks == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      RichEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_deal_plan;
      EditText edtDealPlan = ViewBindings.findChildViewById(rootView, id);
      if (edtDealPlan == null) {
        break missingId;
      }

      id = R.id.edt_results_remarks;
      EditText edtResultsRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtResultsRemarks == null) {
        break missingId;
      }

      id = R.id.expand_customer_approval;
      ExpandIconView expandCustomerApproval = ViewBindings.findChildViewById(rootView, id);
      if (expandCustomerApproval == null) {
        break missingId;
      }

      id = R.id.expand_customer_approval_flow;
      ExpandIconView expandCustomerApprovalFlow = ViewBindings.findChildViewById(rootView, id);
      if (expandCustomerApprovalFlow == null) {
        break missingId;
      }

      id = R.id.expand_order_results;
      ExpandIconView expandOrderResults = ViewBindings.findChildViewById(rootView, id);
      if (expandOrderResults == null) {
        break missingId;
      }

      id = R.id.expand_saler_deal;
      ExpandIconView expandSalerDeal = ViewBindings.findChildViewById(rootView, id);
      if (expandSalerDeal == null) {
        break missingId;
      }

      id = R.id.handover_create_attachment_display_layout;
      // This id is looked up like the rest. It is required even though the layout groups it with
      // attachment display rather than the order fields.
      LinearLayout handoverCreateAttachmentDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverCreateAttachmentDisplayLayout == null) {
        break missingId;
      }

      id = R.id.img_attachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.linear_actual_costs;
      LinearLayout linearActualCosts = ViewBindings.findChildViewById(rootView, id);
      if (linearActualCosts == null) {
        break missingId;
      }

      id = R.id.linear_agree;
      LinearLayout linearAgree = ViewBindings.findChildViewById(rootView, id);
      if (linearAgree == null) {
        break missingId;
      }

      id = R.id.linear_bear_fees;
      LinearLayout linearBearFees = ViewBindings.findChildViewById(rootView, id);
      if (linearBearFees == null) {
        break missingId;
      }

      id = R.id.linear_customer_approval;
      LinearLayout linearCustomerApproval = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomerApproval == null) {
        break missingId;
      }

      id = R.id.linear_customer_approval_content;
      LinearLayout linearCustomerApprovalContent = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomerApprovalContent == null) {
        break missingId;
      }

      id = R.id.linear_customer_approval_flow;
      LinearLayout linearCustomerApprovalFlow = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomerApprovalFlow == null) {
        break missingId;
      }

      id = R.id.linear_deal_type;
      LinearLayout linearDealType = ViewBindings.findChildViewById(rootView, id);
      if (linearDealType == null) {
        break missingId;
      }

      id = R.id.linear_more;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linear_order_results;
      LinearLayout linearOrderResults = ViewBindings.findChildViewById(rootView, id);
      if (linearOrderResults == null) {
        break missingId;
      }

      id = R.id.linear_order_results_content;
      LinearLayout linearOrderResultsContent = ViewBindings.findChildViewById(rootView, id);
      if (linearOrderResultsContent == null) {
        break missingId;
      }

      id = R.id.linear_pic;
      LinearLayout linearPic = ViewBindings.findChildViewById(rootView, id);
      if (linearPic == null) {
        break missingId;
      }

      id = R.id.linear_problem_difficulty;
      LinearLayout linearProblemDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (linearProblemDifficulty == null) {
        break missingId;
      }

      id = R.id.linear_problem_reasons;
      LinearLayout linearProblemReasons = ViewBindings.findChildViewById(rootView, id);
      if (linearProblemReasons == null) {
        break missingId;
      }

      id = R.id.linear_reject;
      LinearLayout linearReject = ViewBindings.findChildViewById(rootView, id);
      if (linearReject == null) {
        break missingId;
      }

      id = R.id.linear_saler_deal;
      LinearLayout linearSalerDeal = ViewBindings.findChildViewById(rootView, id);
      if (linearSalerDeal == null) {
        break missingId;
      }

      id = R.id.linear_saler_deal_content;
      LinearLayout linearSalerDealContent = ViewBindings.findChildViewById(rootView, id);
      if (linearSalerDealContent == null) {
        break missingId;
      }

      id = R.id.pic_recycle;
      RecyclerView picRecycle = ViewBindings.findChildViewById(rootView, id);
      if (picRecycle == null) {
        break missingId;
      }

      id = R.id.radio1;
      // A view at this id must be a CheckBox or a subclass of it, for the same typed-lookup reason
      // as the other fields.
      CheckBox radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      CheckBox radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.tv_approval_door;
      TextView tvApprovalDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalDoor == null) {
        break missingId;
      }

      id = R.id.tv_approval_remarks_limit;
      TextView tvApprovalRemarksLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalRemarksLimit == null) {
        break missingId;
      }

      id = R.id.tv_bear_fees;
      TextView tvBearFees = ViewBindings.findChildViewById(rootView, id);
      if (tvBearFees == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_deal_plan_limit;
      TextView tvDealPlanLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDealPlanLimit == null) {
        break missingId;
      }

      id = R.id.tv_deal_type;
      TextView tvDealType = ViewBindings.findChildViewById(rootView, id);
      if (tvDealType == null) {
        break missingId;
      }

      id = R.id.tv_emergency;
      TextView tvEmergency = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergency == null) {
        break missingId;
      }

      id = R.id.tv_enterprice;
      TextView tvEnterprice = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprice == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_time;
      TextView tvPhoneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTime == null) {
        break missingId;
      }

      id = R.id.tv_problem_description;
      TextView tvProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDescription == null) {
        break missingId;
      }

      id = R.id.tv_problem_difficulty;
      TextView tvProblemDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_problem_reasons;
      TextView tvProblemReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemReasons == null) {
        break missingId;
      }

      id = R.id.tv_results_door;
      TextView tvResultsDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsDoor == null) {
        break missingId;
      }

      id = R.id.tv_results_remarks_limit;
      TextView tvResultsRemarksLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsRemarksLimit == null) {
        break missingId;
      }

      id = R.id.tv_stores;
      TextView tvStores = ViewBindings.findChildViewById(rootView, id);
      if (tvStores == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_submitter;
      // This is the last required lookup. Reaching the line after it means every child exists with
      // the expected type.
      TextView tvSubmitter = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitter == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // fails with ClassCastException at this point. The argument order mirrors the constructor's
      // parameters one for one.
      return new ActivityOrderDetailsBinding((RelativeLayout) rootView, approvalRecycle,
          bottomLayout, edtActualCosts, edtApprovalRemarks, edtComment, edtDealPlan,
          edtResultsRemarks, expandCustomerApproval, expandCustomerApprovalFlow, expandOrderResults,
          expandSalerDeal, handoverCreateAttachmentDisplayLayout, imgAttachment,
          linearActualCosts, linearAgree, linearBearFees, linearCustomerApproval,
          linearCustomerApprovalContent, linearCustomerApprovalFlow, linearDealType, linearMore,
          linearOrderResults, linearOrderResultsContent, linearPic, linearProblemDifficulty,
          linearProblemReasons, linearReject, linearSalerDeal, linearSalerDealContent, picRecycle,
          radio1, radio2, tvApprovalDoor, tvApprovalRemarksLimit, tvBearFees, tvContact,
          tvDealPlanLimit, tvDealType, tvEmergency, tvEnterprice, tvPhone, tvPhoneTime,
          tvProblemDescription, tvProblemDifficulty, tvProblemReasons, tvResultsDoor,
          tvResultsRemarksLimit, tvStores, tvSubmitTime, tvSubmitter);
    }
    // Control reaches here only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, for example one ending in id/tv_phone, so the message shows the XML
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked exception rather than returning null keeps the @NonNull promise on
    // bind and both inflate methods. Callers need no null checks and see a clear failure when the
    // layout and binding disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
