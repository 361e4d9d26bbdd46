/*
 * Binds the views of the activity_pending_calendar layout to typed final fields, so screen code
 * can reach them without doing its own ID lookups. Either inflate overload builds the tree from
 * that layout and passes its root to bind. bind searches for each required child ID in a fixed
 * order and constructs the binding only after every lookup has succeeded; otherwise it throws with
 * the name of the first ID it could not find. The instance keeps no other state, and every
 * reference is set once in the private constructor.
 */
package com.dallalix.teldatro.databinding;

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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.NoBlockClickView;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ExpandIconView;

public final class ActivityPendingCalendarBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, held as a RelativeLayout because bind casts it
   * to that type; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Many views come in pairs, a plain one and one whose ID ends in _full (btv_festival and
   * btv_festival_full, tv_ai and tv_ai_full, and so on). Each pair is two distinct views, so
   * changing one leaves its counterpart untouched.
   */
  @NonNull
  public final BorderTextView btvFestival;

  @NonNull
  public final BorderTextView btvFestivalFull;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendarStatus;

  @NonNull
  public final LinearLayout llDayTodo;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llFinishFull;

  @NonNull
  public final LinearLayout llTodoCountFull;

  @NonNull
  public final NoBlockClickView nbcs;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ExpandIconView pickUpIcon;

  @NonNull
  public final ExpandIconView pickUpIconFull;

  /**
   * Four separate RecyclerView references from four IDs; binding sets no adapter or layout manager
   * on any of them, so the caller must.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFinish;

  @NonNull
  public final RecyclerView recyclerViewFinishFull;

  @NonNull
  public final RecyclerView recyclerViewFull;

  @NonNull
  public final RelativeLayout rlTodo;

  @NonNull
  public final RelativeLayout rlTodoFull;

  @NonNull
  public final RelativeLayout rlTodoStateview;

  @NonNull
  public final RelativeLayout rlTodoStateviewFull;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvAiFull;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodoCount;

  @NonNull
  public final TextView tvTodoCountFull;

  /**
   * Held as a LinearLayout, not a TextView, despite the tv_ prefix of its ID, so callers get only
   * LinearLayout methods on it.
   */
  @NonNull
  public final LinearLayout tvYearMonthChoose;

  /**
   * Typed as plain View, so any kind of view carrying v_bottom satisfies the lookup; the same
   * holds for viewLineTop.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View viewLineTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores each reference.
   */
  private ActivityPendingCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderTextView btvFestival, @NonNull BorderTextView btvFestivalFull,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCalendarStatus,
      @NonNull LinearLayout llDayTodo, @NonNull LinearLayout llFinish,
      @NonNull LinearLayout llFinishFull, @NonNull LinearLayout llTodoCountFull,
      @NonNull NoBlockClickView nbcs, @NonNull NestedScrollView nsvContent,
      @NonNull ExpandIconView pickUpIcon, @NonNull ExpandIconView pickUpIconFull,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewFinish,
      @NonNull RecyclerView recyclerViewFinishFull, @NonNull RecyclerView recyclerViewFull,
      @NonNull RelativeLayout rlTodo, @NonNull RelativeLayout rlTodoFull,
      @NonNull RelativeLayout rlTodoStateview, @NonNull RelativeLayout rlTodoStateviewFull,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAi, @NonNull TextView tvAiFull,
      @NonNull TextView tvTitle, @NonNull TextView tvTodoCount, @NonNull TextView tvTodoCountFull,
      @NonNull LinearLayout tvYearMonthChoose, @NonNull View vBottom, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.btvFestival = btvFestival;
    this.btvFestivalFull = btvFestivalFull;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivBack = ivBack;
    this.ivCalendarStatus = ivCalendarStatus;
    this.llDayTodo = llDayTodo;
    this.llFinish = llFinish;
    this.llFinishFull = llFinishFull;
    this.llTodoCountFull = llTodoCountFull;
    this.nbcs = nbcs;
    this.nsvContent = nsvContent;
    this.pickUpIcon = pickUpIcon;
    this.pickUpIconFull = pickUpIconFull;
    this.recyclerView = recyclerView;
    this.recyclerViewFinish = recyclerViewFinish;
    this.recyclerViewFinishFull = recyclerViewFinishFull;
    this.recyclerViewFull = recyclerViewFull;
    this.rlTodo = rlTodo;
    this.rlTodoFull = rlTodoFull;
    this.rlTodoStateview = rlTodoStateview;
    this.rlTodoStateviewFull = rlTodoStateviewFull;
    this.rlTop = rlTop;
    this.tvAi = tvAi;
    this.tvAiFull = tvAiFull;
    this.tvTitle = tvTitle;
    this.tvTodoCount = tvTodoCount;
    this.tvTodoCountFull = tvTodoCountFull;
    this.tvYearMonthChoose = tvYearMonthChoose;
    this.vBottom = vBottom;
    this.viewLineTop = viewLineTop;
  }

  /**
   * Returns the root with the covariant RelativeLayout type, so callers can pass it to
   * setContentView or a parent without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * the caller must place the view, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPendingCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced and must be non-null; when it is false,
   * parent may be null.
   */
  @NonNull
  public static ActivityPendingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent's type while still returning the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_pending_calendar, parent, false);
    // Attaching by hand after inflation keeps root as the returned view; addView appends it after
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment, so a missing ID throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it holds every required ID and its root is
   * a RelativeLayout. A missing ID gives NullPointerException; a root of any other type gives
   * ClassCastException.
   */
  @NonNull
  public static ActivityPendingCalendarBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names exactly the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error code below, and
    // only the full success path reaches the return inside it. For example, if both iv_back and
    // rl_top were missing, the error would name iv_back, because it is checked earlier.
    missingId: {
      id = R.id.btv_festival;
      // Returns null when no view under rootView has this ID; the match is cast to the declared
      // local type, here BorderTextView.
      BorderTextView btvFestival = ViewBindings.findChildViewById(rootView, id);
      if (btvFestival == null) {
        break missingId;
      }

      id = R.id.btv_festival_full;
      BorderTextView btvFestivalFull = ViewBindings.findChildViewById(rootView, id);
      if (btvFestivalFull == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_calendar_status;
      ImageView ivCalendarStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarStatus == null) {
        break missingId;
      }

      id = R.id.ll_day_todo;
      LinearLayout llDayTodo = ViewBindings.findChildViewById(rootView, id);
      if (llDayTodo == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_finish_full;
      LinearLayout llFinishFull = ViewBindings.findChildViewById(rootView, id);
      if (llFinishFull == null) {
        break missingId;
      }

      id = R.id.ll_todo_count_full;
      LinearLayout llTodoCountFull = ViewBindings.findChildViewById(rootView, id);
      if (llTodoCountFull == null) {
        break missingId;
      }

      id = R.id.nbcs;
      NoBlockClickView nbcs = ViewBindings.findChildViewById(rootView, id);
      if (nbcs == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.pick_up_icon;
      ExpandIconView pickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickUpIcon == null) {
        break missingId;
      }

      id = R.id.pick_up_icon_full;
      ExpandIconView pickUpIconFull = ViewBindings.findChildViewById(rootView, id);
      if (pickUpIconFull == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_finish;
      RecyclerView recyclerViewFinish = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFinish == null) {
        break missingId;
      }

      id = R.id.recyclerView_finish_full;
      RecyclerView recyclerViewFinishFull = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFinishFull == null) {
        break missingId;
      }

      id = R.id.recyclerView_full;
      RecyclerView recyclerViewFull = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFull == null) {
        break missingId;
      }

      id = R.id.rl_todo;
      RelativeLayout rlTodo = ViewBindings.findChildViewById(rootView, id);
      if (rlTodo == null) {
        break missingId;
      }

      id = R.id.rl_todo_full;
      RelativeLayout rlTodoFull = ViewBindings.findChildViewById(rootView, id);
      if (rlTodoFull == null) {
        break missingId;
      }

      id = R.id.rl_todo_stateview;
      RelativeLayout rlTodoStateview = ViewBindings.findChildViewById(rootView, id);
      if (rlTodoStateview == null) {
        break missingId;
      }

      id = R.id.rl_todo_stateview_full;
      RelativeLayout rlTodoStateviewFull = ViewBindings.findChildViewById(rootView, id);
      if (rlTodoStateviewFull == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_ai_full;
      TextView tvAiFull = ViewBindings.findChildViewById(rootView, id);
      if (tvAiFull == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_todo_count;
      TextView tvTodoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoCount == null) {
        break missingId;
      }

      id = R.id.tv_todo_count_full;
      TextView tvTodoCountFull = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoCountFull == null) {
        break missingId;
      }

      id = R.id.tv_year_month_choose;
      LinearLayout tvYearMonthChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthChoose == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. Arguments must follow the
      // constructor's parameter order; several share a type (RelativeLayout, RecyclerView,
      // TextView), so a swap would still compile but bind the wrong view.
      return new ActivityPendingCalendarBinding((RelativeLayout) rootView, btvFestival,
          btvFestivalFull, calendarLayout, calendarView, ivBack, ivCalendarStatus, llDayTodo,
          llFinish, llFinishFull, llTodoCountFull, nbcs, nsvContent, pickUpIcon, pickUpIconFull,
          recyclerView, recyclerViewFinish, recyclerViewFinishFull, recyclerViewFull, rlTodo,
          rlTodoFull, rlTodoStateview, rlTodoStateviewFull, rlTop, tvAi, tvAiFull, tvTitle,
          tvTodoCount, tvTodoCountFull, tvYearMonthChoose, vBottom, viewLineTop);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is created, so the caller gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
