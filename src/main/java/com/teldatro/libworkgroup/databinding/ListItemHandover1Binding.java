/*
 * Gives direct, typed access to every child view of the list_item_handover1 layout, so callers
 * need no repeated findViewById lookups. Both inflate methods build the view tree from
 * R.layout.list_item_handover1 and pass its root to bind. bind resolves 61 child IDs in a fixed
 * order, casts the root to LinearLayout and hands everything to the private constructor. A single
 * absent child stops binding with a NullPointerException naming its ID, so any binding that is
 * returned has all 62 final fields set. No state changes after construction, and getRoot returns
 * the same root view that was bound.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.lib_video.widget.IjkPlayView;
import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Implements ViewBinding, whose only required member is getRoot; every other field is a plain
 * public final reference that callers read directly.
 */
public final class ListItemHandover1Binding implements ViewBinding {
  /**
   * The inflated layout's outermost view, kept private and exposed through getRoot. It is the View
   * handed to bind, cast to LinearLayout there, and is not one of the 61 child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor and is non-null whenever a
   * binding exists, because bind refuses to build one if the lookup for
   * R.id.handover_appreciation_reason fails.
   */
  @NonNull
  public final TextView handoverAppreciationReason;

  @NonNull
  public final TextView handoverAtMeRead;

  @NonNull
  public final RelativeLayout handoverAttachmentExpand;

  @NonNull
  public final LinearLayout handoverAttachmentLayout;

  @NonNull
  public final LinearLayout handoverBottomInfoLayout;

  @NonNull
  public final ImageView handoverCommentIcon;

  @NonNull
  public final LinearLayout handoverCommentLayout;

  @NonNull
  public final TextView handoverCommentNumber;

  /**
   * Typed as Button, so the view with ID handover_confirm_read must be a Button or a subclass; any
   * other class makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final Button handoverConfirmRead;

  @NonNull
  public final TextView handoverContent;

  /**
   * Declared as AppCompatTextView rather than TextView, so code reading this field can use
   * AppCompat-specific methods, and bind requires the inflated view under handover_create_time to
   * be an instance of that class.
   */
  @NonNull
  public final AppCompatTextView handoverCreateTime;

  @NonNull
  public final TextView handoverDelete;

  @NonNull
  public final TextView handoverDeptname;

  @NonNull
  public final TextView handoverExpand;

  @NonNull
  public final LinearLayout handoverFavorLayout;

  @NonNull
  public final TextView handoverFavorList;

  @NonNull
  public final TextView handoverFavorNumber;

  @NonNull
  public final ImageView handoverFavour;

  /**
   * A WorkCircleGridView from com.teldatro.widget; the binding only stores the reference and does
   * not set it up.
   */
  @NonNull
  public final WorkCircleGridView handoverGrid;

  @NonNull
  public final TextView handoverListView;

  @NonNull
  public final ImageView handoverListViewIcon;

  @NonNull
  public final LinearLayout handoverListViewLayout;

  @NonNull
  public final TextView handoverModulename;

  @NonNull
  public final ImageView handoverOneImageOnly;

  /**
   * An IjkPlayView from com.dallalix.lib_video.widget. This class holds it but never starts, stops
   * or releases it, so those steps are left to whoever uses the binding.
   */
  @NonNull
  public final IjkPlayView handoverOneVideoOnly;

  @NonNull
  public final ImageView handoverOneVideoOnlyIv;

  @NonNull
  public final ProgressBar handoverOneVideoOnlyLoading;

  @NonNull
  public final ImageView handoverOneVideoOnlyPlay;

  @NonNull
  public final FrameLayout handoverOneVideoOnlyRl;

  @NonNull
  public final TextView handoverReadCompleteStatus;

  /**
   * A child LinearLayout found by ID, separate from the private rootView field even though both
   * are LinearLayouts; code that needs the outermost view should call getRoot instead.
   */
  @NonNull
  public final LinearLayout handoverRoot;

  @NonNull
  public final TextView handoverTaskCompleteStatus;

  @NonNull
  public final TextView handoverTaskStatus;

  @NonNull
  public final AppCompatImageView handoverUserImage;

  @NonNull
  public final FrameLayout handoverUserImageLayout;

  /**
   * A CircleTextView from com.teldatro.widget, found under handover_user_image_text; like every
   * field here, it is only a reference to the view that was inflated.
   */
  @NonNull
  public final CircleTextView handoverUserImageText;

  @NonNull
  public final TextView handoverUsername;

  @NonNull
  public final LinearLayout handoverUsernameLayout;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAiTrendingContent;

  /**
   * Declared as RecyclerView, so the view under ll_ai_trending_items must be a RecyclerView. No
   * adapter or layout manager is attached in this class.
   */
  @NonNull
  public final RecyclerView llAiTrendingItems;

  @NonNull
  public final LinearLayout llAppreciationTag;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentExpand;

  @NonNull
  public final LinearLayout llWorkCircleAppreciationRelation;

  @NonNull
  public final LinearLayout llWorkOtherViewContainer;

  /**
   * A second RecyclerView, also returned without an adapter or layout manager; the caller must
   * provide both before it can show items.
   */
  @NonNull
  public final RecyclerView rcyInvoiceList;

  @NonNull
  public final RelativeLayout rlGoldAppreciation;

  @NonNull
  public final TextView tvAiTrendingSummary;

  @NonNull
  public final TextView tvAppreciateTa;

  @NonNull
  public final TextView tvAppreciationRefuse;

  @NonNull
  public final TextView tvBlank;

  @NonNull
  public final TextView tvFeedbackStatus;

  @NonNull
  public final TextView tvGoldCoins;

  @NonNull
  public final TextView tvHandoverAdmiredperson;

  @NonNull
  public final TextView tvHandoverCancel;

  @NonNull
  public final TextView tvMonthTimes;

  @NonNull
  public final TextView tvOperationObservation;

  @NonNull
  public final TextView tvReceivedAppreciation;

  @NonNull
  public final TextView tvTargetWorkCircle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all 61
   * lookups succeed. The parameter order must match the argument list in bind exactly. Adding a
   * view to the binding takes four matching edits: a field, a parameter, an assignment and a
   * lookup in bind.
   */
  private ListItemHandover1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView handoverAppreciationReason, @NonNull TextView handoverAtMeRead,
      @NonNull RelativeLayout handoverAttachmentExpand,
      @NonNull LinearLayout handoverAttachmentLayout,
      @NonNull LinearLayout handoverBottomInfoLayout, @NonNull ImageView handoverCommentIcon,
      @NonNull LinearLayout handoverCommentLayout, @NonNull TextView handoverCommentNumber,
      @NonNull Button handoverConfirmRead, @NonNull TextView handoverContent,
      @NonNull AppCompatTextView handoverCreateTime, @NonNull TextView handoverDelete,
      @NonNull TextView handoverDeptname, @NonNull TextView handoverExpand,
      @NonNull LinearLayout handoverFavorLayout, @NonNull TextView handoverFavorList,
      @NonNull TextView handoverFavorNumber, @NonNull ImageView handoverFavour,
      @NonNull WorkCircleGridView handoverGrid, @NonNull TextView handoverListView,
      @NonNull ImageView handoverListViewIcon, @NonNull LinearLayout handoverListViewLayout,
      @NonNull TextView handoverModulename, @NonNull ImageView handoverOneImageOnly,
      @NonNull IjkPlayView handoverOneVideoOnly, @NonNull ImageView handoverOneVideoOnlyIv,
      @NonNull ProgressBar handoverOneVideoOnlyLoading, @NonNull ImageView handoverOneVideoOnlyPlay,
      @NonNull FrameLayout handoverOneVideoOnlyRl,
      @NonNull TextView handoverReadCompleteStatus,
      @NonNull LinearLayout handoverRoot, @NonNull TextView handoverTaskCompleteStatus,
      @NonNull TextView handoverTaskStatus, @NonNull AppCompatImageView handoverUserImage,
      @NonNull FrameLayout handoverUserImageLayout,
      @NonNull CircleTextView handoverUserImageText, @NonNull TextView handoverUsername,
      @NonNull LinearLayout handoverUsernameLayout, @NonNull ImageView ivChart,
      @NonNull ImageView ivMore, @NonNull LinearLayout llAiTrendingContent,
      @NonNull RecyclerView llAiTrendingItems, @NonNull LinearLayout llAppreciationTag,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContentExpand,
      @NonNull LinearLayout llWorkCircleAppreciationRelation,
      @NonNull LinearLayout llWorkOtherViewContainer,
      @NonNull RecyclerView rcyInvoiceList, @NonNull RelativeLayout rlGoldAppreciation,
      @NonNull TextView tvAiTrendingSummary, @NonNull TextView tvAppreciateTa,
      @NonNull TextView tvAppreciationRefuse, @NonNull TextView tvBlank,
      @NonNull TextView tvFeedbackStatus, @NonNull TextView tvGoldCoins,
      @NonNull TextView tvHandoverAdmiredperson, @NonNull TextView tvHandoverCancel,
      @NonNull TextView tvMonthTimes, @NonNull TextView tvOperationObservation,
      @NonNull TextView tvReceivedAppreciation, @NonNull TextView tvTargetWorkCircle) {
    // Plain assignments with no null checks, because bind has already rejected every missing view.
    // Each field is final, so the references stay fixed for the life of the binding.
    this.rootView = rootView;
    this.handoverAppreciationReason = handoverAppreciationReason;
    this.handoverAtMeRead = handoverAtMeRead;
    this.handoverAttachmentExpand = handoverAttachmentExpand;
    this.handoverAttachmentLayout = handoverAttachmentLayout;
    this.handoverBottomInfoLayout = handoverBottomInfoLayout;
    this.handoverCommentIcon = handoverCommentIcon;
    this.handoverCommentLayout = handoverCommentLayout;
    this.handoverCommentNumber = handoverCommentNumber;
    this.handoverConfirmRead = handoverConfirmRead;
    this.handoverContent = handoverContent;
    this.handoverCreateTime = handoverCreateTime;
    this.handoverDelete = handoverDelete;
    this.handoverDeptname = handoverDeptname;
    this.handoverExpand = handoverExpand;
    this.handoverFavorLayout = handoverFavorLayout;
    this.handoverFavorList = handoverFavorList;
    this.handoverFavorNumber = handoverFavorNumber;
    this.handoverFavour = handoverFavour;
    this.handoverGrid = handoverGrid;
    this.handoverListView = handoverListView;
    this.handoverListViewIcon = handoverListViewIcon;
    this.handoverListViewLayout = handoverListViewLayout;
    this.handoverModulename = handoverModulename;
    this.handoverOneImageOnly = handoverOneImageOnly;
    this.handoverOneVideoOnly = handoverOneVideoOnly;
    this.handoverOneVideoOnlyIv = handoverOneVideoOnlyIv;
    this.handoverOneVideoOnlyLoading = handoverOneVideoOnlyLoading;
    this.handoverOneVideoOnlyPlay = handoverOneVideoOnlyPlay;
    this.handoverOneVideoOnlyRl = handoverOneVideoOnlyRl;
    this.handoverReadCompleteStatus = handoverReadCompleteStatus;
    this.handoverRoot = handoverRoot;
    this.handoverTaskCompleteStatus = handoverTaskCompleteStatus;
    this.handoverTaskStatus = handoverTaskStatus;
    this.handoverUserImage = handoverUserImage;
    this.handoverUserImageLayout = handoverUserImageLayout;
    this.handoverUserImageText = handoverUserImageText;
    this.handoverUsername = handoverUsername;
    this.handoverUsernameLayout = handoverUsernameLayout;
    this.ivChart = ivChart;
    this.ivMore = ivMore;
    this.llAiTrendingContent = llAiTrendingContent;
    this.llAiTrendingItems = llAiTrendingItems;
    this.llAppreciationTag = llAppreciationTag;
    this.llContent = llContent;
    this.llContentExpand = llContentExpand;
    this.llWorkCircleAppreciationRelation = llWorkCircleAppreciationRelation;
    this.llWorkOtherViewContainer = llWorkOtherViewContainer;
    this.rcyInvoiceList = rcyInvoiceList;
    this.rlGoldAppreciation = rlGoldAppreciation;
    this.tvAiTrendingSummary = tvAiTrendingSummary;
    this.tvAppreciateTa = tvAppreciateTa;
    this.tvAppreciationRefuse = tvAppreciationRefuse;
    this.tvBlank = tvBlank;
    this.tvFeedbackStatus = tvFeedbackStatus;
    this.tvGoldCoins = tvGoldCoins;
    this.tvHandoverAdmiredperson = tvHandoverAdmiredperson;
    this.tvHandoverCancel = tvHandoverCancel;
    this.tvMonthTimes = tvMonthTimes;
    this.tvOperationObservation = tvOperationObservation;
    this.tvReceivedAppreciation = tvReceivedAppreciation;
    this.tvTargetWorkCircle = tvTargetWorkCircle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and no attach. With no parent, LayoutInflater has
   * nothing to build LayoutParams from, so the root's layout_ attributes are not applied until the
   * caller adds it to a container.
   */
  @NonNull
  public static ListItemHandover1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to create LayoutParams for the root even if
   * attachToParent is false; this is the usual form when an adapter or container will add the view
   * itself.
   */
  @NonNull
  public static ListItemHandover1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag, so inflate returns the layout's own root
    // rather than the parent. That keeps the value handed to bind equal to the LinearLayout that
    // bind expects.
    View root = inflater.inflate(R.layout.list_item_handover1, parent, false);
    // Attaching is done here by hand after inflation. Precondition: parent must not be null when
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so bind can also be called on a view tree inflated
    // elsewhere, as long as it comes from the same layout.
    return bind(root);
  }

  /**
   * Resolves each child view by ID with ViewBindings.findChildViewById, in the order the fields
   * are declared. It either returns a complete binding or throws. Failure is reported at bind
   * time, so a missing view can never show up later as a null field.
   */
  @NonNull
  public static ListItemHandover1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it with a
    // single break, without nesting 61 if statements.
    missingId: {
      // The ID goes into id before the lookup, so if this lookup returns null, id already names
      // the view that was missing when control leaves the block.
      id = R.id.handover_appreciation_reason;
      // findChildViewById is generic, and the cast happens on assignment to the local type. A view
      // with the right ID but the wrong class therefore raises ClassCastException, not the
      // missing-view error.
      TextView handoverAppreciationReason = ViewBindings.findChildViewById(rootView, id);
      if (handoverAppreciationReason == null) {
        break missingId;
      }

      id = R.id.handover_at_me_read;
      TextView handoverAtMeRead = ViewBindings.findChildViewById(rootView, id);
      if (handoverAtMeRead == null) {
        break missingId;
      }

      id = R.id.handover_attachment_expand;
      RelativeLayout handoverAttachmentExpand = ViewBindings.findChildViewById(rootView, id);
      if (handoverAttachmentExpand == null) {
        break missingId;
      }

      id = R.id.handover_attachment_layout;
      LinearLayout handoverAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.handover_bottom_info_layout;
      LinearLayout handoverBottomInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverBottomInfoLayout == null) {
        break missingId;
      }

      id = R.id.handover_comment_icon;
      ImageView handoverCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentIcon == null) {
        break missingId;
      }

      id = R.id.handover_comment_layout;
      LinearLayout handoverCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentLayout == null) {
        break missingId;
      }

      id = R.id.handover_comment_number;
      TextView handoverCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentNumber == null) {
        break missingId;
      }

      id = R.id.handover_confirm_read;
      Button handoverConfirmRead = ViewBindings.findChildViewById(rootView, id);
      if (handoverConfirmRead == null) {
        break missingId;
      }

      id = R.id.handover_content;
      TextView handoverContent = ViewBindings.findChildViewById(rootView, id);
      if (handoverContent == null) {
        break missingId;
      }

      // The local is typed AppCompatTextView, so the cast on this assignment decides whether the
      // layout's handover_create_time view is accepted.
      id = R.id.handover_create_time;
      AppCompatTextView handoverCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (handoverCreateTime == null) {
        break missingId;
      }

      id = R.id.handover_delete;
      TextView handoverDelete = ViewBindings.findChildViewById(rootView, id);
      if (handoverDelete == null) {
        break missingId;
      }

      id = R.id.handover_deptname;
      TextView handoverDeptname = ViewBindings.findChildViewById(rootView, id);
      if (handoverDeptname == null) {
        break missingId;
      }

      id = R.id.handover_expand;
      TextView handoverExpand = ViewBindings.findChildViewById(rootView, id);
      if (handoverExpand == null) {
        break missingId;
      }

      id = R.id.handover_favor_layout;
      LinearLayout handoverFavorLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverFavorLayout == null) {
        break missingId;
      }

      id = R.id.handover_favor_list;
      TextView handoverFavorList = ViewBindings.findChildViewById(rootView, id);
      if (handoverFavorList == null) {
        break missingId;
      }

      id = R.id.handover_favor_number;
      TextView handoverFavorNumber = ViewBindings.findChildViewById(rootView, id);
      if (handoverFavorNumber == null) {
        break missingId;
      }

      id = R.id.handover_favour;
      ImageView handoverFavour = ViewBindings.findChildViewById(rootView, id);
      if (handoverFavour == null) {
        break missingId;
      }

      id = R.id.handover_grid;
      // Same pattern for the custom WorkCircleGridView; only the class cast is checked here, and
      // no grid setup happens in bind.
      WorkCircleGridView handoverGrid = ViewBindings.findChildViewById(rootView, id);
      if (handoverGrid == null) {
        break missingId;
      }

      id = R.id.handover_list_view;
      TextView handoverListView = ViewBindings.findChildViewById(rootView, id);
      if (handoverListView == null) {
        break missingId;
      }

      id = R.id.handover_list_view_icon;
      ImageView handoverListViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (handoverListViewIcon == null) {
        break missingId;
      }

      id = R.id.handover_list_view_layout;
      LinearLayout handoverListViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverListViewLayout == null) {
        break missingId;
      }

      id = R.id.handover_modulename;
      TextView handoverModulename = ViewBindings.findChildViewById(rootView, id);
      if (handoverModulename == null) {
        break missingId;
      }

      id = R.id.handover_one_image_only;
      ImageView handoverOneImageOnly = ViewBindings.findChildViewById(rootView, id);
      if (handoverOneImageOnly == null) {
        break missingId;
      }

      id = R.id.handover_one_video_only;
      // The IjkPlayView is only looked up here; the binding does not set up playback.
      IjkPlayView handoverOneVideoOnly = ViewBindings.findChildViewById(rootView, id);
      if (handoverOneVideoOnly == null) {
        break missingId;
      }

      id = R.id.handover_one_video_only_iv;
      ImageView handoverOneVideoOnlyIv = ViewBindings.findChildViewById(rootView, id);
      if (handoverOneVideoOnlyIv == null) {
        break missingId;
      }

      id = R.id.handover_one_video_only_loading;
      ProgressBar handoverOneVideoOnlyLoading = ViewBindings.findChildViewById(rootView, id);
      if (handoverOneVideoOnlyLoading == null) {
        break missingId;
      }

      id = R.id.handover_one_video_only_play;
      ImageView handoverOneVideoOnlyPlay = ViewBindings.findChildViewById(rootView, id);
      if (handoverOneVideoOnlyPlay == null) {
        break missingId;
      }

      id = R.id.handover_one_video_only_rl;
      FrameLayout handoverOneVideoOnlyRl = ViewBindings.findChildViewById(rootView, id);
      if (handoverOneVideoOnlyRl == null) {
        break missingId;
      }

      id = R.id.handover_read_complete_status;
      TextView handoverReadCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (handoverReadCompleteStatus == null) {
        break missingId;
      }

      // This lookup goes through findChildViewById like the others, so handover_root is resolved
      // as a child of rootView and kept apart from the root itself.
      id = R.id.handover_root;
      LinearLayout handoverRoot = ViewBindings.findChildViewById(rootView, id);
      if (handoverRoot == null) {
        break missingId;
      }

      id = R.id.handover_task_complete_status;
      TextView handoverTaskCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (handoverTaskCompleteStatus == null) {
        break missingId;
      }

      id = R.id.handover_task_status;
      TextView handoverTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (handoverTaskStatus == null) {
        break missingId;
      }

      id = R.id.handover_user_image;
      AppCompatImageView handoverUserImage = ViewBindings.findChildViewById(rootView, id);
      if (handoverUserImage == null) {
        break missingId;
      }

      id = R.id.handover_user_image_layout;
      FrameLayout handoverUserImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverUserImageLayout == null) {
        break missingId;
      }

      id = R.id.handover_user_image_text;
      // The cast to CircleTextView happens here; a plain TextView under this ID would not satisfy
      // the assignment.
      CircleTextView handoverUserImageText = ViewBindings.findChildViewById(rootView, id);
      if (handoverUserImageText == null) {
        break missingId;
      }

      id = R.id.handover_username;
      TextView handoverUsername = ViewBindings.findChildViewById(rootView, id);
      if (handoverUsername == null) {
        break missingId;
      }

      id = R.id.handover_username_layout;
      LinearLayout handoverUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverUsernameLayout == null) {
        break missingId;
      }

      id = R.id.iv_chart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_ai_trending_content;
      LinearLayout llAiTrendingContent = ViewBindings.findChildViewById(rootView, id);
      if (llAiTrendingContent == null) {
        break missingId;
      }

      id = R.id.ll_ai_trending_items;
      // A RecyclerView under an ID that begins with ll_; the field type, not the ID, decides which
      // class is required.
      RecyclerView llAiTrendingItems = ViewBindings.findChildViewById(rootView, id);
      if (llAiTrendingItems == null) {
        break missingId;
      }

      id = R.id.ll_appreciation_tag;
      LinearLayout llAppreciationTag = ViewBindings.findChildViewById(rootView, id);
      if (llAppreciationTag == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_expand;
      LinearLayout llContentExpand = ViewBindings.findChildViewById(rootView, id);
      if (llContentExpand == null) {
        break missingId;
      }

      id = R.id.ll_work_circle_appreciation_relation;
      LinearLayout llWorkCircleAppreciationRelation = ViewBindings.findChildViewById(rootView, id);
      if (llWorkCircleAppreciationRelation == null) {
        break missingId;
      }

      id = R.id.ll_work_other_view_container;
      LinearLayout llWorkOtherViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOtherViewContainer == null) {
        break missingId;
      }

      id = R.id.rcy_invoice_list;
      // The last RecyclerView lookup; as with the first, bind does not set up its adapter or
      // layout manager.
      RecyclerView rcyInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rcyInvoiceList == null) {
        break missingId;
      }

      id = R.id.rl_gold_appreciation;
      RelativeLayout rlGoldAppreciation = ViewBindings.findChildViewById(rootView, id);
      if (rlGoldAppreciation == null) {
        break missingId;
      }

      id = R.id.tv_ai_trending_summary;
      TextView tvAiTrendingSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTrendingSummary == null) {
        break missingId;
      }

      id = R.id.tv_appreciate_ta;
      TextView tvAppreciateTa = ViewBindings.findChildViewById(rootView, id);
      if (tvAppreciateTa == null) {
        break missingId;
      }

      id = R.id.tv_appreciation_refuse;
      TextView tvAppreciationRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvAppreciationRefuse == null) {
        break missingId;
      }

      id = R.id.tv_blank;
      TextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      id = R.id.tv_feedback_status;
      TextView tvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins;
      TextView tvGoldCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoins == null) {
        break missingId;
      }

      id = R.id.tv_handover_admiredperson;
      TextView tvHandoverAdmiredperson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverAdmiredperson == null) {
        break missingId;
      }

      id = R.id.tv_handover_cancel;
      TextView tvHandoverCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverCancel == null) {
        break missingId;
      }

      id = R.id.tv_month_times;
      TextView tvMonthTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTimes == null) {
        break missingId;
      }

      id = R.id.tv_operation_observation;
      TextView tvOperationObservation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationObservation == null) {
        break missingId;
      }

      id = R.id.tv_received_appreciation;
      TextView tvReceivedAppreciation = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAppreciation == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means all 61 children were found, because any
      // null breaks out first.
      id = R.id.tv_target_work_circle;
      TextView tvTargetWorkCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWorkCircle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every child lookup. A root of
      // any other class passes all the lookups and then fails here with ClassCastException.
      return new ListItemHandover1Binding((LinearLayout) rootView, handoverAppreciationReason,
          handoverAtMeRead, handoverAttachmentExpand, handoverAttachmentLayout,
          handoverBottomInfoLayout, handoverCommentIcon, handoverCommentLayout,
          handoverCommentNumber, handoverConfirmRead, handoverContent, handoverCreateTime,
          handoverDelete, handoverDeptname, handoverExpand, handoverFavorLayout, handoverFavorList,
          handoverFavorNumber, handoverFavour, handoverGrid, handoverListView, handoverListViewIcon,
          handoverListViewLayout, handoverModulename, handoverOneImageOnly, handoverOneVideoOnly,
          handoverOneVideoOnlyIv, handoverOneVideoOnlyLoading, handoverOneVideoOnlyPlay,
          handoverOneVideoOnlyRl, handoverReadCompleteStatus, handoverRoot,
          handoverTaskCompleteStatus, handoverTaskStatus, handoverUserImage,
          handoverUserImageLayout, handoverUserImageText, handoverUsername,
          handoverUsernameLayout, ivChart, ivMore, llAiTrendingContent, llAiTrendingItems,
          llAppreciationTag, llContent, llContentExpand, llWorkCircleAppreciationRelation,
          llWorkOtherViewContainer, rcyInvoiceList, rlGoldAppreciation, tvAiTrendingSummary,
          tvAppreciateTa, tvAppreciationRefuse, tvBlank, tvFeedbackStatus, tvGoldCoins,
          tvHandoverAdmiredperson, tvHandoverCancel, tvMonthTimes, tvOperationObservation,
          tvReceivedAppreciation, tvTargetWorkCircle);
    }
    // Reached only by a break, so id holds the first ID in declaration order whose lookup returned
    // null. Example: if the first eleven views exist but handover_delete does not, the twelfth
    // check breaks, id equals R.id.handover_delete, and getResourceName returns a name of the form
    // package:id/handover_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not returned. With the example above, the message reads
    // Missing required view with ID: followed by package:id/handover_delete, which points straight
    // to the layout entry to fix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
