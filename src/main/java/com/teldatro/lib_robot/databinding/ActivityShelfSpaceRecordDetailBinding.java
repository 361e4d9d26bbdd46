/*
 * Gives typed access to the activity_shelf_space_record_detail layout: a card, containers, a
 * recycler view, several text views and two included layouts. The two included layouts are a title
 * bar and an empty-data view, and each is wrapped in its own binding. inflate builds the tree and
 * passes its root to bind, and bind can also be called on an existing tree. bind resolves twelve
 * views by id in a fixed order and constructs the instance only when all are found. The first
 * lookup that returns null stops the process, and bind throws with that view's resource name.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ActivityShelfSpaceRecordDetailBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot and filled by casting the root given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTvStateBg;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final LinearLayout conTitleDesc;

  /**
   * Nested binding for the included title bar; this class keeps the binding, not the include's
   * root view.
   */
  @NonNull
  public final ViewToolbarTranslateDouTitleBinding inTitleBar;

  @NonNull
  public final LinearLayout linRecordState;

  /**
   * Nested binding for the included empty-data layout, built from the view found under
   * no_data_view.
   */
  @NonNull
  public final EmptyRobotComBinding noDataView;

  @NonNull
  public final RecyclerView recListTaskPic;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvShelfCount;

  @NonNull
  public final TextView tvStockGoodsCount;

  @NonNull
  public final TextView tvStorageLocationCount;

  @NonNull
  public final TextView tvTaskState;

  private ActivityShelfSpaceRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTvStateBg, @NonNull ConstraintLayout conContent,
      @NonNull LinearLayout conTitleDesc, @NonNull ViewToolbarTranslateDouTitleBinding inTitleBar,
      @NonNull LinearLayout linRecordState, @NonNull EmptyRobotComBinding noDataView,
      @NonNull RecyclerView recListTaskPic, @NonNull TextView tvRecordTime,
      @NonNull TextView tvShelfCount, @NonNull TextView tvStockGoodsCount,
      @NonNull TextView tvStorageLocationCount, @NonNull TextView tvTaskState) {
    this.rootView = rootView;
    this.cardTvStateBg = cardTvStateBg;
    this.conContent = conContent;
    this.conTitleDesc = conTitleDesc;
    this.inTitleBar = inTitleBar;
    this.linRecordState = linRecordState;
    this.noDataView = noDataView;
    this.recListTaskPic = recListTaskPic;
    this.tvRecordTime = tvRecordTime;
    this.tvShelfCount = tvShelfCount;
    this.tvStockGoodsCount = tvStockGoodsCount;
    this.tvStorageLocationCount = tvStorageLocationCount;
    this.tvTaskState = tvTaskState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfSpaceRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfSpaceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is handled separately below;
    // bind therefore always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_shelf_space_record_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfSpaceRecordDetailBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.card_tv_state_bg;
      // Checks run top to bottom. If both con_content and tv_task_state were absent, con_content
      // would be the id reported, because it is checked first.
      CardView cardTvStateBg = ViewBindings.findChildViewById(rootView, id);
      if (cardTvStateBg == null) {
        break missingId;
      }

      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.con_title_desc;
      LinearLayout conTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (conTitleDesc == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      // The include is located as a plain View by its root id before the nested title-bar binding
      // types it.
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      ViewToolbarTranslateDouTitleBinding binding_inTitleBar = ViewToolbarTranslateDouTitleBinding.bind(inTitleBar);

      id = R.id.lin_record_state;
      LinearLayout linRecordState = ViewBindings.findChildViewById(rootView, id);
      if (linRecordState == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      // Like the title bar, the empty-data include is found as a plain View and then handed to its
      // own binding's bind.
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      EmptyRobotComBinding binding_noDataView = EmptyRobotComBinding.bind(noDataView);

      id = R.id.rec_list_task_pic;
      RecyclerView recListTaskPic = ViewBindings.findChildViewById(rootView, id);
      if (recListTaskPic == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_shelf_count;
      TextView tvShelfCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfCount == null) {
        break missingId;
      }

      id = R.id.tv_stock_goods_count;
      TextView tvStockGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_storage_location_count;
      TextView tvStorageLocationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageLocationCount == null) {
        break missingId;
      }

      id = R.id.tv_task_state;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      // All twelve lookups succeeded here. The root cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new ActivityShelfSpaceRecordDetailBinding((ConstraintLayout) rootView, cardTvStateBg,
          conContent, conTitleDesc, binding_inTitleBar, linRecordState, binding_noDataView,
          recListTaskPic, tvRecordTime, tvShelfCount, tvStockGoodsCount, tvStorageLocationCount,
          tvTaskState);
    }
    // id still holds the value set before the lookup that failed, so the message reports that
    // view's full resource name, package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
