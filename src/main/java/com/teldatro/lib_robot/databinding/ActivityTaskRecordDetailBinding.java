/*
 * Binds the activity_task_record_detail layout to typed fields so callers can reach its text,
 * image, card and list views without repeated lookups. Both inflate methods build the view tree
 * and hand its root to bind. bind finds each child by ID and wraps the two included layouts in
 * their own bindings: ViewToolbarTranslateDouTitleBinding for the title bar and
 * EmptyRobotComBinding for no_data_view. It then calls the private constructor, and an absent
 * child makes bind throw with that child's resource name instead of returning a partial binding.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ActivityTaskRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTvStateBg;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ConstraintLayout conTitleDesc;

  @NonNull
  public final ImageView imRobotTaskRecordType;

  @NonNull
  public final ViewToolbarTranslateDouTitleBinding inTitleBar;

  /**
   * A nested binding built from the view found under no_data_view, so the included layout's
   * children are reached through it rather than through fields here.
   */
  @NonNull
  public final EmptyRobotComBinding noDataView;

  @NonNull
  public final RecyclerView recListTaskPic;

  @NonNull
  public final TextView tvRecordShelfOrPath;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskRecordDesc;

  @NonNull
  public final TextView tvTaskState;

  /**
   * Only bind calls this, and only after all eleven lookups succeed, so every field is non-null in
   * a returned instance.
   */
  private ActivityTaskRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTvStateBg, @NonNull ConstraintLayout conContent,
      @NonNull ConstraintLayout conTitleDesc, @NonNull ImageView imRobotTaskRecordType,
      @NonNull ViewToolbarTranslateDouTitleBinding inTitleBar,
      @NonNull EmptyRobotComBinding noDataView, @NonNull RecyclerView recListTaskPic,
      @NonNull TextView tvRecordShelfOrPath, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskRecordDesc, @NonNull TextView tvTaskState) {
    this.rootView = rootView;
    this.cardTvStateBg = cardTvStateBg;
    this.conContent = conContent;
    this.conTitleDesc = conTitleDesc;
    this.imRobotTaskRecordType = imRobotTaskRecordType;
    this.inTitleBar = inTitleBar;
    this.noDataView = noDataView;
    this.recListTaskPic = recListTaskPic;
    this.tvRecordShelfOrPath = tvRecordShelfOrPath;
    this.tvTaskName = tvTaskName;
    this.tvTaskRecordDesc = tvTaskRecordDesc;
    this.tvTaskState = tvTaskState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back to be bound; when
    // attachToParent is true, the parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_task_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first null, so if both con_content and
    // tv_task_state were absent, only con_content would be reported.
    missingId: {
      id = R.id.card_tv_state_bg;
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
      ConstraintLayout conTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (conTitleDesc == null) {
        break missingId;
      }

      id = R.id.im_robot_task_record_type;
      ImageView imRobotTaskRecordType = ViewBindings.findChildViewById(rootView, id);
      if (imRobotTaskRecordType == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      ViewToolbarTranslateDouTitleBinding binding_inTitleBar = ViewToolbarTranslateDouTitleBinding.bind(inTitleBar);

      // This lookup resolves an included layout: the view found is passed to that layout's binding
      // class, which binds the included children under it.
      id = R.id.no_data_view;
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

      id = R.id.tv_record_shelf_or_path;
      TextView tvRecordShelfOrPath = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordShelfOrPath == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_record_desc;
      TextView tvTaskRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRecordDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_state;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; another root type fails
      // here with ClassCastException.
      return new ActivityTaskRecordDetailBinding((ConstraintLayout) rootView, cardTvStateBg,
          conContent, conTitleDesc, imRobotTaskRecordType, binding_inTitleBar, binding_noDataView,
          recListTaskPic, tvRecordShelfOrPath, tvTaskName, tvTaskRecordDesc, tvTaskState);
    }
    // id still holds the last ID tried, so getResourceName gives the full resource name of the
    // missing view for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
