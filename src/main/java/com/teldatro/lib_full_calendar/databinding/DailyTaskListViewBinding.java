/*
 * Binds the daily_task_list_view layout, which is inflated straight into a caller-supplied parent
 * rather than as a standalone view, and exposes eight of its children as typed fields. inflate
 * adds the layout's views to parent and then hands parent to bind, so the binding's root is that
 * parent. bind checks each child in a fixed order and throws on the first that is absent.
 */
package com.teldatro.lib_full_calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_full_calendar.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ExpandIconView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class DailyTaskListViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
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

  private DailyTaskListViewBinding(@NonNull View rootView, @NonNull BorderTextView btvFestival,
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

  @NonNull
  public static DailyTaskListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation: a null parent would leave nothing to attach to
    // and nothing for bind to search, and failing here names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument LayoutInflater overload attaches the inflated views
    // to parent. That is why its return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.daily_task_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DailyTaskListViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, and id then names that view in
    // the exception. If recyclerView is present but recyclerView_finish is not, the message
    // reports recyclerView_finish.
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

      // Reached only when all eight children are found; no cast is made here, so rootView may be
      // any View type.
      return new DailyTaskListViewBinding(rootView, btvFestival, llFinish, nsvContent, pickUpIcon,
          recyclerView, recyclerViewFinish, tvAi, tvTodoCount);
    }
    // getResourceName gives the full package:type/entry form of the id, and it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
