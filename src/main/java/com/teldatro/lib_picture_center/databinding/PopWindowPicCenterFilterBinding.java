/*
 * Binds the pop_window_pic_center_filter layout to typed fields. Its root LinearLayout holds
 * commit and reset buttons, a scene selection container, a RecyclerView and four text views. bind
 * searches for all eight children in a fixed order and builds the binding only once every lookup
 * has returned a view. The first null ends the search with a NullPointerException naming that id.
 * Both inflate overloads create the tree and pass it to bind, so they enforce the same checks.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_picture_center.R;

public final class PopWindowPicCenterFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout llSceneSel;

  /**
   * The binding sets no adapter or layout manager on this list; callers must do so.
   */
  @NonNull
  public final RecyclerView recycleCheck;

  @NonNull
  public final TextView tvDataEnd;

  @NonNull
  public final TextView tvDataStart;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvScene;

  /**
   * Private and reached only from bind, so none of the eight view fields can be null.
   */
  private PopWindowPicCenterFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull Button btnReset, @NonNull LinearLayout llSceneSel,
      @NonNull RecyclerView recycleCheck, @NonNull TextView tvDataEnd,
      @NonNull TextView tvDataStart, @NonNull TextView tvOrganization, @NonNull TextView tvScene) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.llSceneSel = llSceneSel;
    this.recycleCheck = recycleCheck;
    this.tvDataEnd = tvDataEnd;
    this.tvDataStart = tvDataStart;
    this.tvOrganization = tvOrganization;
    this.tvScene = tvScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowPicCenterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent, and its parent-dependent
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowPicCenterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_pic_center_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowPicCenterFilterBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below with its id.
    int id;
    // Order matters only for reporting: with btn_reset and tv_scene both missing, the search stops
    // at btn_reset and the later views are never looked up.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ll_scene_sel;
      LinearLayout llSceneSel = ViewBindings.findChildViewById(rootView, id);
      if (llSceneSel == null) {
        break missingId;
      }

      id = R.id.recycle_check;
      // Assigning to RecyclerView checks the type, so a view with this id of another type throws
      // ClassCastException rather than the missing-view error.
      RecyclerView recycleCheck = ViewBindings.findChildViewById(rootView, id);
      if (recycleCheck == null) {
        break missingId;
      }

      id = R.id.tv_data_end;
      TextView tvDataEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEnd == null) {
        break missingId;
      }

      id = R.id.tv_data_start;
      TextView tvDataStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDataStart == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      // The root cast is the last check, so a wrong root type is detected only after all eight
      // children have been found.
      return new PopWindowPicCenterFilterBinding((LinearLayout) rootView, btnCommit, btnReset,
          llSceneSel, recycleCheck, tvDataEnd, tvDataStart, tvOrganization, tvScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
