/*
 * Binds the views of the fragment_home_new2 layout, whose root is a RelativeLayout, to typed
 * fields. The inflate methods inflate that layout and pass the root to bind, and bind can also be
 * called on a root inflated by other means. bind finds fourteen child views by id, including the
 * CircularProgress and CommonDragView widgets, and binds the root itself as llBackground. The
 * first id it cannot find ends binding with a NullPointerException naming that id; otherwise all
 * views go to the private constructor. The binding holds references only and has no other state.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;
import com.teldatro.widget.CircularProgress;
import com.teldatro.widget.CommonDragView;

public final class FragmentHomeNew2Binding implements ViewBinding {
  /**
   * This is the same RelativeLayout as llBackground; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ctvMsgNum;

  @NonNull
  public final CommonDragView dragviewNotice;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final FrameLayout flFloor;

  /**
   * This field is typed as a CircularProgress; the view found under headerView is used with that
   * type.
   */
  @NonNull
  public final CircularProgress headerView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSettingNew;

  @NonNull
  public final ImageView ivTitleArrow;

  /**
   * This field is filled by casting the root, not by a lookup, so the layout must have a
   * RelativeLayout at its root.
   */
  @NonNull
  public final RelativeLayout llBackground;

  @NonNull
  public final LinearLayout llToolbarNew;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The field is bound as a ConstraintLayout, so the view with id tv_back_older must be a
   * ConstraintLayout, whatever its name suggests.
   */
  @NonNull
  public final ConstraintLayout tvBackOlder;

  @NonNull
  public final TextView tvTitleNew;

  /**
   * This field is typed as a plain View, so any view type with id v_top is accepted.
   */
  @NonNull
  public final View vTop;

  private FragmentHomeNew2Binding(@NonNull RelativeLayout rootView, @NonNull TextView ctvMsgNum,
      @NonNull CommonDragView dragviewNotice, @NonNull FrameLayout flBody,
      @NonNull FrameLayout flFloor, @NonNull CircularProgress headerView, @NonNull ImageView ivBg,
      @NonNull ImageView ivMsg, @NonNull ImageView ivSettingNew, @NonNull ImageView ivTitleArrow,
      @NonNull RelativeLayout llBackground, @NonNull LinearLayout llToolbarNew,
      @NonNull RelativeLayout rlContent, @NonNull ConstraintLayout tvBackOlder,
      @NonNull TextView tvTitleNew, @NonNull View vTop) {
    this.rootView = rootView;
    this.ctvMsgNum = ctvMsgNum;
    this.dragviewNotice = dragviewNotice;
    this.flBody = flBody;
    this.flFloor = flFloor;
    this.headerView = headerView;
    this.ivBg = ivBg;
    this.ivMsg = ivMsg;
    this.ivSettingNew = ivSettingNew;
    this.ivTitleArrow = ivTitleArrow;
    this.llBackground = llBackground;
    this.llToolbarNew = llToolbarNew;
    this.rlContent = rlContent;
    this.tvBackOlder = tvBackOlder;
    this.tvTitleNew = tvTitleNew;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned without being
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; the root is
    // added below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_home_new2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNew2Binding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.ctv_msg_num;
      TextView ctvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (ctvMsgNum == null) {
        break missingId;
      }

      id = R.id.dragview_notice;
      // The result is assigned to a field of the custom CommonDragView type, so a view of another
      // type under this id would not fit that field.
      CommonDragView dragviewNotice = ViewBindings.findChildViewById(rootView, id);
      if (dragviewNotice == null) {
        break missingId;
      }

      id = R.id.fl_body;
      FrameLayout flBody = ViewBindings.findChildViewById(rootView, id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.fl_floor;
      FrameLayout flFloor = ViewBindings.findChildViewById(rootView, id);
      if (flFloor == null) {
        break missingId;
      }

      id = R.id.headerView;
      CircularProgress headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_setting_new;
      ImageView ivSettingNew = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingNew == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow;
      ImageView ivTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      // The root cast comes after nine lookups, so a root that is not a RelativeLayout throws a
      // ClassCastException only if those nine views were found.
      RelativeLayout llBackground = (RelativeLayout) rootView;

      id = R.id.ll_toolbar_new;
      LinearLayout llToolbarNew = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarNew == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_back_older;
      ConstraintLayout tvBackOlder = ViewBindings.findChildViewById(rootView, id);
      if (tvBackOlder == null) {
        break missingId;
      }

      id = R.id.tv_title_new;
      TextView tvTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNew == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root is passed both as the private root and as llBackground, so the two fields share
      // one view.
      return new FragmentHomeNew2Binding((RelativeLayout) rootView, ctvMsgNum, dragviewNotice,
          flBody, flFloor, headerView, ivBg, ivMsg, ivSettingNew, ivTitleArrow, llBackground,
          llToolbarNew, rlContent, tvBackOlder, tvTitleNew, vTop);
    }
    // Example: if iv_setting_new is missing, the lookups for iv_bg and iv_msg succeed, the block
    // breaks at iv_setting_new, and the message ends with "id/iv_setting_new".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
