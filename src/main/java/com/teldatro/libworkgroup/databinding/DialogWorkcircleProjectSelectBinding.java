/*
 * Binds the dialog_workcircle_project_select layout to typed references under a RelativeLayout
 * root: a back icon, a select-all icon, a list, a header and a confirm label. Both inflate
 * overloads end in bind. bind finds each view by id and either returns an instance holding all of
 * them or throws on the first one that is absent. Callers show the view from getRoot and wire
 * listeners through the public fields, which cannot be reassigned once the binding exists.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

/**
 * @Description 工作圈项目选择dialog
 */
public final class DialogWorkcircleProjectSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWorkcircleProjectBack;

  @NonNull
  public final ImageView ivWorkcircleSelectAll;

  @NonNull
  public final RecyclerView recyclerviewWorkcircleProjectList;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvWorkcircleProjectConfirm;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private DialogWorkcircleProjectSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWorkcircleProjectBack, @NonNull ImageView ivWorkcircleSelectAll,
      @NonNull RecyclerView recyclerviewWorkcircleProjectList, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvWorkcircleProjectConfirm) {
    this.rootView = rootView;
    this.ivWorkcircleProjectBack = ivWorkcircleProjectBack;
    this.ivWorkcircleSelectAll = ivWorkcircleSelectAll;
    this.recyclerviewWorkcircleProjectList = recyclerviewWorkcircleProjectList;
    this.rlHeader = rlHeader;
    this.tvWorkcircleProjectConfirm = tvWorkcircleProjectConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkcircleProjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkcircleProjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params during inflation
    // and the adding happens separately below. The result then goes through the same bind path as
    // a view inflated elsewhere.
    View root = inflater.inflate(R.layout.dialog_workcircle_project_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkcircleProjectSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id to id before searching, so on a break id holds the first missing
    // view. Lookups after it are skipped, and only that one is reported even if several are
    // absent.
    missingId: {
      id = R.id.iv_workcircle_project_back;
      ImageView ivWorkcircleProjectBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkcircleProjectBack == null) {
        break missingId;
      }

      id = R.id.iv_workcircle_select_all;
      ImageView ivWorkcircleSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkcircleSelectAll == null) {
        break missingId;
      }

      id = R.id.recyclerview_workcircle_project_list;
      RecyclerView recyclerviewWorkcircleProjectList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewWorkcircleProjectList == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_workcircle_project_confirm;
      TextView tvWorkcircleProjectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkcircleProjectConfirm == null) {
        break missingId;
      }

      return new DialogWorkcircleProjectSelectBinding((RelativeLayout) rootView,
          ivWorkcircleProjectBack, ivWorkcircleSelectAll, recyclerviewWorkcircleProjectList, rlHeader,
          tvWorkcircleProjectConfirm);
    }
    // Example: if the back and select-all icons exist but the list does not, id is
    // R.id.recyclerview_workcircle_project_list and the message ends with its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
