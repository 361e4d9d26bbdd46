/*
 * Holds typed references to the views of the dialog_quick_apply_choose layout, so callers never
 * look children up by ID themselves. The inflate methods build the layout and hand its root to
 * bind. bind finds each required child, then either returns a fully populated instance or throws
 * an exception naming the first child it could not find. All fields are final and set once in the
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.certificate.MaxHeightLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogQuickApplyChooseBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is the same object as rootView. bind assigns the layout root itself here instead of
   * looking up a child, so changes made through either reference affect one view.
   */
  @NonNull
  public final MaxHeightLinearLayout llContent;

  @NonNull
  public final RecyclerView rvQuickApplyChoose;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvTitle;

  private DialogQuickApplyChooseBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull MaxHeightLinearLayout llContent,
      @NonNull RecyclerView rvQuickApplyChoose, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.rvQuickApplyChoose = rvQuickApplyChoose;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickApplyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickApplyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it; attaching is
    // left to addView below. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.dialog_quick_apply_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickApplyChooseBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // Each lookup sets id before it searches, so after a break id still holds the ID that failed.
    // The lookups run in a fixed order: if both rv_quick_apply_choose and tv_title are absent,
    // only rv_quick_apply_choose is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast is unchecked. If the layout's root is not a MaxHeightLinearLayout, a
      // ClassCastException is thrown here rather than the missing-view message.
      MaxHeightLinearLayout llContent = (MaxHeightLinearLayout) rootView;

      id = R.id.rv_quick_apply_choose;
      RecyclerView rvQuickApplyChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickApplyChoose == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogQuickApplyChooseBinding((MaxHeightLinearLayout) rootView, ivClose, llContent,
          rvQuickApplyChoose, smartRefreshLayout, stateview, tvTitle);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
