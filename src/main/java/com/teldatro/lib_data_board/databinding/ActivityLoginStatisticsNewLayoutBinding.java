/*
 * Binds the activity_login_statistics_new_layout layout, whose root is a ConstraintLayout, to 28
 * typed child references. These include a title bar, a refresh container, a RecyclerView, thirteen
 * TextViews and six LoginDataBoardItemView widgets. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up every child by id in one fixed sequence,
 * casts the root and calls the private constructor, which only copies references into final
 * fields. If any lookup returns null the sequence stops there and a NullPointerException names
 * that id, so a returned instance holds no null field.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;
import com.teldatro.lib_data_board.widgets.LoginDataBoardItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLoginStatisticsNewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDataBoard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLoginDetailTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Declared and looked up as a LinearLayout. If the element at rtv_account_total changes type,
   * this field and its lookup in bind must change with it, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rtvAccountTotal;

  @NonNull
  public final RecyclerView rvLoginDetail;

  /**
   * tagBoard and tagLoginDetail are typed only as View, so bind accepts any widget class at those
   * ids and callers get only View methods.
   */
  @NonNull
  public final View tagBoard;

  @NonNull
  public final View tagLoginDetail;

  @NonNull
  public final TextView tvAccountTotalNum;

  @NonNull
  public final TextView tvDataBoardTitle;

  @NonNull
  public final TextView tvLoginDetailFilter;

  @NonNull
  public final TextView tvLoginDetailTitle;

  @NonNull
  public final TextView tvOrgName;

  /**
   * The six LoginDataBoardItemView fields form two groups of three, seven-day and yesterday; bind
   * resolves each directly as that custom class.
   */
  @NonNull
  public final LoginDataBoardItemView tvSevenDayLogin;

  @NonNull
  public final LoginDataBoardItemView tvSevenDayLoginRate;

  @NonNull
  public final LoginDataBoardItemView tvSevenDayUnLogin;

  /**
   * tvTitle1 through tvTitle7 are seven separate required views; each has its own lookup in bind,
   * so none can be left out of the layout.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle7;

  @NonNull
  public final TextView tvTitleUser;

  @NonNull
  public final LoginDataBoardItemView tvYesterdayLogin;

  @NonNull
  public final LoginDataBoardItemView tvYesterdayLoginRate;

  @NonNull
  public final LoginDataBoardItemView tvYesterdayUnLogin;

  /**
   * Private and fed only by bind after all 28 lookups succeed. Many parameters share a type, so
   * inserting or reordering one here without matching the argument list in bind still compiles but
   * hands views to the wrong fields.
   */
  private ActivityLoginStatisticsNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDataBoard, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLoginDetailTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayout rtvAccountTotal,
      @NonNull RecyclerView rvLoginDetail, @NonNull View tagBoard, @NonNull View tagLoginDetail,
      @NonNull TextView tvAccountTotalNum, @NonNull TextView tvDataBoardTitle,
      @NonNull TextView tvLoginDetailFilter, @NonNull TextView tvLoginDetailTitle,
      @NonNull TextView tvOrgName, @NonNull LoginDataBoardItemView tvSevenDayLogin,
      @NonNull LoginDataBoardItemView tvSevenDayLoginRate,
      @NonNull LoginDataBoardItemView tvSevenDayUnLogin, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvTitle5, @NonNull TextView tvTitle6, @NonNull TextView tvTitle7,
      @NonNull TextView tvTitleUser, @NonNull LoginDataBoardItemView tvYesterdayLogin,
      @NonNull LoginDataBoardItemView tvYesterdayLoginRate,
      @NonNull LoginDataBoardItemView tvYesterdayUnLogin) {
    this.rootView = rootView;
    this.clDataBoard = clDataBoard;
    this.ivBack = ivBack;
    this.llLoginDetailTitle = llLoginDetailTitle;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rtvAccountTotal = rtvAccountTotal;
    this.rvLoginDetail = rvLoginDetail;
    this.tagBoard = tagBoard;
    this.tagLoginDetail = tagLoginDetail;
    this.tvAccountTotalNum = tvAccountTotalNum;
    this.tvDataBoardTitle = tvDataBoardTitle;
    this.tvLoginDetailFilter = tvLoginDetailFilter;
    this.tvLoginDetailTitle = tvLoginDetailTitle;
    this.tvOrgName = tvOrgName;
    this.tvSevenDayLogin = tvSevenDayLogin;
    this.tvSevenDayLoginRate = tvSevenDayLoginRate;
    this.tvSevenDayUnLogin = tvSevenDayUnLogin;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
    this.tvTitleUser = tvTitleUser;
    this.tvYesterdayLogin = tvYesterdayLogin;
    this.tvYesterdayLoginRate = tvYesterdayLoginRate;
    this.tvYesterdayUnLogin = tvYesterdayUnLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginStatisticsNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginStatisticsNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the inflater build layout params for the ConstraintLayout root.
    // attachToRoot stays false so bind receives that root rather than parent, and addView does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_login_statistics_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a ConstraintLayout. The children are looked up beneath rootView,
   * and the root cast happens only after every child is found.
   */
  @NonNull
  public static ActivityLoginStatisticsNewLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, and each step overwrites id before searching, so on
      // leaving the block id is the first missing one. With refresh_layout absent, cl_data_board,
      // iv_back and ll_login_detail_title pass, the fourth check breaks out, and the message names
      // refresh_layout.
      id = R.id.cl_data_board;
      ConstraintLayout clDataBoard = ViewBindings.findChildViewById(rootView, id);
      if (clDataBoard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_login_detail_title;
      LinearLayout llLoginDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLoginDetailTitle == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rtv_account_total;
      LinearLayout rtvAccountTotal = ViewBindings.findChildViewById(rootView, id);
      if (rtvAccountTotal == null) {
        break missingId;
      }

      id = R.id.rv_login_detail;
      RecyclerView rvLoginDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvLoginDetail == null) {
        break missingId;
      }

      // tag_board and tag_login_detail are requested as plain View, so whatever widget the layout
      // places at those ids passes this check.
      id = R.id.tag_board;
      View tagBoard = ViewBindings.findChildViewById(rootView, id);
      if (tagBoard == null) {
        break missingId;
      }

      id = R.id.tag_login_detail;
      View tagLoginDetail = ViewBindings.findChildViewById(rootView, id);
      if (tagLoginDetail == null) {
        break missingId;
      }

      id = R.id.tv_account_total_num;
      TextView tvAccountTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_data_board_title;
      TextView tvDataBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataBoardTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_detail_filter;
      TextView tvLoginDetailFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDetailFilter == null) {
        break missingId;
      }

      id = R.id.tv_login_detail_title;
      TextView tvLoginDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The custom-type lookups cast at assignment, so a plain view at tv_seven_day_login would
      // throw ClassCastException here rather than reach the null check.
      id = R.id.tv_seven_day_login;
      LoginDataBoardItemView tvSevenDayLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDayLogin == null) {
        break missingId;
      }

      id = R.id.tv_seven_day_login_rate;
      LoginDataBoardItemView tvSevenDayLoginRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDayLoginRate == null) {
        break missingId;
      }

      id = R.id.tv_seven_day_un_login;
      LoginDataBoardItemView tvSevenDayUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDayUnLogin == null) {
        break missingId;
      }

      // Seven title lookups follow, one per id. A layout lacking tv_title_3 and tv_title_5 fails
      // at tv_title_3 and never checks the rest.
      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title_4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title_5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title_6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title_7;
      TextView tvTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle7 == null) {
        break missingId;
      }

      id = R.id.tv_title_user;
      TextView tvTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUser == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_login;
      LoginDataBoardItemView tvYesterdayLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayLogin == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_login_rate;
      LoginDataBoardItemView tvYesterdayLoginRate = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayLoginRate == null) {
        break missingId;
      }

      // Last lookup; passing it means all 28 children exist, and only then is the root cast to
      // ConstraintLayout.
      id = R.id.tv_yesterday_un_login;
      LoginDataBoardItemView tvYesterdayUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayUnLogin == null) {
        break missingId;
      }

      // Arguments mirror the constructor parameters one for one. The only check left is the
      // ConstraintLayout cast, which throws ClassCastException for any other root type.
      return new ActivityLoginStatisticsNewLayoutBinding((ConstraintLayout) rootView, clDataBoard,
          ivBack, llLoginDetailTitle, refreshLayout, rlTitle, rtvAccountTotal, rvLoginDetail,
          tagBoard, tagLoginDetail, tvAccountTotalNum, tvDataBoardTitle, tvLoginDetailFilter,
          tvLoginDetailTitle, tvOrgName, tvSevenDayLogin, tvSevenDayLoginRate, tvSevenDayUnLogin,
          tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitle6, tvTitle7, tvTitleUser,
          tvYesterdayLogin, tvYesterdayLoginRate, tvYesterdayUnLogin);
    }
    // getResourceName gives the package-qualified name, so in the example above the message ends
    // in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
