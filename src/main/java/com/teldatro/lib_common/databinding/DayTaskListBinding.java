/*
 * Binds the day_task_list layout, whose views are inflated directly into a caller-supplied parent
 * rather than under a root of their own. The parent therefore doubles as the binding's root. bind
 * searches that root for a festival label, a finished-items container, a scroll view, an expand
 * icon, two swipe recycler views and two text views. It returns a binding holding all of them, or
 * throws with the name of the first one absent.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ExpandIconView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class DayTaskListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BorderTextView btvFestival;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ExpandIconView pickUpIcon;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRecyclerView recyclerViewFinish;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvTodoCount;

  /**
   * Private; bind is the only source of instances.
   */
  private DayTaskListBinding(@NonNull View rootView, @NonNull BorderTextView btvFestival,
      @NonNull LinearLayout llFinish, @NonNull NestedScrollView nsvContent,
      @NonNull ExpandIconView pickUpIcon, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SwipeRecyclerView recyclerViewFinish, @NonNull TextView tvAi,
      @NonNull TextView tvTodoCount) {
    this.rootView = rootView;
    this.btvFestival = btvFestival;
    this.llFinish = llFinish;
    this.nsvContent = nsvContent;
    this.pickUpIcon = pickUpIcon;
    this.recyclerView = recyclerView;
    this.recyclerViewFinish = recyclerViewFinish;
    this.tvAi = tvAi;
    this.tvTodoCount = tvTodoCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking overload exists, because the layout needs somewhere to be inflated into.
   */
  @NonNull
  public static DayTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the annotation, a null parent is checked explicitly and rejected with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the layout's views to parent
    // immediately, so they join parent at once.
    inflater.inflate(R.layout.day_task_list, parent);
    // Binds against parent, so the whole of parent is searched. A view already in parent that
    // carries one of these ids can be the one found.
    return bind(parent);
  }

  @NonNull
  public static DayTaskListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves it naming the first missing view in
    // this order.
    missingId: {
      id = R.id.btv_festival;
      BorderTextView btvFestival = ViewBindings.findChildViewById(rootView, id);
      if (btvFestival == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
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

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_finish;
      SwipeRecyclerView recyclerViewFinish = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFinish == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_todo_count;
      TextView tvTodoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoCount == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as root here.
      return new DayTaskListBinding(rootView, btvFestival, llFinish, nsvContent, pickUpIcon,
          recyclerView, recyclerViewFinish, tvAi, tvTodoCount);
    }
    // getResourceName turns the failing numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
