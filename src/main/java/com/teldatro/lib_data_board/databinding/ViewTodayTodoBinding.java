/*
 * Holds direct references to the views of the view_today_todo layout, rooted at a LinearLayout:
 * seventeen children found by id, plus the root itself. The two inflate overloads end in bind,
 * which performs every lookup in a fixed order and passes the results to the private constructor.
 * Callers then read the public fields instead of searching the tree again. If any lookup fails,
 * bind throws a NullPointerException naming the first missing id, and no binding is returned.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;

import me.relex.circleindicator.CircleIndicator2;

public final class ViewTodayTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator2 circleIndicator;

  @NonNull
  public final ConstraintLayout clSmartRecommend;

  @NonNull
  public final FrameLayout flTodayTodo;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivShopAssistant;

  @NonNull
  public final ImageView ivSmartRecommend;

  @NonNull
  public final LinearLayout llTodoHeader;

  /**
   * Holds the same object as rootView and getRoot(). Bind does not search for it; it reuses the
   * root view, so this field and the root always refer to one view.
   */
  @NonNull
  public final LinearLayout llTodoParent;

  @NonNull
  public final RecyclerView rvTodayTodo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTodayTodoCount;

  @NonNull
  public final TextView tvTodayTodoFinishTip;

  @NonNull
  public final TextView tvTodayTodoNullTip;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View viewDivider;

  /**
   * Declared as a RecyclerView, so the element with this id must be a RecyclerView or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView vpSmartRecommend;

  /**
   * Private, so instances come only from bind. When called from there, rootView and llTodoParent
   * receive the identical view.
   */
  private ViewTodayTodoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator2 circleIndicator, @NonNull ConstraintLayout clSmartRecommend,
      @NonNull FrameLayout flTodayTodo, @NonNull ImageView ivHelp, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivShopAssistant, @NonNull ImageView ivSmartRecommend,
      @NonNull LinearLayout llTodoHeader, @NonNull LinearLayout llTodoParent,
      @NonNull RecyclerView rvTodayTodo, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvTodayTodoCount, @NonNull TextView tvTodayTodoFinishTip,
      @NonNull TextView tvTodayTodoNullTip, @NonNull TextView tvWeek, @NonNull View viewDivider,
      @NonNull RecyclerView vpSmartRecommend) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.clSmartRecommend = clSmartRecommend;
    this.flTodayTodo = flTodayTodo;
    this.ivHelp = ivHelp;
    this.ivRightArrow = ivRightArrow;
    this.ivShopAssistant = ivShopAssistant;
    this.ivSmartRecommend = ivSmartRecommend;
    this.llTodoHeader = llTodoHeader;
    this.llTodoParent = llTodoParent;
    this.rvTodayTodo = rvTodayTodo;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvTodayTodoCount = tvTodayTodoCount;
    this.tvTodayTodoFinishTip = tvTodayTodoFinishTip;
    this.tvTodayTodoNullTip = tvTodayTodoNullTip;
    this.tvWeek = tvWeek;
    this.viewDivider = viewDivider;
    this.vpSmartRecommend = vpSmartRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTodayTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The root therefore gets no layout params from a
    // container, and the caller has to add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTodayTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params the inflater creates. Attachment stays false here
    // and is done by hand below, because inflating with attachment returns the parent, while bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.view_today_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTodayTodoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Runs seventeen lookups in field order, each one confined to this root's children. A failed
    // lookup breaks out of the block with id still set to the failing id. For example, if tv_date
    // and tv_week were both missing, the exception would name tv_date, because it is checked
    // first.
    missingId: {
      id = R.id.circle_indicator;
      CircleIndicator2 circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.cl_smart_recommend;
      ConstraintLayout clSmartRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clSmartRecommend == null) {
        break missingId;
      }

      id = R.id.fl_today_todo;
      FrameLayout flTodayTodo = ViewBindings.findChildViewById(rootView, id);
      if (flTodayTodo == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_shop_assistant;
      ImageView ivShopAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivShopAssistant == null) {
        break missingId;
      }

      id = R.id.iv_smart_recommend;
      ImageView ivSmartRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartRecommend == null) {
        break missingId;
      }

      id = R.id.ll_todo_header;
      LinearLayout llTodoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTodoHeader == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills llTodoParent. So id keeps the previous value
      // and this step cannot break out. A root that is not a LinearLayout makes this cast throw a
      // ClassCastException before any later lookup runs.
      LinearLayout llTodoParent = (LinearLayout) rootView;

      id = R.id.rv_today_todo;
      RecyclerView rvTodayTodo = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayTodo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_today_todo_count;
      TextView tvTodayTodoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTodoCount == null) {
        break missingId;
      }

      id = R.id.tv_today_todo_finish_tip;
      TextView tvTodayTodoFinishTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTodoFinishTip == null) {
        break missingId;
      }

      id = R.id.tv_today_todo_null_tip;
      TextView tvTodayTodoNullTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTodoNullTip == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The same id name also appears in the shop report binding. Each lookup searches only within
      // its own root, so the two bindings resolve this id independently.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.vp_smart_recommend;
      RecyclerView vpSmartRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vpSmartRecommend == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each NonNull field is actually
      // non-null once the constructor runs.
      return new ViewTodayTodoBinding((LinearLayout) rootView, circleIndicator,
          clSmartRecommend, flTodayTodo, ivHelp, ivRightArrow, ivShopAssistant, ivSmartRecommend,
          llTodoHeader, llTodoParent, rvTodayTodo, tvDate, tvDay, tvTodayTodoCount,
          tvTodayTodoFinishTip, tvTodayTodoNullTip, tvWeek, viewDivider, vpSmartRecommend);
    }
    // Converts the id left by the failed lookup into its package:type/entry resource name, so the
    // message identifies the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
