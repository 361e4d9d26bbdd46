/*
 * Binds the view_data_board_top layout to typed fields through the same path: inflate creates the
 * tree, and bind checks the nine required children in a fixed order before calling the private
 * constructor. The root must be a LinearLayout and is exposed both by getRoot and as
 * llDeviceinfoRoot. The first absent id is reported in a NullPointerException, and no partial
 * binding is ever returned. Unlike ViewDataBoardTop2Binding, view_line2 is not required here.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ViewDataBoardTopBinding implements ViewBinding {
  /**
   * This is the same object as llDeviceinfoRoot, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeviceinfoRoot;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final LinearLayout llView3;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Reachable only from bind, which passes non-null views for every parameter.
   */
  private ViewDataBoardTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeviceinfoRoot, @NonNull LinearLayout llView1,
      @NonNull LinearLayout llView2, @NonNull LinearLayout llView3, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.llDeviceinfoRoot = llDeviceinfoRoot;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.llView3 = llView3;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataBoardTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root keeps no container layout parameters until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataBoardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout's own top view. That
    // view is what bind needs, and when attachToParent is true addView attaches it, which fails if
    // parent is null.
    View root = inflater.inflate(R.layout.view_data_board_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataBoardTopBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Because the cast comes first, a root of any other class fails with ClassCastException
      // rather than the missing-view message.
      LinearLayout llDeviceinfoRoot = (LinearLayout) rootView;
      id = R.id.ll_view_1;
      // If a view with this id exists but is not a LinearLayout, assigning the generic result
      // throws ClassCastException.
      LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view_2;
      LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.ll_view_3;
      LinearLayout llView3 = ViewBindings.findChildViewById(rootView, id);
      if (llView3 == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llDeviceinfoRoot.
      return new ViewDataBoardTopBinding((LinearLayout) rootView, llDeviceinfoRoot, llView1, llView2,
          llView3, tvContent1, tvContent2, tvContent3, tvTitle1, tvTitle2, tvTitle3);
    }
    // Only a break reaches here, so id holds the first lookup that returned null, such as
    // R.id.tv_title_3 when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
