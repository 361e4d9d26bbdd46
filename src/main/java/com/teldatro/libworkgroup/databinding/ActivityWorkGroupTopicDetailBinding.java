/*
 * Binds the topic detail screen's layout to typed fields: inflate builds the view tree from the
 * layout resource, and bind looks up 25 required descendants by ID, checking each one in turn.
 * Once every lookup has succeeded, bind gives the root and all the children to the private
 * constructor, and the fields then stay fixed for the object's lifetime. If any lookup fails, bind
 * throws instead, so a caller never holds a binding with a missing view. The caller chooses one
 * entry point: inflate when the view tree does not exist yet, or bind when it has already been
 * inflated elsewhere.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatro.libworkgroup.R;
import com.teldatro.widget.DragFloatActionButton;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each field is final and set once from a completed bind call, so the references always point into
 * the same view tree as getRoot.
 */
public final class ActivityWorkGroupTopicDetailBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which is the method the
   * ViewBinding interface defines.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collToolbar;

  /**
   * Typed as the project's own draggable button, so a layout that puts a different view class
   * under this ID fails in bind rather than later.
   */
  @NonNull
  public final DragFloatActionButton imgAddNewComment;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final LinearLayout llItemHead;

  @NonNull
  public final LinearLayout llNoValues;

  @NonNull
  public final RelativeLayout llRect;

  @NonNull
  public final RelativeLayout rlTopicJoiner;

  @NonNull
  public final RelativeLayout rlUserHead;

  @NonNull
  public final RecyclerView rvTopicShowDetail;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvIsHot;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvTopicDetailCommentNum;

  @NonNull
  public final TextView tvTopicDetailLikeNum;

  @NonNull
  public final TextView tvTopicPublishTime;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root plus 25 children in the same order bind finds them, so adding a view means
   * updating the field list, this parameter list and the constructor call in bind together.
   */
  private ActivityWorkGroupTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collToolbar,
      @NonNull DragFloatActionButton imgAddNewComment, @NonNull ImageView imgBackground,
      @NonNull ImageView imgComment, @NonNull ImageView imgLike, @NonNull LinearLayout llItemHead,
      @NonNull LinearLayout llNoValues, @NonNull RelativeLayout llRect,
      @NonNull RelativeLayout rlTopicJoiner, @NonNull RelativeLayout rlUserHead,
      @NonNull RecyclerView rvTopicShowDetail, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull TextView tvClose,
      @NonNull TextView tvDetailContent, @NonNull TextView tvIsHot, @NonNull TextView tvJoinNum,
      @NonNull TextView tvTopicDetailCommentNum, @NonNull TextView tvTopicDetailLikeNum,
      @NonNull TextView tvTopicPublishTime, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collToolbar = collToolbar;
    this.imgAddNewComment = imgAddNewComment;
    this.imgBackground = imgBackground;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.llItemHead = llItemHead;
    this.llNoValues = llNoValues;
    this.llRect = llRect;
    this.rlTopicJoiner = rlTopicJoiner;
    this.rlUserHead = rlUserHead;
    this.rvTopicShowDetail = rvTopicShowDetail;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvClose = tvClose;
    this.tvDetailContent = tvDetailContent;
    this.tvIsHot = tvIsHot;
    this.tvJoinNum = tvJoinNum;
    this.tvTopicDetailCommentNum = tvTopicDetailCommentNum;
    this.tvTopicDetailLikeNum = tvTopicDetailLikeNum;
    this.tvTopicPublishTime = tvTopicPublishTime;
    this.tvTopicTitle = tvTopicTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received and cast, so it is the view to pass to
    // setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityWorkGroupTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the root's layout params come
    // only from its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkGroupTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attach is
    // false so that attaching happens solely through the addView call below.
    View root = inflater.inflate(R.layout.activity_work_group_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflating and binding an existing view run the same
    // required-view checks.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkGroupTopicDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's ability to reference concrete types.
    int id;
    // The labeled block serves as a single exit for failure, and any null lookup jumps past the
    // constructor call to the error code with id naming the view it missed.
    missingId: {
      id = R.id.app_bar_layout;
      // The lookup's return type is generic, so the assignment casts the result, and a view of
      // another class under this ID throws ClassCastException here rather than breaking out of the
      // block.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // Checks run in the listed order, so when several views are missing only the first,
        // app_bar_layout at the earliest, is reported.
        break missingId;
      }

      id = R.id.coll_toolbar;
      CollapsingToolbarLayout collToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collToolbar == null) {
        break missingId;
      }

      id = R.id.img_add_new_comment;
      DragFloatActionButton imgAddNewComment = ViewBindings.findChildViewById(rootView, id);
      if (imgAddNewComment == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.ll_item_head;
      LinearLayout llItemHead = ViewBindings.findChildViewById(rootView, id);
      if (llItemHead == null) {
        break missingId;
      }

      id = R.id.ll_no_values;
      LinearLayout llNoValues = ViewBindings.findChildViewById(rootView, id);
      if (llNoValues == null) {
        break missingId;
      }

      id = R.id.ll_rect;
      RelativeLayout llRect = ViewBindings.findChildViewById(rootView, id);
      if (llRect == null) {
        break missingId;
      }

      id = R.id.rl_topic_joiner;
      RelativeLayout rlTopicJoiner = ViewBindings.findChildViewById(rootView, id);
      if (rlTopicJoiner == null) {
        break missingId;
      }

      id = R.id.rl_user_head;
      RelativeLayout rlUserHead = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHead == null) {
        break missingId;
      }

      id = R.id.rv_topic_show_detail;
      // The list is found but not given an adapter or layout manager here; the caller must set
      // those up after binding.
      RecyclerView rvTopicShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicShowDetail == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      // The field name matches the ID stateview exactly, so no underscore splitting changes it.
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The target type is AppCompatTextView rather than TextView, so the view under this ID must
      // be that class or one of its subclasses.
      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_detail_content;
      TextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_is_hot;
      TextView tvIsHot = ViewBindings.findChildViewById(rootView, id);
      if (tvIsHot == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_detail_comment_num;
      TextView tvTopicDetailCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDetailCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_detail_like_num;
      TextView tvTopicDetailLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDetailLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_publish_time;
      TextView tvTopicPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // This is the 25th and last lookup, and reaching past it means every required child was
      // found.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast requires the layout's
      // root to be a RelativeLayout; otherwise it throws ClassCastException.
      return new ActivityWorkGroupTopicDetailBinding((RelativeLayout) rootView, appBarLayout,
          collToolbar, imgAddNewComment, imgBackground, imgComment, imgLike, llItemHead, llNoValues,
          llRect, rlTopicJoiner, rlUserHead, rvTopicShowDetail, smartRefreshLayout, stateview,
          toolbar, toolbarTitle, tvClose, tvDetailContent, tvIsHot, tvJoinNum,
          tvTopicDetailCommentNum, tvTopicDetailLikeNum, tvTopicPublishTime, tvTopicTitle,
          tvUserName);
    }
    // For example, if tv_is_hot is missing, the first 18 lookups succeed, the 19th breaks out with
    // id equal to R.id.tv_is_hot, and getResourceName turns it into the package:id/tv_is_hot form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so the
    // failure appears at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
