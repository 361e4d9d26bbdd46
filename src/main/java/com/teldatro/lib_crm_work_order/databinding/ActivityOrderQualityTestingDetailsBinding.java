/*
 * Binds the activity_order_quality_testing_details layout to typed, final view references, so
 * callers reach its views without doing their own id lookups. Either inflate overload inflates the
 * layout and hands the resulting root to bind. bind can also be called on its own with a view that
 * was inflated elsewhere. It resolves 92 child views by id in a fixed order, then passes them with
 * the root to the private constructor. If any id is absent, bind throws a NullPointerException
 * naming the first missing id, so no binding is ever built with some fields unset. getRoot returns
 * the RelativeLayout root that holds every bound view.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.teldatro.widget.CrmItemView;
import com.teldatro.widget.DrawableTextView;
import com.teldatro.widget.ExpandIconView;
import com.teldatro.widget.SwitchButton;
import com.teldatro.widget.WorkCircleGridView;
import com.shuyu.textutillib.RichEditText;

/**
 * Holds one public final reference per bound child view, plus the private root. The constructor is
 * private, so instances come only from bind, either directly or through inflate. Instances hold no
 * other state. Each field keeps pointing at the same view object for the binding's lifetime,
 * although the views themselves can still be changed through their own methods.
 */
public final class ActivityOrderQualityTestingDetailsBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot. bind casts the view
   * it receives to RelativeLayout, so this is the very object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is named after its layout id by dropping each underscore and capitalizing
   * the letter after it, so R.id.approval_recycle becomes approvalRecycle. Renaming an id in the
   * layout renames the field and breaks every caller that uses the old name. The declared type is
   * what bind assigns the lookup result to, so a layout that declares another class at that id
   * fails inside bind rather than at the caller.
   */
  @NonNull
  public final RecyclerView approvalRecycle;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * SwitchButton, DrawableTextView and RichEditText come from imported widget libraries. This
   * class only fixes which class the layout must declare at each id, and every instance is used
   * exactly as the layout produced it.
   */
  @NonNull
  public final SwitchButton btnReward;

  /**
   * Although the name starts with btn, this is typed as a plain TextView, so only TextView methods
   * are available on it without a cast.
   */
  @NonNull
  public final TextView btnSubmitAgain;

  @NonNull
  public final DrawableTextView dtvAgree;

  @NonNull
  public final RichEditText edtComment;

  /**
   * Six ExpandIconView fields follow. Each is looked up independently, and nothing in this class
   * links any of them to another field, so any wiring between them is left to the code that uses
   * the binding.
   */
  @NonNull
  public final ExpandIconView expandCustomerApprovalFlow;

  @NonNull
  public final ExpandIconView expandShopHandle;

  @NonNull
  public final ExpandIconView expandShopHandleSend;

  @NonNull
  public final ExpandIconView expandSign;

  @NonNull
  public final ExpandIconView expandSupportStaffConfirm;

  @NonNull
  public final ExpandIconView expandSupportStaffFinish;

  /**
   * Thirteen WorkCircleGridView fields follow. The six built from ids starting grid_view_ get the
   * gridView prefix, and the seven built from ids starting gridview_ get the gridview prefix. The
   * two spellings come straight from the layout ids and must be matched exactly when referenced.
   */
  @NonNull
  public final WorkCircleGridView gridViewGoodsCostPic;

  @NonNull
  public final WorkCircleGridView gridViewNegativePic;

  @NonNull
  public final WorkCircleGridView gridViewPositivePic;

  @NonNull
  public final WorkCircleGridView gridViewProblem;

  @NonNull
  public final WorkCircleGridView gridViewProducePic;

  @NonNull
  public final WorkCircleGridView gridViewWechatPayCode;

  /**
   * The seven gridview fields share their id suffixes (destroy_matter, destroy_negative_pic,
   * destroy_positive_pic, destroy_video, express_pic, package_pic, received_pic) with the seven
   * tvFlag text views declared further down. The binding does not tie the two groups together; it
   * only guarantees that both exist.
   */
  @NonNull
  public final WorkCircleGridView gridviewDestroyMatter;

  @NonNull
  public final WorkCircleGridView gridviewDestroyNegativePic;

  @NonNull
  public final WorkCircleGridView gridviewDestroyPositivePic;

  @NonNull
  public final WorkCircleGridView gridviewDestroyVideo;

  @NonNull
  public final WorkCircleGridView gridviewExpressPic;

  @NonNull
  public final WorkCircleGridView gridviewPackagePic;

  @NonNull
  public final WorkCircleGridView gridviewReceivedPic;

  /**
   * Twenty-nine CrmItemView fields follow, one per item_ id. bind resolves them in the same order
   * they are declared here, which is ASCII order of the field name. For example, itemSubmitTime
   * precedes itemSubmitter because uppercase T sorts before lowercase t.
   */
  @NonNull
  public final CrmItemView itemAllPrice;

  @NonNull
  public final CrmItemView itemContact;

  @NonNull
  public final CrmItemView itemCostMoney;

  @NonNull
  public final CrmItemView itemCountWeight;

  @NonNull
  public final CrmItemView itemDealPlan;

  @NonNull
  public final CrmItemView itemDealType;

  @NonNull
  public final CrmItemView itemEnterprise;

  @NonNull
  public final CrmItemView itemExpressSn;

  @NonNull
  public final CrmItemView itemFinishDescribe;

  @NonNull
  public final CrmItemView itemGoodsCode;

  @NonNull
  public final CrmItemView itemGoodsName;

  @NonNull
  public final CrmItemView itemMatterDescribe;

  @NonNull
  public final CrmItemView itemMatterType;

  @NonNull
  public final CrmItemView itemOrderNum;

  @NonNull
  public final CrmItemView itemPackageMoney;

  @NonNull
  public final CrmItemView itemPhone;

  @NonNull
  public final CrmItemView itemPrice;

  @NonNull
  public final CrmItemView itemProblemDescription;

  @NonNull
  public final CrmItemView itemProduceDate;

  @NonNull
  public final CrmItemView itemQuestionType;

  @NonNull
  public final CrmItemView itemRewardMoney;

  @NonNull
  public final CrmItemView itemSelectLogistics;

  @NonNull
  public final CrmItemView itemSpecification;

  @NonNull
  public final CrmItemView itemStores;

  @NonNull
  public final CrmItemView itemSubmitTime;

  @NonNull
  public final CrmItemView itemSubmitter;

  @NonNull
  public final CrmItemView itemSupplier;

  @NonNull
  public final CrmItemView itemUnit;

  @NonNull
  public final CrmItemView itemWechat;

  /**
   * Nine fields prefixed linear and fourteen prefixed ll are all typed only as LinearLayout.
   * Callers get the container itself, and any child inside it that has no field here must be
   * reached through that container.
   */
  @NonNull
  public final LinearLayout linearAgree;

  @NonNull
  public final LinearLayout linearCustomerApprovalFlow;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearNegativePic;

  @NonNull
  public final LinearLayout linearPositivePic;

  @NonNull
  public final LinearLayout linearReject;

  @NonNull
  public final LinearLayout linearSupportStaffFinish;

  @NonNull
  public final LinearLayout linearSupportStaffFinishAll;

  @NonNull
  public final LinearLayout linearWechatPayCode;

  /**
   * 评论与处理
   */
  @NonNull
  public final LinearLayout llCommentAndHandle;

  /**
   * The ll fields also follow ASCII name order, so the whole linear group sorts before the ll
   * group ("li" precedes "ll"). bind looks them up in that same sequence.
   */
  @NonNull
  public final LinearLayout llDestroyMatterPic;

  @NonNull
  public final LinearLayout llDestroyNegativePic;

  @NonNull
  public final LinearLayout llDestroyPositivePic;

  @NonNull
  public final LinearLayout llLogisticsState;

  @NonNull
  public final LinearLayout llShopHandle;

  @NonNull
  public final LinearLayout llShopHandleAll;

  @NonNull
  public final LinearLayout llShopHandleSend;

  @NonNull
  public final LinearLayout llShopHandleSendContent;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llSignContent;

  @NonNull
  public final LinearLayout llSubmitAgain;

  @NonNull
  public final LinearLayout llSupportStaffConfirm;

  @NonNull
  public final LinearLayout llSupportStaffConfirmAll;

  /**
   * Comes from the media viewer library and is resolved like every other field. If the layout puts
   * a different class at multi_file_select_comment, bind throws when it assigns this field's
   * local.
   */
  @NonNull
  public final MultiFilesSelectView multiFileSelectComment;

  /**
   * A NestedScrollView found among the root's descendants, not the root itself. The object
   * returned by getRoot is the RelativeLayout that was passed to bind.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * Twelve TextView fields follow, ending with tvSameProductRemind. Together with btnSubmitAgain,
   * they are the only bound views typed as TextView.
   */
  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvCheckLogisticsState;

  /**
   * The tvFlag fields sit next to each other in field order, and bind looks them up in that same
   * contiguous sequence. Their id suffixes mirror the gridview ids declared earlier.
   */
  @NonNull
  public final TextView tvFlagDestroyMatter;

  @NonNull
  public final TextView tvFlagDestroyNegativePic;

  @NonNull
  public final TextView tvFlagDestroyPositivePic;

  @NonNull
  public final TextView tvFlagDestroyVideo;

  @NonNull
  public final TextView tvFlagExpressPic;

  @NonNull
  public final TextView tvFlagPackagePic;

  @NonNull
  public final TextView tvFlagReceivedPic;

  @NonNull
  public final TextView tvLogisticsState;

  @NonNull
  public final TextView tvMaxFileCount;

  @NonNull
  public final TextView tvSameProductRemind;

  /**
   * Typed as a plain View, so any widget class placed at v_logistics_state_line satisfies the
   * lookup. It is also the last view bind resolves, so it is named in the error only when every
   * other lookup has succeeded.
   */
  @NonNull
  public final View vLogisticsStateLine;

  /**
   * Takes the root and every child reference in field declaration order, and stores each one as
   * given. It performs no null checks of its own, because bind, its only caller, has already
   * rejected every null lookup. To add a view, add a field, a parameter at the matching position
   * here, an assignment, a lookup block in bind and an argument in bind's constructor call,
   * keeping the same order in all five places.
   */
  private ActivityOrderQualityTestingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView approvalRecycle, @NonNull LinearLayout bottomLayout,
      @NonNull SwitchButton btnReward, @NonNull TextView btnSubmitAgain,
      @NonNull DrawableTextView dtvAgree, @NonNull RichEditText edtComment,
      @NonNull ExpandIconView expandCustomerApprovalFlow, @NonNull ExpandIconView expandShopHandle,
      @NonNull ExpandIconView expandShopHandleSend, @NonNull ExpandIconView expandSign,
      @NonNull ExpandIconView expandSupportStaffConfirm,
      @NonNull ExpandIconView expandSupportStaffFinish,
      @NonNull WorkCircleGridView gridViewGoodsCostPic,
      @NonNull WorkCircleGridView gridViewNegativePic,
      @NonNull WorkCircleGridView gridViewPositivePic, @NonNull WorkCircleGridView gridViewProblem,
      @NonNull WorkCircleGridView gridViewProducePic,
      @NonNull WorkCircleGridView gridViewWechatPayCode,
      @NonNull WorkCircleGridView gridviewDestroyMatter,
      @NonNull WorkCircleGridView gridviewDestroyNegativePic,
      @NonNull WorkCircleGridView gridviewDestroyPositivePic,
      @NonNull WorkCircleGridView gridviewDestroyVideo,
      @NonNull WorkCircleGridView gridviewExpressPic,
      @NonNull WorkCircleGridView gridviewPackagePic,
      @NonNull WorkCircleGridView gridviewReceivedPic, @NonNull CrmItemView itemAllPrice,
      @NonNull CrmItemView itemContact, @NonNull CrmItemView itemCostMoney,
      @NonNull CrmItemView itemCountWeight, @NonNull CrmItemView itemDealPlan,
      @NonNull CrmItemView itemDealType, @NonNull CrmItemView itemEnterprise,
      @NonNull CrmItemView itemExpressSn, @NonNull CrmItemView itemFinishDescribe,
      @NonNull CrmItemView itemGoodsCode, @NonNull CrmItemView itemGoodsName,
      @NonNull CrmItemView itemMatterDescribe, @NonNull CrmItemView itemMatterType,
      @NonNull CrmItemView itemOrderNum, @NonNull CrmItemView itemPackageMoney,
      @NonNull CrmItemView itemPhone, @NonNull CrmItemView itemPrice,
      @NonNull CrmItemView itemProblemDescription, @NonNull CrmItemView itemProduceDate,
      @NonNull CrmItemView itemQuestionType, @NonNull CrmItemView itemRewardMoney,
      @NonNull CrmItemView itemSelectLogistics, @NonNull CrmItemView itemSpecification,
      @NonNull CrmItemView itemStores, @NonNull CrmItemView itemSubmitTime,
      @NonNull CrmItemView itemSubmitter, @NonNull CrmItemView itemSupplier,
      @NonNull CrmItemView itemUnit, @NonNull CrmItemView itemWechat,
      @NonNull LinearLayout linearAgree, @NonNull LinearLayout linearCustomerApprovalFlow,
      @NonNull LinearLayout linearMore, @NonNull LinearLayout linearNegativePic,
      @NonNull LinearLayout linearPositivePic, @NonNull LinearLayout linearReject,
      @NonNull LinearLayout linearSupportStaffFinish,
      @NonNull LinearLayout linearSupportStaffFinishAll,
      @NonNull LinearLayout linearWechatPayCode, @NonNull LinearLayout llCommentAndHandle,
      @NonNull LinearLayout llDestroyMatterPic, @NonNull LinearLayout llDestroyNegativePic,
      @NonNull LinearLayout llDestroyPositivePic, @NonNull LinearLayout llLogisticsState,
      @NonNull LinearLayout llShopHandle, @NonNull LinearLayout llShopHandleAll,
      @NonNull LinearLayout llShopHandleSend, @NonNull LinearLayout llShopHandleSendContent,
      @NonNull LinearLayout llSign, @NonNull LinearLayout llSignContent,
      @NonNull LinearLayout llSubmitAgain, @NonNull LinearLayout llSupportStaffConfirm,
      @NonNull LinearLayout llSupportStaffConfirmAll,
      @NonNull MultiFilesSelectView multiFileSelectComment, @NonNull NestedScrollView nsvMain,
      @NonNull TextView tvAddFile, @NonNull TextView tvCheckLogisticsState,
      @NonNull TextView tvFlagDestroyMatter, @NonNull TextView tvFlagDestroyNegativePic,
      @NonNull TextView tvFlagDestroyPositivePic, @NonNull TextView tvFlagDestroyVideo,
      @NonNull TextView tvFlagExpressPic, @NonNull TextView tvFlagPackagePic,
      @NonNull TextView tvFlagReceivedPic, @NonNull TextView tvLogisticsState,
      @NonNull TextView tvMaxFileCount, @NonNull TextView tvSameProductRemind,
      @NonNull View vLogisticsStateLine) {
    // Only assignments are made here: no listeners, text or visibility are set. A new binding
    // therefore leaves every view exactly as it found it in the tree.
    this.rootView = rootView;
    this.approvalRecycle = approvalRecycle;
    this.bottomLayout = bottomLayout;
    this.btnReward = btnReward;
    this.btnSubmitAgain = btnSubmitAgain;
    this.dtvAgree = dtvAgree;
    this.edtComment = edtComment;
    this.expandCustomerApprovalFlow = expandCustomerApprovalFlow;
    this.expandShopHandle = expandShopHandle;
    this.expandShopHandleSend = expandShopHandleSend;
    this.expandSign = expandSign;
    this.expandSupportStaffConfirm = expandSupportStaffConfirm;
    this.expandSupportStaffFinish = expandSupportStaffFinish;
    this.gridViewGoodsCostPic = gridViewGoodsCostPic;
    this.gridViewNegativePic = gridViewNegativePic;
    this.gridViewPositivePic = gridViewPositivePic;
    this.gridViewProblem = gridViewProblem;
    this.gridViewProducePic = gridViewProducePic;
    this.gridViewWechatPayCode = gridViewWechatPayCode;
    this.gridviewDestroyMatter = gridviewDestroyMatter;
    this.gridviewDestroyNegativePic = gridviewDestroyNegativePic;
    this.gridviewDestroyPositivePic = gridviewDestroyPositivePic;
    this.gridviewDestroyVideo = gridviewDestroyVideo;
    this.gridviewExpressPic = gridviewExpressPic;
    this.gridviewPackagePic = gridviewPackagePic;
    this.gridviewReceivedPic = gridviewReceivedPic;
    this.itemAllPrice = itemAllPrice;
    this.itemContact = itemContact;
    this.itemCostMoney = itemCostMoney;
    this.itemCountWeight = itemCountWeight;
    this.itemDealPlan = itemDealPlan;
    this.itemDealType = itemDealType;
    this.itemEnterprise = itemEnterprise;
    this.itemExpressSn = itemExpressSn;
    this.itemFinishDescribe = itemFinishDescribe;
    this.itemGoodsCode = itemGoodsCode;
    this.itemGoodsName = itemGoodsName;
    this.itemMatterDescribe = itemMatterDescribe;
    this.itemMatterType = itemMatterType;
    this.itemOrderNum = itemOrderNum;
    this.itemPackageMoney = itemPackageMoney;
    this.itemPhone = itemPhone;
    this.itemPrice = itemPrice;
    this.itemProblemDescription = itemProblemDescription;
    this.itemProduceDate = itemProduceDate;
    this.itemQuestionType = itemQuestionType;
    this.itemRewardMoney = itemRewardMoney;
    this.itemSelectLogistics = itemSelectLogistics;
    this.itemSpecification = itemSpecification;
    this.itemStores = itemStores;
    this.itemSubmitTime = itemSubmitTime;
    this.itemSubmitter = itemSubmitter;
    this.itemSupplier = itemSupplier;
    this.itemUnit = itemUnit;
    this.itemWechat = itemWechat;
    this.linearAgree = linearAgree;
    this.linearCustomerApprovalFlow = linearCustomerApprovalFlow;
    this.linearMore = linearMore;
    this.linearNegativePic = linearNegativePic;
    this.linearPositivePic = linearPositivePic;
    this.linearReject = linearReject;
    this.linearSupportStaffFinish = linearSupportStaffFinish;
    this.linearSupportStaffFinishAll = linearSupportStaffFinishAll;
    this.linearWechatPayCode = linearWechatPayCode;
    this.llCommentAndHandle = llCommentAndHandle;
    this.llDestroyMatterPic = llDestroyMatterPic;
    this.llDestroyNegativePic = llDestroyNegativePic;
    this.llDestroyPositivePic = llDestroyPositivePic;
    this.llLogisticsState = llLogisticsState;
    this.llShopHandle = llShopHandle;
    this.llShopHandleAll = llShopHandleAll;
    this.llShopHandleSend = llShopHandleSend;
    this.llShopHandleSendContent = llShopHandleSendContent;
    this.llSign = llSign;
    this.llSignContent = llSignContent;
    this.llSubmitAgain = llSubmitAgain;
    this.llSupportStaffConfirm = llSupportStaffConfirm;
    this.llSupportStaffConfirmAll = llSupportStaffConfirmAll;
    this.multiFileSelectComment = multiFileSelectComment;
    this.nsvMain = nsvMain;
    this.tvAddFile = tvAddFile;
    this.tvCheckLogisticsState = tvCheckLogisticsState;
    this.tvFlagDestroyMatter = tvFlagDestroyMatter;
    this.tvFlagDestroyNegativePic = tvFlagDestroyNegativePic;
    this.tvFlagDestroyPositivePic = tvFlagDestroyPositivePic;
    this.tvFlagDestroyVideo = tvFlagDestroyVideo;
    this.tvFlagExpressPic = tvFlagExpressPic;
    this.tvFlagPackagePic = tvFlagPackagePic;
    this.tvFlagReceivedPic = tvFlagReceivedPic;
    this.tvLogisticsState = tvLogisticsState;
    this.tvMaxFileCount = tvMaxFileCount;
    this.tvSameProductRemind = tvSameProductRemind;
    this.vLogisticsStateLine = vLogisticsStateLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderQualityTestingDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderQualityTestingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, and attaching is done by hand below. With false,
    // inflate returns the layout's own root. With true it would return parent, so bind would
    // search the wrong tree and try to cast parent to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_order_quality_testing_details, parent, false);
    // Attaching happens before bind. If a required view is missing, the NullPointerException is
    // thrown after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If attaching was requested, the binding returned here holds the same root that was just
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderQualityTestingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed null check breaks out of this labeled block. The success path returns from
    // inside the block, so the code after it runs only after a failed lookup, with id holding the
    // failing id. Example: if approval_recycle is found but bottom_layout is not, id equals
    // R.id.bottom_layout at the break, that name is reported, and the later ids are never looked
    // up.
    missingId: {
      id = R.id.approval_recycle;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. It returns null when rootView is not a ViewGroup, so such a view fails here and
      // the error names approval_recycle. The generic result is cast to the local's type at this
      // assignment. A view of the wrong class therefore throws ClassCastException here instead of
      // reaching the null check.
      RecyclerView approvalRecycle = ViewBindings.findChildViewById(rootView, id);
      if (approvalRecycle == null) {
        break missingId;
      }

      // The order of these blocks decides which view is reported when several are absent. Only the
      // first missing one in this sequence is named, so correcting the layout may reveal the next
      // missing id on the following run.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      // The local's declared type drives the cast inside the generic lookup. Changing this view's
      // type means changing it here, in the field and in the constructor parameter together.
      SwitchButton btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.btn_submit_again;
      TextView btnSubmitAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAgain == null) {
        break missingId;
      }

      id = R.id.dtv_agree;
      DrawableTextView dtvAgree = ViewBindings.findChildViewById(rootView, id);
      if (dtvAgree == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      // The class the layout declares at edt_comment must be RichEditText or a subclass of it.
      // Otherwise the assignment fails before the null check runs.
      RichEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.expand_customer_approval_flow;
      ExpandIconView expandCustomerApprovalFlow = ViewBindings.findChildViewById(rootView, id);
      if (expandCustomerApprovalFlow == null) {
        break missingId;
      }

      id = R.id.expand_shop_handle;
      ExpandIconView expandShopHandle = ViewBindings.findChildViewById(rootView, id);
      if (expandShopHandle == null) {
        break missingId;
      }

      id = R.id.expand_shop_handle_send;
      ExpandIconView expandShopHandleSend = ViewBindings.findChildViewById(rootView, id);
      if (expandShopHandleSend == null) {
        break missingId;
      }

      id = R.id.expand_sign;
      ExpandIconView expandSign = ViewBindings.findChildViewById(rootView, id);
      if (expandSign == null) {
        break missingId;
      }

      id = R.id.expand_support_staff_confirm;
      ExpandIconView expandSupportStaffConfirm = ViewBindings.findChildViewById(rootView, id);
      if (expandSupportStaffConfirm == null) {
        break missingId;
      }

      id = R.id.expand_support_staff_finish;
      ExpandIconView expandSupportStaffFinish = ViewBindings.findChildViewById(rootView, id);
      if (expandSupportStaffFinish == null) {
        break missingId;
      }

      // Grid lookups start here. The grid_view_ ids come before the gridview_ ids because
      // uppercase V sorts before lowercase v in the field names, and that ordering holds across
      // this method and the field list.
      id = R.id.grid_view_goods_cost_pic;
      WorkCircleGridView gridViewGoodsCostPic = ViewBindings.findChildViewById(rootView, id);
      if (gridViewGoodsCostPic == null) {
        break missingId;
      }

      id = R.id.grid_view_negative_pic;
      WorkCircleGridView gridViewNegativePic = ViewBindings.findChildViewById(rootView, id);
      if (gridViewNegativePic == null) {
        break missingId;
      }

      id = R.id.grid_view_positive_pic;
      WorkCircleGridView gridViewPositivePic = ViewBindings.findChildViewById(rootView, id);
      if (gridViewPositivePic == null) {
        break missingId;
      }

      id = R.id.grid_view_problem;
      WorkCircleGridView gridViewProblem = ViewBindings.findChildViewById(rootView, id);
      if (gridViewProblem == null) {
        break missingId;
      }

      id = R.id.grid_view_produce_pic;
      WorkCircleGridView gridViewProducePic = ViewBindings.findChildViewById(rootView, id);
      if (gridViewProducePic == null) {
        break missingId;
      }

      id = R.id.grid_view_wechat_pay_code;
      WorkCircleGridView gridViewWechatPayCode = ViewBindings.findChildViewById(rootView, id);
      if (gridViewWechatPayCode == null) {
        break missingId;
      }

      // The gridview_ ids are checked in the same order as the matching tvFlag lookups near the
      // end. With both groups present, each of the seven pairs is guaranteed to exist once bind
      // returns.
      id = R.id.gridview_destroy_matter;
      WorkCircleGridView gridviewDestroyMatter = ViewBindings.findChildViewById(rootView, id);
      if (gridviewDestroyMatter == null) {
        break missingId;
      }

      id = R.id.gridview_destroy_negative_pic;
      WorkCircleGridView gridviewDestroyNegativePic = ViewBindings.findChildViewById(rootView, id);
      if (gridviewDestroyNegativePic == null) {
        break missingId;
      }

      id = R.id.gridview_destroy_positive_pic;
      WorkCircleGridView gridviewDestroyPositivePic = ViewBindings.findChildViewById(rootView, id);
      if (gridviewDestroyPositivePic == null) {
        break missingId;
      }

      id = R.id.gridview_destroy_video;
      WorkCircleGridView gridviewDestroyVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridviewDestroyVideo == null) {
        break missingId;
      }

      id = R.id.gridview_express_pic;
      WorkCircleGridView gridviewExpressPic = ViewBindings.findChildViewById(rootView, id);
      if (gridviewExpressPic == null) {
        break missingId;
      }

      id = R.id.gridview_package_pic;
      WorkCircleGridView gridviewPackagePic = ViewBindings.findChildViewById(rootView, id);
      if (gridviewPackagePic == null) {
        break missingId;
      }

      id = R.id.gridview_received_pic;
      WorkCircleGridView gridviewReceivedPic = ViewBindings.findChildViewById(rootView, id);
      if (gridviewReceivedPic == null) {
        break missingId;
      }

      // Twenty-nine CrmItemView lookups follow, and every one is required. A layout variant that
      // drops any single item, such as item_wechat, makes bind fail for the whole screen; it never
      // leaves that field null.
      id = R.id.item_all_price;
      CrmItemView itemAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemAllPrice == null) {
        break missingId;
      }

      id = R.id.item_contact;
      CrmItemView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.item_cost_money;
      CrmItemView itemCostMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemCostMoney == null) {
        break missingId;
      }

      id = R.id.item_count_weight;
      CrmItemView itemCountWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemCountWeight == null) {
        break missingId;
      }

      id = R.id.item_deal_plan;
      CrmItemView itemDealPlan = ViewBindings.findChildViewById(rootView, id);
      if (itemDealPlan == null) {
        break missingId;
      }

      id = R.id.item_deal_type;
      CrmItemView itemDealType = ViewBindings.findChildViewById(rootView, id);
      if (itemDealType == null) {
        break missingId;
      }

      id = R.id.item_enterprise;
      CrmItemView itemEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (itemEnterprise == null) {
        break missingId;
      }

      id = R.id.item_express_sn;
      CrmItemView itemExpressSn = ViewBindings.findChildViewById(rootView, id);
      if (itemExpressSn == null) {
        break missingId;
      }

      id = R.id.item_finish_describe;
      CrmItemView itemFinishDescribe = ViewBindings.findChildViewById(rootView, id);
      if (itemFinishDescribe == null) {
        break missingId;
      }

      id = R.id.item_goods_code;
      CrmItemView itemGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCode == null) {
        break missingId;
      }

      id = R.id.item_goods_name;
      CrmItemView itemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_matter_describe;
      CrmItemView itemMatterDescribe = ViewBindings.findChildViewById(rootView, id);
      if (itemMatterDescribe == null) {
        break missingId;
      }

      id = R.id.item_matter_type;
      CrmItemView itemMatterType = ViewBindings.findChildViewById(rootView, id);
      if (itemMatterType == null) {
        break missingId;
      }

      id = R.id.item_order_num;
      CrmItemView itemOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNum == null) {
        break missingId;
      }

      id = R.id.item_package_money;
      CrmItemView itemPackageMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageMoney == null) {
        break missingId;
      }

      id = R.id.item_phone;
      CrmItemView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_price;
      CrmItemView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_problem_description;
      CrmItemView itemProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemDescription == null) {
        break missingId;
      }

      id = R.id.item_produce_date;
      CrmItemView itemProduceDate = ViewBindings.findChildViewById(rootView, id);
      if (itemProduceDate == null) {
        break missingId;
      }

      id = R.id.item_question_type;
      CrmItemView itemQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionType == null) {
        break missingId;
      }

      id = R.id.item_reward_money;
      CrmItemView itemRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardMoney == null) {
        break missingId;
      }

      id = R.id.item_select_logistics;
      CrmItemView itemSelectLogistics = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectLogistics == null) {
        break missingId;
      }

      id = R.id.item_specification;
      CrmItemView itemSpecification = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecification == null) {
        break missingId;
      }

      id = R.id.item_stores;
      CrmItemView itemStores = ViewBindings.findChildViewById(rootView, id);
      if (itemStores == null) {
        break missingId;
      }

      id = R.id.item_submit_time;
      CrmItemView itemSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitTime == null) {
        break missingId;
      }

      id = R.id.item_submitter;
      CrmItemView itemSubmitter = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitter == null) {
        break missingId;
      }

      id = R.id.item_supplier;
      CrmItemView itemSupplier = ViewBindings.findChildViewById(rootView, id);
      if (itemSupplier == null) {
        break missingId;
      }

      id = R.id.item_unit;
      CrmItemView itemUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemUnit == null) {
        break missingId;
      }

      id = R.id.item_wechat;
      CrmItemView itemWechat = ViewBindings.findChildViewById(rootView, id);
      if (itemWechat == null) {
        break missingId;
      }

      // The LinearLayout lookups begin with the nine linear ids, then continue with the fourteen
      // ll ids. Any view class that extends LinearLayout also satisfies these assignments.
      id = R.id.linear_agree;
      LinearLayout linearAgree = ViewBindings.findChildViewById(rootView, id);
      if (linearAgree == null) {
        break missingId;
      }

      id = R.id.linear_customer_approval_flow;
      LinearLayout linearCustomerApprovalFlow = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomerApprovalFlow == null) {
        break missingId;
      }

      id = R.id.linear_more;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linear_negative_pic;
      LinearLayout linearNegativePic = ViewBindings.findChildViewById(rootView, id);
      if (linearNegativePic == null) {
        break missingId;
      }

      id = R.id.linear_positive_pic;
      LinearLayout linearPositivePic = ViewBindings.findChildViewById(rootView, id);
      if (linearPositivePic == null) {
        break missingId;
      }

      id = R.id.linear_reject;
      LinearLayout linearReject = ViewBindings.findChildViewById(rootView, id);
      if (linearReject == null) {
        break missingId;
      }

      id = R.id.linear_support_staff_finish;
      LinearLayout linearSupportStaffFinish = ViewBindings.findChildViewById(rootView, id);
      if (linearSupportStaffFinish == null) {
        break missingId;
      }

      id = R.id.linear_support_staff_finish_all;
      LinearLayout linearSupportStaffFinishAll = ViewBindings.findChildViewById(rootView, id);
      if (linearSupportStaffFinishAll == null) {
        break missingId;
      }

      id = R.id.linear_wechat_pay_code;
      LinearLayout linearWechatPayCode = ViewBindings.findChildViewById(rootView, id);
      if (linearWechatPayCode == null) {
        break missingId;
      }

      // This container is looked up like the rest. Its Chinese field comment is documentation only
      // and has no effect on the lookup.
      id = R.id.ll_comment_and_handle;
      LinearLayout llCommentAndHandle = ViewBindings.findChildViewById(rootView, id);
      if (llCommentAndHandle == null) {
        break missingId;
      }

      id = R.id.ll_destroy_matter_pic;
      LinearLayout llDestroyMatterPic = ViewBindings.findChildViewById(rootView, id);
      if (llDestroyMatterPic == null) {
        break missingId;
      }

      id = R.id.ll_destroy_negative_pic;
      LinearLayout llDestroyNegativePic = ViewBindings.findChildViewById(rootView, id);
      if (llDestroyNegativePic == null) {
        break missingId;
      }

      id = R.id.ll_destroy_positive_pic;
      LinearLayout llDestroyPositivePic = ViewBindings.findChildViewById(rootView, id);
      if (llDestroyPositivePic == null) {
        break missingId;
      }

      id = R.id.ll_logistics_state;
      LinearLayout llLogisticsState = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticsState == null) {
        break missingId;
      }

      id = R.id.ll_shop_handle;
      LinearLayout llShopHandle = ViewBindings.findChildViewById(rootView, id);
      if (llShopHandle == null) {
        break missingId;
      }

      id = R.id.ll_shop_handle_all;
      LinearLayout llShopHandleAll = ViewBindings.findChildViewById(rootView, id);
      if (llShopHandleAll == null) {
        break missingId;
      }

      id = R.id.ll_shop_handle_send;
      LinearLayout llShopHandleSend = ViewBindings.findChildViewById(rootView, id);
      if (llShopHandleSend == null) {
        break missingId;
      }

      id = R.id.ll_shop_handle_send_content;
      LinearLayout llShopHandleSendContent = ViewBindings.findChildViewById(rootView, id);
      if (llShopHandleSendContent == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_sign_content;
      LinearLayout llSignContent = ViewBindings.findChildViewById(rootView, id);
      if (llSignContent == null) {
        break missingId;
      }

      id = R.id.ll_submit_again;
      LinearLayout llSubmitAgain = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitAgain == null) {
        break missingId;
      }

      id = R.id.ll_support_staff_confirm;
      LinearLayout llSupportStaffConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llSupportStaffConfirm == null) {
        break missingId;
      }

      id = R.id.ll_support_staff_confirm_all;
      LinearLayout llSupportStaffConfirmAll = ViewBindings.findChildViewById(rootView, id);
      if (llSupportStaffConfirmAll == null) {
        break missingId;
      }

      id = R.id.multi_file_select_comment;
      MultiFilesSelectView multiFileSelectComment = ViewBindings.findChildViewById(rootView, id);
      if (multiFileSelectComment == null) {
        break missingId;
      }

      // nsv_main is found among descendants like every other id. The root itself is never matched
      // by id, so giving the root RelativeLayout one of these ids would not satisfy any lookup.
      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      // The TextView lookups run in ASCII name order, from tv_add_file through
      // tv_same_product_remind. Any TextView subclass, including buttons and edit fields, passes
      // these assignments.
      id = R.id.tv_add_file;
      TextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tv_check_logistics_state;
      TextView tvCheckLogisticsState = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLogisticsState == null) {
        break missingId;
      }

      id = R.id.tv_flag_destroy_matter;
      TextView tvFlagDestroyMatter = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagDestroyMatter == null) {
        break missingId;
      }

      id = R.id.tv_flag_destroy_negative_pic;
      TextView tvFlagDestroyNegativePic = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagDestroyNegativePic == null) {
        break missingId;
      }

      id = R.id.tv_flag_destroy_positive_pic;
      TextView tvFlagDestroyPositivePic = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagDestroyPositivePic == null) {
        break missingId;
      }

      id = R.id.tv_flag_destroy_video;
      TextView tvFlagDestroyVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagDestroyVideo == null) {
        break missingId;
      }

      id = R.id.tv_flag_express_pic;
      TextView tvFlagExpressPic = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagExpressPic == null) {
        break missingId;
      }

      id = R.id.tv_flag_package_pic;
      TextView tvFlagPackagePic = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagPackagePic == null) {
        break missingId;
      }

      id = R.id.tv_flag_received_pic;
      TextView tvFlagReceivedPic = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagReceivedPic == null) {
        break missingId;
      }

      id = R.id.tv_logistics_state;
      TextView tvLogisticsState = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsState == null) {
        break missingId;
      }

      id = R.id.tv_max_file_count;
      TextView tvMaxFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxFileCount == null) {
        break missingId;
      }

      id = R.id.tv_same_product_remind;
      TextView tvSameProductRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvSameProductRemind == null) {
        break missingId;
      }

      // This is the last lookup. Because the field is typed as a plain View, only a missing id can
      // stop it, never a class mismatch.
      id = R.id.v_logistics_state_line;
      View vLogisticsStateLine = ViewBindings.findChildViewById(rootView, id);
      if (vLogisticsStateLine == null) {
        break missingId;
      }

      // Reached only after all 92 lookups have returned non-null. The RelativeLayout cast happens
      // here, so a root of another class fails only after the whole tree has been searched. The
      // arguments follow field declaration order, position by position. Many of them share a type,
      // so swapping two of the same type would still compile but bind the wrong views.
      return new ActivityOrderQualityTestingDetailsBinding((RelativeLayout) rootView,
          approvalRecycle, bottomLayout, btnReward, btnSubmitAgain, dtvAgree, edtComment,
          expandCustomerApprovalFlow, expandShopHandle, expandShopHandleSend, expandSign,
          expandSupportStaffConfirm, expandSupportStaffFinish, gridViewGoodsCostPic,
          gridViewNegativePic, gridViewPositivePic, gridViewProblem, gridViewProducePic,
          gridViewWechatPayCode, gridviewDestroyMatter, gridviewDestroyNegativePic,
          gridviewDestroyPositivePic, gridviewDestroyVideo, gridviewExpressPic, gridviewPackagePic,
          gridviewReceivedPic, itemAllPrice, itemContact, itemCostMoney, itemCountWeight,
          itemDealPlan, itemDealType, itemEnterprise, itemExpressSn, itemFinishDescribe,
          itemGoodsCode, itemGoodsName, itemMatterDescribe, itemMatterType, itemOrderNum,
          itemPackageMoney, itemPhone, itemPrice, itemProblemDescription, itemProduceDate,
          itemQuestionType, itemRewardMoney, itemSelectLogistics, itemSpecification, itemStores,
          itemSubmitTime, itemSubmitter, itemSupplier, itemUnit, itemWechat, linearAgree,
          linearCustomerApprovalFlow, linearMore, linearNegativePic, linearPositivePic,
          linearReject, linearSupportStaffFinish, linearSupportStaffFinishAll, linearWechatPayCode,
          llCommentAndHandle, llDestroyMatterPic, llDestroyNegativePic, llDestroyPositivePic,
          llLogisticsState, llShopHandle, llShopHandleAll, llShopHandleSend,
          llShopHandleSendContent, llSign, llSignContent, llSubmitAgain, llSupportStaffConfirm,
          llSupportStaffConfirmAll, multiFileSelectComment, nsvMain, tvAddFile,
          tvCheckLogisticsState, tvFlagDestroyMatter, tvFlagDestroyNegativePic,
          tvFlagDestroyPositivePic, tvFlagDestroyVideo, tvFlagExpressPic, tvFlagPackagePic,
          tvFlagReceivedPic, tvLogisticsState, tvMaxFileCount, tvSameProductRemind,
          vLogisticsStateLine);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    // getResourceName turns it into a package-qualified name ending in id/bottom_layout for the
    // earlier example. A null rootView also ends up here after the first lookup misses, and then
    // fails on getResources with a NullPointerException that carries no id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces this same exception type, and only the message tells which one
    // was missing. Code that catches it around bind will also catch the null-root failure
    // described above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
